/*
 * Shows the timeline of an exception event as a RecyclerView list, one row per
 * ExceptionDynamicListBean. Each entry's node value drives the row: getItemViewType returns it,
 * onCreateViewHolder turns it into one of three layouts, and onBindViewHolder switches on the same
 * value to cast the holder and fill it. The two mappings must stay in step, or the casts fail. The
 * setHead helper and two span helpers are shared across row kinds. The eventType given to the
 * constructor picks the source icon and turns on the video image strip. Rows show only after
 * setData has supplied a list.
 */
package com.valdario.firewall.activity.exception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.EmerPersonDialog;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.electro.MapDialogActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.ExceptionDynamicListBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.YJUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExceptionDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used to build the inflater, the grid layout managers and the thumbnail adapters, and to
     * start the preview and map screens.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private Bundle mSavedInstanceState;
    private OnItemClickListener mOnItemClickListener;
    private List<ExceptionDynamicListBean> data;
    private String deviceType;
    /**
     * Only two values are tested. A value of 1 picks the electricity icon for node 0 rows, and any
     * other value picks the smoke icon. A value of 3 also turns on the video image strip.
     */
    private int eventType;

    /**
     * No list is supplied here, so getItemCount reports 0 until setData is called.
     */
    public ExceptionDynamicAdapter(Context context, int eventType) {
        mContext = context;
        this.eventType = eventType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is not attached to parent (false), because RecyclerView attaches item
        // views itself.
        mLayoutInflater = LayoutInflater.from(mContext);
        // viewType is the entry's node, passed through getItemViewType. Nodes 1 and 2 have their
        // own layouts, and every other node shares the common one. This matches the switch in
        // onBindViewHolder, so the casts there line up.
        if (viewType == 1) {
            return new FeedbackViewHolder(mLayoutInflater.inflate(R.layout.item_exception_dynamic_feedback, parent, false));
        } else if (viewType == 2) {
            return new CommentViewHolder(mLayoutInflater.inflate(R.layout.item_exception_dynamic_comment, parent, false));
        } else {
            return new CommonViewHolder(mLayoutInflater.inflate(R.layout.item_exception_dynamic_common, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is kept out of the recycled pool, so views this method changes only in some
        // branches never carry over to another entry. Examples are the role badge, the ll_pic
        // strip, margins and click listeners.
        holder.setIsRecyclable(false);
        ExceptionDynamicListBean exceptionDynamicListBean = data.get(position);
        String createTime = exceptionDynamicListBean.getCreateTime();
        String msg = exceptionDynamicListBean.getMsg();
        String content = exceptionDynamicListBean.getContent();
        String headPhoto = exceptionDynamicListBean.getHeadPhoto();
        String realname = exceptionDynamicListBean.getRealname();
        exceptionDynamicListBean.getPosition();
        int node = exceptionDynamicListBean.getNode();
        String roleCode = exceptionDynamicListBean.getRoleCode();
        // The branch is chosen by the same node that picked the layout, so each cast below matches
        // the holder created for this position.
        switch (node) {
            case 1:
                FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;
                int color1 = Color.parseColor("#666666");
                // The first row gets the darker text colour: position 0 gives #333333, and any
                // later position gives #666666.
                int index = position == 0 ? Color.parseColor("#333333") : color1;
                // Each of the four known role labels gets its own text colour and background
                // drawable. Any other non-null role is shown as is, with the last style. A null
                // role leaves the badge as the layout inflated it.
                if (roleCode!=null){
                    if (roleCode.equals("管理员")){
                        feedbackViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        feedbackViewHolder.mTvTeam.setText("管理员");
                        feedbackViewHolder.mTvTeam.setTextColor(Color.parseColor("#3B7DED"));
                        feedbackViewHolder.mTvTeam.setBackgroundResource(R.drawable.team_bg);
                    }else if (roleCode.equals("值班员")) {
                        feedbackViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        feedbackViewHolder.mTvTeam.setText("值班员");
                        feedbackViewHolder.mTvTeam.setTextColor(Color.parseColor("#FF5D00"));
                        feedbackViewHolder.mTvTeam.setBackgroundResource(R.drawable.tv_person_bg);
                    }else if (roleCode.equals("超级管理员")) {
                        feedbackViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        feedbackViewHolder.mTvTeam.setText("超级管理员");
                        feedbackViewHolder.mTvTeam.setTextColor(Color.parseColor("#00A92E"));
                        feedbackViewHolder.mTvTeam.setBackgroundResource(R.drawable.leader_bg);
                    }else if (roleCode.equals("安全员")) {
                        feedbackViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        feedbackViewHolder.mTvTeam.setText("安全员");
                        feedbackViewHolder.mTvTeam.setTextColor(Color.parseColor("#FFA600"));
                        feedbackViewHolder.mTvTeam.setBackgroundResource(R.drawable.safety_bg);
                    }else{
                        feedbackViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        feedbackViewHolder.mTvTeam.setText(roleCode);
                        feedbackViewHolder.mTvTeam.setTextColor(Color.parseColor("#FFA600"));
                        feedbackViewHolder.mTvTeam.setBackgroundResource(R.drawable.safety_bg);
                    }
                }
                feedbackViewHolder.mTvContent.setTextColor(index);
                feedbackViewHolder.mTvDescribe.setTextColor(index);
                feedbackViewHolder.mTvPhotoAndVideoHint.setTextColor(index);
                feedbackViewHolder.mTvLocationAddressHint.setTextColor(index);
                feedbackViewHolder.mTvLocationAddress.setTextColor(index);
                feedbackViewHolder.mTvTime.setText(createTime);
                feedbackViewHolder.mTvContent.setText(msg);
                // Shows either initials or a photo, depending on what the entry has.
                setHead(realname, headPhoto, feedbackViewHolder.mTvProcess, feedbackViewHolder.mCivProcessIcon);
                feedbackViewHolder.mVProgressLine.setVisibility(View.VISIBLE);

                // The description line appears only for non-empty content, and the label prefix is
                // added in front of it.
                if (TextUtils.isEmpty(exceptionDynamicListBean.getContent())) {
                    feedbackViewHolder.mTvDescribe.setVisibility(View.GONE);
                } else {
                    feedbackViewHolder.mTvDescribe.setVisibility(View.VISIBLE);
                    feedbackViewHolder.mTvDescribe.setText("描述：" + exceptionDynamicListBean.getContent());
                }
                List<String> pictures = exceptionDynamicListBean.getPictures();
                // A null or empty picture list hides both the hint and the thumbnail grid. The
                // adapter below still receives that list unchanged.
                if (pictures == null || pictures.isEmpty()) {
                    feedbackViewHolder.mTvPhotoAndVideoHint.setVisibility(View.GONE);
                    feedbackViewHolder.mRvSon.setVisibility(View.GONE);
                } else {
                    feedbackViewHolder.mTvPhotoAndVideoHint.setVisibility(View.VISIBLE);
                    feedbackViewHolder.mRvSon.setVisibility(View.VISIBLE);
                }
                // A new four-column grid and a new thumbnail adapter are made on every bind.
                feedbackViewHolder.mRvSon.setLayoutManager(new GridLayoutManager(mContext, 4));
                CommonImgAdapter commonImgAdapter1 = new CommonImgAdapter(mContext);
                commonImgAdapter1.setData(pictures);
                // Tapping thumbnail i opens the preview with the whole list and starting index i.
                commonImgAdapter1.setOnItemClickListener(i -> PreviewMediaActivity.statAct(mContext, 1, pictures, i));
                feedbackViewHolder.mRvSon.setAdapter(commonImgAdapter1);
                // For feedbackSource 1, the real address is shown. Any other source shows a fixed
                // text instead. Both strings end with the map link label, which generCheckMapText
                // colours.
                if (exceptionDynamicListBean.getFeedbackSource() == 1) {
                    String presentAddress = exceptionDynamicListBean.getPresentAddress();
                    feedbackViewHolder.mTvLocationAddressHint.setText(generCheckMapText("定位：" + presentAddress + " 查看地图 >"));
                    feedbackViewHolder.mTvLocationAddress.setText(generCheckMapText(presentAddress + " 查看地图 >"));
                } else {
                    feedbackViewHolder.mTvLocationAddressHint.setText(generCheckMapText("定位：反馈来源于web端 查看地图 >"));
                    feedbackViewHolder.mTvLocationAddress.setText(generCheckMapText("反馈来源于web端 查看地图 >"));
                }
                // Tapping anywhere on the row opens MapDialogActivity. The whole entry is passed
                // serialized under the key "data", which putSerializable allows only because the
                // bean is Serializable.
                feedbackViewHolder.itemView.setOnClickListener(view -> {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", exceptionDynamicListBean);
                    Intent intent = new Intent(mContext, MapDialogActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
                break;
            case 2:
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                if (roleCode!=null){
                    if (roleCode.equals("管理员")){
                        commentViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commentViewHolder.mTvTeam.setText("管理员");
                        commentViewHolder.mTvTeam.setTextColor(Color.parseColor("#3B7DED"));
                        commentViewHolder.mTvTeam.setBackgroundResource(R.drawable.team_bg);
                    }else if (roleCode.equals("值班员")) {
                        commentViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commentViewHolder.mTvTeam.setText("值班员");
                        commentViewHolder.mTvTeam.setTextColor(Color.parseColor("#FF5D00"));
                        commentViewHolder.mTvTeam.setBackgroundResource(R.drawable.tv_person_bg);
                    }else if (roleCode.equals("超级管理员")) {
                        commentViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commentViewHolder.mTvTeam.setText("超级管理员");
                        commentViewHolder.mTvTeam.setTextColor(Color.parseColor("#00A92E"));
                        commentViewHolder.mTvTeam.setBackgroundResource(R.drawable.leader_bg);
                    }else if (roleCode.equals("安全员")) {
                        commentViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commentViewHolder.mTvTeam.setText("安全员");
                        commentViewHolder.mTvTeam.setTextColor(Color.parseColor("#FFA600"));
                        commentViewHolder.mTvTeam.setBackgroundResource(R.drawable.safety_bg);
                    }else{
                        commentViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commentViewHolder.mTvTeam.setText(roleCode);
                        commentViewHolder.mTvTeam.setTextColor(Color.parseColor("#FFA600"));
                        commentViewHolder.mTvTeam.setBackgroundResource(R.drawable.safety_bg);
                    }
                }
                // Comment rows always show the comment marker.
                commentViewHolder.mTvComment.setVisibility(View.VISIBLE);
                int color = Color.parseColor("#666666");
                int index1 = position == 0 ? Color.parseColor("#333333") : color;
                commentViewHolder.mTvContent.setTextColor(index1);
                commentViewHolder.mTvTime.setText(createTime);
                // Joins the two texts with a colon. For example, msg "A" and content "B" give "A:
                // B".
                commentViewHolder.mTvContent.setText(msg + ": " + content);
                setHead(realname, headPhoto, commentViewHolder.mTvProcess, commentViewHolder.mCivProcessIcon);
                commentViewHolder.mVProgressLine.setVisibility(View.VISIBLE);
                commentViewHolder.mRvSon.setLayoutManager(new GridLayoutManager(mContext, 4));
                CommonImgAdapter commonImgAdapter = new CommonImgAdapter(mContext);
                // Unlike feedback rows, the grid is not hidden when this list is empty or null.
                List<String> pictures2 = exceptionDynamicListBean.getPictures();
                commonImgAdapter.setData(pictures2);
                commonImgAdapter.setOnItemClickListener(i -> PreviewMediaActivity.statAct(mContext, 1, pictures2, i));
                commentViewHolder.mRvSon.setAdapter(commonImgAdapter);

                break;
            default:
                CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
                if (roleCode!=null){
                    if (roleCode.equals("管理员")){
                        commonViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commonViewHolder.mTvTeam.setText("管理员");
                        commonViewHolder.mTvTeam.setTextColor(Color.parseColor("#3B7DED"));
                        commonViewHolder.mTvTeam.setBackgroundResource(R.drawable.team_bg);
                    }else if (roleCode.equals("值班员")) {
                        commonViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commonViewHolder.mTvTeam.setText("值班员");
                        commonViewHolder.mTvTeam.setTextColor(Color.parseColor("#FF5D00"));
                        commonViewHolder.mTvTeam.setBackgroundResource(R.drawable.tv_person_bg);
                    }else if (roleCode.equals("超级管理员")) {
                        commonViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commonViewHolder.mTvTeam.setText("超级管理员");
                        commonViewHolder.mTvTeam.setTextColor(Color.parseColor("#00A92E"));
                        commonViewHolder.mTvTeam.setBackgroundResource(R.drawable.leader_bg);
                    }else if (roleCode.equals("安全员")) {
                        commonViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commonViewHolder.mTvTeam.setText("安全员");
                        commonViewHolder.mTvTeam.setTextColor(Color.parseColor("#FFA600"));
                        commonViewHolder.mTvTeam.setBackgroundResource(R.drawable.safety_bg);
                    }else{
                        commonViewHolder.mTvTeam.setVisibility(View.VISIBLE);
                        commonViewHolder.mTvTeam.setText(roleCode);
                        commonViewHolder.mTvTeam.setTextColor(Color.parseColor("#FFA600"));
                        commonViewHolder.mTvTeam.setBackgroundResource(R.drawable.safety_bg);
                    }
                }
                int index3 = position == 0 ? Color.parseColor("#333333") : Color.parseColor("#666666");
                commonViewHolder.mTvContent.setTextColor(index3);
                commonViewHolder.mTvTime.setText(createTime);
                commonViewHolder.mTvContent.setText(msg);
                // Node 0 is the event source row. Its icon depends on eventType, and it has no
                // progress line.
                if (node == 0) {
                    commonViewHolder.mCivProcessIcon.setImageResource(eventType == 1 ? R.drawable.dynamic_electricity : R.drawable.dynamic_infrared_smoke);
                    commonViewHolder.mVProgressLine.setVisibility(View.GONE);
                    // videoImage is a comma-separated list. For example, "a.jpg,b.jpg" becomes two
                    // thumbnails. It is copied into an ArrayList because Arrays.asList returns a
                    // fixed-size list.
                    if (eventType == 3 && exceptionDynamicListBean.getVideoImage() != null) {
                        commonViewHolder.mLlPic.setVisibility(View.VISIBLE);
                        // The cast expects tv_content to sit inside a LinearLayout in the common
                        // layout. requestLayout makes the smaller 2dp bottom margin take effect.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) commonViewHolder.mTvContent.getLayoutParams();
                        params.bottomMargin = DisplayUtil.dip2px(mContext, 2);
                        commonViewHolder.mTvContent.requestLayout();
                        commonViewHolder.mRvSon.setLayoutManager(new GridLayoutManager(mContext, 4));
                        CommonImgAdapter commonImgAdapter3 = new CommonImgAdapter(mContext);
                        String[] split = exceptionDynamicListBean.getVideoImage().split(",");
                        List<String> strings = new ArrayList<>(Arrays.asList(split));
                        commonImgAdapter3.setData(strings);
                        commonImgAdapter3.setOnItemClickListener(i -> PreviewMediaActivity.statAct(mContext, 1, strings, i));
                        commonViewHolder.mRvSon.setAdapter(commonImgAdapter3);
                    }
                } else if (node == 3) {
                    // msg carries "text**name phone(status)"; the part after "**" opens the person dialog
                    setHead(realname, headPhoto, commonViewHolder.mTvProcess, commonViewHolder.mCivProcessIcon);
                    // "**" must be escaped because split takes a regex. Only call[0] is shown,
                    // followed by the details link.
                    String[] call = msg.split("\\*\\*");
                    commonViewHolder.mTvContent.setText(generCheckDetailsText(call[0] + "  查看详情 >"));
                    // The listener goes on the content text, not the row. For example, "x**Name
                    // 555(done)" gives call[1] "Name 555(done)". Splitting on a space gives "Name"
                    // and "555(done)". Splitting on "(" gives "555" and "done)", and removing ")"
                    // leaves "done". Any text without these separators throws inside the try; the
                    // error is logged and no dialog opens.
                    commonViewHolder.mTvContent.setOnClickListener(view -> {
                        try {
                            List<AlarmEventDynamicsBean.VmsLogsBean> vmsLogs = new ArrayList<>();
                            AlarmEventDynamicsBean.VmsLogsBean vmsLogsBean = new AlarmEventDynamicsBean.VmsLogsBean();
                            String[] split = call[1].split(" ");
                            vmsLogsBean.setRealName(split[0]);
                            String[] split1 = split[1].split("\\(");
                            vmsLogsBean.setPhone(split1[0]);
                            vmsLogsBean.setVmsMsg(split1[1].replace(")", ""));
                            vmsLogs.add(vmsLogsBean);
                            new EmerPersonDialog(mContext, vmsLogs).show();
                        } catch (Exception e) {
                            KLog.e(e.getMessage() + e.getCause());
                        }
                    });

                } else if (node == 4) {
                    // Node 4 rows show only the person's avatar.
                    setHead(realname, headPhoto, commonViewHolder.mTvProcess, commonViewHolder.mCivProcessIcon);
                } else {
                    // Rows with node values not handled above show a phone icon.
                    commonViewHolder.mCivProcessIcon.setImageResource(R.drawable.dynamic_phone);
                }

                break;
        }

    }

    /**
     * A null realname leaves both views untouched. If there is a name but no photo, the last two
     * characters become a text avatar: "abcde" gives "de", and a name of two characters or fewer
     * is shown whole. If there is a photo, the text is hidden and YJUtils.setHead loads the photo
     * into the round view.
     */
    private void setHead(String realname, String headPhoto, TextView tvProcess, CircleImageView civProcessIcon) {
        if (realname != null) {
            if (headPhoto == null) {
                tvProcess.setVisibility(View.VISIBLE);
                if (realname.length() > 2) {
                    tvProcess.setText(realname.substring(realname.length() - 2));
                } else {
                    tvProcess.setText(realname);
                }
            } else {
                tvProcess.setVisibility(View.GONE);
                YJUtils.setHead(civProcessIcon, headPhoto);
            }
        }
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the node unchanged. onCreateViewHolder decides which node values share a layout.
        ExceptionDynamicListBean exceptionDynamicListBean = data.get(position);
        return exceptionDynamicListBean.getNode();
    }

    /**
     * Keeps a reference to the caller's list and does not call notifyDataSetChanged. The caller
     * must notify after changing data, or the view will not update.
     */
    public void setData(List<ExceptionDynamicListBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so the data.get calls elsewhere are not reached.
        return data == null ? 0 : data.size();
    }

    /**
     * Holder for every node except 1 and 2. It is the only holder with ll_pic, which shows video
     * images for node 0.
     */
    public class CommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_process_icon)
        CircleImageView mCivProcessIcon;
        @BindView(R.id.tv_process)
        TextView mTvProcess;
        @BindView(R.id.v_progress_line)
        View mVProgressLine;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_team)
        TextView mTvTeam;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.rv_son)
        RecyclerView mRvSon;
        @BindView(R.id.ll_rool)
        LinearLayout mLlRool;
        @BindView(R.id.ll_pic)
        LinearLayout mLlPic;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for node 2. Its fields are filled by
     * ExceptionDynamicAdapter$CommentViewHolder_ViewBinding during ButterKnife.bind.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_process_icon)
        CircleImageView mCivProcessIcon;
        @BindView(R.id.tv_process)
        TextView mTvProcess;
        @BindView(R.id.v_progress_line)
        View mVProgressLine;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_team)
        TextView mTvTeam;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.rv_son)
        RecyclerView mRvSon;
        @BindView(R.id.ll_rool)
        LinearLayout mLlRool;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


    /**
     * Holder for node 1. It adds the description, media hint and address views to the shared
     * header views.
     */
    public class FeedbackViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_process_icon)
        CircleImageView mCivProcessIcon;
        @BindView(R.id.tv_process)
        TextView mTvProcess;
        @BindView(R.id.v_progress_line)
        View mVProgressLine;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_team)
        TextView mTvTeam;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.ll_feedback)
        LinearLayout mLlFeedback;
        @BindView(R.id.tv_describe)
        TextView mTvDescribe;
        @BindView(R.id.tv_photo_and_video_hint)
        TextView mTvPhotoAndVideoHint;
        @BindView(R.id.rv_son)
        RecyclerView mRvSon;
        @BindView(R.id.tv_location_address_hint)
        TextView mTvLocationAddressHint;
        @BindView(R.id.tv_location_address)
        TextView mTvLocationAddress;
        @BindView(R.id.ll_rool)
        LinearLayout mLlRool;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setSavedInstanceState(Bundle savedInstanceState) {
        this.mSavedInstanceState = savedInstanceState;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Callback that receives the adapter position of a clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Colours the text blue from the first "查看详情" to the end. For example, "abc  查看详情 >" has
     * length 11, so the span covers 5 to 11. If that label is missing, indexOf returns -1 and
     * setSpan throws. The only caller appends the label, so it is always found.
     */
    private SpannableString generCheckDetailsText(String text) {
        SpannableString spannableString = new SpannableString(text);
        int patternNum = text.indexOf("查看详情");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3b7ded")), patternNum, text.length(), 0);
        return spannableString;
    }

    /**
     * Works the same way as generCheckDetailsText but looks for "查看地图". Both callers append that
     * label, so the coloured span always covers at least the trailing link.
     */
    private SpannableString generCheckMapText(String text) {
        SpannableString spannableString = new SpannableString(text);
        int patternNum = text.indexOf("查看地图");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3b7ded")), patternNum, text.length(), 0);
        return spannableString;
    }

}
