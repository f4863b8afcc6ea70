/*
 * Binds a list of breakdown activity entries into timeline rows of a RecyclerView. The caller sets
 * the device type and the list, and optionally a click listener; onBindViewHolder reads all of
 * these on every bind. Each row shows a formatted time, a content text and an icon chosen by the
 * entry's icon flag. When the entry has images, the row also shows a feedback block with a nested
 * four-column image grid that opens a preview when an image is tapped.
 */
package com.valdario.firewall.activity.fault;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.bean.BreakdownDynamicBean;
import com.valdario.firewall.utils.YJUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class BreakDownDynamicAdapter extends RecyclerView.Adapter<BreakDownDynamicAdapter.ViewHolder> {

    /**
     * Read on every bind and by getItemCount. It may be null, in which case no rows are shown.
     */
    private List<BreakdownDynamicBean> data;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Used only for entries with icon flag "0". It must be set before such entries are bound,
     * since contains is called on it.
     */
    private String deviceType;

    public BreakDownDynamicAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_breakdown_dynamic, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BreakdownDynamicBean bean = data.get(position);
        String time = bean.getCreateAt();
        // The stored creation time is converted to a date and reformatted with a year/month/day
        // and 24-hour time pattern. A new formatter is built on each bind.
        holder.mTime.setText(YJUtils.getFormatTime(YJUtils.getTimestampDate(time), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")));
        BreakdownDynamicBean.OperatorBean operator = bean.getOperator();
        if (operator == null) {
            holder.mContent.setText(bean.getContent());
        } else {
            holder.mContent.setText(bean.getContent());
        }

        // The connector line is hidden on the last row only, so the timeline ends there. With 5
        // entries, position 4 hides it and positions 0 to 3 show it.
        if (position == data.size() - 1) {
            holder.mProgressLine.setVisibility(View.GONE);
        } else {
            holder.mProgressLine.setVisibility(View.VISIBLE);
        }

        String flag = bean.getIconFlag();
        // Reset before the switch so a recycled holder doesn't keep the name label from an earlier
        // row; only flag "2" shows it again.
        holder.mProcessTv.setVisibility(View.GONE);
        if (flag != null) {

            switch (flag) {
                case "0"://icon by device type: smoke, electricity, water, gas
                    // Keywords are tested in the order written, so the first match picks the icon.
                    // If none match, the icon isn't set here.
                    if(deviceType.contains("烟")) {
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_smoke);
                    }else if(deviceType.contains("电")){
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_electricity);
                    }else if(deviceType.contains("水")){
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_water);
                    }else if(deviceType.contains("气")){
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_gas);
                    }

                    break;
                case "2"://operator: show the last two characters of the name
                    holder.mProcessTv.setVisibility(View.VISIBLE);
                    // An entry with flag "2" must have an operator with a name. A 5-character name
                    // keeps its last 2 characters (substring 3 to 5), while names of 1 or 2
                    // characters are shown whole.
                    String realName = bean.getOperator().getRealname();
                    if (realName.length() > 2) {
                        holder.mProcessTv.setText(realName.substring(realName.length() - 2, realName.length()));
                    } else {
                        holder.mProcessTv.setText(realName);
                    }

                    holder.mProcessIcon.setImageResource(R.drawable.mine_fill);

                    break;
                case "3":
                    holder.mProcessIcon.setImageResource(R.drawable.dynamic_cellphone);
                    break;
                case "1":
                    holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                    break;
            }
        }

        //app处理中或者处理完成之后 下面代为反馈和照片
        List images = bean.getImages();
        // A non-null image list, even an empty one, switches the row to its feedback form and
        // replaces the content text set above.
        if (images != null) {
            holder.mFeedbackLl.setVisibility(View.VISIBLE);

            String operatorName = operator != null ? operator.getRealname() : "";
            // Role and result fall back to fixed defaults when absent. The operator name falls
            // back to an empty string when there is no operator.
            String role = bean.getRoleCode() != null ? bean.getRoleCode() : "值班员";
            String result = bean.getProcessResult() != null ? bean.getProcessResult() : "暂无";
            holder.mContent.setText(String.format("%s：%s  %s", role, operatorName, "通过app反馈本次故障情况为" + result));

            holder.mState.setText("故障情况：" + result);
            holder.mDescribe.setText("现场情况描述：" + bean.getContent());

            // A fresh layout manager and image adapter are made on each bind, so a recycled holder
            // never shows the previous entry's images.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            holder.mRvSon.setLayoutManager(manager);
            CommonImgAdapter adapter = new CommonImgAdapter(mContext);
            adapter.setData(images);
            // Tapping image p opens the preview with the whole list, starting at index p.
            adapter.setOnItemClickListener(p -> {
                PreviewMediaActivity.statAct(mContext, 1, images, p);
            });
            holder.mRvSon.setAdapter(adapter);
        } else {
            // Hidden here so a recycled holder doesn't keep an earlier entry's feedback block.
            holder.mFeedbackLl.setVisibility(View.GONE);
        }

        // The listener is read at click time, so one set after binding still gets the click. It
        // receives the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Only stores the reference and doesn't notify the view, so the caller must trigger any
     * refresh.
     */
    public void setData(List<BreakdownDynamicBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_line)
        View mProgressLine;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.process_tv)
        TextView mProcessTv;
        @BindView(R.id.process_icon)
        ImageView mProcessIcon;
        @BindView(R.id.state)
        TextView mState;
        @BindView(R.id.describe)
        TextView mDescribe;
        @BindView(R.id.rv_son)
        RecyclerView mRvSon;
        @BindView(R.id.feedback_ll)
        LinearLayout mFeedbackLl;
        @BindView(R.id.rool_ll)
        LinearLayout mRoolLl;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated row through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }


}
