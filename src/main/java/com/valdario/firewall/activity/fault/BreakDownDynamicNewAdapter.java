/*
 * Shows the timeline entries of one fault as a RecyclerView list, with one AlarmEventDynamicsBean
 * per row. The caller supplies the list through setData, and supplies the device type through
 * setDeviceType before any node-0 row is bound. onBindViewHolder formats the timestamp and
 * switches on the entry's node code to pick the icon, margins, text and visible sections. It then
 * splits the entry's attachments into an image grid and a PDF list. Clicks open activities or
 * dialogs. The update-record link calls getDynamicRecord, which runs a Retrofit request behind the
 * loading dialog made in the constructor.
 */
package com.valdario.firewall.activity.fault;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.EmerPersonDialog;
import com.valdario.firewall.activity.alarm.InformPersonDialog;
import com.valdario.firewall.activity.alarm.PDFActivity;
import com.valdario.firewall.activity.alarm.RelatedEventInfoDialog;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.adapter.EventPdfAdapter;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.DynamicRecordBean;
import com.valdario.firewall.dialog.FaultFeedBackRecordDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.DayUtils;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BreakDownDynamicNewAdapter extends RecyclerView.Adapter<BreakDownDynamicNewAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Parses createAt values, which must look like yyyy-MM-dd HH:mm:ss; mSdf then turns the parsed
     * date into the day-only text that DayUtils checks.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat mSdf = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Set only through setData; until then getItemCount reports 0, so no bind reads a null list.
     */
    private List<AlarmEventDynamicsBean> data;
    private Context mContext;
    /**
     * Read only by node 0 rows; a Java switch on a null String throws NullPointerException, so it
     * must be set before such a row binds.
     */
    private String deviceType;
    /**
     * Passed on to BreakDownFBActivity under the key "faultId" when the update button is tapped.
     */
    private String faultId;
    /**
     * Shown when a record request starts and dismissed in both Retrofit callbacks.
     */
    private Dialog loading;


    /**
     * The loading dialog is built once here with this context and reused for every record request.
     */
    public BreakDownDynamicNewAdapter(Context context, String faultId) {
        this.mContext = context;
        this.faultId = faultId;
        loading = DialogUtils.createLoadingDialog(mContext, "加载中...");


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, so it gets the parent's
        // layout params while RecyclerView still does the attaching.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_breakdown_dynamic_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Many branches below only turn views on, such as tvUpdate, llDetail and mRelateEventInfo,
        // and never turn them back off; keeping holders out of the recycle pool stops that state
        // carrying over to another row.
        holder.setIsRecyclable(false);

        boolean isToday;
        boolean isYesterday;
        AlarmEventDynamicsBean bean = data.get(position);
        String timeData = bean.getCreateAt();
        // A row dated today shows the label plus the part after the space, the HH:mm:ss time;
        // yesterday works the same way; any older row shows the whole string with each '-'
        // replaced by '/'.
        try {
            Date date = mSimpleDateFormat.parse(timeData);
            String creatTime = mSdf.format(date);

            isToday = DayUtils.IsToday(creatTime);
            isYesterday = DayUtils.IsYesterday(creatTime);
            //今天
            if (isToday) {
                String dataHoursMinutes = timeData.split(" ")[1];
                holder.mTime.setText("今天 " + dataHoursMinutes);
                //昨天
            } else if (isYesterday) {
                String dataHoursMinutes = timeData.split(" ")[1];
                holder.mTime.setText("昨天 " + dataHoursMinutes);
            } else {
                holder.mTime.setText(timeData.replace("-", "/"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        bean.getIconFlag();
        final String content = bean.getContent();

        String operatorName = bean.getOperatorName();
        String roleCode = bean.getRoleCode();
        String operatorAvatar = bean.getOperatorAvatar();

        // Both parents are LinearLayouts, so the params can be cast; the branches change margins
        // on these objects in place and call requestLayout so the new margins take effect.
        final LinearLayout.LayoutParams lpContent = (LinearLayout.LayoutParams) holder.mContent.getLayoutParams();
        final LinearLayout.LayoutParams lpllContent = (LinearLayout.LayoutParams) holder.mLLContent.getLayoutParams();

        // getImages must not be null; it holds both pictures and PDFs, and an empty list hides the
        // whole attachment block.
        if (bean.getImages().size() == 0) {
            holder.llImage.setVisibility(View.GONE);
        } else {
            holder.llImage.setVisibility(View.VISIBLE);
            lpllContent.bottomMargin = DisplayUtil.dip2px(mContext, 16);
            lpllContent.topMargin = DisplayUtil.dip2px(mContext, 4);
            holder.mLLContent.requestLayout();
        }
        // Hidden by default; only the avatar branches (nodes 18, 19, 8 and 12) show it again, and
        // only when the operator has no avatar.
        holder.mProcessTv.setVisibility(View.GONE);

        // Java matches the node value against every case label wherever it appears, so cases 1 to
        // 6, written after default, are still reached; any other value falls to default.
        switch (bean.getNode()) {
            case 10:
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                holder.mFeedbackLl.setVisibility(View.GONE);

                lpContent.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                holder.mContent.setText(content);

                break;
            // Node 14 is a feedback entry: the feedback block is shown with the description, type,
            // reason, follow-up, owner sync and handling fields.
            case 14:
                holder.tvComment.setVisibility(View.GONE);


                holder.mProcessIcon.setImageResource(R.drawable.dynamic_cellphone);
                holder.mFeedbackLl.setVisibility(View.VISIBLE);
                // The update button appears for a super admin, or when the operator name equals
                // the stored "realName"; operatorName must not be null here.
                if (YJRoleUtils.isSuperAdmin() || operatorName.equals(ShareUtils.getString("realName"))) {
                    holder.tvUpdate.setVisibility(View.VISIBLE);
                }
                holder.mTvPhotoAndVideoHint.setVisibility(View.VISIBLE);
                lpContent.bottomMargin = 0;
                holder.mContent.requestLayout();
                setRoleName(roleCode, holder);

                lpllContent.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mLLContent.requestLayout();

                final List relatedInfo = bean.getRelatedInfo();

                // Status 1 overrides the check above: the update button is hidden, and the record
                // link and tag are shown instead.
                if (bean.getUpdateStatus() == 1) {
                    holder.tvUpdate.setVisibility(View.GONE);
                    holder.tvUpdateRecord.setVisibility(View.VISIBLE);
                    holder.tvUpdateTag.setVisibility(View.VISIBLE);
                }

                // Opens BreakDownFBActivity with the fault id, this entry and its related info;
                // the raw List is cast to Serializable, so the list object must really be
                // serializable or putExtras will fail.
                holder.tvUpdate.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("faultId", faultId);
                    bundle.putSerializable("data", bean);
                    bundle.putSerializable("relatedInfo", (Serializable) relatedInfo);
                    Intent intent = new Intent(mContext, BreakDownFBActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });

                // The change history is fetched only when tapped, using this entry's dynamic id.
                holder.tvUpdateRecord.setOnClickListener(view -> getDynamicRecord(bean.getDynamicId()));

                // The related-event link appears only for a non-empty list; a null or empty list
                // leaves it as the layout set it.
                if (null != relatedInfo && relatedInfo.size() != 0) {
                    holder.mRelateEventInfo.setVisibility(View.VISIBLE);
                    holder.mRelateEventInfo.setOnClickListener(view -> {
                        RelatedEventInfoDialog dialog = new RelatedEventInfoDialog(mContext, relatedInfo);
                        dialog.show();
                    });
                }

                //事件反馈内容
                holder.mDescribe.setText(generBlackText(7, "现场情况描述：" + " " + bean.getDescription()));
                // The first argument is the label length, so only the value after the label is
                // drawn dark: here the label is 5 characters and the two padding spaces start the
                // coloured part; the description line above uses 7 for its 7-character label.
                holder.mType.setText(generBlackText(5, "故障类型：" + "　　 " + bean.getAlarmProcessState()));
                holder.mReason.setText(generBlackText(5, "故障原因：" + "　　 " + bean.getFaultReason()));

                // Shown when the fault reason equals "其他" or the handling code is 2;
                // getFaultReason must not be null.
                holder.mReplenish.setVisibility(bean.getFaultReason().equals("其他") || bean.getDisposeStatus() == 2 ? View.VISIBLE : View.GONE);
                holder.mReplenish.setText(generBlackText(5, "补充说明：" + "　　 " + bean.getReplenish()));
                holder.mOwner.setText(generBlackText(7, "同步业主情况：" + " " + (bean.getOwnerStatus() == 0 ? "未同步" : "已同步")));
                // Handling codes 0, 1 and 2 map to labels; any other code leaves the value empty
                // after the label.
                String operate = "";
                if (bean.getDisposeStatus() == 0) {
                    operate = "拆回检修";
                } else if (bean.getDisposeStatus() == 1) {
                    operate = "现场排查解决";
                } else if (bean.getDisposeStatus() == 2) {
                    operate = "其他";
                }
                holder.mDisposeStatus.setText(generBlackText(5, "处置方式：" + "　　 " + operate));


                // 以“操作人：内容”的形式显示
                if (!operatorName.equals("")) {
                    // Puts the operator's name in front. For name "AB" and content "by AB done",
                    // the substring from the name is "AB done"; replace removes every "AB",
                    // leaving " done", so the row shows "AB： done".
                    if (content.contains(operatorName)) {
                        String operatorIf = content.substring(content.indexOf(operatorName));
                        String operatorIfs = operatorIf.replace(operatorName, "");
                        holder.mContent.setText(operatorName + "：" + operatorIfs);
                    } else {
                        holder.mContent.setText(content);
                    }
                } else {
                    holder.mContent.setText(content);
                }

                // A long press copies the current content line plus the description to the
                // clipboard; returning false leaves the event unconsumed.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String fistContent = holder.mContent.getText().toString().trim() + "\n";
                        String describe = "现场情况描述：" + bean.getDescription();
                        YJUtils.copyText("反馈内容", fistContent + describe);
                        ToastUtils.showSuccess("复制成功");
                        return false;
                    }
                });


                break;
            // Node 18 shows the operator's avatar or, when there is none, the last two characters
            // of the name: "ABCD" shows "CD", and a name of two characters or fewer shows in full.
            // An empty name changes neither.
            case 18:
                if (!operatorName.equals("")) {
                    if (operatorAvatar == null) {
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (operatorName.length() > 2) {
                            holder.mProcessTv.setText(operatorName.substring(operatorName.length() - 2, operatorName.length()));
                        } else {
                            holder.mProcessTv.setText(operatorName);
                        }

                    } else {
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }

                }
                holder.mFeedbackLl.setVisibility(View.GONE);

                lpContent.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                // 内容格式：“摘要**姓名 电话(消息)”
                final String[] ss = content.split("\\*\\*");

                // Content must have the form summary**name phone(message). Part 0 is shown with a
                // trailing details link. On tap, part 1 "N 123(m)" splits on the space into "N"
                // and "123(m)", then on "(" into "123" and "m)", and ")" is dropped to give "m".
                // Any other form throws an index exception at tap time.
                holder.mContent.setText(generCheckDetailsText(ss[0] + "  查看详情 >"));
                holder.mContent.setOnClickListener(view -> {
                    List<AlarmEventDynamicsBean.VmsLogsBean> newList = new ArrayList<>();
                    AlarmEventDynamicsBean.VmsLogsBean vmsLogsBean = new AlarmEventDynamicsBean.VmsLogsBean();
                    String[] split = ss[1].split(" ");
                    vmsLogsBean.setRealName(split[0]);
                    String[] split1 = split[1].split("\\(");
                    vmsLogsBean.setPhone(split1[0]);
                    vmsLogsBean.setVmsMsg(split1[1].replace(")", ""));
                    newList.add(vmsLogsBean);
                    EmerPersonDialog emerPersonDialog = new EmerPersonDialog(mContext, newList);
                    emerPersonDialog.show();
                });

                break;
            // Node 19 shows the attachments label and the role badge; the content margin is 0 when
            // images exist, so the image grid sits right under the text.
            case 19:
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.mTvPhotoAndVideoHint.setVisibility(View.VISIBLE);
                holder.mTvPhotoAndVideoHint.setText("上传附件：　　 ");
                setRoleName(roleCode, holder);
                if (!operatorName.equals("")) {
                    if (operatorAvatar == null) {
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (operatorName.length() > 2) {
                            holder.mProcessTv.setText(operatorName.substring(operatorName.length() - 2, operatorName.length()));
                        } else {
                            holder.mProcessTv.setText(operatorName);
                        }

                    } else {
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }

                }

                holder.mFeedbackLl.setVisibility(View.GONE);

                holder.mContent.setText(content);
                if (bean.getImages().size() == 0) {
                    lpContent.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                } else {
                    lpContent.bottomMargin = 0;
                }
                holder.mContent.requestLayout();

                break;
            // Nodes 8 and 12 share the avatar, role badge and "name：rest" content formatting used
            // by the feedback entry.
            case 8:
            case 12:

                holder.tvComment.setVisibility(View.GONE);
                if (!operatorName.equals("")) {
                    if (operatorAvatar == null) {
                        holder.mProcessTv.setVisibility(View.VISIBLE);
                        if (operatorName.length() > 2) {
                            holder.mProcessTv.setText(operatorName.substring(operatorName.length() - 2, operatorName.length()));
                        } else {
                            holder.mProcessTv.setText(operatorName);
                        }

                    } else {
                        holder.mProcessTv.setVisibility(View.GONE);
                        YJUtils.setHead(holder.mProcessIcon, operatorAvatar);
                    }

                }

                setRoleName(roleCode, holder);
                holder.mFeedbackLl.setVisibility(View.GONE);

                lpContent.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();

                if (!operatorName.equals("")) {
                    if (content.contains(operatorName)) {
                        String operatorIf = content.substring(content.indexOf(operatorName));
                        String operatorIfs = operatorIf.replace(operatorName, "");
                        holder.mContent.setText(operatorName + "：" + operatorIfs);
                    } else {
                        holder.mContent.setText(content);
                    }
                } else {
                    holder.mContent.setText(content);
                }
                break;
            // 按设备类型显示图标
            case 0:
                // Each device family maps to its own icon; the two names within each group share
                // one icon, and unknown types fall back to the default device icon.
                switch (deviceType) {
                    case "smoke":
                    case "microwavesmoke":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_smoke);
                        break;
                    case "infraredsmoke":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_infrared_smoke);
                        break;
                    case "water":
                    case "waterlevel":
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_water);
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
                    default:
                        holder.mProcessIcon.setImageResource(R.drawable.device_default);
                        break;
                }
                holder.mFeedbackLl.setVisibility(View.GONE);

                lpContent.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                bean.getDeviceTelemetryInfo();
                holder.mContent.setText(content);
                break;
            default:
                // Unmatched nodes get a generic icon and the raw content with a 16dp bottom
                // margin.
                holder.mProcessIcon.setImageResource(R.drawable.mine_fill);
                holder.mFeedbackLl.setVisibility(View.GONE);

                lpContent.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                holder.mContent.requestLayout();
                holder.mContent.setText(content);
                break;


            // For nodes 1, 2, 3, 4 and 6 with call logs, the content is split on the full-width
            // colon: "A：B：C" shows "A" as content and "B" as the detail title, and the dropped "C"
            // is not shown. The content needs at least one colon, or split[1] throws.
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                holder.mFeedbackLl.setVisibility(View.GONE);
                List<AlarmEventDynamicsBean.VmsLogsBean> vmsLogs = bean.getVmsLogs();
                if (vmsLogs != null) {
                    lpContent.bottomMargin = DisplayUtil.dip2px(mContext, 4);
                    holder.mContent.requestLayout();
                    holder.llDetail.setVisibility(View.VISIBLE);
                    String[] split = content.split("：");
                    holder.mContent.setText(split[0]);
                    holder.tvTitleDetail.setText(split[1]);
                    // The dialog gets the same vmsLogs list taken from this entry.
                    holder.tvDetail.setOnClickListener(view -> {
                        InformPersonDialog informPersonDialog = new InformPersonDialog(mContext, vmsLogs);
                        informPersonDialog.show();
                    });
                } else {
                    lpContent.bottomMargin = DisplayUtil.dip2px(mContext, 16);
                    holder.mContent.requestLayout();
                    holder.mContent.setText(content);

                }
                break;

        }
        // The last row hides its connecting line, so the timeline ends at the final entry.
        if (position == data.size() - 1) {
            holder.mProgressLine.setVisibility(View.GONE);
        } else {
            holder.mProgressLine.setVisibility(View.VISIBLE);
        }

        // Images are shown in a grid of 5 columns; a new adapter is built on every bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        holder.mRvSon.setLayoutManager(gridLayoutManager);
        final CommonImgAdapter imgAdapter = new CommonImgAdapter(mContext);
        final List<String> imgList = new ArrayList<>();
        final List<String> pdfList = new ArrayList<>();

        // Any path containing ".pdf" anywhere goes to the PDF list; everything else is treated as
        // an image.
        for (int i = 0; i < bean.getImages().size(); i++) {
            if (bean.getImages().get(i).contains(".pdf")) {
                pdfList.add(bean.getImages().get(i));
            } else {
                imgList.add(bean.getImages().get(i));
            }
        }
        imgAdapter.setData(imgList);
        // The preview receives the whole image list along with the tapped index.
        imgAdapter.setOnItemClickListener(position1 -> PreviewMediaActivity.statAct(mContext, 1, imgList, position1));
        holder.mRvSon.setAdapter(imgAdapter);

        EventPdfAdapter pdfAdapter = new EventPdfAdapter(R.layout.item_event_pdf, pdfList);
        holder.mRvPdf.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mRvPdf.setAdapter(pdfAdapter);
        // The pos value indexes pdfList directly, because the PDF adapter was built on that same
        // list.
        pdfAdapter.setOnItemClickListener((adapter, view, pos) -> {
            final Bundle bundle = new Bundle();
            bundle.putString("url", pdfList.get(pos));

            final Intent intent = new Intent(mContext, PDFActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        // Passes the position captured when the row was bound to the listener, if one is set.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Shows the loading dialog and queues the request; the dialog is dismissed in each callback.
     * Code 200 opens a dialog with the returned records, and other codes toast the server message.
     * A null body, which Retrofit returns for non-2xx replies, or any other exception ends in a
     * generic error toast. A network failure only dismisses the dialog.
     */
    private void getDynamicRecord(String dynamicId) {
        loading.show();
        Call<EntityObject<DynamicRecordBean>> dropData = ReqUtils.getService().getDynamicRecord(dynamicId);
        dropData.enqueue(new Callback<EntityObject<DynamicRecordBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DynamicRecordBean>> call, Response<EntityObject<DynamicRecordBean>> response) {
                loading.dismiss();
                try {
                    if (response.body().getCode() == 200) {
                        DynamicRecordBean bean = response.body().getResult();
                        FaultFeedBackRecordDialog dialog = new FaultFeedBackRecordDialog(mContext, bean.getRecords());
                        dialog.show();
                    } else {
                        ToastUtils.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showError("服务在开小差，请稍后！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DynamicRecordBean>> call, Throwable t) {
                loading.dismiss();
            }
        });

    }

    /**
     * The four known role names get their own text colour and background; any other non-null code
     * is shown as is, with the safety style. A null code leaves tvTeam unchanged.
     */
    private void setRoleName(String roleCode, ViewHolder holder) {
        if (null != roleCode) {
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
     * Must be called before node 0 rows bind; it does not refresh rows already bound.
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Stores the list reference without calling a notify method, so the caller must refresh the
     * adapter itself.
     */
    public void setData(List<AlarmEventDynamicsBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 设置黑色字体
     *
     * @param mRang 开始变色的位置
     * @param mStr  文本
     * @return 带颜色的文本
     */
    private SpannableString generBlackText(int mRang, String mStr) {
        final SpannableString sp = new SpannableString(mStr);
        // The colour runs from this index to the end, so the index must lie between 0 and the text
        // length or setSpan throws.
        final int index = mRang;
        final int color = Color.parseColor("#333333");
        // 设置指定 index后面的字体颜色
        sp.setSpan(new ForegroundColorSpan(color), index, mStr.length(), 0);
        return sp;
    }


    /**
     * 将“查看详情”及其后的文字设为蓝色
     *
     * @param mStr 文本
     * @return 带颜色的文本
     */
    private SpannableString generCheckDetailsText(String mStr) {
        final SpannableString sp = new SpannableString(mStr);

        // The caller always appends this marker, so the index is non-negative; the link text and
        // everything after it turn blue.
        final int index = mStr.indexOf("查看详情");
        final int color = Color.parseColor("#3b7ded");
        // 设置指定 index后面的字体颜色
        sp.setSpan(new ForegroundColorSpan(color), index, mStr.length(), 0);
        return sp;
    }


    /**
     * Sets the text to resName followed by the drawable. The image height is the font's descent
     * minus top, rounded up, plus 2, and the width keeps the drawable's aspect ratio: with height
     * 20 and a 40x20 drawable the width is 40. The drawable's intrinsic height must be above zero.
     * A null drawable leaves the TextView unchanged.
     */
    public void addDrawableInEnd(TextView textView, Context context, Drawable drawable, String resName) {
        if (drawable == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        // 文本高度
        int drawableHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
        // 根据图片实际长宽比计算drawableWidth
        int drawableWidth = drawableHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        // 绘制图片位置矩形区域
        drawable.setBounds(0, DisplayUtil.dip2px(context, 1), drawableWidth, drawableHeight);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

        String text = resName + " ";
        int end = text.length();
        SpannableString spannable = new SpannableString(text);
        // The image span covers only the appended space, so the image replaces that final
        // character and the name stays as plain text.
        spannable.setSpan(span, end - 1, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable.subSequence(0, end));
    }


    /**
     * The fields are filled by the ViewBinding class above when the constructor calls
     * ButterKnife.bind; an id missing from the item layout fails at holder creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_line)
        View mProgressLine;
        @BindView(R.id.ll_content)
        LinearLayout mLLContent;
        @BindView(R.id.relate_event_info)
        TextView mRelateEventInfo;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.describe)
        TextView mDescribe;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.reason)
        TextView mReason;
        @BindView(R.id.replenish)
        TextView mReplenish;
        @BindView(R.id.owner)
        TextView mOwner;
        @BindView(R.id.dispose_status)
        TextView mDisposeStatus;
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
        @BindView(R.id.process_icon)
        CircleImageView mProcessIcon;
        @BindView(R.id.process_tv)
        TextView mProcessTv;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_team)
        TextView tvTeam;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_title_detail)
        TextView tvTitleDetail;
        @BindView(R.id.ll_image)
        LinearLayout llImage;
        @BindView(R.id.tv_update_record)
        TextView tvUpdateRecord;
        @BindView(R.id.tv_update_tag)
        TextView tvUpdateTag;

        @BindView(R.id.tv_update)
        TextView tvUpdate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
