/*
 * Lets the user pick a start and end time of day, an interval step and a sensitivity level for a
 * device, then sends them in one request and returns RESULT_OK when the server reports success.
 * initView reads the device's imei from the launching intent and builds the three-tag sensitivity
 * selector, while initEvent maps seek-bar positions to two-digit interval codes. Tapping either
 * time label opens a shared bottom-sheet picker, and mIsEndTime, set just before the picker opens,
 * decides which label its confirm button writes to. handleSetting reads the two labels' text, so a
 * time counts as set only after the picker has written it.
 */
package com.valdario.firewall.activity.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.InfraredSettingBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.YJUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_infrared_monitor_setting,
                title = "人体监测时间设置")
public class InfraredMonitorSettingActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_time_begin)
    TextView mTvTimeBegin;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    @BindView(R.id.sb_interval)
    SeekBar mSbInterval;
    @BindView(R.id.tfl_infrared_sensitive)
    TagFlowLayout mTflInfraredSensitive;
    @BindView(R.id.rl_sure)
    RelativeLayout mRlSure;
    private String mDeviceImei;

    private List<String> mInfraredSensitiveList;
    private TagAdapter<String> mInfraredSensitiveAdapter;

    /**
     * Set by onViewClicked before showSelectTime so the picker's confirm button knows whether to
     * fill the end label (true) or the begin label (false).
     */
    private boolean mIsEndTime;

    private InfraredSettingBean mInfraredSettingBean;

    /**
     * Current wheel choices as strings; showSelectTime resets both to "00" each time the picker
     * opens, so confirming without scrolling writes "00:00".
     */
    private String mHour;
    private String mMinute;

    /**
     * Codes sent as the interval and sensitivity parameters; each control's listener overwrites
     * its code, and these defaults are sent if the user never touches that control.
     */
    private String mInterval = "01";
    private String mSensitive = "01";

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with an extras bundle holding "imei".
        mDeviceImei = extras.getString("imei");
        mInfraredSettingBean = (InfraredSettingBean)extras.getSerializable("infraredSettingBean");
        initInfraredSensitiveTfl();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mSbInterval.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                KLog.e("progress: " + progress);
                // Each seek-bar step from 0 to 5 becomes a zero-padded code, e.g. progress 3 sends
                // "03"; a progress outside 0–5 leaves mInterval at its previous value.
                switch (progress){
                    case 0:
                        mInterval = "00";
                        break;
                    case 1:
                        mInterval = "01";
                        break;
                    case 2:
                        mInterval = "02";
                        break;
                    case 3:
                        mInterval = "03";
                        break;
                    case 4:
                        mInterval = "04";
                        break;
                    case 5:
                        mInterval = "05";
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.tv_time_begin, R.id.tv_time_end, R.id.rl_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_begin:
                // The flag must be set before the picker opens, because the confirm listener reads
                // it only when tapped.
                mIsEndTime = false;
                showSelectTime();
                break;
            case R.id.tv_time_end:
                mIsEndTime = true;
                showSelectTime();
                break;
            case R.id.rl_sure:
                handleSetting();
                break;
        }
    }

    /**
     * Both labels must hold text before anything is sent; the labels themselves are the only
     * record of the chosen times.
     */
    private void handleSetting(){
        String startTime = mTvTimeBegin.getText().toString().trim();
        String endTime = mTvTimeEnd.getText().toString().trim();

        if (startTime.isEmpty()){
            showInfo("请设置开始时间");
            return;
        }
        if (endTime.isEmpty()){
            showInfo("请设置结束时间");
            return;
        }

        Map<String,String> map = new HashMap<>();
        map.put("imei",mDeviceImei);
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("interval",mInterval);
        map.put("sensitivity",mSensitive);
        showLoading();
        ReqUtils.getService()
                .infraredDeviceSetting(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        // Retrofit gives a null body for an error status, so getCode throws and
                        // the catch reports it like a non-success code.
                        try{
                            showLoadSuccess();
                            if (CodeUtils.isSuccess(response.body().getCode())){
                                showInfo("设置成功");
                                // RESULT_OK tells the launching screen that the setting was saved
                                // before this screen closes.
                                setResult(RESULT_OK);
                                closeActivity();
                            }else {
                                showError("设置失败");
                            }
                        }catch (Exception e){
                            showError("设置失败");
                        }
                    }
                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        // Only transport failures reach here; server-side rejections are handled
                        // in onResponse.
                        showException();
                    }
                });
    }

    /**
     * 设置标签属性
     */
    private void initInfraredSensitiveTfl() {
        mInfraredSensitiveList = Arrays.asList("低", "中", "高");
        mInfraredSensitiveAdapter = new TagAdapter<String>(mInfraredSensitiveList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflating against the flow layout with attachToRoot false gives the tag its
                // layout params while leaving the flow layout to add the view itself.
                TextView infraredSensitiveTV = (TextView) mLayoutInflater.inflate(R.layout.item_infrared_sensitive,
                        mTflInfraredSensitive, false);
                infraredSensitiveTV.setText(o);
                return infraredSensitiveTV;
            }

            @Override
            public void onSelected(int position, View view) {
                String item = mInfraredSensitiveList.get(position);
                // The tags are listed low, medium, high, but the codes run the other way: "高"
                // sends "01", "中" "02", "低" "03".
                switch (item) {
                    case "高":
                        mSensitive = "01";
                        break;
                    case "中":
                        mSensitive = "02";
                        break;
                    case "低":
                        mSensitive = "03";
                        break;

                }
                // Selected tags turn blue and unselected ones gray, so the highlight shows the
                // current choice.
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }
        };
        mTflInfraredSensitive.setAdapter(mInfraredSensitiveAdapter);
        // Position 0, the "低" tag, starts out selected.
        mInfraredSensitiveAdapter.setSelectedList(0);
    }

    public void showSelectTime() {

        // The picker view is inflated afresh on every call, so its wheels always start at 00:00.
        View view = LayoutInflater.from(this).inflate(R.layout.time_of_day_dialog, null);
        TextView cancelTV = view.findViewById(R.id.cancel);
        TextView sureTV = view.findViewById(R.id.sure);
        WheelView hourWV = view.findViewById(R.id.hour_wv);
        WheelView minuteWV = view.findViewById(R.id.minute_wv);

        //设置不能循环，否则点第一项往上滑会滑到最后一项！！！
        hourWV.setCyclic(false);
        minuteWV.setCyclic(false);

        List<String> hourList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();

        // Each hour and minute is passed as a string through YJUtils.doubleDateNumber; the list
        // index equals the value, so index 7 is the entry for 7.
        for (int i = 0; i <= 23; i++) {
            hourList.add(YJUtils.doubleDateNumber(i + ""));
        }

        for (int i = 0; i <= 59; i++) {
            minuteList.add(YJUtils.doubleDateNumber(i + ""));
        }
        mHour = "00";
        mMinute = "00";

        hourWV.setAdapter(new ArrayWheelAdapter(hourList));//设置要显示的数据
        hourWV.setCurrentItem(0);//初始化时显示的数据
        hourWV.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel reports an index, which is looked up in the same list the adapter
                // shows.
                mHour = hourList.get(index);
            }
        });

        minuteWV.setAdapter(new ArrayWheelAdapter(minuteList));//设置要显示的数据
        minuteWV.setCurrentItem(0);//初始化时显示的数据
        minuteWV.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mMinute = minuteList.get(index);
            }
        });

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the pair as hour, colon, minute into whichever label opened the picker,
                // e.g. "08:30".
                if (mIsEndTime) {
                    mTvTimeEnd.setText(mHour + ":" + mMinute);
                } else {
                    mTvTimeBegin.setText(mHour + ":" + mMinute);
                }
                dismissBottomDialog();
            }
        });
        showBottomDialog(view);

    }
}
