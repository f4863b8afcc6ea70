/*
 * Lets the user pick devices to relate to an alarm event and returns the choice to the calling
 * screen. The caller supplies the event id, a location and the alarm details as extras. The alarm
 * is shown in a header, and the event id and location are sent to the server to fetch candidate
 * devices. Tapping a row toggles its checked flag on the shared list. The confirm button sends the
 * checked entries back with RESULT_OK and closes the screen.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AddRelateDevAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AlarmInfoBean;
import com.valdario.firewall.bean.RelatedDeviceBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.YJUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_add_relate_dev, title = "添加关联设备")
public class AddRelateDevActivity extends ToolbarAppBaseActivity implements AddRelateDevAdapter.OnItemClickListener {

    @BindView(R.id.iv_device_icon)
    ImageView mIvDeviceIcon;
    @BindView(R.id.tv_dev_name)
    TextView mTvDevName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_device_type)
    TextView mTvDeviceType;
    @BindView(R.id.tv_time_counts)
    TextView mTvTimeCounts;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The event id and coordinates come in as strings and are sent unchanged as request
     * parameters.
     */
    private String mEventId;
    private String mLat;
    private String mLon;
    private AlarmInfoBean mAlarmInfoBean;
    private SimpleDateFormat mSimpleDateFormat;
    private SimpleDateFormat mSdf;
    /**
     * Owned here and handed to the adapter. Clearing and refilling it in place keeps the adapter
     * pointing at the current rows.
     */
    private List<RelatedDeviceBean> mList;
    private AddRelateDevAdapter mAddRelateDevAdapter;

    @Override
    protected void initView() {
        // All four keys are read from the caller's bundle. The alarm bean must be present, because
        // setAlarmInfo reads from it right away.
        Bundle extras = getIntent().getExtras();
        mEventId = extras.getString("eventId");
        mLat = extras.getString("lat");
        mLon = extras.getString("lon");
        mAlarmInfoBean = (AlarmInfoBean) extras.getSerializable("alarmInfoBean");
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAddRelateDevAdapter = new AddRelateDevAdapter(this);
        mAddRelateDevAdapter.setData(mList);
        mAddRelateDevAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mAddRelateDevAdapter);
    }

    @Override
    protected void initData() {
        // The header is filled from the passed alarm before the network request starts.
        setAlarmInfo();
        getRelatedDevice();
    }

    /**
     * 填充alarm事件信息
     */
    private void setAlarmInfo() {
        mTvDevName.setText(mAlarmInfoBean.getDeviceType());
        // Area and address are joined with no separator between them.
        mTvAddress.setText(mAlarmInfoBean.getCompanyArea() + mAlarmInfoBean.getAddress());
        String deviceType = mAlarmInfoBean.getDeviceType();
        mTvDeviceType.setText(deviceType + " | " + mAlarmInfoBean.getAlarmType());
        //设备icon
        mIvDeviceIcon.setImageResource(YJUtils.getDeviceIcon(deviceType));
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("MM月dd日 HH时mm分");
        try {
            String beginAt = mAlarmInfoBean.getBeginAt();
            // beginAt must match the pattern yyyy-MM-dd HH:mm:ss. It is reformatted to month, day,
            // hour and minute, and the count is appended, so an alarm number of 3 gives "次数 | 3次".
            Date date = mSimpleDateFormat.parse(beginAt);
            mTvTimeCounts.setText(mSdf.format(date) + "         " + String.format("次数 | %d次", mAlarmInfoBean.getAlarmNum()));
        } catch (ParseException e) {
            // If parsing fails, the time and count line keeps its layout text.
            e.printStackTrace();
        }
    }

    private void getRelatedDevice() {
        Map<String, String> map = new HashMap<>();
        map.put("eventId", mEventId);
        map.put("lat", mLat);
        map.put("lon", mLon);
        // The loading state is shown here and cleared in either callback.
        showLoading();
        ReqUtils.getService().getRelatedDevice(map).enqueue(new Callback<EntityObject<List<RelatedDeviceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RelatedDeviceBean>>> call, Response<EntityObject<List<RelatedDeviceBean>>> response) {
                // The loading state is cleared first. Any exception, such as from a null body,
                // shows the error message, and the list keeps its previous contents.
                try {
                    showLoadSuccess();
                    EntityObject<List<RelatedDeviceBean>> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        mList.clear();
                        // A success code replaces the whole list. Any other code leaves the
                        // previous rows and shows no error.
                        mList.addAll(object.getResult());
                        mAddRelateDevAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<RelatedDeviceBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Toggling changes the bean inside mList itself, which is what handleSure reads later.
        RelatedDeviceBean bean = mList.get(position);
        bean.setChecked(!bean.isChecked());
        // notifyDataSetChanged redraws every row, not just the tapped one.
        mAddRelateDevAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        //传递选中的列表给上一个页面
        handleSure();
    }

    /**
     * 保存数据后回传给之前页面
     */
    private void handleSure() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        //传递信息给上一个页面
        List<RelatedDeviceBean> list = new ArrayList<>();
        // Checked beans are collected in list order. If none are checked, an empty list is still
        // returned.
        for (int i = 0; i < mList.size(); i++) {
            RelatedDeviceBean bean = mList.get(i);
            if (bean.isChecked()) {
                list.add(bean);
            }
        }
        // ArrayList is Serializable, so the cast holds. Each bean must also be serializable for
        // the bundle to carry it.
        bundle.putSerializable("selectedDevList", (Serializable) list);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
