/*
 * Shows a list of breakdown records as item_monitoring_breakdown rows with a device line, a
 * relative report time, address lines, a state with icon and a right button. setData provides the
 * list, and getItemCount treats a null list as empty. onBindViewHolder maps the state text to an
 * index that picks the button text and icon. It then sets the button style by comparing the
 * record's operator phone with the one stored under "userPhone". Every click goes to the single
 * listener set through setOnClickListener with the row position, except that a right-button tap on
 * another person's record only shows a toast.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.BreakdownListBean;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MonitoringBreakdownAdapter extends RecyclerView.Adapter<MonitoringBreakdownAdapter.ViewHolder> {
    private Context mContext;
    private List<BreakdownListBean.RecordsBean> data;
    private OnClickListener mOnClickListener;
    private final SimpleDateFormat mSimpleDateFormat;
    private final SimpleDateFormat mSdf;

    public MonitoringBreakdownAdapter(Context context) {
        mContext = context;
        // Parses reportTime written as year-month-day, a space, then hour:minute:second.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Produces the year/month/day text that DayUtils compares with today and yesterday.
        mSdf = new SimpleDateFormat( "yyyy年MM月dd日" );
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_monitoring_breakdown, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only called for positions below getItemCount, so data is non-null here.
        BreakdownListBean.RecordsBean recordsBean = data.get(position);

        String reportTime = recordsBean.getReportTime();    // 报修时间
        String deviceTypeName = recordsBean.getDeviceTypeName();  // 部件名称
        String operatorTel = recordsBean.getOperatorTel();  // 操作人手机号
        String faultReason = recordsBean.getFaultReason();  // 故障原因

        String mainframename = recordsBean.getMainframeName();
        // Without a mainframe name the line is "device type | reason", otherwise "mainframe |
        // device type | reason"; null parts are concatenated as "null".
        if (TextUtils.isEmpty( mainframename )){
            holder.mType.setText( deviceTypeName + " | "+faultReason   );
        } else {
            holder.mType.setText( mainframename +" | "+deviceTypeName + " | "+faultReason   );
        }


        String state = recordsBean.getState();    //状态

        boolean hasOtherPeopleHandle = false;    //判断是否是其他人处理

        String companyArea = recordsBean.getCompanyArea();
        //显示时间
        Date date;
        try{
            // A null or malformed reportTime is caught and logged. mTime then shows the raw
            // text, or nothing when it is null.
            date = mSimpleDateFormat.parse(reportTime);//日期格式转换函数
            String ymd = mSdf.format(date);
            boolean today = DayUtils.IsToday(ymd);
            boolean yesterday = DayUtils.IsYesterday(ymd);

            if (today) {
                // Keeps only the clock part after the space, so a time ending in " 14:05:00"
                // becomes "今天 14:05:00".
                holder.mTime.setText("今天 " + reportTime.split(" ")[1]);
            } else if (yesterday) {
                holder.mTime.setText("昨天 " + reportTime.split(" ")[1]);
            } else {
                // Reports older than yesterday show the whole text with every "-" replaced by "/".
                holder.mTime.setText(reportTime.replace("-", "/"));
            }
        }catch ( Exception e){
            // Logs the exception message joined with its cause, which prints "null" when there is
            // no cause.
            KLog.e( e.getMessage()+e.getCause() );
            holder.mTime.setText(reportTime);
        }

        //显示区域
        String addressName=recordsBean.getAddressName(); //  报修地址  城市 + 企业名称
        String placeName=recordsBean.getPlaceName(); //  具体报修位置

        holder.mAddress.setText( addressName );

        holder.mTvAddressDetails.setText( placeName );

        // The detail line is collapsed when placeName is null or empty, and shown again otherwise
        // because the view may be reused.
        if (TextUtils.isEmpty( placeName )){
            holder.mTvAddressDetails.setVisibility( View.GONE );
        } else {
            holder.mTvAddressDetails.setVisibility( View.VISIBLE );
        }

        int index = -1;
        // Switching on the state String throws NullPointerException when state is null; any text
        // outside the four cases leaves index at -1.
        switch (state) {
            case "未处理":
                index = 0;
                break;
            case "处理中":
                index = 1;
                break;
            case "已完成":
                index = 2;
                break;
            case "通知维保":
                index = 3;
                break;
        }

        // Only indexes 0 and 1 set the button text and an icon. 2 and 3 set the state text and
        // clear the icon; their button text, and all three views for -1, keep what a reused view held.
        switch (index) {
            case 0:
                holder.mRightBtn.setText("前往现场");
                holder.mState.setText("未处理");
                holder.mIvStateIcon.setImageResource(R.drawable.event_unhandle_icon);
                break;
            case 1:
                holder.mRightBtn.setText("现场反馈");
                holder.mState.setText("处理中");
                holder.mIvStateIcon.setImageResource(R.drawable.event_handling_icon);
                break;
            case 2:
            case 3:
                // Shows the raw state text, and setImageDrawable(null) removes any icon left from
                // an earlier record.
                holder.mState.setText(state);
                holder.mIvStateIcon.setImageDrawable(null);
                break;
        }
        // Another person handles the record only when an operator phone exists and differs from
        // the stored user phone.
        if (operatorTel != null && !ShareUtils.getString("userPhone").equals(operatorTel)){
            hasOtherPeopleHandle = true;
        }
        //已完成状态不设置按钮样式
        if (!state.equals("已完成")) {
            //如果有人正在前往现场，则置灰
            if (hasOtherPeopleHandle) {
                // This style also applies to "通知维保" and unknown states, since only "已完成" skips it.
                holder.mRightBtn.setBackgroundResource(R.drawable.blue_enable_small_radius_solid);
                holder.mRightBtn.setTextColor(Color.parseColor("#C2C0C3"));
            } else {
                holder.mRightBtn.setBackgroundResource(R.drawable.blue_small_radius_solid);
                holder.mRightBtn.setTextColor(Color.parseColor("#ffffff"));
            }
        }

        // Captured at bind time; the click decision uses the phones as they were at the last bind.
        final boolean finalOtherPeopleHandling = hasOtherPeopleHandle;
        // The right button keeps a listener in every state, including "已完成".
        holder.mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalOtherPeopleHandling) {
                    ToastUtils.showInfo("已有人前往现场");
                } else {
                    if (null != mOnClickListener) {
                        // Reports the position given to this bind call, not one read at click
                        // time.
                        mOnClickListener.onItemRightBtnClick(position);
                    }
                }
            }
        });
        holder.mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickListener) {
                    mOnClickListener.onItemLeftBtnClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickListener) {
                    mOnClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * 设置列表
     */
    public void setData(List<BreakdownListBean.RecordsBean> data) {
        // Stores the caller's list as is; the caller must notify the RecyclerView for the rows to
        // change.
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so onBindViewHolder is not reached.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_state_icon)
        ImageView mIvStateIcon;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.state)
        TextView mState;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView( R.id.tv_address_details )
        TextView mTvAddressDetails;
        @BindView(R.id.bottom_btn)
        RelativeLayout mBottomBtn;
        @BindView(R.id.right_btn)
        TextView mRightBtn;
        @BindView(R.id.left_btn)
        TextView mLeftBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; with null, every click is ignored because each handler checks
     * first.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * All three callbacks get the adapter position the row was bound with.
     */
    public interface OnClickListener {
        void onItemLeftBtnClick(int position);

        void onItemRightBtnClick(int position);

        void onItemClick(int position);
    }
}
