/*
 * Shows a timeline of risk events. Each row shows a formatted time, a text, an icon chosen by the
 * row's icon flag, and a connector line to the next row. Rows whose title is "2" also show a
 * feedback block: a 3-column grid of images that open a preview when tapped, and a long-press that
 * copies the feedback text. Rows are reset to the plain layout before this check, because holders
 * are reused between rows. Taps are passed to an OnItemClickListener as the row position.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.bean.RiskDynamicBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RiskDynamicAdapter extends RecyclerView.Adapter<RiskDynamicAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This stays null until setData is called, and getItemCount returns 0 in that case. setData
     * does not refresh the list.
     */
    private List<RiskDynamicBean> data;

    private OnItemClickListener mOnItemClickListener;

    public RiskDynamicAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setData(List<RiskDynamicBean> data) {
        this.data = data;
    }


    @NonNull
    @Override
    public RiskDynamicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_risk_dynamic, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RiskDynamicAdapter.ViewHolder holder, int position) {
        final int mPosition = position;
        RiskDynamicBean bean = data.get(mPosition);
        String createAt=bean.getCreateAt();
        RiskDynamicBean.OperatorBean taOperatorBean = bean.getOperator();
        String feedBackContent=bean.getContent();
        String title = bean.getTitle();
        // The create time string is turned into a timestamp, then printed in year/month/day
        // hour:minute:second form.
        holder.mTime.setText(YJUtils.getFormatTime(YJUtils.getTimestampDate(createAt),new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")));
        holder.mContent.setText(feedBackContent);
        // This cast needs the content view's parent to be a LinearLayout. Its bottomMargin is
        // changed further down.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) holder.mContent.getLayoutParams();
        // The progress line links an entry to the next one, so it is hidden only on the last row.
        if (mPosition == data.size()-1){
            holder.mProgressLine.setVisibility(View.GONE);
        }else {
            holder.mProgressLine.setVisibility(View.VISIBLE);
        }
        String flag = bean.getIconFlag();
        if (flag!=null){
            holder.mProcessTv.setVisibility(View.GONE);
            switch (flag) {
                case "1":
                    holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                    break;
                case "2":
                    holder.mProcessTv.setVisibility(View.VISIBLE);
                    String realName = bean.getOperator().getRealname();
                    // With flag "2", only the last two characters of the operator's name are shown
                    // over the person icon. A five-character name "ABCDE" shows "DE", and a name
                    // of two or fewer characters is shown whole.
                    if (realName.length()>2){
                        holder.mProcessTv.setText(realName.substring(realName.length()-2,realName.length()));
                    }else {
                        holder.mProcessTv.setText(realName);
                    }
                    holder.mProcessIcon.setImageResource(R.drawable.mine_fill);
                    break;
                case "3":
                    holder.mProcessIcon.setImageResource(R.drawable.dynamic_cellphone);
                    break;
            }

        }
        // The operator is read without a null check. Every bean must therefore carry an operator.
        String userName = taOperatorBean.getRealname();
        String roleNmae = bean.getRoleCode();
        // When there is no role code, the role text shown in the feedback line falls back to this
        // default.
        if (roleNmae==null)
            roleNmae = "安全员";
        // This resets the row to the plain layout: feedback hidden, no long-press, and a 16dp
        // margin under the content. The title "2" branch then overrides it. Without the reset, a
        // reused holder would keep the feedback state of an earlier row.
        holder.mFeedbackLl.setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(null);
        llp.bottomMargin = DisplayUtil.dip2px(mContext,16.0f);
        holder.mContent.requestLayout();
        if ("2".equals(title)) {
            holder.mFeedbackLl.setVisibility(View.VISIBLE);
            // The margin shrinks to 4dp so the content line sits close to the feedback block below
            // it.
            llp.bottomMargin = DisplayUtil.dip2px(mContext,4.0f);
            holder.mContent.requestLayout();
            holder.mContent.setText(String.format("%s：%s  %s", roleNmae,userName,"通过app反馈本次隐患情况已解决"));
            //风险描述
            String riskDesc =bean.getContent();
            holder.mDescribe.setText("现场情况描述："+riskDesc);
            //设置图片
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext,3);
            holder.mRvSon.setLayoutManager(mLayoutManager);

            CommonImgAdapter mAdapter = new CommonImgAdapter(mContext);
            List setData = bean.getImages();
            mAdapter.setData(setData);
            //查看大图
            mAdapter.setOnItemClickListener(position2 -> PreviewMediaActivity.statAct(mContext, 1,setData, position2));

            holder.mRvSon.setAdapter(mAdapter);

            // A long press joins the content, the situation and the description with line breaks
            // and copies the result. It returns false, so the long press is reported as not
            // consumed.
            holder.itemView.setOnLongClickListener(v -> {

                String content0 = holder.mContent.getText().toString().trim() + "\n";
                String content1 = holder.mSituation.getText().toString().trim() + "\n";
                String content2 = "现场情况描述："+bean.getContent();

                String content=content0+content1+content2;
                YJUtils.copyText("反馈内容",content);
                ToastUtils.showSuccess("复制成功");
                return false;
            });
        }
        switch (title == null ? "" : title){
            case "0":
                break;
            case "1":

                break;
            case "2":
                break;
        }


        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mPosition);
            }
        });

    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.process_icon)
        ImageView mProcessIcon;
        @BindView(R.id.process_tv)
        TextView mProcessTv;
        @BindView(R.id.progress_line)
        View mProgressLine;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.situation)
        TextView mSituation;
        @BindView(R.id.describe)
        TextView mDescribe;
        @BindView(R.id.rv_son)
        RecyclerView mRvSon;
        @BindView(R.id.feedback_ll)
        LinearLayout mFeedbackLl;
        @BindView(R.id.rool_ll)
        LinearLayout mRoolLl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
