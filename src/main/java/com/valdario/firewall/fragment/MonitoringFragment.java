/*
 * Drives a monitoring dashboard: it fetches device status counts for the stored area, shows them
 * with per-category colours and a rotating highlight, and sends taps to detail screens after
 * permission and count checks. initView sizes the header and starts two pulsing background
 * circles. initData prepares the hour formatter and the rotation animation, then issues the first
 * request; onResume, onVisible and pull-to-refresh each request again. Every response goes through
 * setData, which stores the counts in fields that onViewClicked later reads to choose between
 * navigating and showing a message. The risk-report flow goes out to the camera screen and returns
 * through onActivityResult.
 */
package com.valdario.firewall.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmEventActivity;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.fault.FaultEventActivity;
import com.valdario.firewall.activity.map.MonitoringMapActivity;
import com.valdario.firewall.activity.person.DutyPersonListActivity;
import com.valdario.firewall.activity.risk.HiddenDangerFBActivity;
import com.valdario.firewall.activity.risk.MonitoringHiddenDangerActivity;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.MonitoringDeviceStaBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_monitoring)
public class MonitoringFragment extends BaseLazyFragment {

    //布局相关-------------------------------------
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    /**
     * The two circle views are resized and recoloured on every animation frame; their backgrounds
     * must be GradientDrawable instances, because initView casts them.
     */
    @BindView(R.id.view_circle_one)
    View mViewCircleOne;
    @BindView(R.id.view_circle_two)
    View mViewCircleTwo;
    @BindView(R.id.iv_in_the_monitoring)
    ImageView mIvInTheMonitoring;
    @BindView(R.id.tv_in_the_monitoring)
    TextView mTvInTheMonitoring;
    @BindView(R.id.tv_greeting)
    TextView mTvGreeting;
    @BindView(R.id.rl_to_map)
    RelativeLayout mRlToMap;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_alarm_dev)
    RelativeLayout mRlAlarmDev;
    @BindView(R.id.rl_fault_dev)
    RelativeLayout mRlFaultDev;
    @BindView(R.id.rl_region_risk)
    RelativeLayout mRlRegionRisk;
    @BindView(R.id.rl_duty_person)
    RelativeLayout mRlDutyPerson;
    @BindView(R.id.ll_risk_report)
    LinearLayout mLlRiskReport;
    @BindView(R.id.tv_total_dev_counts)
    TextView mTvTotalDevCounts;
    @BindView(R.id.tv_alarm_counts)
    TextView mTvAlarmCounts;
    @BindView(R.id.tv_fault_counts)
    TextView mTvFaultCounts;
    @BindView(R.id.tv_risk_counts)
    TextView mTvRiskCounts;
    @BindView(R.id.tv_duty_person_counts)
    TextView mTvDutyPersonCounts;
    @BindView(R.id.iv_alarm_bg)
    ImageView mIvAlarmBg;
    @BindView(R.id.iv_fault_bg)
    ImageView mIvFaultBg;
    @BindView(R.id.iv_risk_bg)
    ImageView mIvRiskBg;
    @BindView(R.id.iv_alarm_icon)
    ImageView mIvAlarmIcon;
    @BindView(R.id.iv_fault_icon)
    ImageView mIvFaultIcon;
    @BindView(R.id.iv_risk_icon)
    ImageView mIvRiskIcon;
    @BindView(R.id.top_view)
    View mTopView;

    //背景动画相关
    private GradientDrawable mViewCircleOneGradientDrawable, mViewCircleTwoGradientDrawable; //背景动画相关
    /**
     * Both animators repeat forever with RESTART, so each circle grows from the start size to the
     * end size and then snaps back every 3000 ms.
     */
    private ValueAnimator mDifAnimatorOne, mDifAnimatorTwo; //放大和渐变
    /**
     * Pixel sizes converted from dp in initView. The end value is also the divisor for the fade,
     * so a circle becomes fully transparent exactly when it reaches its largest size.
     */
    private int mStartAnimatorValue, mEndAnimatorValue; //动画开始/结束大小值
    /**
     * A single instance, loaded in initData, is shared by the alarm, fault and risk backgrounds in
     * setData.
     */
    private RotateAnimation mRotateAnimation;
    //普通使用------------------------------
    private Typeface mDinFace;
    /**
     * Formats only the hour of day, giving two-digit strings from 00 to 23 that handleGreeting
     * parses as an int.
     */
    private SimpleDateFormat mFormat;
    private String mGreetingStr;
    /**
     * Last counts set by setData. They stay 0 until the first callback arrives, so taps made
     * before then take the no-data branches in onViewClicked.
     */
    private int mTotalDevice, mAlarmDevice, mFaultdevice, mTotalrisk, mTotalOperator;
    /**
     * Read from stored preferences in initView. Values 3 and 4 hide the risk-report entry and
     * block the map and hidden-danger entries.
     */
    private int mUserStatus;

    /**
     * Passed to skipActivityForResult for the camera screen and matched again in onActivityResult.
     */
    private static final int REQUEST_PHOTO_OR_VIDEO = 100; //拍照或录像的请求码

    /**
     * 设置根布局可点击或不可点击
     *
     * @param isClickable 是否可点击
     */
    public void setRootViewClickable(boolean isClickable) {
        // Toggles only the root layout's own clickability; child views keep their own click
        // handling.
        mLlRoot.setClickable(isClickable);
    }


    @Override
    protected void initView(View view) {

        //适配全面屏
        int statusBarHeight = ShareUtils.getInt("statusBarHeight");

        // The cast assumes the top view sits inside a LinearLayout. Its height becomes the stored
        // status bar height so the content below starts under the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTopView.getLayoutParams();
        params.height = statusBarHeight;
        mTopView.setLayoutParams(params);

        //禁止上拉加载
        mRefreshLayout.setEnableLoadMore(false);

        //背景动画对象初始化
        mViewCircleOneGradientDrawable = (GradientDrawable) mViewCircleOne.getBackground();
        mViewCircleTwoGradientDrawable = (GradientDrawable) mViewCircleTwo.getBackground();
        // Both sizes go through the same dp conversion, so the start/end ratio stays about 156/216
        // on any screen density.
        mStartAnimatorValue = DisplayUtil.dip2px(mContext, 156); //390*0.4
        mEndAnimatorValue = DisplayUtil.dip2px(mContext, 216);

        mDifAnimatorOne = ValueAnimator.ofFloat(mStartAnimatorValue, mEndAnimatorValue);
        mDifAnimatorOne.setDuration(3000);
        mDifAnimatorOne.setRepeatMode(ValueAnimator.RESTART);
        mDifAnimatorOne.setInterpolator(new AccelerateDecelerateInterpolator());
        mDifAnimatorOne.setRepeatCount(ValueAnimator.INFINITE);
        mDifAnimatorOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: at the first frame the value is 156 dp in pixels, so scale is about
                // 156/216 ≈ 0.72 and alpha is (1 − 0.72) × 255 ≈ 70. At 216 dp the scale is 1 and
                // alpha is 0, so the ring fades out as it expands.
                float animatedValue = (float) animation.getAnimatedValue();
                float scale = animatedValue / mEndAnimatorValue;
                int newAlpha = (int) ((1 - scale) * 255);

                int color = getColor(Color.parseColor("#ffffff"), newAlpha); //"#ffffff"
                mViewCircleOneGradientDrawable.setColor(color);

                // Width and height get the same value so the circle stays round; setting the
                // layout params asks for a new layout pass on every frame.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewCircleOne.getLayoutParams();
                layoutParams.height = (int) animatedValue;
                layoutParams.width = (int) animatedValue;
                mViewCircleOne.setLayoutParams(layoutParams);
            }
        });
        mDifAnimatorOne.start();


        mDifAnimatorTwo = ValueAnimator.ofFloat(mStartAnimatorValue, mEndAnimatorValue);
        mDifAnimatorTwo.setDuration(3000);
        mDifAnimatorTwo.setRepeatMode(ValueAnimator.RESTART);
        mDifAnimatorTwo.setInterpolator(new AccelerateDecelerateInterpolator());
        mDifAnimatorTwo.setRepeatCount(ValueAnimator.INFINITE);
        mDifAnimatorTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Same fade and resize rule as the first animator, applied to the second circle
                // and its drawable.
                float animatedValue = (float) animation.getAnimatedValue();
                float scale = animatedValue / mEndAnimatorValue;
                int newAlpha = (int) ((1 - scale) * 255);

                int color = getColor(Color.parseColor("#ffffff"), newAlpha); //"#ffffff"
                mViewCircleTwoGradientDrawable.setColor(color);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewCircleTwo.getLayoutParams();
                layoutParams.height = (int) animatedValue;
                layoutParams.width = (int) animatedValue;
                mViewCircleTwo.setLayoutParams(layoutParams);
            }
        });
        // The second circle starts 1500 ms later, half the 3000 ms period, so the two rings pulse
        // out of phase. The null check covers onDestroy running before the delay ends, because
        // onDestroy sets this field to null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDifAnimatorTwo != null) {
                    mDifAnimatorTwo.start();
                }
            }
        }, 1500);


        //用户身份为3或4时隐藏风险上报入口
        mUserStatus = ShareUtils.getInt("userStatus");
        if (mUserStatus == 3 || mUserStatus == 4) {
            mLlRiskReport.setVisibility(View.GONE);
        }
    }

    /**
     * 背景+透明度的方式加载对应颜色
     *
     * @param color    color
     * @param newAlpha newAlpha
     * @return int
     */
    private int getColor(int color, int newAlpha) {
        // Keeps only the red, green and blue bytes of the input, drops its alpha, and rebuilds the
        // colour with newAlpha. For white each channel is 255, so the result is white at the given
        // transparency.
        int red = (color & 0xff0000) >> 16;
        int green = (color & 0x00ff00) >> 8;
        int blue = (color & 0x0000ff);
        return Color.argb(newAlpha, red, green, blue);
    }

    @Override
    protected void initData() {
        super.initData();

        // Must exist before handleGreeting runs from onResume, because handleGreeting formats the
        // current time with this field.
        mFormat = new SimpleDateFormat("HH");

        // The cast requires the animation resource to be a rotate animation.
        mRotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.monitoring_rotate_anim);

        // Status is requested from initData, onResume, onVisible and pull-to-refresh, so several
        // requests can overlap. Each response simply overwrites the fields and views.
        getDeviceSta();

    }

    @Override
    public void onResume() {
        super.onResume();
        handleGreeting();

        getDeviceSta();
    }

    @Override
    protected void onVisible() {
        getDeviceSta();
    }

    /**
     * Left empty; loading happens in initData and in the visibility and resume callbacks instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initEvent() {
        // getDeviceSta stops the refresh indicator in both its success and failure callbacks, so
        // the pull gesture always ends.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDeviceSta();
            }
        });
    }

    @OnClick({R.id.ll_risk_report, R.id.rl_to_map, R.id.rl_alarm_dev, R.id.rl_fault_dev, R.id.rl_region_risk,
            R.id.rl_duty_person})
    public void onViewClicked(View view) {
        // Each entry checks a stored permission flag, then the user status where it applies, then
        // the latest count from setData. Any failed check shows a message and stays on this
        // screen.
        switch (view.getId()) {
            case R.id.ll_risk_report: //风险上报
                //判断是否有风险上报权限
                boolean riskUpload = ShareUtils.getIBoolean("hasRiskUploadPermission");
                if (!riskUpload) {
                    showInfo("暂无权限");
                    return;
                }
                Bundle bundle = new Bundle();
                // Asks the camera screen for takeType 3 with at most 8 items. The chosen media
                // comes back through onActivityResult under REQUEST_PHOTO_OR_VIDEO.
                bundle.putInt("takeType", 3);
                bundle.putInt("takeLimitCounts", 8); //最多可以选择8个
                skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
                break;
            case R.id.rl_to_map: //地图
                // For status 3 or 4 the tap does nothing and shows no message.
                if (mUserStatus == 3 || mUserStatus == 4) {
                    return;
                }
                skipActivity(MonitoringMapActivity.class);
                break;
            case R.id.rl_alarm_dev: //报警设备
                //判断是否有报警查看权限
                boolean alarmPermission = ShareUtils.getIBoolean("hasAlarmPermission");
                if (!alarmPermission) {
                    showInfo("暂无权限");
                    return;
                }
                // A zero count shows a message instead of opening an empty event list.
                if (mAlarmDevice != 0) {
                    skipActivity(AlarmEventActivity.class);
                } else {
                    showInfo("暂无预警");
                }
                break;
            case R.id.rl_fault_dev: //故障设备
                //判断是否有故障查看权限
                boolean faultPermission = ShareUtils.getIBoolean("hasFaultPermission");
                if (!faultPermission) {
                    showInfo("暂无权限");
                    return;
                }
                if (mFaultdevice != 0) {
                    skipActivity(FaultEventActivity.class);
                } else {
                    showInfo("暂无故障");
                }
                break;
            case R.id.rl_region_risk: //隐患
                //判断是否有隐患查看权限
                boolean hiddenPermission = ShareUtils.getIBoolean("hasHiddenPermission");
                if (!hiddenPermission) {
                    showInfo("暂无权限");
                    return;
                }
                // The hidden-danger entry needs both the permission flag and a user status other
                // than 3 or 4.
                if (mUserStatus == 3 || mUserStatus == 4) {
                    showInfo("暂无权限");
                    return;
                }
                if (mTotalrisk != 0) {
                    skipActivity(MonitoringHiddenDangerActivity.class);
                } else {
                    showInfo("暂无隐患");
                }
                break;
            case R.id.rl_duty_person: //当班人员
                // The duty-person entry has no permission check; only the count decides.
                if (mTotalOperator != 0) {
                    skipActivity(DutyPersonListActivity.class);
                } else {
                    showInfo("暂无当班人员");
                }
                break;
        }
    }

    /**
     * 获取设备状态数据
     */
    private void getDeviceSta() {
        Map<String, String> queryOptions = new HashMap<>();
        String areaId = ShareUtils.getString("areaId");
        // An empty stored area id is put into the query map as a null value rather than an empty
        // string.
        if (areaId.isEmpty()) {
            queryOptions.put("areaId", null);
        } else {
            queryOptions.put("areaId", areaId);
        }
        Call<EntityObject<MonitoringDeviceStaBean>> call = ReqUtils.getService().getDeviceSta(queryOptions);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they
        // update views directly.
        call.enqueue(new Callback<EntityObject<MonitoringDeviceStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<MonitoringDeviceStaBean>> call, Response<EntityObject<MonitoringDeviceStaBean>> response) {
                try {
                    // Stops the refresh indicator before reading the body, so it still ends when
                    // reading the body throws.
                    mRefreshLayout.finishRefresh();
                    EntityObject<MonitoringDeviceStaBean> body = response.body();
                    // Code 200 uses the server result. Any other code passes a freshly constructed
                    // bean, so the counters and icons take that bean's values. A missing body or
                    // result makes a call here throw, and the catch turns that into showException.
                    if (body.getCode() == 200) {
                        MonitoringDeviceStaBean result = body.getResult();
                        setData(result);
                    } else {
                        MonitoringDeviceStaBean result = new MonitoringDeviceStaBean();
                        setData(result);
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<MonitoringDeviceStaBean>> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                showException();
            }
        });
    }

    /**
     * 设置相关数据
     *
     * @param result result
     */
    private void setData(MonitoringDeviceStaBean result) {
        // Fields are stored before the views are updated, so onViewClicked works from the same
        // numbers that are displayed.
        mTotalDevice = result.getTotalDevice();
        mAlarmDevice = result.getAlarmDevice();
        mFaultdevice = result.getFaultdevice();
        mTotalrisk = result.getTotalrisk();
        mTotalOperator = result.getTotalOperator();

        mTvTotalDevCounts.setText(mTotalDevice + "");
        mTvAlarmCounts.setText(mAlarmDevice + "");
        mTvFaultCounts.setText(mFaultdevice + "");
        mTvRiskCounts.setText(mTotalrisk + "");
        mTvDutyPersonCounts.setText(mTotalOperator + "");

        // Alarm, fault and risk follow the same rule. Zero shows the normal background, stops the
        // rotation and uses the lighter #666666 text. Nonzero shows the abnormal images, starts
        // the shared rotation and uses the darker #333333 text.
        if (mAlarmDevice == 0) {
            mIvAlarmBg.setImageResource(R.drawable.monitoring_normal_bg);
            mIvAlarmIcon.setImageResource(R.drawable.alarm_normal_icon);
            mIvAlarmBg.clearAnimation(); //清除动画
            mTvAlarmCounts.setTextColor(Color.parseColor("#666666"));
        } else {
            mIvAlarmBg.setImageResource(R.drawable.alarm_abnormal_bg);
            mIvAlarmIcon.setImageResource(R.drawable.alarm_abnormal_icon);
            //添加旋转动画
            mIvAlarmBg.startAnimation(mRotateAnimation);
            mTvAlarmCounts.setTextColor(Color.parseColor("#333333"));
        }

        if (mFaultdevice == 0) {
            mIvFaultBg.setImageResource(R.drawable.monitoring_normal_bg);
            mIvFaultIcon.setImageResource(R.drawable.fault_normal_icon);
            mIvFaultBg.clearAnimation(); //清除动画
            mTvFaultCounts.setTextColor(Color.parseColor("#666666"));
        } else {
            mIvFaultBg.setImageResource(R.drawable.fault_abnormal_bg);
            mIvFaultIcon.setImageResource(R.drawable.fault_abnormal_icon);
            mIvFaultBg.startAnimation(mRotateAnimation);
            mTvFaultCounts.setTextColor(Color.parseColor("#333333"));
        }

        if (mTotalrisk == 0) {
            mIvRiskBg.setImageResource(R.drawable.monitoring_normal_bg);
            mIvRiskIcon.setImageResource(R.drawable.risk_normal_icon);
            mIvRiskBg.clearAnimation(); //清除动画
            mTvRiskCounts.setTextColor(Color.parseColor("#666666"));
        } else {
            mIvRiskBg.setImageResource(R.drawable.risk_abnormal_bg);
            mIvRiskIcon.setImageResource(R.drawable.risk_abnormal_icon);
            mIvRiskBg.startAnimation(mRotateAnimation);
            mTvRiskCounts.setTextColor(Color.parseColor("#333333"));
        }

        // Duty staff have no icon or animation here; only the text colour follows the same
        // zero/nonzero rule.
        if (mTotalOperator == 0) {
            mTvDutyPersonCounts.setTextColor(Color.parseColor("#666666"));
        } else {
            mTvDutyPersonCounts.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled; a cancelled camera screen leaves this screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHOTO_OR_VIDEO: //风险上报
                    //跳转风险上报
                    ArrayList<String> mediaPath = data.getStringArrayListExtra("mediaPath");
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("mediaPath", mediaPath);
                    skipActivity(HiddenDangerFBActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * 问候语处理, 按当前时段显示问候语, 其余时间显示你好
     */
    private void handleGreeting() {
        mGreetingStr = "";
        Date date = new Date();
        // The formatter yields values such as "07", which parseInt turns into 7.
        int hour = Integer.parseInt(mFormat.format(date));
        // Hour 0 matches no branch, because the first test is hour > 0, so from 00:00 to 00:59 the
        // default greeting is shown. For example, hour 13 gives the noon greeting and hour 18
        // gives the evening one.
        if (hour > 0 && hour < 6) {
            mGreetingStr = "晚安";
        } else if (hour >= 6 && hour < 11) {
            mGreetingStr = "早上好";
        } else if (hour >= 11 && hour < 14) {
            mGreetingStr = "中午好";
        } else if (hour >= 14 && hour < 18) {
            mGreetingStr = "下午好";
        } else if (hour >= 18 && hour < 24) {
            mGreetingStr = "晚上好";
        } else {
            mGreetingStr = "你好";
        }
        //将用户真实姓名取出
        String userName = ShareUtils.getString("realName");
        // Falls back to the user name only when the real name is null; an empty real name is still
        // shown as is.
        if (userName == null) { //用户没有真实姓名时，取用户名
            userName = ShareUtils.getString("userName");
        }
        // The greeting and the name are joined with a full-width comma.
        mTvGreeting.setText(mGreetingStr + "，" + userName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Update listeners are removed before cancel and end, so the final value that end applies
        // does not resize views of a fragment that is being destroyed. Setting the fields to null
        // also makes the delayed start posted in initView skip the second animator.
        if (mDifAnimatorOne != null) {
            // 取消监听器
            mDifAnimatorOne.removeAllUpdateListeners();
            // 取消动画
            mDifAnimatorOne.cancel();
            // 结束动画
            mDifAnimatorOne.end();
            mDifAnimatorOne = null;
        }
        if (mDifAnimatorTwo != null) {
            // 取消监听器
            mDifAnimatorTwo.removeAllUpdateListeners();
            // 取消动画
            mDifAnimatorTwo.cancel();
            // 结束动画
            mDifAnimatorTwo.end();
            mDifAnimatorTwo = null;
        }
    }
}
