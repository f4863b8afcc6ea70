/*
 * Shows a list of feedback records in a fixed-size dialog, topped by one extra entry built from
 * the first record. The constructor stores the caller's list and then builds the view, so the list
 * is changed in place before the adapter receives it.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmFeedBackRecordAdapter;
import com.valdario.firewall.bean.DynamicRecordBean;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

import java.util.List;

public class AlarmFeedBackRecordDialog extends RxDialog {
    private RecyclerView mRv;
    private AlarmFeedBackRecordAdapter adapter;
    private ImageButton ibClose;
    private List<DynamicRecordBean.RecordsBean> data;

    public AlarmFeedBackRecordDialog(Context context, List<DynamicRecordBean.RecordsBean> data) {
        super(context);
        this.data = data;
        initView();
    }

    private void initView() {
        setHeightWidth(360, 290);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alarm_feed_back_record, null);
        ibClose = view.findViewById(R.id.ib_close);
        mRv = view.findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        DynamicRecordBean.RecordsBean recordsBean = new DynamicRecordBean.RecordsBean();
        // The list must hold at least one record, because index 0 is read here to build the extra
        // entry. That entry reuses the first record's update time and puts its updater in front of
        // a fixed suffix.
        recordsBean.setUpdateTime(data.get(0).getUpdateTime());
        recordsBean.setDynamicContent(data.get(0).getUpdateBy()+"修正反馈结果");
        // The entry goes into the caller's own list at index 0, so it is shown first and the
        // caller's list grows by one. Building a second dialog from the same list would add a
        // second such entry.
        data.add(0,recordsBean);
        adapter = new AlarmFeedBackRecordAdapter(R.layout.item_alarm_feed_back_record, data);

        mRv.setAdapter(adapter);

        ibClose.setOnClickListener(v -> {
            dismiss();
        });

        setContentView(view);
    }
}
