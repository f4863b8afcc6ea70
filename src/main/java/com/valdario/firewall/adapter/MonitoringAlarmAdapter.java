/*
 * Shows a list of alarm records as item_monitoring_alarm rows, each with a relative report time, a
 * state with icon and button texts, the address, a device line and a nested list of step records.
 * setData supplies the list, and getItemCount treats a null list as empty. onBindViewHolder reads
 * one record and writes every view. It then wires the left, right, row and nested item clicks to
 * the single listener stored by setOnClickListener, passing the outer row position. The right
 * button is greyed and answers with a toast instead of a callback when the record's operator phone
 * differs from the phone stored under "userPhone".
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.AlarmListBean;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MonitoringAlarmAdapter extends RecyclerView.Adapter<MonitoringAlarmAdapter.ViewHolder> {
    private Context mContext;
    private List<AlarmListBean.RecordsBean> data;
    private OnClickListener mOnClickListener;
    /**
     * Parses reportTime, which is expected as year-month-day, a space, then hour:minute:second.
     */
    private final SimpleDateFormat mSimpleDateFormat;
    /**
     * Turns the parsed date into the year/month/day text that DayUtils tests for today and
     * yesterday.
     */
    private final SimpleDateFormat mSdf;

    public MonitoringAlarmAdapter(Context context) {
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("yyyy年MM月dd日");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses the parent's layout params but leaves adding the
        // view to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_monitoring_alarm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Bind runs only for positions below getItemCount, so data is non-null here.
        AlarmListBean.RecordsBean alarmbean = data.get(position);
        String reportTime = alarmbean.getReportTime();    //上报时间
        String operatorTel = alarmbean.getOperatorTel();    //操作人手机号
        String state = alarmbean.getState();    //状态
        int isReconfirm = alarmbean.getIsReconfirm();    //是否进行过反馈
        String feedback = alarmbean.getFeedback();

        boolean hasOtherPeopleHandle = false;    //判断是否是其他人处理，主要用于控制处理按钮

        //显示时间
        Date date;
        try {
            // A null or malformed reportTime ends up in the catch. mTime then shows the raw
            // text, or nothing when it is null.
            date = mSimpleDateFormat.parse(reportTime);//日期格式转换函数
            String ymd = mSdf.format(date);
            boolean today = DayUtils.IsToday(ymd);
            boolean yesterday = DayUtils.IsYesterday(ymd);
            if (today) {
                // split(" ")[1] keeps the part after the space, so a reportTime ending in "
                // 08:30:00" shows as "今天 08:30:00".
                holder.mTime.setText("今天 " + reportTime.split(" ")[1]);
            } else if (yesterday) {
                holder.mTime.setText("昨天 " + reportTime.split(" ")[1]);
            } else {
                // Older reports keep the full text with every "-" turned into "/", seconds
                // included.
                holder.mTime.setText(reportTime.replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTime.setText(reportTime);
        }

        // Switching on a String throws NullPointerException when state is null. Any state other
        // than the two cases leaves the button text, state text, icon and count views as the
        // reused holder last showed them.
        switch (state) {
            case "未处理":
                holder.mRightBtn.setText("前往现场");
                holder.mState.setText("未处理");
                holder.mIvStateIcon.setImageResource(R.drawable.event_unhandle_icon);
                holder.mTvCounts.setVisibility(View.VISIBLE);
                holder.mTvFbType.setVisibility(View.GONE);
                // The count is formatted with %d, so an alarm count of 3 shows "次数 | 3次".
                holder.mTvCounts.setText(String.format("次数 | %d次", alarmbean.getAlarmCount()));
                break;
            case "处理中":
                // Only 0 shows the alarm count; every other value, not just 1, hides it and shows
                // the feedback text in mTvFbType instead.
                if (isReconfirm == 0) {//0：无需进行反馈，1：需要进行反馈
                    holder.mRightBtn.setText("现场反馈");
                    holder.mTvCounts.setVisibility(View.VISIBLE);
                    holder.mTvFbType.setVisibility(View.GONE);
                    holder.mTvCounts.setText(String.format("次数 | %d次", alarmbean.getAlarmCount()));
                } else {
                    holder.mRightBtn.setText("再次确认");

                    holder.mTvCounts.setVisibility(View.GONE);
                    holder.mTvFbType.setBackgroundResource( R.drawable.ffeded_small_radius_solid );
                    holder.mTvFbType.setTextColor( Color.parseColor( "#EF362B" ) );
                    holder.mTvFbType.setText(feedback);
                    holder.mTvFbType.setVisibility(View.VISIBLE);
                }
                holder.mState.setText("处理中");
                holder.mIvStateIcon.setImageResource(R.drawable.event_handling_icon);
                break;
            default:
                break;
        }
        // Counts as another person's record only when an operator phone is present and differs
        // from the stored user phone; a null operatorTel keeps the button active.
        if (operatorTel != null && !ShareUtils.getString("userPhone").equals(operatorTel)) {
            hasOtherPeopleHandle = true;
        }
        //如果有人正在前往现场，则置灰
        if (hasOtherPeopleHandle) {
            // The greyed style only changes looks; the click handler below turns the tap into a
            // toast.
            holder.mRightBtn.setBackgroundResource(R.drawable.blue_enable_small_radius_solid);
            holder.mRightBtn.setTextColor(Color.parseColor("#C2C0C3"));
        } else {
            holder.mRightBtn.setBackgroundResource(R.drawable.blue_small_radius_solid);
            holder.mRightBtn.setTextColor(Color.parseColor("#ffffff"));
        }

        String companyArea = alarmbean.getCompanyArea();
        String town = alarmbean.getDetailAddress();
        String addressName=alarmbean.getAddressName(); //  报警地址  城市 + 企业名称
        String placeName=alarmbean.getPlaceName(); //  具体报警位置
        // The address line is always set; the detail line is hidden when placeName is null or
        // empty, so no blank row remains.
        holder.mAddress.setText( addressName );
        holder.mTvAddressDetails.setText( placeName );
        if (TextUtils.isEmpty( placeName )){
            holder.mTvAddressDetails.setVisibility( View.GONE );
        } else {
            holder.mTvAddressDetails.setVisibility( View.VISIBLE );
        }
        //设置具体部件与报警类型
        String assistdevicename = alarmbean.getDeviceName();
        String mainframename = alarmbean.getMainframeName();
        String alarmReason = alarmbean.getAlarmReason();
        // With a mainframe name the line reads "mainframe | device | reason", without it "device |
        // reason"; a null device name or reason is concatenated as the text "null".
        if (TextUtils.isEmpty( mainframename ) ){
            holder.mType.setText( assistdevicename + " | "+alarmReason   );
        } else {
            holder.mType.setText( mainframename + " | " + assistdevicename + " | "+alarmReason   );
        }

        //内层展会的报警详情
        holder.mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter and layout manager are created on every bind, so the nested list
        // always shows this record's step infos.
        final MonitoringAlarmSonAdapter monitoringAlarmSonAdapter = new MonitoringAlarmSonAdapter(mContext);
        monitoringAlarmSonAdapter.setData(alarmbean.getStepInfos());
        holder.mRv.setAdapter(monitoringAlarmSonAdapter);

        // The flag is captured at bind time, so the click decision uses the phones as they were
        // when the row was last bound.
        final boolean finalOtherPeopleHandling = hasOtherPeopleHandle;
        holder.mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Every listener reports the position passed to this bind call, not a position
                    // looked up at click time.
                    mOnClickListener.onItemLeftBtnClick(position);
                }
            }
        });
        holder.mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalOtherPeopleHandling) {
                    // Blocks the right action for another person's record; the listener is not
                    // called at all.
                    ToastUtils.showInfo("已有人前往现场");
                } else {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemRightBtnClick(position);
                    }
                }
            }
        });
        // A tap on any nested step row is reported as a click on the outer row; sonPosition is not
        // passed on.
        monitoringAlarmSonAdapter.setOnItemClickListener(new MonitoringAlarmSonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int sonPosition) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position);
                }
            }
        });
    }
    /**
     * 设置列表
     */
    public void setData(List<AlarmListBean.RecordsBean> data) {
        // Keeps the caller's list reference; nothing here notifies the RecyclerView, so the caller
        // has to trigger a refresh.
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a row.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_state_icon)
        ImageView mIvStateIcon;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.state)
        TextView mState;
        @BindView(R.id.tv_counts)
        TextView mTvCounts;
        @BindView( R.id.tv_fb_type )
        TextView mTvFbType;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView( R.id.tv_address_details )
        TextView mTvAddressDetails;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.rv)
        RecyclerView mRv;
        @BindView(R.id.bottom_btn)
        RelativeLayout mBottomBtn;
        @BindView( R.id.right_btn )
        TextView mRightBtn;
        @BindView(R.id.left_btn)
        TextView mLeftBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null silences every callback
     * because each click checks for null.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * All three callbacks receive the outer row position; nested step taps arrive as onItemClick.
     */
    public interface OnClickListener {
        void onItemLeftBtnClick(int position);

        void onItemRightBtnClick(int position);

        void onItemClick(int position);
    }
}
