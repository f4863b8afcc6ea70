/*
 * Shows a device's operation records as one unpaged list. initView reads deviceId from the
 * arguments and sets up the adapter. initData fetches all records for that device in a single
 * request and hands them to the adapter. Pull-to-refresh simply runs initData again, and there is
 * no load-more.
 */
package com.valdario.firewall.activity.device.micro;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.MicroHistoryOperationAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.MicroOperationBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_dev_history)
public class MicroHistoryOperationFragment extends BaseLazyFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRv;

    private String mDeviceId;
    private List<MicroOperationBean> mList;
    private MicroHistoryOperationAdapter mAdapter;
    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initView(View view) {
        mDeviceId = getArguments().getString("deviceId");
        mList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));//布局管理器
        mRv.addItemDecoration(new CommonSpacesItemDecoration(getActivity(), DisplayUtil.dip2px(getActivity(),8)));//分割线
        // The adapter starts with the empty mList. Later data reaches it through setNewData rather
        // than by filling this list.
        mAdapter = new MicroHistoryOperationAdapter(R.layout.item_micro_operation,mList);
        mRv.setAdapter(mAdapter);//设置适配器
    }

    @Override
    protected void initData() {
        showLoading();
        ReqUtils.getService().getOperationRecord(mDeviceId).enqueue(new Callback<EntityObject<List<MicroOperationBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<MicroOperationBean>>> call, Response<EntityObject<List<MicroOperationBean>>> response) {
                try{
                    showLoadSuccess();
                    // Passes the HTTP status code of the response to CodeUtils.isSuccess, not a
                    // code read from the response body.
                    if (!CodeUtils.isSuccess(response.code())){
                        mRefreshLayout.finishRefresh();
                        showException();
                        return;
                    }
                    // mList is replaced by the new result. A null body or result throws here or at
                    // size() and is handled by the catch below.
                    mList = response.body().getResult();
                    //判断是否为空
                    if (mList.size() == 0){
                        showEmpty(R.drawable.no_event_data_icon,"没有相关记录");
                    }else {
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The refresh indicator is finished on every path: success, a failed status,
                    // an exception, and a network failure.
                    mRefreshLayout.finishRefresh();
                }catch (Exception e){
                    mRefreshLayout.finishRefresh();
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<MicroOperationBean>>> call, Throwable t) {
                mRefreshLayout.finishRefresh();
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the whole list through initData, which also shows the loading view
                // again.
                initData();
            }
        });
    }

}
