/*
 * Shows a full-screen, undimmed dialog that lists the people to be notified about an alarm and
 * lets the user phone any of them. The constructor keeps the context and list, inflates the layout
 * into a plain Dialog, wires the views through initViewAndEvent and then sizes the window. Tapping
 * a row fills a shared confirm dialog with that person's phone number, and its "呼叫" button places
 * the call. show and dismiss act only when the dialog's current state calls for it, so repeated
 * calls do nothing.
 */
package com.valdario.firewall.activity.alarm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.util.List;

public class InformPersonDialog extends AppCompatActivity {

    private Context mContext;
    private View view;
    private Dialog dialog;
    private List<AlarmEventDynamicsBean.VmsLogsBean> mList;
    private TextView tvInformCounts;
    /**
     * Created on the first row tap and reused for every later tap, so it holds whichever phone
     * number was set last.
     */
    private RxDialogSureCancel mRxDialogSureCancel;
    private TextView tvTitle;

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * mList must be assigned before initViewAndEvent runs, because that method reads its size and
     * passes it to the adapter; a null list would throw there.
     */
    public InformPersonDialog(Context context,List<AlarmEventDynamicsBean.VmsLogsBean> list){
        mContext=context;
        mList=list;
        view =  LayoutInflater.from(context).inflate(R.layout.dialog_inform_person, null);
        dialog = new Dialog(mContext);
        Window window = dialog.getWindow();
        // A BitmapDrawable with no bitmap draws nothing, so the default dialog frame is replaced
        // and only the inflated layout's own background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        initViewAndEvent(view);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // A dim of 0 leaves the screen behind uncovered by shade, and MATCH_PARENT in both
        // directions makes the window cover the whole screen.
        attributes.dimAmount = 0;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.setCancelable(true);
    }


    public void initViewAndEvent(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        RelativeLayout closeDialog = view.findViewById(R.id.close_dialog);
        tvInformCounts = view.findViewById(R.id.tv_inform_counts);
        RecyclerView mRvInformPerson = view.findViewById(R.id.rv_inform_person);
        // For a list of 3 entries this reads "3位通知人员"; setTitle may later replace the suffix.
        tvInformCounts.setText(mList.size() + "位通知人员");
        mRvInformPerson.setLayoutManager(new LinearLayoutManager(mContext));
        InformPersonAdapter mAdapter = new InformPersonAdapter(mContext);
        mAdapter.setOnItemClickListener(position -> {
            String phone = mList.get(position).getPhone();
            // If the previous confirm dialog is still open, it is closed before its text and
            // listeners are replaced and it is shown again.
            if (mRxDialogSureCancel == null) {
                mRxDialogSureCancel = new RxDialogSureCancel(mContext, 0);
            } else if (mRxDialogSureCancel.isShowing()) {
                mRxDialogSureCancel.dismiss();
            }
            mRxDialogSureCancel.setContent(phone);
            mRxDialogSureCancel.setSure("呼叫");
            mRxDialogSureCancel.setContentGravityCenter();

            mRxDialogSureCancel.setCancelListener(view1 -> mRxDialogSureCancel.dismiss());
            mRxDialogSureCancel.setSureListener(view12 -> {
                // The cast requires the constructor's context to be an Activity, otherwise
                // confirming the call throws ClassCastException.
                Utils.callPhone(((Activity) mContext),phone);
                mRxDialogSureCancel.dismiss();
            });
            mRxDialogSureCancel.show();
        });
        mAdapter.setData(mList);
        mRvInformPerson.setAdapter(mAdapter);
        closeDialog.setOnClickListener(view1 -> dismiss());
    }

    public void show() {
        // Showing is skipped when the dialog is already visible, and an exception from show is
        // printed instead of being passed to the caller.
        if (null != dialog && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Rewrites the count line with the title as its suffix, so 3 entries and the title "X" give
     * "3位X".
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        tvInformCounts.setText(mList.size() + "位" +title);
    }
}
