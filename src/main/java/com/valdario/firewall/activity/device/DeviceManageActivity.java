/*
 * Lists the current project's areas returned by the duty-area request with `type` set to `device`,
 * under a header that shows the stored project name. It loads once in `initData` with no refresh
 * or paging. The add-device button opens the QR scan screen. Row taps reach `onItemClick`, which
 * does nothing.
 */
package com.valdario.firewall.activity.device;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.adapter.DeviceManageAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DutyAreaListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_device_manage, title = "设备管理")
public class DeviceManageActivity extends ToolbarAppBaseActivity implements DeviceManageAdapter.OnItemClickListener {
    @BindView(R.id.tv_current_project)
    TextView mTvCurrentProject;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private DeviceManageAdapter mDeviceManageAdapter;
    private List<DutyAreaListBean> mList;
    @BindView(R.id.add_device)
    TextView mAddDevice;
    @BindView(R.id.add_device_rl)
    RelativeLayout mAddDeviceRl;

    @Override
    protected void initView() {
        // The project name is read from shared preferences rather than the intent, so it reflects
        // whatever project was stored last.
        mTvCurrentProject.setText("当前项目：" + ShareUtils.getString("projectName"));
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mDeviceManageAdapter = new DeviceManageAdapter(this);
        mList = new ArrayList<>();
        mDeviceManageAdapter.setData(mList);
        mDeviceManageAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mDeviceManageAdapter);
    }

    @Override
    protected void initEvent() {


    }

    @Override
    protected void initData() {
        // The `type` value `device` selects which duty areas the server returns for this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "device");
        showLoading();
        ReqUtils.getService().getDutyArea(map).enqueue(new Callback<EntityObject<List<DutyAreaListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<DutyAreaListBean>>> call, Response<EntityObject<List<DutyAreaListBean>>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<List<DutyAreaListBean>> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        List<DutyAreaListBean> result = object.getResult();
                        // Clearing first makes each successful load replace the whole list rather
                        // than add to it.
                        mList.clear();
                        mList.addAll(result);
                        mDeviceManageAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // An unreadable or unsuccessful body returns here without the error view that
                    // `onFailure` shows, leaving the list as it was.
                    return;
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<DutyAreaListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }

    @OnClick(R.id.add_device)
    public void onViewClicked() {
        skipActivity(ScanQrActivity.class);
    }

}
