/*
 * Binds MyFeedBackBean entries into rows that show the content, a "yyyy-MM-dd HH:mm" timestamp and
 * an optional date header. setData stores the list by reference, and getItemCount reports 0 while
 * it is null. On each bind, the header is shown or hidden by comparing the entry's date with the
 * previous entry's date, so entries from the same day share one header only when they are
 * adjacent. Row clicks go to an optional listener, which receives the position.
 */
package com.valdario.firewall.activity.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.MyFeedBackBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists feedback entries. A group header with the month and day is shown above an entry whose day
 * differs from the day of the entry before it.
 */
public class MyFeedBackAdapter extends RecyclerView.Adapter<MyFeedBackAdapter.ViewHolder> {

    /**
     * Uses the device's default locale and time zone. The output is split on the space to get the
     * date part, and the date part on "-" to get the month and day.
     */
    private final SimpleDateFormat mSimpleDateFormat;
    private Context mContext;
    private List<MyFeedBackBean> data;
    /**
     * Gets the date part appended each time a bound row shows its header, so rebinding the same
     * row appends it again.
     */
    private List<String> timeStringList;
    private OnItemClickListener mOnItemClickListener;

    public MyFeedBackAdapter(Context context) {
        mContext = context;
        timeStringList = new ArrayList<>();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public MyFeedBackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_feedback, parent, false);
        return new MyFeedBackAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyFeedBackAdapter.ViewHolder holder, int position) {
        MyFeedBackBean myFeedBackBean = data.get(position);
        // getCreateAt is treated as milliseconds since the epoch. The date part "yyyy-MM-dd" comes
        // before the space, and the header text becomes "MM-dd".
        String format = mSimpleDateFormat.format(new Date(myFeedBackBean.getCreateAt()));
        String s = format.split(" ")[0];
        // Position 0 always gets a header. Because holders are recycled, visibility is set
        // explicitly in both branches so that a reused row does not keep the previous state.
        if (position > 0 && mSimpleDateFormat.format(new Date(data.get(position - 1).getCreateAt())).split(" ")[0].equals(s)){
            holder.mFeedGroupTime.setVisibility(View.GONE);
        }else {
            String[] split = s.split("-");
            String groupTime = split[1]+"-"+split[2];
            holder.mFeedGroupTime.setText(groupTime);
            holder.mFeedGroupTime.setVisibility(View.VISIBLE);
            timeStringList.add(s);
        }
        holder.mFeadbackContent.setText(myFeedBackBean.getContent());
        holder.mFeadbackTime.setText(format);
        // A new listener capturing this position is set on every bind. Clicks do nothing until
        // setOnItemClickListener supplies a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<MyFeedBackBean> list) {
        this.data = list;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 分组日期 (MM-dd)
         */
        @BindView(R.id.feed_group_time)
        TextView mFeedGroupTime;
        /**
         * 反馈时间
         */
        @BindView(R.id.feadback_time)
        TextView mFeadbackTime;
        /**
         * 反馈内容
         */
        @BindView(R.id.feadback_content)
        TextView mFeadbackContent;
        @BindView(R.id.ll)
        LinearLayout mLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
