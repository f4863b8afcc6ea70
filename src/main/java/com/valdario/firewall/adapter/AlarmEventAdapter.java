/*
 * Extends the base alarm list adapter with a different row layout, a state label and three action
 * buttons. onBindViewHolder lets the base bind the common row, then reads the same record's state
 * from its own copy of the list. setData and setOnClickListener forward to the base and keep a
 * local copy, so the list and listener must be set through these overrides for the extra buttons
 * to work.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.AlarmListBean;

import java.util.List;

/**
 * 预警事件列表（各状态页签）。行内容与按钮同 AlarmManageAdapter，另外：
 * 全部页签（isAll）显示事件状态；处理中的事件可呼叫119、通知相关人员和留言
 */
public class AlarmEventAdapter extends AlarmManageAdapter {
    /**
     * Set once in the constructor; when true, every row shows its state text.
     */
    private final boolean mIsAll;
    /**
     * The same list handed to the base in setData; onBindViewHolder reads it, so binding before
     * setData would throw.
     */
    private List<AlarmListBean.RecordsBean> mData;
    private OnClickListener mOnClickListener;

    public AlarmEventAdapter(Context context, boolean isAll) {
        super(context);
        mIsAll = isAll;
    }

    /**
     * Rows use item_alarm_event, so that layout must also contain every view the base adapter
     * binds.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_event, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Position indexes both the base list and this copy, which are the same list object.
        String state = mData.get(position).getState();
        TextView tvState = holder.itemView.findViewById(R.id.tv_state);
        tvState.setText(state);
        tvState.setVisibility(mIsAll ? View.VISIBLE : View.GONE);
        // 呼叫119、通知、留言只对处理中的事件开放
        int visibility = "处理中".equals(state) ? View.VISIBLE : View.GONE;
        View call119 = holder.itemView.findViewById(R.id.tv_call_119);
        View callNotification = holder.itemView.findViewById(R.id.tv_call_notification);
        View alarmMsg = holder.itemView.findViewById(R.id.tv_alarm_msg);
        call119.setVisibility(visibility);
        callNotification.setVisibility(visibility);
        alarmMsg.setVisibility(visibility);
        // Listeners are set again on every bind so each button reports the row's current position;
        // a null listener turns a tap into a no-op.
        call119.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemCall119BtnClick(position);
            }
        });
        callNotification.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemCallNotificationBtnClick(position);
            }
        });
        alarmMsg.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onAlarmMsgClick(position);
            }
        });
    }

    @Override
    public void setData(List<AlarmListBean.RecordsBean> data) {
        super.setData(data);
        mData = data;
    }

    /**
     * Keeps a typed copy because only this subtype declares the three extra callbacks; the base
     * gets the same object for its own buttons.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        mOnClickListener = onClickListener;
    }

    /**
     * Extends the base listener, so one implementation handles both the base row actions and the
     * three buttons above.
     */
    public interface OnClickListener extends AlarmManageAdapter.OnClickListener {
        void onItemCall119BtnClick(int position);

        void onItemCallNotificationBtnClick(int position);

        void onAlarmMsgClick(int position);
    }
}
