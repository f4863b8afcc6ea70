/*
 * Shows a project's device types in a list whose first row is a local "规则说明" entry. initView reads
 * the project id from the arguments and attaches an adapter over mList. initData requests the
 * types for that project; on success it replaces mList with the local row followed by the server's
 * items and hands the list to the adapter. Tapping the local row opens
 * EventTypeDescriptionActivity, and any other row opens EventDeviceActivity with that type's id
 * and name and the project id.
 */
package com.valdario.firewall.activity.mine.event;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.EventTypeAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DeviceTypBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 事件类型：项目的设备类型列表，点击进入该类型的设备厂商；首行"规则说明"进入事件类型说明
 */
@YJViewInject(contentViewId = R.layout.fragment_event_type)
public class EventTypeFragment extends BaseLazyFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Row data. The click handler indexes it by adapter position, so it must always be the list
     * most recently given to the adapter.
     */
    private List<DeviceTypBean> mList;
    private EventTypeAdapter mAdapter;
    private String mProjectId;

    @Override
    protected void initView(View view) {
        // The fragment needs an arguments Bundle: without one, getArguments() returns null and
        // this line throws.
        mProjectId = getArguments().getString("mProjectId");
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mList = new ArrayList<>();
        mAdapter = new EventTypeAdapter(R.layout.item_event_type, mList);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getDeviceTypeList();
    }

    @Override
    protected void initEvent() {
        // mAdapter is created in initView, so initView must have run before this.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceTypBean bean = mList.get(position);
            Bundle bundle = new Bundle();
            // Rows are told apart by name only, so a server type named 规则说明 would also open the
            // description screen.
            if ("规则说明".equals(bean.getName())) {
                skipActivity(EventTypeDescriptionActivity.class, bundle);
                return;
            }
            bundle.putString("deviceId", bean.getDeviceId());
            bundle.putString("deviceName", bean.getName());
            bundle.putString("mProjectId", mProjectId);
            skipActivity(EventDeviceActivity.class, bundle);
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    private void getDeviceTypeList() {
        // On Android, Retrofit delivers these callbacks on the main thread, so the adapter can be
        // updated directly.
        ReqUtils.getService().getDeviceTypeList(mProjectId).enqueue(new Callback<EntityObject<List<DeviceTypBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<DeviceTypBean>>> call, Response<EntityObject<List<DeviceTypBean>>> response) {
                try {
                    EntityObject<List<DeviceTypBean>> body = response.body();
                    if (body == null) {
                        showError("服务器异常");
                        return;
                    }
                    if (CodeUtils.isSuccess(body.getCode())) {
                        // A new list is built instead of appending to mList. For example, three
                        // server types give four rows, with position 0 the local entry and
                        // position 1 the first server type; a null result leaves only the local
                        // row.
                        List<DeviceTypBean> list = new ArrayList<>();
                        DeviceTypBean rule = new DeviceTypBean();
                        rule.setName("规则说明");
                        list.add(rule);
                        if (body.getResult() != null) {
                            list.addAll(body.getResult());
                        }
                        mList = list;
                        mAdapter.setData(mList);
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<DeviceTypBean>>> call, Throwable t) {
                showError("服务器异常");
            }
        });
    }
}
