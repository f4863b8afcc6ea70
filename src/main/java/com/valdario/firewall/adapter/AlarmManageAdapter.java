/*
 * Renders alarm records in a RecyclerView, one row per record. The time label, status tags and
 * action buttons of each row are styled from the record's state, feedback and operator phone. The
 * caller supplies the list with setData and can call setKeywords so that matched text in the
 * address and place lines is highlighted. Neither call refreshes the list, so the caller must
 * notify it. Row, left-button and right-button clicks report the bound position to one
 * OnClickListener. Both buttons share a single lastClickTime, so a button click less than 500 ms
 * after the last accepted one, on any row, is dropped.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.AlarmListBean;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.KeywordUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AlarmManageAdapter extends RecyclerView.Adapter<AlarmManageAdapter.ViewHolder> {
    private OnClickListener mOnClickListener;
    private Context mContext;
    private List<AlarmListBean.RecordsBean> data;
    private String keywords;
    private long lastClickTime = 0;
    /**
     * Debounce window in milliseconds, compared against lastClickTime, which is shared by every
     * row's buttons.
     */
    private int FAST_CLICK_DELAY_TIME = 500;
    private final SimpleDateFormat mSimpleDateFormat;
    private final SimpleDateFormat mSdf;
    /**
     * Read once here and used only for the who-handled tag, whereas the right-button check below
     * reads ShareUtils again on every bind.
     */
    private String mUserPhone;

    public AlarmManageAdapter(Context context) {
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("yyyy年MM月dd日");

        mUserPhone = ShareUtils.getString("userPhone");
    }

    /**
     * Only stores the text; rows bound earlier keep their old highlighting until they are bound
     * again.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_manage_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data must already be set. getItemCount reports 0 rows while it is null, so binding does
        // not start before then.
        AlarmListBean.RecordsBean recordsBean = data.get(position);

        String reportTime = recordsBean.getReportTime();
        String operatorTel = recordsBean.getOperatorTel();

        // The tag is shown only when the record's operator phone equals the current user's phone,
        // so a record with no operator hides it.
        holder.mTvStatusWhoHandled.setVisibility(mUserPhone.equals(operatorTel) ? View.VISIBLE : View.GONE);

        String state = recordsBean.getState();
        int isReconfirm = recordsBean.getIsReconfirm();
        String feedback = recordsBean.getFeedback();

        // Parses the full timestamp and reformats it as a date-only string for DayUtils. Today's
        // and yesterday's reports show a prefix plus the text after the space, for example
        // "08:30:00" shown as "今天 08:30:00". Older reports show the raw text with dashes turned
        // into slashes. Any exception, such as unparsable text, leaves the raw string.
        try {
            Date date = mSimpleDateFormat.parse(reportTime);
            String format = mSdf.format(date);
            boolean today = DayUtils.IsToday(format);
            boolean yesterday = DayUtils.IsYesterday(format);
            if (today) {
                holder.mTime.setText("今天 " + reportTime.split(" ")[1]);
            } else if (yesterday) {
                holder.mTime.setText("昨天 " + reportTime.split(" ")[1]);
            } else {
                holder.mTime.setText(reportTime.replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTime.setText(reportTime);
        }
        // The default branch changes nothing, so a row with any other state keeps the visibility
        // and texts left from the record the recycled view showed before.
        switch (state) {
            case "已处理":
                holder.mBottomBtn.setVisibility(View.GONE);
                holder.mTvCounts.setVisibility(View.GONE);
                // A processed record with no feedback is labelled and coloured as a false alarm.
                if (feedback == null) {
                    feedback = "误报";
                }
                // A feedback value not listed here still shows its text but keeps whatever
                // background and colour the recycled view had.
                switch (feedback) {
                    case "误报":
                        holder.mTvFbType.setBackgroundResource(R.drawable.fff6e5_small_radius_solid);
                        holder.mTvFbType.setTextColor(Color.parseColor("#FFAA00"));
                        break;
                    case "电瓶车违规充电":
                    case "安全隐患":
                        holder.mTvFbType.setBackgroundResource(R.drawable.fff2ea_small_radius_solid);
                        holder.mTvFbType.setTextColor(Color.parseColor("#FF7E33"));
                        break;
                    case "大功率电器充电":
                        holder.mTvFbType.setBackgroundResource(R.drawable.c7af14_small_radius_solid);
                        holder.mTvFbType.setTextColor(Color.parseColor("#C7AF14"));
                        break;
                    case "火警":
                        holder.mTvFbType.setBackgroundResource(R.drawable.ffeded_small_radius_solid);
                        holder.mTvFbType.setTextColor(Color.parseColor("#EF362B"));
                        break;
                }
                holder.mTvFbType.setText(feedback);
                holder.mTvFbType.setVisibility(View.VISIBLE);
                break;
            // A record in progress with isReconfirm 0 offers field feedback and shows the alarm
            // count. Any other value offers re-confirmation and shows the feedback in the red tag
            // style instead.
            case "处理中":
                holder.mBottomBtn.setVisibility(View.VISIBLE);
                if (isReconfirm == 0) {
                    holder.mRightBtn.setText("现场反馈");
                    holder.mTvCounts.setVisibility(View.VISIBLE);
                    holder.mTvFbType.setVisibility(View.GONE);
                    // The count is formatted into the label, so an alarm count of 3 gives "次数 |
                    // 3次".
                    holder.mTvCounts.setText(String.format("次数 | %d次", recordsBean.getAlarmCount()));
                } else {
                    holder.mRightBtn.setText("再次确认");
                    holder.mTvCounts.setVisibility(View.GONE);
                    holder.mTvFbType.setBackgroundResource(R.drawable.ffeded_small_radius_solid);
                    holder.mTvFbType.setTextColor(Color.parseColor("#EF362B"));
                    holder.mTvFbType.setText(feedback);
                    holder.mTvFbType.setVisibility(View.VISIBLE);
                }
                break;
            case "未处理":
                holder.mBottomBtn.setVisibility(View.VISIBLE);
                holder.mRightBtn.setText("前往现场");
                holder.mTvCounts.setVisibility(View.VISIBLE);
                holder.mTvFbType.setVisibility(View.GONE);
                holder.mTvCounts.setText(String.format("次数 | %d次", recordsBean.getAlarmCount()));
                break;
            default:
                break;
        }

        // True when an operator is set and that phone differs from the current user's phone. The
        // value is captured by the right-button listener below.
        boolean hasOtherPeopleHandle = operatorTel != null && !ShareUtils.getString("userPhone").equals(operatorTel);

        // Processed rows hide the bottom buttons, so only other states restyle the right button.
        // It turns grey when someone else has taken the record and blue with white text otherwise.
        if (!"已处理".equals(state)) {
            if (hasOtherPeopleHandle) {
                holder.mRightBtn.setBackgroundResource(R.drawable.blue_enable_small_radius_solid);
                holder.mRightBtn.setTextColor(Color.parseColor("#C2C0C3"));
            } else {
                holder.mRightBtn.setBackgroundResource(R.drawable.blue_small_radius_solid);
                holder.mRightBtn.setTextColor(Color.parseColor("#ffffff"));
            }
        }

        String companyArea = recordsBean.getCompanyArea();
        String detailAddress = recordsBean.getDetailAddress();
        String addressName = recordsBean.getAddressName();
        String placeName = recordsBean.getPlaceName();//场所名称
        // KeywordUtil highlights the keywords in the address name with the blue colour; the place
        // line below uses the same colour.
        holder.mAddress.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), addressName, keywords));

        holder.mTvAddressDetails.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), placeName, keywords));
        // The place line is hidden when the place name is null or empty, so the row does not keep
        // a blank line.
        if (TextUtils.isEmpty(placeName)) {
            holder.mTvAddressDetails.setVisibility(View.GONE);
        } else {
            holder.mTvAddressDetails.setVisibility(View.VISIBLE);
        }
        String deviceName = recordsBean.getDeviceName();// 设备名称
        String mainframeName = recordsBean.getMainframeName();// 主机名称

        // Builds the type line from its parts, for example "host | device | reason", or "device |
        // reason" when the host name is empty.
        if (TextUtils.isEmpty(mainframeName)) {
            holder.mType.setText(deviceName + " | " + recordsBean.getAlarmReason());
        } else {
            holder.mType.setText(mainframeName + " | " + deviceName + " | " + recordsBean.getAlarmReason());
        }

        // Listeners are replaced on each bind and capture the position at that time. The left
        // button is debounced only when a listener is set.
        holder.mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {

                    long currentTime = System.currentTimeMillis();
                    // A click less than 500 ms after the last accepted button click, from either
                    // button of any row, is ignored.
                    if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = currentTime;
                    mOnClickListener.onItemLeftBtnClick(position);
                }
            }
        });

        holder.mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = currentTime;

                // The debounce is applied before this check. When another operator holds the
                // record, the user gets a toast and the listener is not called.
                if (hasOtherPeopleHandle) {
                    ToastUtils.showInfo("已有人前往现场");
                } else {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemRightBtnClick(position);
                    }
                }
            }
        });

        // Whole-row clicks skip the debounce and do not touch lastClickTime.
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
     * Stores the list reference only, without notifying the RecyclerView.
     */
    public void setData(List<AlarmListBean.RecordsBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * ButterKnife.bind fills the annotated fields through the generated binding class, matching
     * each field to the view id in its annotation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status_who_handled)
        TextView mTvStatusWhoHandled;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.tv_counts)
        TextView mTvCounts;
        @BindView(R.id.tv_fb_type)
        TextView mTvFbType;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.tv_address_details)
        TextView mTvAddressDetails;
        @BindView(R.id.type)
        TextView mType;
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
     * Every callback receives the adapter position captured when the row was last bound.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onItemLeftBtnClick(int position);

        void onItemRightBtnClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
