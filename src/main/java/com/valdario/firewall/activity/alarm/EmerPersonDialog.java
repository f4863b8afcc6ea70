/*
 * Shows a full-screen dialog listing the people notified about an event, with a count header. The
 * class extends AppCompatActivity but is built with a constructor and wraps an android.app.Dialog.
 * Its show and dismiss act on that dialog, not on an activity window. The constructor inflates the
 * layout, fills the count and list, and sizes the window, so callers only call show and dismiss.
 */
package com.valdario.firewall.activity.alarm;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.util.List;

public class EmerPersonDialog extends AppCompatActivity {

    private Context mContext;
    private View view;
    private Dialog dialog;
    private RxDialogSureCancel mRxDialogSureCancel;
    private List<AlarmEventDynamicsBean.VmsLogsBean> mList;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * list must be non-null, because its size is read when the views are set up.
     */
    public EmerPersonDialog(Context context, List<AlarmEventDynamicsBean.VmsLogsBean> list) {
        this.mContext = context;
        this.mList = list;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_emer_person, null);
        dialog = new Dialog(mContext);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Must come before setContentView. Android rejects a window feature request once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        initViewAndEvent(view);

        Window window = dialog.getWindow();
        // Removing the decor padding lets the content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        //全屏显示，不变暗背景
        WindowManager.LayoutParams lp = window.getAttributes();
        // No dimming, and MATCH_PARENT makes the dialog fill the screen.
        lp.dimAmount = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        //允许取消对话框
        dialog.setCancelable(true);
    }

    public void initViewAndEvent(View dialogView) {
        RelativeLayout closeDialog = (RelativeLayout) dialogView.findViewById(R.id.close_dialog);
        TextView informCounts = (TextView) dialogView.findViewById(R.id.tv_inform_counts);
        RecyclerView informPersonRv = (RecyclerView) dialogView.findViewById(R.id.rv_inform_person);

        // Four entries, for example, show as "4位通知人员".
        informCounts.setText(mList.size() + "位通知人员");
        informPersonRv.setLayoutManager(new LinearLayoutManager(mContext));
        EmerPersonAdapter adapter = new EmerPersonAdapter(mContext);
        adapter.setData(mList);

        informPersonRv.setAdapter(adapter);

        // The close button dismisses the wrapped dialog.
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Does nothing while the dialog is already showing. An exception from show is printed rather
     * than thrown.
     */
    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Dismisses only when the dialog is showing, so repeated calls are harmless.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

}
