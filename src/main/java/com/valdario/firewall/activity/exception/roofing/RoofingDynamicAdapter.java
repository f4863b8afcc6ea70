/*
 * Binds the timeline of an alarm event's dynamics into a RecyclerView, one row per
 * AlarmEventDynamicsBean. Callers supply the list with setData, the device type with setDeviceType
 * and the event details with setAlarmData. onBindViewHolder picks each row's icon, texts, margins
 * and click handlers from the bean's node number, then fills two nested lists: one for image/video
 * attachments and one for PDF attachments. Some row taps open dialogs or activities, and two of
 * them send network requests that show a shared loading dialog and open a dialog with the result.
 * Visibility changes made per branch are never undone, which is why holders are marked not
 * recyclable.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmFBActivity;
import com.valdario.firewall.activity.alarm.DevTeleValueDialog;
import com.valdario.firewall.activity.alarm.EmerPersonDialog;
import com.valdario.firewall.activity.alarm.InformPersonDialog;
import com.valdario.firewall.activity.alarm.PDFActivity;
import com.valdario.firewall.activity.alarm.RelatedEventInfoDialog;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.adapter.EventPdfAdapter;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.DeviceTelemetryBean;
import com.valdario.firewall.bean.DynamicRecordBean;
import com.valdario.firewall.bean.EventDetailsInfoBean;
import com.valdario.firewall.dialog.AlarmFeedBackRecordDialog;
import com.valdario.firewall.dialog.HiddenOrderDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.DeviceTeleUtils;
import com.valdario.firewall.utils.DialogUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJRoleUtils;
import com.valdario.firewall.utils.YJUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoofingDynamicAdapter extends RecyclerView.Adapter<RoofingDynamicAdapter.ViewHolder> {
    /**
     * Used for inflation, dialogs, toasts' layout sizes and starting activities, so it must be
     * able to start activities and host dialogs.
     */
    private Context mContext;
    private List<AlarmEventDynamicsBean> data;
    /**
     * Selects the icon in node 0 rows and the telemetry parsing in their detail dialog. A node 0
     * row may only bind after this is set, because switching on a null String throws.
     */
    private String deviceType;
    /**
     * Parses the bean's creation time. mSdf then reformats it into the date-only string that
     * DayUtils checks for today and yesterday.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat mSdf = new SimpleDateFormat("yyyy年MM月dd日");
    private OnItemClickListener mOnItemClickListener;
    /**
     * Event details handed to HiddenOrderDialog. The field stays null until setAlarmData is
     * called.
     */
    private EventDetailsInfoBean mEventDetailsInfoBean;
    /**
     * One loading dialog shared by both network actions. Each action shows it before enqueueing
     * and dismisses it in both the response and failure callbacks.
     */
    private Dialog loading;
    /**
     * Event id sent with the feedback edit screen and used as the key of the hidden-danger
     * request.
     */
    private String alarmId;

    public RoofingDynamicAdapter(Context context, String alarmId) {
        this.mContext = context;
        this.alarmId = alarmId;
        loading = DialogUtils.createLoadingDialog(mContext, "加载中...");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params; the RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_dynamic_new, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position1) {
        // Many branches below change visibility or text without restoring it for other nodes.
        // Disabling recycling means a holder bound for one node is not reused for another row that
        // would inherit those changes.
        holder.setIsRecyclable(false);
        final int position = position1;
        AlarmEventDynamicsBean bean = data.get(position);

        // Times from today or yesterday show a day word plus the time part after the space; for a
        // value ending in " 08:30:00", that is "08:30:00". Older times show the whole value with
        // each dash turned into a slash. A parse failure is only logged and leaves the time text
        // as inflated.
        String inputDate = bean.getCreateAt();
        try {
            Date date = mSimpleDateFormat.parse(inputDate);
            String format = mSdf.format(date);
            boolean today = DayUtils.IsToday(format);
            boolean yesterdday = DayUtils.IsYesterday(format);

            if (today) {
                holder.mTime.setText("今天 " + inputDate.split(" ")[1]);
            } else if (yesterdday) {
                holder.mTime.setText("昨天 " + inputDate.split(" ")[1]);
            } else {
                holder.mTime.setText(inputDate.replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.getIconFlag();
        final String content = bean.getContent();
        String mName = bean.getOperatorName();
        String roleCode = bean.getRoleCode();
        String operatorAvatar = bean.getOperatorAvatar();
        // Both are the live layout params of the content text and of its container. Setting
        // bottomMargin below edits the views directly, and requestLayout makes the change take
        // effect.
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) holder.mContent.getLayoutParams();
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) holder.mLLContent.getLayoutParams();

        int node = bean.getNode();

        // attachments are split into PDFs and images/videos
        List<String> imageList = new ArrayList<>();
        List<String> pdfList = new ArrayList<>();
        // Any path containing ".pdf" anywhere goes to the PDF list, and every other path goes to
        // the image grid. The attachment block is shown when there is at least one attachment of
        // either kind.
        for (int i = 0; i < bean.getImages().size(); i++) {
            if (bean.getImages().get(i).contains(".pdf")) {
                pdfList.add(bean.getImages().get(i));
            } else {
                imageList.add(bean.getImages().get(i));
            }
        }
        if (bean.getImages().size() == 0) {
            holder.llImage.setVisibility(View.GONE);
        } else {
            holder.llImage.setVisibility(View.VISIBLE);
            // 16dp gap between the content block and the attachments that follow it.
            mParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
            holder.mLLContent.requestLayout();
        }

        // The initials text starts hidden; only branches that find no avatar URL show it again.
        holder.mProcessTv.setVisibility(View.GONE);
        // The node number selects the row layout. Branches set the content's bottom margin to 16dp
        // when nothing follows the content text, and to 0 when a detail row, feedback panel or
        // attachments come right after it.
        switch (node) {
            // Device report row. The detail row is shown first, then hidden again for the camera
            // types; the icon follows deviceType, with a default icon for unlisted types.
            case 0:
                holder.llDetail.setVisibility(View.VISIBLE);
                switch (deviceType) {
                    case "camera":  //摄像头
                    case "firecamera":  //摄像头
                        holder.llDetail.setVisibility(View.GONE);
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_camera);
                        break;
                    case "water":   //水浸
                    case "waterlevel":  //液位
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_water);
                        break;
                    case "smoke":  //烟感
                    case "microwavesmoke":  //烟感
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_smoke);
                        break;
                    case "disconnector":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_breaker);
                        break;
                    case "gas":   //燃气
                    case "gasbusiness":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_gas);
                        break;
                    case "electric":
                    case "electriccharge":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_electricity);
                        break;
                    case "infraredsmoke":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_infrared_smoke);
                        break;
                    default:
                        holder.mProcessIcon.setImageResource(R.drawable.device_default);
                        break;
                }
                holder.mFeedbackLl.setVisibility(View.GONE);
                String deviceTelemetryInfo = bean.getDeviceTelemetryInfo();
                holder.mContent.setText(content);
                // Telemetry is parsed for the current device type on each click. With no telemetry
                // JSON, the dialog shows the row's creation time; otherwise it shows the JSON's
                // datetime value, or a placeholder when that key is absent. A JSON error is logged
                // and no dialog opens.
                holder.tvDetail.setOnClickListener(v -> {
                    List<DeviceTelemetryBean> deviceTelemetryBeans = DeviceTeleUtils.getDeviceTelemetryBeans(deviceType, deviceTelemetryInfo);
                    try {
                        if (TextUtils.isEmpty(deviceTelemetryInfo)) {
                            new DevTeleValueDialog(mContext, inputDate, deviceTelemetryBeans).show();
                        } else {
                            JSONObject jsonObject = new JSONObject(deviceTelemetryInfo);
                            String dateTime = "暂无上报时间";
                            if (jsonObject.has("datetime")) {
                                dateTime = jsonObject.getString("datetime");
                            }
                            new DevTeleValueDialog(mContext, dateTime, deviceTelemetryBeans).show();
                        }
                    } catch (Exception e) {
                        KLog.e(e.getMessage() + e.getCause());
                    }
                });
                break;
            // Notification rows. The content may hold a summary and a detail separated by a
            // full-width colon.
            case 1:
            case 2:
            case 4:
            case 6:
                String mContent = "";
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                holder.mFeedbackLl.setVisibility(View.GONE);
                List<AlarmEventDynamicsBean.VmsLogsBean> vmsLogs = bean.getVmsLogs();
                // Without logs, or without the colon, the whole content gets the blue details
                // suffix. Tapping it opens the log dialog only when logs exist.
                if (vmsLogs == null || !content.contains("：")) {
                    mContent = content + "  查看详情 >";
                    holder.mContent.setText(generCheckDetailsText(mContent));
                    mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                    holder.mContent.requestLayout();
                    holder.mContent.setOnClickListener(v -> {
                        if (vmsLogs != null)
                            new InformPersonDialog(mContext, vmsLogs).show();
                    });
                } else {
                    // For example, content "A：B" shows "A" in the content line and "B" in the
                    // detail row, with a 0 margin because the detail row follows. Text after a
                    // second colon is not shown.
                    String[] split = content.split("：");
                    holder.mContent.setText(split[0]);
                    if (split.length > 1) {
                        holder.llDetail.setVisibility(View.VISIBLE);
                        holder.tvTitleDetail.setText(split[1]);
                        mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 0);
                        holder.mContent.requestLayout();
                    } else {
                        holder.llDetail.setVisibility(View.GONE);
                        mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                        holder.mContent.requestLayout();
                    }
                    holder.tvDetail.setOnClickListener(v -> {
                        new InformPersonDialog(mContext, vmsLogs).show();
                    });
                }
                break;
            // Nodes 8 and 12 share the operator row in the else branch; node 14 is the on-site
            // feedback row with the full feedback panel.
            case 8:
            case 12:
            case 14:
                if (node == 14) {
                    holder.tvComment.setVisibility(View.GONE);
                    holder.tvName.setVisibility(View.GONE);
                    // The edit button is offered to super admins and to the user whose stored real
                    // name equals this entry's operator name.
                    if (YJRoleUtils.isSuperAdmin() || mName.equals(ShareUtils.getString("realName"))) {
                        holder.tvUpdate.setVisibility(View.VISIBLE);
                    }
                    holder.tvTeam.setVisibility(View.VISIBLE);
                    holder.tvTeam.setText("现场反馈");
                    holder.mProcessIcon.setImageResource(R.drawable.dynamic_cellphone);
                    holder.mFeedbackLl.setVisibility(View.VISIBLE);
                    mParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                    holder.mLLContent.requestLayout();

                    String fireContent = bean.getFireContent();
                    // The divider view is shown only when the entry has no attachments, since the
                    // attachment block otherwise sits below the panel.
                    if (bean.getImages().size() == 0) {
                        holder.mView.setVisibility(View.VISIBLE);
                    } else {
                        holder.mView.setVisibility(View.GONE);
                    }
                    // A status of 1 swaps the edit button for the history link and the updated
                    // tag, even when the check above had made the edit button visible.
                    if (bean.getUpdateStatus() == 1) {
                        holder.tvUpdate.setVisibility(View.GONE);
                        holder.tvUpdateRecord.setVisibility(View.VISIBLE);
                        holder.tvUpdateTag.setVisibility(View.VISIBLE);
                    }
                    List<AlarmEventDynamicsBean.RelatedInfoBean> relatedInfo = bean.getRelatedInfo();
                    // Opens the feedback screen with the event id, this bean and its related info.
                    // The list is cast to Serializable so it can go into the bundle.
                    holder.tvUpdate.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("alarmId", alarmId);
                        bundle.putSerializable("data", bean);
                        bundle.putSerializable("relatedInfo", (Serializable) relatedInfo);
                        Intent intent = new Intent(mContext, AlarmFBActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    });
                    holder.tvUpdateRecord.setOnClickListener(v -> {
                        getDynamicRecord(bean.getDynamicId());
                    });
                    // The request is keyed by the adapter's alarmId, while this bean is passed on
                    // to the dialog that opens with the result.
                    holder.llHidden.setOnClickListener(v -> {
                        verifyHiddenDanger(bean);
                    });


                    // With operator name "AB" and content "xAB done", the text from the first
                    // match on has every "AB" removed, giving " done", which is shown as "AB：
                    // done".
                    if (!mName.equals("")) {
                        if (content.contains(mName)) {
                            String substring = content.substring(content.indexOf(mName)).replace(mName, "");
                            holder.mContent.setText(mName + "：" + substring);
                        } else {
                            holder.mContent.setText(content);
                        }
                    } else {
                        holder.mContent.setText(content);
                    }
                    mLayoutParams.bottomMargin = 0;
                    holder.mContent.requestLayout();
                    setRoleName(roleCode, holder);
                    if (relatedInfo != null && relatedInfo.size() != 0) {
                        holder.mRelateEventInfo.setVisibility(View.VISIBLE);
                        holder.mRelateEventInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new RelatedEventInfoDialog(mContext, relatedInfo).show();
                            }
                        });
                    }
                    // The number passed to generBlackText is the label length including its colon,
                    // e.g. 5 for a five-character label. Only the padding and the value turn dark
                    // gray.
                    holder.mState.setVisibility(fireContent.equals("") ? View.GONE : View.VISIBLE);
                    holder.mState.setText(generBlackText(5, "火警情况：　　 " + fireContent));
                    holder.mReason.setText(generBlackText(5, "预警原因：　　 " + bean.getAlarmReason()));
                    holder.mDescribe.setText(generBlackText(7, "现场情况描述： " + bean.getDescription()));
                    holder.mOwner.setText(generBlackText(7, "同步业主情况： " + (bean.getOwnerStatus() == 0 ? "未同步" : "已同步")));
                    // Each supplementary line appears only when the reason or process state equals
                    // the exact option checked here. None of these lines is hidden again for other
                    // values.
                    if (bean.getAlarmReason().equals("其他")) {
                        holder.mReasonReplenish.setVisibility(View.VISIBLE);
                        holder.mReasonReplenish.setText(generBlackText(7, "预警原因补充： " + bean.getAlarmReplenish()));
                    }
                    if (bean.getFireDynamicReason().equals("其他")) {
                        holder.mReasonDetailReplenish.setVisibility(View.VISIBLE);
                        holder.mReasonDetailReplenish.setText(generBlackText(7, "详细原因补充： " + bean.getFireReplenish()));
                    }
                    if (bean.getAlarmProcessState().equals("火警")) {
                        holder.mReasonDetail.setVisibility(View.VISIBLE);
                        holder.mReasonDetail.setText(generBlackText(5, "详细原因：　　 " + bean.getFireDynamicReason()));
                    }

                    if (bean.getAlarmProcessState().equals("安全隐患")) {
                        holder.tvHiddenStatue.setVisibility(View.VISIBLE);
                        holder.tvHiddenStatue.setText(generBlackText(7, "隐患处置情况： " + (bean.getDisposeStatus() == 0 ? "现场已处置" : "无法现场整改")));
                        holder.tvHiddenDescription.setVisibility(View.VISIBLE);
                        holder.tvHiddenDescription.setText(generBlackText(5, "补充说明：　　 " + bean.getReplenish()));
                    }

                    // A risk id shows the hidden-danger panel, with a 4dp container margin.
                    // Because this block runs after the process-state block, its status text
                    // replaces the one set there, using the longer wording for the case that
                    // cannot be fixed on site.
                    if(bean.getRiskId() != null){
                        mParams.bottomMargin = DisplayUtil.dip2px(mContext, 4);
                        holder.mLLContent.requestLayout();
                        holder.llHidden.setVisibility(View.VISIBLE);
                        holder.tvHiddenStatue.setVisibility(View.VISIBLE);
                        holder.tvHiddenDescription.setVisibility(View.VISIBLE);
                        holder.tvHiddenStatue.setText(generBlackText(7, "隐患处置情况： " + (bean.getDisposeStatus() == 0 ? "现场已处置" : "无法现场整改，需跟进（流转至隐患事件跟进）")));
                        holder.tvHiddenDescription.setText(generBlackText(5, "补充说明：　　 " + bean.getReplenish()));
                    }

                    // Copies the shown content plus fire state, reason and description, then
                    // toasts success. Returning false leaves the long press unconsumed.
                    holder.itemView.setOnLongClickListener(v -> {
                        YJUtils.copyText("反馈内容",holder.mContent.getText().toString().trim()+"\n"+"火警情况："+fireContent+""+"\n"+"预警原因："+bean.getAlarmReason()+"\n"+"现场情况描述："+bean.getDescription());
                        ToastUtils.showSuccess("复制成功");
                        return false;
                    });
                } else {
                    // Nodes 8 and 12 show the operator's avatar or initials, a role badge, and the
                    // same name-prefixed content as node 14, with a 16dp margin because no panel
                    // follows.
                    holder.tvComment.setVisibility(View.GONE);
                    holder.tvName.setVisibility(View.GONE);
                    if (!mName.equals("")) {
                        if (operatorAvatar == null) {
                            holder.mProcessTv.setVisibility(View.VISIBLE);
                            // With no avatar URL, the last two characters of the name stand in; a
                            // three-character name "ABC" shows "BC", and names of two characters
                            // or fewer are shown whole.
                            if (mName.length() > 2) {
                                holder.mProcessTv.setText(mName.substring(mName.length() - 2));
                            } else {
                                holder.mProcessTv.setText(mName);
                            }
                        } else {
                            holder.mProcessTv.setVisibility(View.GONE);
                            YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                        }
                    }
                    setRoleName(roleCode, holder);
                    holder.mFeedbackLl.setVisibility(View.GONE);
                    mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                    holder.mContent.requestLayout();
                    if (!mName.equals("")) {
                        if (content.contains(mName)) {
                            String substring = content.substring(content.indexOf(mName)).replace(mName, "");
                            holder.mContent.setText(mName + "：" + substring);
                        } else {
                            holder.mContent.setText(content);
                        }
                    } else {
                        holder.mContent.setText(content);
                    }
                }
                break;
            // Call-style row with plain content and a role badge, and nothing below the text.
            case 10:
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                holder.mFeedbackLl.setVisibility(View.GONE);
                mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                holder.mContent.setText(content);
                setRoleName(roleCode, holder);
                break;
            // Feedback panel that carries only the description. State, reason and owner lines are
            // hidden; the related-event link appears when related info exists.
            case 16:
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_cellphone);
                holder.mFeedbackLl.setVisibility(View.VISIBLE);
                holder.mContent.setText(content);
                mLayoutParams.bottomMargin = 0;
                holder.mContent.requestLayout();
                setRoleName(roleCode, holder);
                List<AlarmEventDynamicsBean.RelatedInfoBean> relatedInfo = bean.getRelatedInfo();
                if (relatedInfo != null && relatedInfo.size() != 0) {
                    holder.mRelateEventInfo.setVisibility(View.VISIBLE);
                    holder.mRelateEventInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new RelatedEventInfoDialog(mContext, relatedInfo).show();
                        }
                    });
                }
                holder.mState.setVisibility(View.GONE);
                holder.mReason.setVisibility(View.GONE);
                holder.mOwner.setVisibility(View.GONE);
                holder.mDescribe.setText(generBlackText(7, "现场情况描述： " + bean.getDescription()));
                break;
            case 18:
                if (!mName.equals("")) {
                    if (operatorAvatar == null) {
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (mName.length() > 2) {
                            holder.mProcessTv.setText(mName.substring(mName.length() - 2));
                        } else {
                            holder.mProcessTv.setText(mName);
                        }
                    } else {
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }
                }
                holder.mFeedbackLl.setVisibility(View.GONE);
                mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                // content is "<text>**<name> <phone>(<message>)"
                String[] split = content.split("\\*\\*");
                String mText = split[0] + "  查看详情 >";
                holder.mContent.setText(generCheckDetailsText(mText));
                // On tap, "AB 123(done)" splits at the space into name "AB" and "123(done)", then
                // at the parenthesis into phone "123" and message "done". Content without these
                // parts raises an index error, which is logged, and no dialog opens.
                holder.mContent.setOnClickListener(v -> {
                    try {
                        List<AlarmEventDynamicsBean.VmsLogsBean> mEmergencyList = new ArrayList<>();
                        AlarmEventDynamicsBean.VmsLogsBean mVmsLogsBean = new AlarmEventDynamicsBean.VmsLogsBean();
                        String[] mBun = split[1].split(" ");
                        mVmsLogsBean.setRealName(mBun[0]);
                        String[] mPhone = mBun[1].split("\\(");
                        mVmsLogsBean.setPhone(mPhone[0]);
                        mVmsLogsBean.setVmsMsg(mPhone[1].replace(")", ""));
                        mEmergencyList.add(mVmsLogsBean);
                        new EmerPersonDialog(mContext, mEmergencyList).show();
                    } catch (Exception e) {
                        KLog.e(e.getMessage() + e.getCause());
                    }
                });
                setRoleName(roleCode, holder);
                break;
            case 19:    //上传附件
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.tvName.setVisibility(View.VISIBLE);
                // The hint label switches to the upload wording for this node; the name and
                // comment labels are shown here, unlike in the other operator rows.
                holder.mTvPhotoAndVideoHint.setText("上传附件：　　 ");
                setRoleName(roleCode, holder);
                if (!mName.equals("")) {
                    if (operatorAvatar == null) {
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (mName.length() > 2) {
                            holder.mProcessTv.setText(mName.substring(mName.length() - 2));
                        } else {
                            holder.mProcessTv.setText(mName);
                        }
                    } else {
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }
                }
                holder.mFeedbackLl.setVisibility(View.GONE);
                if (bean.getImages().size() == 0) {
                    mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                } else {
                    mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 0);
                }
                holder.mContent.requestLayout();
                // Text before the first full-width colon moves to the name label together with its
                // colon. "X：Y：Z" shows "X：" as the name and "Y：Z" as the content, because the
                // substring skips the first segment plus one colon character.
                String[] split1 = content.split("：");
                if (split1.length > 1) {
                    holder.mContent.setText(content.substring(split1[0].length() + 1));
                    holder.tvName.setText(split1[0] + "：");
                } else {
                    holder.mContent.setText(content);
                }
                break;
            // Feedback-tag row. The margin depends on attachments in the same way as node 19.
            case 20:
                setRoleName(roleCode, holder);
                holder.tvFeedbackTag.setVisibility(View.VISIBLE);
                if (!mName.equals("")) {
                    if (operatorAvatar == null) {
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (mName.length() > 2) {
                            holder.mProcessTv.setText(mName.substring(mName.length() - 2));
                        } else {
                            holder.mProcessTv.setText(mName);
                        }
                    } else {
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }

                }
                holder.mContent.setText(content);
                holder.mFeedbackLl.setVisibility(View.GONE);
                if (bean.getImages().size() == 0) {
                    mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                } else {
                    mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 0);
                }
                holder.mContent.requestLayout();
                if (bean.getImages().size() == 0) {
                    holder.llImage.setVisibility(View.GONE);
                }
                break;
            // Unknown nodes get a generic icon and the plain content.
            default:
                holder.mProcessIcon.setImageResource(R.drawable.mine_fill);
                holder.mFeedbackLl.setVisibility(View.GONE);
                mLayoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                holder.mContent.setText(content);
                break;
        }
        // The connecting timeline line is hidden only under the last row.
        if (position == data.size() - 1) {
            holder.mProgressLine.setVisibility(View.GONE);
        } else {
            holder.mProgressLine.setVisibility(View.VISIBLE);
        }

        // The image grid has five columns. A preview opens at the tapped index within imageList,
        // which holds only the non-PDF paths.
        GridLayoutManager sonManager = new GridLayoutManager(mContext, 5);
        holder.mRvSon.setLayoutManager(sonManager);
        CommonImgAdapter imgAdapter = new CommonImgAdapter(mContext);
        imgAdapter.setData(imageList);
        imgAdapter.setOnItemClickListener(index ->
                PreviewMediaActivity.statAct(mContext, 1, imageList, index));
        holder.mRvSon.setAdapter(imgAdapter);

        // Tapping a PDF opens the viewer with that entry's path taken from pdfList, using the PDF
        // adapter's own position.
        EventPdfAdapter eventPdfAdapter = new EventPdfAdapter(R.layout.item_event_pdf, pdfList);
        holder.mRvPdf.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mRvPdf.setAdapter(eventPdfAdapter);
        eventPdfAdapter.setOnItemClickListener((adapter, view, position12) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", pdfList.get(position12));
            Intent intent = new Intent(mContext, PDFActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        // Reports the position captured at bind time. Nothing happens when no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Fetches the edit history of one dynamic entry and shows it in a dialog. A non-200 code
     * toasts the server message. A missing body, or any error while reading it, toasts a generic
     * error. A network failure only dismisses the loading dialog.
     */
    private void getDynamicRecord(String dynamicId) {
        loading.show();
        ReqUtils.getService().getDynamicRecord(dynamicId).enqueue(new Callback<EntityObject<DynamicRecordBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DynamicRecordBean>> call, Response<EntityObject<DynamicRecordBean>> response) {
                loading.dismiss();
                try {
                    if (response.body().getCode() == 200) {
                        DynamicRecordBean result = response.body().getResult();
                        new AlarmFeedBackRecordDialog(mContext, result.getRecords()).show();
                    } else {
                        ToastUtils.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    ToastUtils.showError("获取记录失败");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DynamicRecordBean>> call, Throwable t) {
                loading.dismiss();
            }
        });
    }

    /**
     * Asks the server about a hidden danger for alarmId, then opens HiddenOrderDialog with the
     * bean, the event details and the returned status. The result's string form must parse as a
     * JSON object with an integer "status"; otherwise, or on a non-200 code, an error toast is
     * shown.
     */
    private void verifyHiddenDanger(AlarmEventDynamicsBean alarmEventDynamicsBean) {
        loading.show();
        ReqUtils.getService().verifyHiddenDanger(alarmId).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                loading.dismiss();
                try {
                    if (response.body().getCode() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().getResult().toString());
                        int status = jsonObject.getInt("status");
                        new HiddenOrderDialog(mContext, alarmEventDynamicsBean, mEventDetailsInfoBean, status).show();
                    } else {
                        ToastUtils.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    ToastUtils.showError("操作失败");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                loading.dismiss();
            }
        });
    }

    /**
     * Styles the role badge. Four known role names each get their own text color and background.
     * Any other non-null code is shown as is, styled like the last known role. A null code leaves
     * the badge untouched.
     */
    private void setRoleName(String roleCode, ViewHolder holder) {
        if (roleCode != null) {
            if (roleCode.equals("管理员")) {
                holder.tvTeam.setVisibility(View.VISIBLE);
                holder.tvTeam.setText("管理员");
                holder.tvTeam.setTextColor(Color.parseColor("#3B7DED"));
                holder.tvTeam.setBackgroundResource(R.drawable.team_bg);
            } else if (roleCode.equals("值班员")) {
                holder.tvTeam.setVisibility(View.VISIBLE);
                holder.tvTeam.setText("值班员");
                holder.tvTeam.setTextColor(Color.parseColor("#FF5D00"));
                holder.tvTeam.setBackgroundResource(R.drawable.tv_person_bg);
            } else if (roleCode.equals("超级管理员")) {
                holder.tvTeam.setVisibility(View.VISIBLE);
                holder.tvTeam.setText("超级管理员");
                holder.tvTeam.setTextColor(Color.parseColor("#00A92E"));
                holder.tvTeam.setBackgroundResource(R.drawable.leader_bg);
            } else if (roleCode.equals("安全员")) {
                holder.tvTeam.setVisibility(View.VISIBLE);
                holder.tvTeam.setText("安全员");
                holder.tvTeam.setTextColor(Color.parseColor("#FFA600"));
                holder.tvTeam.setBackgroundResource(R.drawable.safety_bg);
            } else {
                holder.tvTeam.setVisibility(View.VISIBLE);
                holder.tvTeam.setText(roleCode);
                holder.tvTeam.setTextColor(Color.parseColor("#FFA600"));
                holder.tvTeam.setBackgroundResource(R.drawable.safety_bg);
            }
        }
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setAlarmData(EventDetailsInfoBean mEventDetailsInfoBean) {
        this.mEventDetailsInfoBean = mEventDetailsInfoBean;
    }

    /**
     * Stores the list by reference; no notify call is made here.
     */
    public void setData(List<AlarmEventDynamicsBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Colors the text from index size to the end dark gray and leaves the first size characters in
     * the view's own color. size must not exceed the text length.
     */
    private SpannableString generBlackText(int size, String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#333333")), size, text.length(), 0
        );
        return spannableString;
    }

    /**
     * Colors the text from the details marker to the end blue. Every caller appends the marker, so
     * indexOf finds it.
     */
    private SpannableString generCheckDetailsText(String text) {
        SpannableString spannableString = new SpannableString(text);
        int indexOf = text.indexOf("查看详情");
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#3b7ded")), indexOf, text.length(), 0
        );
        return spannableString;
    }

    /**
     * @param tv            TextView
     * @param ctx           Context
     * @param drawable      要添加在TextView最右端的Drawable
     * @param originalText  TextView最左端的初始字符串
     */
    public void addDrawableInEnd(TextView tv, Context ctx, Drawable drawable, String originalText) {
        if (drawable == null) {
            return;
        }
        // Scales the drawable to the line height. fontHeight is the ceiling of descent minus top,
        // plus 2 px, and width keeps the drawable's aspect ratio; fontHeight 40 with a 20×10
        // drawable gives width 80.
        Paint.FontMetrics fontMetrics = tv.getPaint().getFontMetrics();
        int fontHeight = (int) (Math.ceil(fontMetrics.descent - fontMetrics.top) + 2);
        int width = fontHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        // The 1dp top inset moves the image down slightly within its line.
        drawable.setBounds(0, DisplayUtil.dip2px(ctx, 1), width, fontHeight);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        // The appended space is the character the ImageSpan replaces, so the image draws right
        // after the original text.
        String newText = originalText + " ";
        int start = newText.length();
        SpannableString ss = new SpannableString(newText);
        ss.setSpan(imageSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        CharSequence charSequence = ss.subSequence(0, start);
        tv.setText(charSequence);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching view binding
     * class, so each id listed here must exist in item_alarm_dynamic_new.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_line)
        View mProgressLine;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_team)
        TextView tvTeam;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_update_tag)
        TextView tvUpdateTag;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;
        @BindView(R.id.tv_title_detail)
        TextView tvTitleDetail;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.process_tv)
        TextView mProcessTv;
        @BindView(R.id.process_icon)
        CircleImageView mProcessIcon;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.relate_event_info)
        TextView mRelateEventInfo;
        @BindView(R.id.state)
        TextView mState;
        @BindView(R.id.owner)
        TextView mOwner;
        @BindView(R.id.tv_hidden_statue)
        TextView tvHiddenStatue;
        @BindView(R.id.tv_hidden_description)
        TextView tvHiddenDescription;
        @BindView(R.id.reason)
        TextView mReason;
        @BindView(R.id.reason_replenish)
        TextView mReasonReplenish;
        @BindView(R.id.reason_detail)
        TextView mReasonDetail;
        @BindView(R.id.reason_detail_replenish)
        TextView mReasonDetailReplenish;
        @BindView(R.id.describe)
        TextView mDescribe;
        @BindView(R.id.tv_photo_and_video_hint)
        TextView mTvPhotoAndVideoHint;
        @BindView(R.id.rv_son)
        RecyclerView mRvSon;
        @BindView(R.id.rv_pdf)
        RecyclerView mRvPdf;
        @BindView(R.id.feedback_ll)
        LinearLayout mFeedbackLl;
        @BindView(R.id.rool_ll)
        LinearLayout mRoolLl;
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.ll_content)
        LinearLayout mLLContent;
        @BindView(R.id.ll_image)
        LinearLayout llImage;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.ll_hidden)
        LinearLayout llHidden;
        @BindView(R.id.tv_feedback_tag)
        TextView tvFeedbackTag;
        @BindView(R.id.tv_update_record)
        TextView tvUpdateRecord;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
