/*
 * Supplies Gloading status views, with one view class per status: a loading view, a failed view
 * with a refresh button, an empty view filled from the holder's data, a success view, and
 * GlobalLoadingStatusView for any other status. Each branch reuses convertView only when it
 * already has the class that branch needs; otherwise it builds a new view and returns it in
 * convertView's place. The four RelativeLayout inner classes each centre a layout inflated into
 * themselves.
 */
package com.valdario.firewall.baseadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.android.loading.Gloading;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.EmptyViewBean;

public class MyGlobalAdapter implements Gloading.Adapter {
    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        if (status == Gloading.STATUS_LOADING) {
            LoadingView loadingView = (convertView != null && convertView instanceof LoadingView)
                ? (LoadingView) convertView : null;
            if (loadingView == null) {
                loadingView = new LoadingView(holder.getContext());
                // Assigning convertView makes the new view the one returned at the end; a reused
                // view is returned unchanged.
                convertView = loadingView;
            }
        } else if (status == Gloading.STATUS_LOAD_FAILED) {
            FailedView failedView = (convertView != null && convertView instanceof FailedView)
                ? (FailedView) convertView : null;
            if (failedView == null) {
                failedView = new FailedView(holder.getContext());
                convertView = failedView;
            }
            TextView tv = failedView.findViewById(R.id.failed_refresh);
            // The listener is set again on every call, so it runs the current holder's retry task;
            // that task must be non-null or the tap throws NullPointerException.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getRetryTask().run();
                }
            });
        } else if (status == Gloading.STATUS_EMPTY_DATA) {
            EmptyView emptyView = (convertView != null && convertView instanceof EmptyView)
                ? (EmptyView) convertView : null;
            if (emptyView == null) {
                emptyView = new EmptyView(holder.getContext());
                convertView = emptyView;
            }
            TextView emptyTv = emptyView.findViewById(R.id.empty_text);
            ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);
            Object data = holder.getData();
            // The holder's data must be an EmptyViewBean: other types throw ClassCastException,
            // and null throws NullPointerException on the next line.
            EmptyViewBean emptyViewBean = (EmptyViewBean) data;
            emptyIv.setImageResource(emptyViewBean.getEmptyIv());
            emptyTv.setText(emptyViewBean.getEmptyText());
        } else if (status == Gloading.STATUS_LOAD_SUCCESS) {
            SuccessView successView = (convertView != null && convertView instanceof SuccessView)
                ? (SuccessView) convertView : null;
            if (successView == null) {
                successView = new SuccessView(holder.getContext());
                convertView = successView;
            }
        } else {
            GlobalLoadingStatusView statusView = (convertView != null && convertView instanceof GlobalLoadingStatusView)
                ? (GlobalLoadingStatusView) convertView : null;
            if (statusView == null) {
                statusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
                convertView = statusView;
            }
            // Only this fallback passes the status on; the four dedicated views show fixed
            // layouts, apart from the empty view's text and image.
            statusView.setStatus(status);
        }
        return convertView;
    }

    public void setEmptyContent(int emptyIv, String emptyText) {

    }

    class EmptyView extends RelativeLayout {

        public EmptyView(Context context) {
            super(context);

            this.setGravity(Gravity.CENTER);
            // A fully transparent background lets whatever lies behind show through; FailedView
            // uses opaque white instead.
            this.setBackgroundColor(Color.parseColor("#00000000"));
            //布局view 导入视图
            LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);

        }
    }

    class FailedView extends RelativeLayout {

        public FailedView(Context context) {
            super(context);

            this.setGravity(Gravity.CENTER);
            this.setBackgroundColor(Color.parseColor("#ffffff"));
            //布局view 导入视图
            LayoutInflater.from(context).inflate(R.layout.view_failed, this, true);
        }
    }

    class SuccessView extends RelativeLayout {

        public SuccessView(Context context) {
            super(context);

            this.setGravity(Gravity.CENTER);
            this.setBackgroundColor(Color.parseColor("#00000000"));
            //布局view 导入视图
            LayoutInflater.from(context).inflate(R.layout.view_success, this, true);
        }
    }

    class LoadingView extends RelativeLayout {

        public LoadingView(Context context) {
            super(context);

            this.setGravity(Gravity.CENTER);
            this.setBackgroundColor(Color.parseColor("#00000000"));
            //布局view 导入视图
            LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        }
    }
}
