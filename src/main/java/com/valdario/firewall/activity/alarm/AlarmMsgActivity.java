/*
 * Shows one alarm, fetched by the "alarmId" intent extra: its address, device and alarm type,
 * count and a list of dynamic entries, plus a clock for how long ago it began. initView reads the
 * id and sets up the list, initData reads the "voice" preference and requests the alarm, and the
 * response fills the views through setInfoData, which starts a one-second Timer in setTime. An
 * "otherAlarmAgain" CommonEvent raises alarmCounts, and that count decides where the bottom button
 * leads. onDestroy cancels the timer and releases the alarm sound.
 */
package com.valdario.firewall.activity.alarm;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmMsgAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmInfoBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_alarm_msg)
public class AlarmMsgActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.alarm_anim_iv)
    ImageView mAlarmAnimIv;
    @BindView(R.id.alarm_fl)
    FrameLayout mAlarmFl;
    @BindView(R.id.counts)
    TextView mCounts;
    @BindView(R.id.timer_minute)
    TextView mTimerMinute;
    @BindView(R.id.timer_second)
    TextView mTimerSecond;
    @BindView(R.id.timer_ll)
    LinearLayout mTimerLl;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.alarm_counts)
    TextView mAlarmCounts;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.parent_address)
    TextView mParentAddress;
    @BindView(R.id.address_details)
    TextView mAddressDetails;
    @BindView(R.id.alarm_type)
    TextView mAlarmType;
    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;
    @BindView(R.id.alarm_icon)
    ImageView mAlarmIcon;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Rows handed to the adapter; setInfoData clears and refills this list from the alarm
     * response.
     */
    private List<AlarmInfoBean.AlarmDynamicVOSBean> mList;
    private AlarmMsgAdapter mAlarmMsgAdapter;
    private String mAlarmId;
    private AlarmInfoBean mAlarmInfoBean;
    /**
     * Parses beginAt in the form the server sends, "yyyy-MM-dd HH:mm:ss".
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Formats the start time for display once the alarm is more than 30 minutes old.
     */
    private SimpleDateFormat mSdf;
    private MediaPlayer mMediaPlayer;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private List<AlarmInfoBean.AlarmDynamicVOSBean> mAlarmDynamicVOS;
    private boolean mIsVoice;
    /**
     * Starts at 1 for the alarm this screen opened with; each "otherAlarmAgain" event adds one.
     */
    private int alarmCounts = 1;

    @Override
    protected void initView() {
        // The id keys the getAlarmInfo request and is passed on to the detail screens.
        mAlarmId = getIntent().getStringExtra("alarmId");
        KLog.e("alarmId: " + mAlarmId);
        setToolBarHide();
        Glide.with(this).load(R.drawable.alarm_rotate_anim).into(mAlarmAnimIv);
        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);

        mAlarmMsgAdapter = new AlarmMsgAdapter(this);
        mList = new ArrayList<>();
        mAlarmMsgAdapter.setData(mList);
        mRv.setAdapter(mAlarmMsgAdapter);
    }

    @Override
    protected void initEvent() {
        // mIsVoice comes from the "voice" preference read in initData; when it is false no
        // MediaPlayer is created.
        if (mIsVoice) {
            playSound();
        }
    }

    @Override
    protected void initData() {
        mIsVoice = ShareUtils.getIBoolean("voice");
        getAlarmInfo();
    }

    private void getAlarmInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("alarmId", mAlarmId);
        // Asynchronous; the views stay empty until a response arrives.
        ReqUtils.getService().getAlarmInfo(map).enqueue(new Callback<EntityObject<AlarmInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<AlarmInfoBean>> call, Response<EntityObject<AlarmInfoBean>> response) {
                try {
                    // A null body, or any exception thrown while filling the views such as a
                    // missing field inside setInfoData, lands in the catch and shows the exception
                    // view. A response whose code is not a success leaves the screen unchanged.
                    EntityObject<AlarmInfoBean> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        mAlarmInfoBean = object.getResult();
                        setInfoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<AlarmInfoBean>> call, Throwable t) {
                showException();
            }
        });
    }

    private void setInfoData() {
        mAddress.setText(mAlarmInfoBean.getAddress());
        // The parent address keeps its layout visibility when the name is null or empty.
        if (!TextUtils.isEmpty(mAlarmInfoBean.getParentAddressName())) {
            mParentAddress.setVisibility(View.VISIBLE);
            mParentAddress.setText("所属场所：" + mAlarmInfoBean.getParentAddressName());
        }
        mAddressDetails.setText(mAlarmInfoBean.getAddressDetailed());
        String deviceType = mAlarmInfoBean.getDeviceType();
        String alarmType = mAlarmInfoBean.getAlarmType();
        String nodeCode = mAlarmInfoBean.getNodeCode();
        // Only the part after the first "-" in nodeCode is shown: for "A-3-1" split gives
        // ["A","3","1"] and the text reads "deviceType | 3 | alarmType".
        if (nodeCode != null) {
            mAlarmType.setText(deviceType + " | " +  nodeCode.split("-")[1]+ " | " + alarmType);
        } else {
            mAlarmType.setText(deviceType + " | " + alarmType);
        }
        mAlarmIcon.setImageResource(YJUtils.getLittleDeviceIcon(deviceType));
        mAlarmCounts.setText(String.format("次数 | %d次", mAlarmInfoBean.getAlarmNum()));
        mAlarmDynamicVOS = mAlarmInfoBean.getAlarmDynamicVOS();
        // Replaces any earlier rows rather than appending, so a repeated response does not
        // duplicate them.
        mList.clear();
        mList.addAll(mAlarmDynamicVOS);
        mAlarmMsgAdapter.notifyDataSetChanged();
        mBottomBtn.setText("查看详情");
        String beginAt = mAlarmInfoBean.getBeginAt();
        // Both formats are built here, before setTime, because every timer tick reads them.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("MM月dd日 HH时mm分");
        setTime(beginAt);
    }

    private void setTime(String beginAt) {
        try {
            // This parse only feeds the log line; a ParseException is printed and the timer is
            // still scheduled, so each tick then fails inside its own catch.
            Date date = mSimpleDateFormat.parse(beginAt);
            KLog.e("currentTimeMillis:" + System.currentTimeMillis() + "timeMillis:" + date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 定时器
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // UI更新
                runOnUiThread(() -> {
                    try {
                        Date date = mSimpleDateFormat.parse(beginAt);
                        long currentTimeMillis = System.currentTimeMillis();
                        long timeMillis = date.getTime();
                        //超过30分钟
                        if (isOver30Minute(currentTimeMillis, timeMillis)) {
                            mTimerLl.setVisibility(View.GONE);
                            mTime.setVisibility(View.VISIBLE);
                            mTime.setText(mSdf.format(date));
                        } else {
                            mTime.setVisibility(View.GONE);
                            mTimerLl.setVisibility(View.VISIBLE);
                            // 计算
                            long diff = currentTimeMillis - timeMillis;

                            // A start time in the future gives a negative difference, which is
                            // clamped so the counter reads 00:00.
                            if (diff < 0) {
                                diff = 0;
                            }

                            String strMinute;
                            String strSecond;

                            // Example: diff 125000 ms gives 125000/1000/60 = 2 minutes, padded to
                            // "02", and 125 % 60 = 5 seconds, padded to "05", so the display reads
                            // 02:05. Minutes stay at most 30 here because older alarms take the
                            // other branch.
                            strMinute = diff / (1000) / 60 + "";
                            if (strMinute.length() == 1) {
                                strMinute = "0" + strMinute;
                            }

                            strSecond = (diff / 1000) % 60 + "";
                            if (strSecond.length() == 1) {
                                strSecond = "0" + strSecond;
                            }

                            mTimerMinute.setText(strMinute);
                            mTimerSecond.setText(strSecond);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        };
        // No initial delay, so the first value appears at once and then updates every 1000 ms.
        mTimer.schedule(mTimerTask, 0, 1000);
    }


    @OnClick(R.id.bottom_btn)
    public void onViewClicked() {
        // Users with status 3 or 4 go to the event list and this screen stays open.
        if (ShareUtils.getInt("userStatus") == 3 || ShareUtils.getInt("userStatus") == 4) {
            skipActivity(AlarmEventActivity.class);
        } else {
            // With only this alarm pending, its details open; once more alarms have arrived, the
            // event list opens instead. closeActivity runs in both cases, including when
            // goToAlarmDetailsActivity stops at the permission check.
            if (alarmCounts == 1) {
                goToAlarmDetailsActivity();
                closeActivity();
            } else {
                skipActivity(AlarmEventActivity.class);
                closeActivity();
            }
        }

    }

    private void goToAlarmDetailsActivity() {
        // Without the "hasAlarmLookPermission" flag only a message is shown and no screen opens.
        if (!ShareUtils.getIBoolean("hasAlarmLookPermission")) {
            showInfo("暂无权限");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("alarmId", mAlarmId);
        // Device types containing "摄像头" open the monitoring detail screen. Before the alarm
        // info has loaded, the general detail screen opens.
        if (mAlarmInfoBean != null && mAlarmInfoBean.getDeviceType().contains("摄像头")) {
            skipActivity(AlarmMonitoringDetailsActivity.class, bundle);
        } else {
            skipActivity(AlarmDetailsNewActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops future ticks, purge drops the cancelled task from the queue, and
        // nulling makes a repeated call skip this block.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        stopSound();
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherAlarmAgain(CommonEvent event) {
        if ("otherAlarmAgain".equals(event.getMsg())) {
            alarmCounts++;
            // Example: after two events alarmCounts is 3 and the text reads "您有 3 条预警请立即处理!".
            mCounts.setText(String.format("您有 %d 条预警请立即处理!", alarmCounts));
            mBottomBtn.setText("查看详情");
        }
    }

    public void playSound() {
        KLog.e("playSound");
        // Each call creates a new player; stopSound releases only the one last stored here.
        mMediaPlayer = MediaPlayer.create(this, R.raw.alarm);//重新设置要播放的音频
        mMediaPlayer.start();//开始播放
    }

    public void stopSound() {
        // The null check lets stopSound run when no sound was ever played.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Strictly greater than 1,800,000 ms, so an alarm exactly 30 minutes old still shows the
     * counter as 30:00.
     */
    public boolean isOver30Minute(long currentTimeMillis, long timeMillis) {
        return (currentTimeMillis - timeMillis) > 1000 * 60 * 30;
    }
}
