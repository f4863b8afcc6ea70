/*
 * Shows the timeline of one alarm event as a list, where each AlarmEventDynamicsBean becomes a row
 * whose icon, text and visible sections depend on its node code. The host passes alarmId to the
 * constructor, then calls setDeviceType, setAlarmData and setData before rows are bound, and
 * onBindViewHolder reads all of these. Taps on a row open dialogs or activities with that row's
 * data. The record link and the hidden-danger block first fetch data through ReqUtils while the
 * shared loading dialog is shown. Each row's attachments are split into images, laid out in a
 * five-column grid, and PDF paths, laid out in a vertical list.
 */
package com.valdario.firewall.activity.alarm;

import android.annotation.SuppressLint;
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

public class AlarmDynamicNewAdapter extends RecyclerView.Adapter<AlarmDynamicNewAdapter.ViewHolder> {

    /**
     * Used to inflate rows, build every dialog, start activities and convert dp margins to pixels.
     */
    private Context mContext;
    /**
     * Held by reference from setData; while it is null, getItemCount reports an empty list.
     */
    private List<AlarmEventDynamicsBean> data;
    /**
     * Parses getCreateAt(), which must match this pattern; otherwise parse throws and the time
     * label is not set for that bind.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Day-only form of the same moment, handed to DayUtils to choose between the today label, the
     * yesterday label and the full stamp.
     */
    private final SimpleDateFormat mSdf = new SimpleDateFormat("yyyy年MM月dd日");
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read by the node 0 branch to pick an icon and by the telemetry dialog. It must be set
     * through setDeviceType before any node 0 row binds, because a switch on a null String throws
     * NullPointerException.
     */
    private String deviceType;
    /**
     * Passed to the edit screen and to verifyHiddenDanger, so the hidden-danger check is made per
     * alarm, not per row.
     */
    private String alarmId;
    /**
     * Only forwarded to HiddenOrderDialog, and stays null unless setAlarmData is called.
     */
    private EventDetailsInfoBean mEventDetailsInfoBean;
    /**
     * One dialog shared by getDynamicRecord and verifyHiddenDanger. Each shows it before its
     * request and dismisses it in both onResponse and onFailure.
     */
    private Dialog loading;

    /**
     * The loading dialog is built here once, so it uses the context given here.
     */
    public AlarmDynamicNewAdapter(Context context, String alarmId) {
        this.mContext = context;
        this.alarmId = alarmId;
        loading = DialogUtils.createLoadingDialog(context, "加载中...");
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_dynamic_new, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, so it is not handed to another item. Most
        // branches below only show views such as mRelateEventInfo, tvUpdate or tvHiddenStatue and
        // never hide them again, so a reused holder would keep them visible.
        holder.setIsRecyclable(false);
        AlarmEventDynamicsBean eventDynamicsBean = data.get(position);
        String createAt = eventDynamicsBean.getCreateAt();
        // For a stamp of the form yyyy-MM-dd HH:mm:ss, a row from today shows 今天 followed by the
        // HH:mm:ss part after the space, and yesterday shows 昨天 the same way. Anything older shows
        // the whole stamp with dashes turned into slashes. A parse error is only printed and the
        // label is left untouched.
        try {
            Date parse = mSimpleDateFormat.parse(createAt);
            String format = mSdf.format(parse);
            boolean isToday = DayUtils.IsToday(format);
            boolean isYesterday = DayUtils.IsYesterday(format);
            if (isToday) {
                String timepart = "今天 " + createAt.split(" ")[1];
                holder.mTime.setText(timepart);
            } else if (isYesterday) {
                String timepart = "昨天 " + createAt.split(" ")[1];
                holder.mTime.setText(timepart);
            } else {
                holder.mTime.setText(createAt.replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        eventDynamicsBean.getIconFlag();
        String content = eventDynamicsBean.getContent();
        String operatorName = eventDynamicsBean.getOperatorName();
        String roleCode = eventDynamicsBean.getRoleCode();
        String operatorAvatar = eventDynamicsBean.getOperatorAvatar();
        // Both objects are the live params of their views, so the bottomMargin changes below take
        // effect once requestLayout is called. mContent and mLLContent must carry LinearLayout
        // params, or these casts fail.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mContent.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.mLLContent.getLayoutParams();
        int node = eventDynamicsBean.getNode();
        List<String> dataSon = new ArrayList<>();
        List<String> dataPdf = new ArrayList<>();
        //区分pdf文件和图片
        for (int i = 0; i < eventDynamicsBean.getImages().size(); i++) {
            if (eventDynamicsBean.getImages().get(i).contains(".pdf")) {
                dataPdf.add(eventDynamicsBean.getImages().get(i));
            } else {
                dataSon.add(eventDynamicsBean.getImages().get(i));
            }
        }
        // Decides by the total count, so a row holding only PDFs still shows llImage and gets a
        // 16dp gap under mLLContent.
        if (eventDynamicsBean.getImages().size() == 0) {
            holder.llImage.setVisibility(View.GONE);
        } else {
            holder.llImage.setVisibility(View.VISIBLE);
            layoutParams2.bottomMargin = DisplayUtil.dip2px(mContext, 16);
            holder.mLLContent.requestLayout();
        }
        // Reset to hidden for every row; only the branches that draw operator initials turn it
        // back on.
        holder.mProcessTv.setVisibility(View.GONE);
        // node picks the branch. 0 uses deviceType for the icon and offers telemetry. 1, 2, 4 and
        // 6 split content and open the getVmsLogs list. 8, 12, 18, 19 and 20 show the operator's
        // avatar or initials. 14 fills the full feedback block, 16 hides the state, reason and
        // owner lines, 10 shows plain content with a role badge, and any other value shows plain
        // content.
        switch (node) {
            case 0:
                holder.llDetail.setVisibility(View.VISIBLE);
                // Several device type strings share one icon. For the camera types, the detail row
                // that was just made visible is hidden again.
                switch (deviceType) {
                    case "water"://水位
                    case "waterlevel":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_water);
                        break;
                    case "smoke": //烟感
                    case "microwavesmoke":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_smoke);
                        break;
                    case "infraredsmoke": //红外传感器
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_infrared_smoke);
                        break;
                    case "electric":
                    case "electriccharge":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_electricity);
                        break;
                    case "gas":
                    case "gasbusiness":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_gas);
                        break;
                    case "disconnector":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_breaker);
                        break;
                    case "camera":
                    case "hoveringcamera":
                    case "firecamera":
                        holder.llDetail.setVisibility(View.GONE);
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_camera);
                        break;
                    default:
                        holder.mProcessIcon.setImageResource(R.drawable.device_default);
                        break;
                }
                holder.mFeedbackLl.setVisibility(View.GONE);
                String deviceTelemetryInfo = eventDynamicsBean.getDeviceTelemetryInfo();
                holder.mContent.setText(content);
                // Telemetry is parsed only when the detail is tapped. With no telemetry string,
                // the dialog is dated by the row's createAt; otherwise it uses the JSON's datetime
                // field, or the placeholder text when that field is absent. Invalid JSON is only
                // logged, and no dialog opens.
                holder.tvDetail.setOnClickListener(v -> {
                    List<DeviceTelemetryBean> devicebeans = DeviceTeleUtils.getDeviceTelemetryBeans(deviceType, deviceTelemetryInfo);
                    try {
                        if (TextUtils.isEmpty(deviceTelemetryInfo)) {
                            DevTeleValueDialog valueDialog = new DevTeleValueDialog(mContext, createAt, devicebeans);
                            valueDialog.show();
                        } else {
                            JSONObject jsonObject = new JSONObject(deviceTelemetryInfo);
                            String datetime = jsonObject.has("datetime") ? jsonObject.getString("datetime") : "暂无上报时间";
                            DevTeleValueDialog valueDialog = new DevTeleValueDialog(mContext, datetime, devicebeans);
                            valueDialog.show();
                        }
                    } catch (Exception e) {
                        KLog.e(e.getMessage() + e.getCause());
                    }
                });
                break;
            case 16:
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_cellphone);
                holder.mFeedbackLl.setVisibility(View.VISIBLE);
                holder.mContent.setText(content);
                layoutParams.bottomMargin = 0;
                holder.mContent.requestLayout();
                setRoleName(roleCode, holder);
                List<AlarmEventDynamicsBean.RelatedInfoBean> relatedInfo = eventDynamicsBean.getRelatedInfo();
                // Shown only when at least one related entry exists; the click lists them in
                // RelatedEventInfoDialog.
                if (relatedInfo != null && relatedInfo.size() != 0) {
                    holder.mRelateEventInfo.setVisibility(View.VISIBLE);
                    holder.mRelateEventInfo.setOnClickListener(v ->
                            new RelatedEventInfoDialog(mContext, relatedInfo).show());
                }
                AlarmEventDynamicsBean eventDynamicsBean2 = eventDynamicsBean;
                holder.mState.setVisibility(View.GONE);
                holder.mReason.setVisibility(View.GONE);
                holder.mOwner.setVisibility(View.GONE);
                // With 7, colouring starts right after the seven-character label 现场情况描述：. Only the
                // space and the value turn #333333, while the label keeps the view's own colour.
                holder.mDescribe.setText(generBlackText(7, "现场情况描述： " + eventDynamicsBean2.getDescription()));
                break;
            case 1:
            case 2:
            case 4:
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                holder.mFeedbackLl.setVisibility(View.GONE);
                List<AlarmEventDynamicsBean.VmsLogsBean> vmsLogsBeans = eventDynamicsBean.getVmsLogs();
                // content is split on the full-width colon "：", not an ASCII colon. For "A：B",
                // mContent shows A and the detail row shows B with no margin under mContent. For
                // "A：", String.split drops the trailing empty part, the length is 1, and the
                // detail row is hidden with a 16dp margin. Without logs or without a colon, the
                // whole content gets a blue 查看详情 > suffix, and a tap opens the logs only if they
                // exist.
                if (vmsLogsBeans != null && content.contains("：")) {
                    String[] contents = content.split("：");
                    holder.mContent.setText(contents[0]);
                    if (contents.length > 1) {
                        holder.llDetail.setVisibility(View.VISIBLE);
                        holder.tvTitleDetail.setText(contents[1]);
                        layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 0);
                        holder.mContent.requestLayout();
                    } else {
                        holder.llDetail.setVisibility(View.GONE);
                        layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                        holder.mContent.requestLayout();
                    }
                    holder.tvDetail.setOnClickListener(v -> {
                        InformPersonDialog informPersonDialog = new InformPersonDialog(mContext, vmsLogsBeans);
                        informPersonDialog.show();
                    });
                } else {
                    holder.mContent.setText(generCheckDetailsText(content + "  查看详情 >"));
                    layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                    holder.mContent.requestLayout();
                    holder.mContent.setOnClickListener(v -> {
                        if (vmsLogsBeans != null) {
                            InformPersonDialog informPersonDialog = new InformPersonDialog(mContext, vmsLogsBeans);
                            informPersonDialog.show();
                        }
                    });
                }
                break;
            case 6:
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                holder.mFeedbackLl.setVisibility(View.GONE);
                // Same handling as nodes 1, 2 and 4, reading the same getVmsLogs list.
                List<AlarmEventDynamicsBean.VmsLogsBean> smsLogsBeans = eventDynamicsBean.getVmsLogs();
                if (smsLogsBeans != null && content.contains("：")) {
                    String[] contents = content.split("：");
                    holder.mContent.setText(contents[0]);
                    if (contents.length > 1) {
                        holder.llDetail.setVisibility(View.VISIBLE);
                        holder.tvTitleDetail.setText(contents[1]);
                        layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 0);
                        holder.mContent.requestLayout();
                    } else {
                        holder.llDetail.setVisibility(View.GONE);
                        layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                        holder.mContent.requestLayout();
                    }
                    holder.tvDetail.setOnClickListener(v -> {
                        InformPersonDialog informPersonDialog = new InformPersonDialog(mContext, smsLogsBeans);
                        informPersonDialog.show();
                    });
                } else {
                    holder.mContent.setText(generCheckDetailsText(content + "  查看详情 >"));
                    layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                    holder.mContent.requestLayout();
                    holder.mContent.setOnClickListener(v -> {
                        if (smsLogsBeans != null) {
                            InformPersonDialog informPersonDialog = new InformPersonDialog(mContext, smsLogsBeans);
                            informPersonDialog.show();
                        }
                    });
                }
                break;
            case 8:
            case 12:
                holder.tvComment.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);
                // operatorName must not be null here, since equals is called on it. With no
                // avatar, the circle shows the name, cut to its last two characters when it is
                // longer, so ABCD shows CD. With an avatar, YJUtils.setHead loads it into
                // mProcessIcon.
                if (!operatorName.equals("")) {
                    if (operatorAvatar == null) {
                        //圆圈显示名字
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (operatorName.length() > 2) {
                            //显示后面两个
                            holder.mProcessTv.setText(operatorName.substring(operatorName.length() - 2));
                        } else {
                            holder.mProcessTv.setText(operatorName);
                        }
                    } else {
                        //显示头像
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }
                }

                setRoleName(roleCode, holder);
                holder.mFeedbackLl.setVisibility(View.GONE);
                layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                // Rewrites content to start at the operator's name. Everything before the name's
                // first occurrence is dropped, then every occurrence of the name is removed from
                // the rest. Content "xx N ok" with the name N therefore shows "N： ok".
                if (!operatorName.equals("")) {
                    if (content.contains(operatorName)) {
                        String prefix = content.substring(content.indexOf(operatorName));
                        String suffix = prefix.replace(operatorName, "");
                        holder.mContent.setText(operatorName + "：" + suffix);
                    } else {
                        holder.mContent.setText(content);
                    }
                } else {
                    holder.mContent.setText(content);
                }
                break;
            case 10:
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                holder.mFeedbackLl.setVisibility(View.GONE);
                layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                holder.mContent.setText(content);
                setRoleName(roleCode, holder);
                break;
            case 14:
                //反馈
                holder.tvComment.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);

                // The edit link shows for a super admin, or when the operator's name equals the
                // realName stored through ShareUtils. The update status check below can still hide
                // it.
                if (YJRoleUtils.isSuperAdmin() || operatorName.equals(ShareUtils.getString("realName"))) {
                    holder.tvUpdate.setVisibility(View.VISIBLE);
                }
                holder.tvTeam.setVisibility(View.VISIBLE);
                holder.tvTeam.setText("现场反馈");
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_cellphone);
                holder.mFeedbackLl.setVisibility(View.VISIBLE);
                // Gives 16dp under the content block; this is lowered to 4dp further down when the
                // row has a risk id.
                layoutParams2.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mLLContent.requestLayout();
                String fireContent = eventDynamicsBean.getFireContent();
                // mView is shown only when the row has no attachments at all.
                if (eventDynamicsBean.getImages().size() == 0) {
                    holder.mView.setVisibility(View.VISIBLE);
                } else {
                    holder.mView.setVisibility(View.GONE);
                }

                // With status 1, the edit link is hidden whatever the role check decided, and both
                // the record link and the update tag are shown.
                if (eventDynamicsBean.getUpdateStatus() == 1) {//已修改
                    holder.tvUpdate.setVisibility(View.GONE);
                    holder.tvUpdateRecord.setVisibility(View.VISIBLE);
                    holder.tvUpdateTag.setVisibility(View.VISIBLE);
                }
                List<AlarmEventDynamicsBean.RelatedInfoBean> relatedInfo1 = eventDynamicsBean.getRelatedInfo();
                // Opens AlarmFBActivity with the alarm id, the whole row bean and its related
                // info. relatedInfo1 is cast to Serializable, so the list's runtime type must
                // implement it, or the cast throws.
                holder.tvUpdate.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("alarmId", alarmId);
                    bundle.putSerializable("data", eventDynamicsBean);
                    bundle.putSerializable("relatedInfo", (Serializable) relatedInfo1);
                    Intent intent = new Intent(mContext, AlarmFBActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });

                // Fetches and shows the edit history for this row's dynamic id.
                holder.tvUpdateRecord.setOnClickListener(v -> getDynamicRecord(eventDynamicsBean.getDynamicId()));

                // Asks the server for the alarm's hidden-danger status before opening
                // HiddenOrderDialog.
                holder.llHidden.setOnClickListener(v -> verifyHiddenDanger(eventDynamicsBean));

                if (!operatorName.equals("")) {
                    if (content.contains(operatorName)) {
                        String prefix = content.substring(content.indexOf(operatorName));
                        String suffix = prefix.replace(operatorName, "");
                        holder.mContent.setText(operatorName + "：" + suffix);
                    } else {
                        holder.mContent.setText(content);
                    }
                } else {
                    holder.mContent.setText(content);
                }
                layoutParams.bottomMargin = 0;
                holder.mContent.requestLayout();
                setRoleName(roleCode, holder);
                if (relatedInfo1 != null && relatedInfo1.size() != 0) {
                    holder.mRelateEventInfo.setVisibility(View.VISIBLE);
                    holder.mRelateEventInfo.setOnClickListener(v ->
                            new RelatedEventInfoDialog(mContext, relatedInfo1).show());
                }
                // fireContent must not be null. An empty value hides the fire line, though its
                // text is still set.
                holder.mState.setVisibility(fireContent.equals("") ? View.GONE : View.VISIBLE);
                // 5 skips the five-character label 火警情况：. The two full-width spaces and the one
                // space after it pad the shorter labels to line up with the seven-character ones,
                // and they fall inside the dark span.
                holder.mState.setText(generBlackText(5, "火警情况：　　 " + fireContent));
                holder.mReason.setText(generBlackText(5, "预警原因：　　 " + eventDynamicsBean.getAlarmReason()));
                holder.mDescribe.setText(generBlackText(7, "现场情况描述： " + eventDynamicsBean.getDescription()));
                holder.mOwner.setText(generBlackText(7, "同步业主情况： " + (eventDynamicsBean.getOwnerStatus() == 0 ? "未同步" : "已同步")));
                // The supplement lines appear only when the chosen reason is exactly 其他.
                // getAlarmReason and getFireDynamicReason must not be null.
                if (eventDynamicsBean.getAlarmReason().equals("其他")) {
                    holder.mReasonReplenish.setVisibility(View.VISIBLE);
                    holder.mReasonReplenish.setText(generBlackText(7, "预警原因补充： " + eventDynamicsBean.getAlarmReplenish()));
                }
                if (eventDynamicsBean.getFireDynamicReason().equals("其他")) {
                    holder.mReasonDetailReplenish.setVisibility(View.VISIBLE);
                    holder.mReasonDetailReplenish.setText(generBlackText(7, "详细原因补充： " + eventDynamicsBean.getFireReplenish()));
                }
                // getAlarmProcessState decides which detail block appears: 火警 adds the detailed
                // reason, and 安全隐患 adds the disposal status and its supplement.
                if (eventDynamicsBean.getAlarmProcessState().equals("火警")) {
                    holder.mReasonDetail.setVisibility(View.VISIBLE);
                    holder.mReasonDetail.setText(generBlackText(5, "详细原因：　　 " + eventDynamicsBean.getFireDynamicReason()));
                }
                if (eventDynamicsBean.getAlarmProcessState().equals("安全隐患")) {
                    //隐患处置情况
                    holder.tvHiddenStatue.setVisibility(View.VISIBLE);
                    // disposeStatus 0 maps to the first label, and any other value maps to the
                    // second.
                    holder.tvHiddenStatue.setText(generBlackText(7, "隐患处置情况： " + (eventDynamicsBean.getDisposeStatus() == 0 ? "现场已处置" : "无法现场整改")));
                    holder.tvHiddenDescription.setVisibility(View.VISIBLE);
                    holder.tvHiddenDescription.setText(generBlackText(5, "补充说明：　　 " + eventDynamicsBean.getReplenish()));
                }
                // A non-null risk id shows the hidden-danger block for any process state. It also
                // replaces the disposal text with the longer follow-up wording, overriding what
                // the 安全隐患 branch set.
                if (eventDynamicsBean.getRiskId() != null) {
                    layoutParams2.bottomMargin = DisplayUtil.dip2px(mContext, 4);
                    holder.mLLContent.requestLayout();
                    //火警也要显示隐患详情
                    holder.llHidden.setVisibility(View.VISIBLE);
                    holder.tvHiddenStatue.setVisibility(View.VISIBLE);
                    holder.tvHiddenDescription.setVisibility(View.VISIBLE);
                    holder.tvHiddenStatue.setText(generBlackText(7, "隐患处置情况： " + (eventDynamicsBean.getDisposeStatus() == 0 ? "现场已处置" :
                            "无法现场整改，需跟进（流转至隐患事件跟进）")));
                    holder.tvHiddenDescription.setText(generBlackText(5, "补充说明：　　 " + eventDynamicsBean.getReplenish()));
                }
                // A long press copies the shown content, plus the fire, reason and description
                // values, to the clipboard under the label 反馈内容. Returning false leaves the long
                // press unconsumed.
                holder.itemView.setOnLongClickListener(v -> {
                    YJUtils.copyText("反馈内容", holder.mContent.getText().toString().trim() + "\n" +
                            "火警情况：" + fireContent + "\n" +
                            "预警原因：" + eventDynamicsBean.getAlarmReason() + "\n" +
                            "现场情况描述：" + eventDynamicsBean.getDescription());
                    ToastUtils.showSuccess("复制成功");
                    return false;
                });
                break;
            case 18:
                if (!operatorName.equals("")) {
                    if (operatorAvatar == null) {
                        //圆圈显示名字
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (operatorName.length() > 2) {
                            //显示后面两个
                            holder.mProcessTv.setText(operatorName.substring(operatorName.length() - 2));
                        } else {
                            holder.mProcessTv.setText(operatorName);
                        }
                    } else {
                        //显示头像
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }
                }
                holder.mFeedbackLl.setVisibility(View.GONE);
                layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                // content is split on a literal "**". The part before it is shown with the blue
                // 查看详情 > suffix, and the part after it is parsed on tap.
                String[] datas = content.split("\\*\\*");
                holder.mContent.setText(generCheckDetailsText(datas[0] + "  查看详情 >"));
                holder.mContent.setOnClickListener(v -> {
                    // The second part must read a name, a space, then phone(message), so "X
                    // 100(ok)" gives realName X, phone 100 and message ok. A missing part throws
                    // an index error, which is only logged, and no dialog opens.
                    try {
                        List<AlarmEventDynamicsBean.VmsLogsBean> lookLogsBeans = new ArrayList<>();
                        AlarmEventDynamicsBean.VmsLogsBean vmsLogsBean1 = new AlarmEventDynamicsBean.VmsLogsBean();
                        String[] contentDatas = datas[1].split(" ");
                        vmsLogsBean1.setRealName(contentDatas[0]);
                        String[] m = contentDatas[1].split("\\(");
                        vmsLogsBean1.setPhone(m[0]);
                        vmsLogsBean1.setVmsMsg(m[1].replace(")", ""));
                        lookLogsBeans.add(vmsLogsBean1);
                        EmerPersonDialog emerPersonDialog = new EmerPersonDialog(mContext, lookLogsBeans);
                        emerPersonDialog.show();
                    } catch (Exception e) {
                        KLog.e(e.getMessage() + e.getCause());
                    }
                });
                setRoleName(roleCode, holder);
                break;
            case 19:
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.tvName.setVisibility(View.VISIBLE);
                // The label is padded with full-width spaces to line up with the other field
                // labels.
                holder.mTvPhotoAndVideoHint.setText("上传附件：　　 ");
                setRoleName(roleCode, holder);
                if (!operatorName.equals("")) {
                    if (operatorAvatar == null) {
                        //圆圈显示名字
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (operatorName.length() > 2) {
                            //显示后面两个
                            holder.mProcessTv.setText(operatorName.substring(operatorName.length() - 2));
                        } else {
                            holder.mProcessTv.setText(operatorName);
                        }
                    } else {
                        //显示头像
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }
                }
                holder.mFeedbackLl.setVisibility(View.GONE);
                // With attachments, the content sits directly above them with no margin; without
                // them it keeps 16dp.
                if (eventDynamicsBean.getImages().size() == 0) {
                    layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                } else {
                    layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 0);
                }
                holder.mContent.requestLayout();
                // Splitting only locates the first colon. For A：B：C, tvName shows A： and mContent
                // shows B：C, because the substring keeps every later colon. Without a colon, the
                // whole content goes to mContent.
                String[] str = content.split("：");
                if (str.length > 1) {
                    holder.mContent.setText(content.substring(str[0].length() + 1));
                    holder.tvName.setText(str[0] + "：");
                } else {
                    holder.mContent.setText(content);
                }
                break;
            case 20:
                setRoleName(roleCode, holder);
                // The feedback tag is shown on every node 20 row.
                holder.tvFeedbackTag.setVisibility(View.VISIBLE);
                if (!operatorName.equals("")) {
                    if (operatorAvatar == null) {
                        //圆圈显示名字
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (operatorName.length() > 2) {
                            //显示后面两个
                            holder.mProcessTv.setText(operatorName.substring(operatorName.length() - 2));
                        } else {
                            holder.mProcessTv.setText(operatorName);
                        }
                    } else {
                        //显示头像
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }
                }
                holder.mContent.setText(content);
                holder.mFeedbackLl.setVisibility(View.GONE);
                if (eventDynamicsBean.getImages().size() == 0) {
                    layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                } else {
                    layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 0);
                }
                holder.mContent.requestLayout();
                // Repeats the hide done before the switch, so llImage stays hidden when there are
                // no attachments.
                if (eventDynamicsBean.getImages().size() == 0) {
                    holder.llImage.setVisibility(View.GONE);
                }
                break;
            // Any node not matched above gets the generic icon, plain content and a 16dp gap, and
            // no role badge.
            default:
                holder.mProcessIcon.setImageResource(R.drawable.mine_fill);
                holder.mFeedbackLl.setVisibility(View.GONE);
                layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                holder.mContent.setText(content);
                break;
        }
        // The connecting line is drawn under every row except the last, so the timeline ends at
        // the final entry.
        if (position == data.size() - 1) {
            holder.mProgressLine.setVisibility(View.GONE);
        } else {
            holder.mProgressLine.setVisibility(View.VISIBLE);
        }
        // A new grid and a new adapter are built on every bind. Images are laid out five per row,
        // and tapping one opens PreviewMediaActivity at that index in dataSon.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        holder.mRvSon.setLayoutManager(gridLayoutManager);
        CommonImgAdapter commonImgAdapter = new CommonImgAdapter(mContext);
        commonImgAdapter.setData(dataSon);
        commonImgAdapter.setOnItemClickListener(position1 -> PreviewMediaActivity.statAct(mContext, 1, dataSon, position1));
        holder.mRvSon.setAdapter(commonImgAdapter);
        // Tapping a PDF starts PDFActivity with its path under the url key.
        EventPdfAdapter eventPdfAdapter = new EventPdfAdapter(R.layout.item_event_pdf, dataPdf);
        holder.mRvPdf.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mRvPdf.setAdapter(eventPdfAdapter);
        eventPdfAdapter.setOnItemClickListener((adapter, view, position12) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", dataPdf.get(position12));
            Intent intent = new Intent(mContext, PDFActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        // Reports the position captured at bind time, not the holder's current adapter position.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    //查看反馈修改记录
    private void getDynamicRecord(String dynamicId) {
        // Shows the shared loading dialog, then loads the edit history for dynamicId
        // asynchronously. Retrofit delivers the callback on the main thread, where the dialog is
        // dismissed.
        loading.show();
        ReqUtils.getService().getDynamicRecord(dynamicId).enqueue(new Callback<EntityObject<DynamicRecordBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DynamicRecordBean>> call, Response<EntityObject<DynamicRecordBean>> response) {
                loading.dismiss();
                try {
                    // A code of 200 opens AlarmFeedBackRecordDialog with the records, and any
                    // other code shows the server's message. A null body or result throws here,
                    // which is reported with the generic error toast.
                    if (response.body().getCode() == 200) {
                        DynamicRecordBean result = response.body().getResult();
                        AlarmFeedBackRecordDialog dialogTips = new AlarmFeedBackRecordDialog(mContext, result.getRecords());
                        dialogTips.show();
                    } else {
                        ToastUtils.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    ToastUtils.showError("服务在开小差，请稍后！");
                }
            }

            // A network failure only dismisses the dialog; no message is shown.
            @Override
            public void onFailure(Call<EntityObject<DynamicRecordBean>> call, Throwable t) {
                loading.dismiss();
            }
        });
    }

    /**
     * Checks by alarmId rather than by the row. It then opens HiddenOrderDialog with the row, the
     * stored event details and the returned status.
     */
    private void verifyHiddenDanger(AlarmEventDynamicsBean eventDynamicsBean) {
        loading.show();
        ReqUtils.getService().verifyHiddenDanger(alarmId).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                loading.dismiss();
                try {
                    if (response.body().getCode() == 200) {
                        // The result is turned into a string with toString and reparsed as JSON,
                        // which must hold an integer status. Otherwise the exception is only
                        // logged, and nothing opens.
                        JSONObject jsonObject = new JSONObject(response.body().getResult().toString());
                        int status = jsonObject.getInt("status");
                        HiddenOrderDialog hiddenOrderDialog = new HiddenOrderDialog(mContext, eventDynamicsBean, mEventDetailsInfoBean, status);
                        hiddenOrderDialog.show();
                    } else {
                        ToastUtils.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                loading.dismiss();
            }
        });
    }

    /**
     * A null roleCode leaves tvTeam as it was. The four known role names each get their own colour
     * and background, and any other value is shown as it is, in the same style as 安全员.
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


    /**
     * Has to be called before rows with node 0 are bound.
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Only read when HiddenOrderDialog opens, so it can be set any time before that tap.
     */
    public void setAlarmData(EventDetailsInfoBean eventDetailsInfoBean) {
        this.mEventDetailsInfoBean = eventDetailsInfoBean;
    }

    /**
     * Replaces the list reference without notifying; the caller must call a notify method for the
     * rows to change.
     */
    public void setData(List<AlarmEventDynamicsBean> list) {
        this.data = list;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the bound position of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Colours text dark grey from index position to the end, leaving the label before it in the
     * view's own colour. position must not exceed text.length(), or setSpan throws.
     */
    private SpannableString generBlackText(int position, String text) {
        SpannableString spannableString = new SpannableString(text);
        // 黑色字体颜色
        int blackColor = Color.parseColor("#333333");
        spannableString.setSpan(new ForegroundColorSpan(blackColor), position, text.length(), 0);
        return spannableString;
    }

    /**
     * Colours text blue from the first 查看详情 to the end. Every caller appends that phrase, because
     * without it start is -1 and setSpan throws.
     */
    private SpannableString generCheckDetailsText(String text) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf("查看详情");
        //颜色
        int blueColor = Color.parseColor("#3b7ded");
        spannableString.setSpan(new ForegroundColorSpan(blueColor), start, text.length(), 0);
        return spannableString;
    }

    /**
     * Appends a space to string, replaces that space with the drawable scaled to the text height,
     * and sets the result on textView. A null drawable leaves the view untouched.
     */
    public void addDrawableInEnd(TextView textView, Context context, Drawable drawable, String string) {
        if (drawable == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        // The height is the distance from the font's top to its descent, plus 2 px. The width
        // keeps the drawable's aspect ratio, so a 20 by 10 drawable at height 30 gets width 60.
        // The drawable must report a positive intrinsic height.
        int fontHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
        int drawableHeight = fontHeight;
        int drawableWidth = drawable.getIntrinsicWidth() * drawableHeight / drawable.getIntrinsicHeight();
        // The top edge starts 1dp down while the bottom stays at the full height, so the drawn
        // image is 1dp shorter than its line.
        drawable.setBounds(0, DisplayUtil.dip2px(context, 1), drawableWidth, drawableHeight);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        String strTemp = string + " ";
        int strTempLength = strTemp.length();
        SpannableString spannable = new SpannableString(strTemp);
        // The span covers only the trailing space, so the text before it is unchanged.
        spannable.setSpan(span, strTempLength - 1, strTempLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable.subSequence(0, spannable.length()));
    }

    /**
     * Row views bound by ButterKnife from item_alarm_dynamic_new. The fields are package-private
     * so that the binding class in this package can assign them.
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

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row, so a missing id throws here, when the
            // holder is created.
            ButterKnife.bind(this, view);
        }
    }

}
