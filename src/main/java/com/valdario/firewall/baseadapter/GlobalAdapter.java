/*
 * Supplies the Gloading status view. It reuses convertView when that is already a
 * GlobalLoadingStatusView, otherwise builds one with the holder's retry task, then applies the
 * status. It also hides the message text when the holder's data is the string
 * hide_loading_status_msg. A reused view keeps the retry task it was built with.
 */
package com.valdario.firewall.baseadapter;

import android.view.View;

import com.billy.android.loading.Gloading;

public class GlobalAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GlobalLoadingStatusView statusView = (convertView != null && convertView instanceof GlobalLoadingStatusView)
            ? (GlobalLoadingStatusView) convertView : null;
        if (statusView == null) {
            statusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        statusView.setStatus(status);

        statusView.setMsgViewVisibility(
            !"hide_loading_status_msg".equals(holder.getData()));

        return statusView;
    }

}
