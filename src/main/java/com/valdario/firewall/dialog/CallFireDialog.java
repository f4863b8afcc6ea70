/*
 * Shows a fixed-width dialog with a close button and a call button; tapping call reports to an
 * optional listener.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class CallFireDialog extends RxDialog{
    private TextView tvCall;

    public CallFireDialog(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        setWidth(290);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_fire, null);
        ImageButton btnClsoe = view.findViewById(R.id.ib_close);
        tvCall = view.findViewById(R.id.tv_call);
        // Without a listener the tap does nothing. With one, the dialog still stays open, so the
        // listener must dismiss it if needed.
        tvCall.setOnClickListener(v -> {
            if (onClickCallFireListener!=null){
                onClickCallFireListener.callFire();
            }
        });
        btnClsoe.setOnClickListener(v -> {
            dismiss();
        });
        setContentView(view);
    }

    public interface OnClickCallFireListener{
        void callFire();
    }

    /**
     * Public, so it can be assigned directly as well as through the setter.
     */
    public OnClickCallFireListener onClickCallFireListener;

    public void setOnClickCallFireListener(OnClickCallFireListener onClickCallFireListener) {
        this.onClickCallFireListener = onClickCallFireListener;
    }

}
