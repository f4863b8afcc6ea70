/*
 * Renders system messages into the message_item layout, reusing one ViewHolder per row view.
 * MessageActivity hands in its list through addAll, which replaces the reference without
 * notifying, so the caller must call notifyDataSetChanged itself. For each row, BindView formats
 * the creation time as a today or yesterday label plus clock time, or as a full timestamp. It then
 * picks the title, the avatar or name badge, and the content text according to the message type.
 */
package com.valdario.firewall.activity.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.MessageBean;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.YJUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<MessageBean.SystemMsg> mList;
    /**
     * Full timestamp pattern; BindView formats with it and then parses that output back, so both
     * steps depend on this one pattern.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Day-only pattern whose output is what DayUtils checks for today or yesterday.
     */
    private SimpleDateFormat mSdf;

    public MessageListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("yyyy年MM月dd日");
    }
    /**
     * This constructor leaves both date formats unset, so only the one-argument constructor
     * prepares BindView's formatters.
     */
    public MessageListAdapter(Context context, List<MessageBean.SystemMsg> poe) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = poe;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    public void addAll(List<MessageBean.SystemMsg> poe) {
        this.mList = poe;
    }

    @Override
    public int getCount() {
        // Returns 0 while no list has been set, so the ListView draws nothing before the first
        // load.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the message; MessageActivity reads its own list by
        // index instead.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        TextView message_item_title;
        ImageView mImageView;
        CircleImageView   mCircleImageView;
        TextView message_item_time;
        TextView message_item_content;
        TextView tvGo;
        TextView mProcessTv;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is given; on reuse the holder stored in the tag
        // saves repeated findViewById calls.
        if (view == null) {
            view = mInflater.inflate(R.layout.message_item, null);
            holder = new ViewHolder();
            holder.message_item_title = (TextView) view.findViewById(R.id.tv_title);
            holder.message_item_time = (TextView) view.findViewById(R.id.message_item_time);
            holder.message_item_content = (TextView) view.findViewById(R.id.message_item_content);
            holder.tvGo = (TextView) view.findViewById(R.id.tv_go);
            holder.mImageView = view.findViewById(R.id.iv);
            holder.mCircleImageView = view.findViewById(R.id.process_icon);
            holder.mProcessTv = view.findViewById(R.id.process_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BindView(holder, i);
        return view;
    }

    private void BindView(ViewHolder holder, int i) {
        // A time on the current day shows the today label, a space and the HH:mm:ss part after the
        // space in the full string. The previous day shows the yesterday label with that time, and
        // any other day shows the full yyyy-MM-dd HH:mm:ss string. If the parse or a day check
        // throws, the full string is shown.
        String dateString = mSimpleDateFormat.format(mList.get(i).getCreateTime());
        try {
            Date date = mSimpleDateFormat.parse(dateString);
            String format = mSdf.format(date);
            boolean today = DayUtils.IsToday(format);
            boolean yesterday = DayUtils.IsYesterday(format);
            if (today) {
                holder.message_item_time.setText("今天"+" "+dateString.split(" ")[1]);
            } else {
                if (yesterday) {
                    holder.message_item_time.setText("昨天"+" "+dateString.split(" ")[1]);
                } else {
                    holder.message_item_time.setText(dateString);
                }
            }
        } catch (Exception e) {
            holder.message_item_time.setText(dateString);
        }
        // Type 2 content has the form name：text with a full-width colon. The part before the colon
        // gives the sender name for the badge, and the part after it becomes the shown content.
        if (mList.get(i).getType() == 2) {
            holder.message_item_title.setText(mList.get(i).getTitle());
            holder.mImageView.setVisibility(View.VISIBLE);
            //系统消息，头像没有数据的情况下，显示处理人姓名
            if (mList.get(i).getAvatar() == null) {
                // With no avatar, the last two characters of the name stand in for the picture. A
                // three-character name shows its final two characters, while a name of two or
                // fewer shows whole.
                String name = mList.get(i).getContent().split("：")[0];
                if (name != null) {
                    holder.mProcessTv.setVisibility(View.VISIBLE);
                    holder.mCircleImageView.setVisibility(View.GONE);
                    if(name.length() > 2) {
                        holder.mProcessTv.setText(name.substring(name.length() - 2, name.length()));
                    }else{
                        holder.mProcessTv.setText(name);
                    }
                }else{
                    holder.mProcessTv.setVisibility(View.GONE);
                    holder.mCircleImageView.setVisibility(View.VISIBLE);
                    holder.mCircleImageView.setImageResource(R.drawable.mine_fill);
                }
            } else {
                holder.mProcessTv.setVisibility(View.GONE);
                holder.mCircleImageView.setVisibility(View.VISIBLE);
                YJUtils.setHead(holder.mCircleImageView, mList.get(i).getAvatar());
            }
            // Without a full-width colon, split returns one element and the whole content is
            // shown.
            if(mList.get(i).getContent().split("：").length>1){
                holder.message_item_content.setText(mList.get(i).getContent().split("：")[1]);
           }else{
                holder.message_item_content.setText(mList.get(i).getContent());
            }
        } else {
            // Any other type gets the fixed system-prompt title, no side image, no name badge and
            // the default avatar drawable.
            holder.message_item_title.setText("系统提示");
            holder.mImageView.setVisibility(View.GONE);
            holder.mProcessTv.setVisibility(View.GONE);
            holder.mCircleImageView.setVisibility(View.VISIBLE);
            holder.mCircleImageView.setImageResource(R.drawable.mine_fill);
            holder.message_item_content.setText(mList.get(i).getContent());
        }
    }
}
