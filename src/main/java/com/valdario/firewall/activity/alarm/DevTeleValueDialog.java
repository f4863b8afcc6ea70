/*
 * Shows a full-screen dialog that lists device telemetry values under a report time. The class
 * extends AppCompatActivity but is built with a constructor and wraps an android.app.Dialog. Its
 * show and dismiss act on that dialog, not on an activity window. The constructor inflates the
 * layout, wires the views and sizes the window, so callers only need show. An empty list still
 * attaches the adapter but also reveals the no-data label.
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
import com.valdario.firewall.bean.DeviceTelemetryBean;

import java.util.List;

public class DevTeleValueDialog extends AppCompatActivity {

    private Context mContext;
    private View view;
    private Dialog dialog;
    private List<DeviceTelemetryBean> mList;
    private String mReportTime;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Both reportTime and list must be non-null: reportTime has replace called on it, and list has
     * isEmpty called on it.
     */
    public DevTeleValueDialog(Context context, String reportTime, List<DeviceTelemetryBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mReportTime = reportTime;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_dev_tele_value, null);
        dialog = new Dialog(mContext);
        // A BitmapDrawable with no bitmap draws nothing, which leaves the window background blank.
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
        // 0 means no dimming behind the dialog. MATCH_PARENT makes the dialog fill the screen.
        lp.dimAmount = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        //允许取消对话框
        dialog.setCancelable(true);
    }

    public void initViewAndEvent(View dialogView) {
        RelativeLayout closeDialog = (RelativeLayout) dialogView.findViewById(R.id.close_dialog);
        TextView reportTime = (TextView) dialogView.findViewById(R.id.report_time);
        RecyclerView devTeleValuesRv = (RecyclerView) dialogView.findViewById(R.id.rv_dev_tele_value);
        TextView noData = (TextView) dialogView.findViewById(R.id.no_data);
        // Each "-" in the time is shown as "/".
        reportTime.setText(mReportTime.replace("-", "/"));
        devTeleValuesRv.setLayoutManager(new LinearLayoutManager(mContext));
        DevTeleValueAdapter adapter = new DevTeleValueAdapter(mContext);
        adapter.setData(mList);
        // The label is only ever made visible here; the list view stays attached either way.
        if (mList.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
        }
        devTeleValuesRv.setAdapter(adapter);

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
