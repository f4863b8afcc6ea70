/*
 * Shows a dialog holding an image banner, fed from a list of BannerItem entries built in initView,
 * that starts scrolling as soon as the dialog is constructed.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.List;

public class MonitoringPhotoDialog extends RxDialog {

    private Context mContext;
    private View view;
    private RxDialogSureCancel mRxDialogSureCancel;
    private List<BannerItem> urls;


    public MonitoringPhotoDialog(Context context, List<String> list) {
        super(context);
        this.initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initView() {
        // The same BannerItem instance is added three times, so the banner has three pages sharing
        // one title and one image address.
        urls = new ArrayList<>();
        BannerItem item = new BannerItem();
        item.setTitle("");
        item.setImgUrl("https://images.example/photos/sample.jpg");
        urls.add(item);
        urls.add(item);
        urls.add(item);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_monitoring_photo, null);
		// Outside touches do not close the banner dialog.
		setCanceledOnTouchOutside(false);
        SimpleImageBanner sibDefault = (SimpleImageBanner) view.findViewById(R.id.sib_simple_usage);
        // Sets the three pages, turns off the one-page loop option and starts automatic scrolling,
        // all before the dialog is shown.
        sibDefault.setSource(urls)
                .setIsOnePageLoop(false)
                .startScroll();

        setContentView(view);
    }
}
