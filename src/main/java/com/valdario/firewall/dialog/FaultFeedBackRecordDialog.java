/*
 * Lists feedback records in a dialog sized with setHeightWidth(360, 290). Before display, it
 * inserts a new first record that reuses the first record's update time and states that its
 * updater corrected the feedback result. The list passed in is the one the adapter shows, and the
 * insert changes that same list.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.FaultFeedBackRecordAdapter;
import com.valdario.firewall.bean.DynamicRecordBean;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

import java.util.List;

public class FaultFeedBackRecordDialog extends RxDialog {
    private ImageButton ibClose;
    private RecyclerView mRv;
    private FaultFeedBackRecordAdapter adapter;
    private List<DynamicRecordBean.RecordsBean> data;

    public FaultFeedBackRecordDialog(Context context, List<DynamicRecordBean.RecordsBean> data) {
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


        // data must hold at least one record, since get(0) is read twice. The new record is
        // inserted at index 0 so it is listed first, and the caller's list grows by one.
        DynamicRecordBean.RecordsBean recordsBean = new DynamicRecordBean.RecordsBean();
        recordsBean.setUpdateTime(data.get(0).getUpdateTime());
        recordsBean.setDynamicContent(data.get(0).getUpdateBy() + "修正反馈结果");
        data.add(0, recordsBean);

        adapter = new FaultFeedBackRecordAdapter(R.layout.item_fault_feed_back_record, data);
        mRv.setAdapter(adapter);

        ibClose.setOnClickListener(view1 -> dismiss());

        setContentView(view);
    }
}
