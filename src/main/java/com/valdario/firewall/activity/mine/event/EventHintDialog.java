/*
 * A dialog that inflates `dialog_event_hint` and lets the caller set a confirm-button listener and
 * an illustration that depends on the event type. The constructor builds the views, so both
 * setters can be called right after construction.
 */
package com.valdario.firewall.activity.mine.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class EventHintDialog extends RxDialog {

    private TextView mTvSure;
    private LinearLayout llContent;
    private ImageView mImageView;

    public EventHintDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * The caller decides what the confirm button does, including whether it closes the dialog.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    /**
     * Picks one of four images by exact match on one of four event-type labels. A label that
     * matches none of them leaves the current image as it is. `name` must not be null, because
     * `equals` is called on it.
     */
    public void setImageView(String name) {
        if (name.equals("异常事件"))
            mImageView.setImageResource(R.mipmap.description_2);
        else if (name.equals("故障事件"))
            mImageView.setImageResource(R.mipmap.description_3);
        else if (name.equals("预警事件"))
            mImageView.setImageResource(R.mipmap.description_1);
        else if (name.equals("不生成事件"))
            mImageView.setImageResource(R.mipmap.description_4);
    }

    private void initView() {
        // Inflated with no parent, and then set as the dialog's whole content view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_event_hint, null);
        mTvSure = view.findViewById(R.id.tv_sure);

        llContent = view.findViewById(R.id.ll_content);
        mImageView = (ImageView) view.findViewById(R.id.iv);

        setContentView(view);


    }
}
