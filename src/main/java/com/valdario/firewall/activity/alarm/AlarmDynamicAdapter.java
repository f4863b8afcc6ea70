/*
 * Shows an alarm's dynamic entries as a timeline in a RecyclerView, one row per
 * AlarmDetailsDynamicBean. The caller supplies the list through setData and the device type
 * through setDeviceType, and onBindViewHolder reads both. Each bind fills the time and text, and
 * may add a two-column grid of telemetry values. It also sets an icon or operator initials chosen
 * by iconFlag. When the entry carries a feedback log, it adds a feedback block with related
 * devices and a four-column image grid whose taps open PreviewMediaActivity. Row taps go to the
 * optional OnItemClickListener with the bound position.
 */
package com.valdario.firewall.activity.alarm;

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

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.adapter.EventTeleParamsAdapter;
import com.valdario.firewall.bean.AlarmDetailsDynamicBean;
import com.valdario.firewall.utils.DeviceTeleUtils;
import com.valdario.firewall.utils.YJUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlarmDynamicAdapter extends RecyclerView.Adapter<AlarmDynamicAdapter.ViewHolder> {
    /**
     * Rows to show, kept as the list passed in; getItemCount treats null as empty.
     */
    private List<AlarmDetailsDynamicBean> data;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Its characters choose the icon for iconFlag "0", and it is passed to DeviceTeleUtils to read
     * telemetry values.
     */
    private String deviceType;

    public AlarmDynamicAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Set this before any row binds: onBindViewHolder reads it for telemetry rows and for iconFlag
     * "0".
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_dynamic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final AlarmDetailsDynamicBean alarmDetailsDynamicBean = data.get(position);
        final AlarmDetailsDynamicBean.FeedbackLogBean feedbackLog = alarmDetailsDynamicBean.getFeedbackLog();
        String timestamp = alarmDetailsDynamicBean.getCreateAt();
        // createAt is turned into a Date by YJUtils and shown in year/month/day hour:minute:second
        // form.
        Date timestampDate = YJUtils.getTimestampDate(timestamp);
        String formatTime = YJUtils.getFormatTime(timestampDate, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));
        holder.mTime.setText(formatTime);
        final AlarmDetailsDynamicBean.OperatorBean operatorBean = alarmDetailsDynamicBean.getOperator();
        final String content = alarmDetailsDynamicBean.getContent();
        if (operatorBean == null) {
            holder.mContent.setText(content);
        } else {
            holder.mContent.setText(content);
        }
        //显示遥测数据或者阈值
        if (content.contains("监控参数") || content.contains("阈值")) {
            // Content naming monitoring parameters or a threshold gets a two-column grid.
            // DeviceTeleUtils builds its values from the entry's telemetry info for the current
            // device type, and a new adapter is made on each bind.
            holder.mDeviceTeleRv.setVisibility(View.VISIBLE);
            holder.mDeviceTeleRv.setLayoutManager(new GridLayoutManager(mContext, 2));
            String deviceTelemetryInfo = alarmDetailsDynamicBean.getDeviceTelemetryInfo();
            EventTeleParamsAdapter teleParamsAdapter = new EventTeleParamsAdapter(mContext);
            KLog.e("deviceType: " + deviceType);
            KLog.e("deviceTelemetryInfo: " + deviceTelemetryInfo);
            teleParamsAdapter.setData(DeviceTeleUtils.getDeviceTelemetryBeans(deviceType, deviceTelemetryInfo));
            holder.mDeviceTeleRv.setAdapter(teleParamsAdapter);
        } else {
            // Hidden otherwise, because a recycled row may still show the grid of an earlier
            // entry.
            holder.mDeviceTeleRv.setVisibility(View.GONE);
        }
        // The connecting line is dropped under the last entry so the timeline ends there: with
        // three entries, positions 0 and 1 show the line and position 2 does not.
        if (position == data.size() - 1) {
            holder.mProgressLine.setVisibility(View.GONE);
        } else {
            holder.mProgressLine.setVisibility(View.VISIBLE);
        }
        String iconFlag = alarmDetailsDynamicBean.getIconFlag();
        // A null iconFlag leaves both the text badge and the icon as they are.
        if (iconFlag != null) {
            // The text badge starts hidden; only flag "2" with an operator shows it again.
            holder.mProcessTv.setVisibility(View.GONE);
            switch (iconFlag) {
                case "0":
                    // Flag "0" picks the icon by the first of these characters found in
                    // deviceType, tested in this order; a type matching none leaves the icon
                    // unchanged.
                    if (deviceType.contains("烟")) {
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_smoke);
                    } else if (deviceType.contains("电")) {
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_electricity);
                    } else if (deviceType.contains("水")) {
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_water);
                    } else if (deviceType.contains("气")) {
                        holder.mProcessIcon.setImageResource(R.drawable.dynamic_gas);
                    }
                    break;
                case "1":
                    holder.mProcessIcon.setImageResource(R.drawable.dynamic_phone);
                    break;
                case "2":
                    holder.mProcessTv.setVisibility(View.VISIBLE);
                    if (operatorBean != null) {
                        String realname = operatorBean.getRealname();
                        // The badge shows at most the last two characters of the operator's name:
                        // a three-character name ABC shows BC, and a name of two characters or
                        // fewer shows whole.
                        if (realname.length() > 2) {
                            holder.mProcessTv.setText(realname.substring(realname.length() - 2, realname.length()));
                        } else {
                            holder.mProcessTv.setText(realname);
                        }
                    } else {
                        // Without an operator, flag "2" falls back to a generic person icon
                        // instead of initials.
                        holder.mProcessTv.setVisibility(View.GONE);
                        holder.mProcessIcon.setImageResource(R.drawable.mine_fill);
                    }
                    break;
                case "3":
                    holder.mProcessIcon.setImageResource(R.drawable.dynamic_cellphone);
                    break;
            }
        }
        if (feedbackLog == null) {
            holder.mFeedbackLl.setVisibility(View.GONE);
        } else {
            holder.mFeedbackLl.setVisibility(View.VISIBLE);
            final String alarmProcessState = feedbackLog.getAlarmProcessState();
            holder.mType.setText("预警类型：" + alarmProcessState);
            String relatedDeviceInfo = feedbackLog.getRelatedDeviceInfo();
            //反馈设备
            holder.mRelateDevicesHint.setVisibility(View.GONE);
            // Both device views start hidden and are shown only after a device entry has been
            // read, so an empty or unparsable list leaves them hidden.
            holder.mRelateDevices.setVisibility(View.GONE);
            // The literal "[]" skips parsing. Any other value is read as a JSON array of objects
            // with deviceName and imei; a parse failure is printed and otherwise ignored.
            if (!("[]").equals(relatedDeviceInfo)) {
                try {
                    JSONArray jsonArray = new JSONArray(relatedDeviceInfo);
                    StringBuilder relateDevices = new StringBuilder();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String deviceName = jsonObject.getString("deviceName");
                        String imei = jsonObject.getString("imei");
                        // Each device gives a name line and an IMEI line, with a newline between
                        // devices and none after the last, so two devices make four lines.
                        if (i == jsonArray.length() - 1) {
                            relateDevices.append(deviceName + "\nIMEI: " + imei);
                        } else {
                            relateDevices.append(deviceName + "\nIMEI: " + imei + "\n");
                        }
                        // The text is rewritten on each pass, so after a failure partway through
                        // it still holds every device read before it.
                        holder.mRelateDevices.setText(relateDevices);
                        holder.mRelateDevicesHint.setVisibility(View.VISIBLE);
                        holder.mRelateDevices.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With no operator the name part of the sentence is empty.
            final String realname = operatorBean == null ? "" : operatorBean.getRealname();
            String roleCode = alarmDetailsDynamicBean.getRoleCode();
            // A missing role code falls back to the duty-officer label.
            if (roleCode == null) {
                roleCode = "值班员";
            }
            // For feedback rows this replaces the content set earlier with role, name and the
            // reported alarm type. With no role code and no operator, it starts with the
            // duty-officer label, a full-width colon and no name.
            holder.mContent.setText(String.format("%s：%s  %s", roleCode, realname, "通过app反馈本次预警类型为" + alarmProcessState));
            // The fire-situation line appears only when the feedback carries fire content.
            if (feedbackLog.getFireContent() == null) {
                holder.mState.setVisibility(View.GONE);
            } else {
                holder.mState.setVisibility(View.VISIBLE);
                holder.mState.setText("火警情况：" + feedbackLog.getFireContent());
            }
            holder.mReason.setText("预警原因：" + feedbackLog.getAlarmReason());
            holder.mDescribe.setText("现场情况描述：" + feedbackLog.getContent());
            // Feedback images are laid out four per row, with a new image adapter built on each
            // bind.
            GridLayoutManager sonLayoutManager = new GridLayoutManager(mContext, 4);
            holder.mRvSon.setLayoutManager(sonLayoutManager);
            final CommonImgAdapter sonAdapter = new CommonImgAdapter(mContext);
            final List<String> images = feedbackLog.getImages();
            sonAdapter.setData(images);
            sonAdapter.setOnItemClickListener(new CommonImgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Opens the preview with the whole image list and the tapped image's index
                    // within it.
                    PreviewMediaActivity.statAct(mContext, 1, images, position);
                }
            });
            holder.mRvSon.setAdapter(sonAdapter);
        }
        // The listener field is read at tap time, so a listener set after binding still gets taps;
        // the position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(List<AlarmDetailsDynamicBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData has been given a list.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Callback for a tap on a whole row, given that row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_line)
        View mProgressLine;




        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.content)
        TextView mContent;

        //设备遥测
        @BindView(R.id.device_tele_rv)
        RecyclerView mDeviceTeleRv;

        @BindView(R.id.process_tv)
        TextView mProcessTv;
        @BindView(R.id.process_icon)
        ImageView mProcessIcon;
        @BindView(R.id.type)
        TextView mType;

        @BindView(R.id.relate_devices_hint)
        TextView mRelateDevicesHint;

        @BindView(R.id.relate_devices)
        TextView mRelateDevices;
        @BindView(R.id.state)
        TextView mState;
        @BindView(R.id.reason)
        TextView mReason;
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
            ButterKnife.bind(this, view);

        }
    }
}
