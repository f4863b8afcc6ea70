/*
 * Holds a title and a content line in an RxDialog whose width and placement are set by
 * setFullScreenWidth and setTop before the layout is inflated; the text is supplied afterwards
 * through the two setters.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

public class PermissionsDialog extends RxDialog {

    private TextView mTvContent;
    private TextView mTvTitle;

    public PermissionsDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * A String call reaches the layout title view, not Dialog's window title.
     */
    public void setTitle(String content) {
        mTvTitle.setText(content);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    private void initView() {
        setFullScreenWidth();
        setTop();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permissions, null);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        setContentView(view);
    }

}
