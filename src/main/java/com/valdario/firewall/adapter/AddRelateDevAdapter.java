/*
 * Lists related devices, one row each. A row shows a checkbox that follows the bean's checked
 * flag, the device name with its alarm type, an icon chosen by name, and the creation time with
 * the alarm count. setData must supply the list; a tap on a row passes its index to the listener
 * set through setOnItemClickListener.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.RelatedDeviceBean;
import com.valdario.firewall.utils.YJUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddRelateDevAdapter extends RecyclerView.Adapter<AddRelateDevAdapter.ViewHolder> {

    private Context mContext;
    private List<RelatedDeviceBean> data;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Output format showing month, day, hour and minute.
     */
    private SimpleDateFormat mSdf;
    private SimpleDateFormat mSimpleDateFormat;

    public AddRelateDevAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_add_relate_dev, parent, false);
        // Both formatters are rebuilt each time a holder is created; binding relies on them having
        // been set here first.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("MM月dd日 HH时mm分");
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RelatedDeviceBean bean = data.get(position);
        // The checkbox is set in both branches because holders are reused; dropping one branch
        // would carry another row's tick over.
        if (bean.isChecked()) {
            holder.mCb.setChecked(true);
        } else {
            holder.mCb.setChecked(false);
        }
        String name = bean.getName();
        String alarmType = bean.getAlarmType();
        int alarmNum = bean.getAlarmNum();
        // The leading spaces pad the name away from the checkbox mark.
        holder.mCb.setText("   " + name);
        holder.mTvDeviceType.setText(name + " | " + alarmType);
        holder.mIvDeviceIcon.setImageResource(YJUtils.getDeviceIcon(name));

        try {
            String createAt = bean.getCreateAt();
            // On success the text shows the reformatted time, a wide gap, then the count: alarmNum
            // 3 gives 次数 | 3次.
            Date parse = mSimpleDateFormat.parse(createAt);
            // 时间
            holder.mTvTimeCounts.setText(mSdf.format(parse) + "         " + String.format("次数 | %d次", alarmNum));

        } catch (ParseException e) {
            // When createAt cannot be parsed, this bind shows the count without a time.
            e.printStackTrace();
            holder.mTvTimeCounts.setText(String.format("次数 | %d次", alarmNum));
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<RelatedDeviceBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb)
        CheckBox mCb;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.iv_device_icon)
        ImageView mIvDeviceIcon;
        @BindView(R.id.tv_device_type)
        TextView mTvDeviceType;
        @BindView(R.id.tv_time_counts)
        TextView mTvTimeCounts;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
