/*
 * Builds a vertical, horizontally centred status panel with an image and a text, inflated from
 * view_global_loading_status into itself. setStatus maps a Gloading status to an image and a text,
 * and hides the whole panel for success and failure. onClick runs the retry task given at
 * construction.
 */
package com.valdario.firewall.baseadapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.android.loading.Gloading;
import com.valdario.firewall.R;

public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {
    private final ImageView mImageView;
    private final TextView mTextView;
    private final Runnable mRetryTask;

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
        mImageView = findViewById(R.id.image);
        mTextView = findViewById(R.id.text);
        mRetryTask = retryTask;
        setBackgroundColor(0xfff0f0f0);
    }

    public void setMsgViewVisibility(boolean visible) {
        mTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setStatus(int status) {
        int imageRes = R.drawable.loading;
        int textRes = R.string.str_none;
        // Unknown statuses keep these defaults and leave the panel visible.
        boolean showNone = false;
        switch (status) {
            case Gloading.STATUS_LOADING:
                textRes = R.string.loading;

                break;
            case Gloading.STATUS_LOAD_SUCCESS:
            case Gloading.STATUS_LOAD_FAILED:
                showNone = true;
                break;
            case Gloading.STATUS_EMPTY_DATA:
                textRes = R.string.empty;
                imageRes = R.drawable.icon_empty;
                break;

            default:
                break;
        }

        mImageView.setImageResource(imageRes);
        // Any click listener is cleared on every status change, so a tap reaches onClick only if a
        // listener is set again afterwards.
        this.setOnClickListener(null);
        mTextView.setText(textRes);
        setVisibility(showNone ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The retry task may be null, in which case a click does nothing.
        if (mRetryTask != null) {
            mRetryTask.run();
        }
    }

}
