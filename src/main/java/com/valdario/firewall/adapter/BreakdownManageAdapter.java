/*
 * Shows a list of fault records. Each row gives the device and fault text, a readable report time,
 * the address and place run through KeywordUtil with the search keywords, and action buttons
 * chosen by the record's state. The host supplies records through setData and the search text
 * through setKeywords. Taps come back through OnClickListener as a row position, separately for
 * the whole row, the left button and the right button. The user phone stored in ShareUtils decides
 * two things: whether a record shows as handled by this user, and whether the right button is
 * blocked because another user holds it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.BreakdownListBean;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.KeywordUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 故障管理Adapter
 */
public class BreakdownManageAdapter extends RecyclerView.Adapter<BreakdownManageAdapter.ViewHolder> {

    private List<BreakdownListBean.RecordsBean> data;
    private Context mContext;
    private OnClickListener mOnClickListener;
    private String keywords;
    /**
     * Parses reportTime strings; mSdf then reformats the parsed date into the form passed to
     * DayUtils for the today and yesterday checks.
     */
    private final SimpleDateFormat mSimpleDateFormat;
    private final SimpleDateFormat mSdf;
    /**
     * Read once at construction, so a phone saved later is not seen by the who-handled label.
     */
    private String mUserPhone;

    public BreakdownManageAdapter(Context context) {
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("yyyy年MM月dd日");
        mUserPhone = ShareUtils.getString("userPhone");
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fault_manage_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        BreakdownListBean.RecordsBean bean = data.get(position);
        String reportTime = bean.getReportTime();
        // A record without reportTime is logged as JSON and its row is bound without a time.
        if (reportTime == null) {
            KLog.e(new Gson().toJson(bean));
            holder.mTime.setText("");
        }
        String operatorTel = bean.getOperatorTel();
        // The label is shown only when operatorTel equals the stored phone; a null operatorTel
        // hides it.
        holder.mTvStatusWhoHandled.setVisibility(mUserPhone.equals(operatorTel) ? View.VISIBLE : View.GONE);
        String deviceTypeName = bean.getDeviceTypeName();
        String faultReason = bean.getFaultReason();
        String mainframeName = bean.getMainframeName();
        // With no mainframe name the type line reads device | reason, otherwise mainframe | device
        // | reason.
        if (TextUtils.isEmpty(mainframeName)) {
            holder.mType.setText(deviceTypeName + " | " + faultReason);
        } else {
            holder.mType.setText(mainframeName + " | " + deviceTypeName + " | " + faultReason);
        }
        String state = bean.getState();
        bean.getCompanyArea();

        try {
            // Parses the time and checks it against today and yesterday. For today the line shows
            // 今天 followed by the part after the space, so a time of 14:05:00 reads 今天 14:05:00.
            // Yesterday uses 昨天 the same way, and other days show the string with hyphens replaced
            // by slashes.
            Date date1 = mSimpleDateFormat.parse(reportTime);
            String format = mSdf.format(date1);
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
        String addressName = bean.getAddressName();
        String placeName = bean.getPlaceName();
        holder.mAddress.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), addressName, keywords));
        holder.mTvAddressDetails.setText(KeywordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.color_4980F9), placeName, keywords));
        // The details line is hidden when placeName is null or empty, even though its text was set
        // just above.
        if (TextUtils.isEmpty(placeName)) {
            holder.mTvAddressDetails.setVisibility(View.GONE);
        } else {
            holder.mTvAddressDetails.setVisibility(View.VISIBLE);
        }
        // 未处理 and 处理中 show the bottom bar and set the right button label; 已处理 and 通知维保 hide the
        // bar; any other state changes neither.
        switch (state) {
            case "未处理":
                holder.mBottomBtn.setVisibility(View.VISIBLE);
                holder.mRightBtn.setText("前往现场");
                break;
            case "处理中":
                holder.mBottomBtn.setVisibility(View.VISIBLE);
                holder.mRightBtn.setText("现场反馈");
                break;
            case "已处理":
                holder.mBottomBtn.setVisibility(View.GONE);
                break;
            case "通知维保":
                holder.mBottomBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        boolean hasOtherPeopleHandle = false;
        // Reads the stored phone again at bind time. A null operatorTel counts as not held by
        // another user. For example, with a stored phone A and an operatorTel of B, the flag
        // becomes true.
        if (operatorTel != null && !ShareUtils.getString("userPhone").equals(operatorTel)) {
            hasOtherPeopleHandle = true;
        }
        // Button colours are set for every state except 已完成. Another user's record gets grey text
        // on the enable-style background; otherwise the button gets white text on the solid
        // background.
        if (!"已完成".equals(state)) {
            if (hasOtherPeopleHandle) {//已有人处理
                holder.mRightBtn.setBackgroundResource(R.drawable.blue_enable_small_radius_solid);
                holder.mRightBtn.setTextColor(Color.parseColor("#C9C6C9"));
            } else {
                holder.mRightBtn.setBackgroundResource(R.drawable.blue_small_radius_solid);
                holder.mRightBtn.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        // Copied into a final local so the anonymous listener can capture it; the listener also
        // captures the position from this bind.
        boolean finalHasOtherPeopleHandle = hasOtherPeopleHandle;
        holder.mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When another user holds the record, the tap only shows a toast and the host
                // listener is not called.
                if (finalHasOtherPeopleHandle) {
                    ToastUtils.showInfo("已有人前往现场");
                } else {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemRightBtnClick(position);
                    }
                }
            }
        });
        holder.mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemLeftBtnClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Only stores the reference; the caller has to notify the adapter for the list to redraw.
     */
    public void setData(List<BreakdownListBean.RecordsBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // With no data set yet, the adapter shows no rows.
        return (data == null) ? 0 : data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onItemClick(int position);

        void onItemRightBtnClick(int position);

        void onItemLeftBtnClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status_who_handled)
        TextView mTvStatusWhoHandled;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.tv_address_details)
        TextView mTvAddressDetails;
        @BindView(R.id.bottom_btn)
        RelativeLayout mBottomBtn;
        @BindView(R.id.right_btn)
        TextView mRightBtn;
        @BindView(R.id.left_btn)
        TextView mLeftBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
