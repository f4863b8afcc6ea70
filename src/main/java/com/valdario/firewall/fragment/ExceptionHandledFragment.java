/*
 * Shows a paged, pull-to-refresh list of anomaly records requested with queryType 3, ten rows per
 * page. refreshData bumps a request generation and resets the page counter, then getData builds
 * the query from the current sort, feedback-type, area, vendor and device-type fields and either
 * replaces or extends mList, which the adapter renders. Every filter setter and sort event stores
 * its values and then calls refreshData, so any change restarts from the first page. Row taps open
 * details, map navigation or the feedback screen, the first and last gated on permission flags
 * read from ShareUtils.
 */
package com.valdario.firewall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.exception.ExceptionDetailsActivity;
import com.valdario.firewall.activity.exception.ExceptionFBActivity;
import com.valdario.firewall.adapter.ExceptionAllAdapter;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ExceptionListBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.EventManageAreaEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_exception)
public class ExceptionHandledFragment extends BaseLazyFragment implements ExceptionAllAdapter.OnClickListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Created in initRv and only mutated in place here (clear, addAll), so the adapter given it in
     * initRv keeps seeing the same list object.
     */
    public List<ExceptionListBean.RecordsBean> mList;
    /**
     * Each refreshData increments this; callbacks compare their captured copy against it to drop
     * responses from superseded queries.
     */
    private int mRequestGen;
    private ExceptionAllAdapter mExceptionAllAdapter;
    SmartRefreshLayout mRefreshLayout;

    /**
     * True adds order=1 to the query; false leaves the key out entirely.
     */
    private boolean mIsTimeOrder = true;
    /**
     * Sent as feedBackList even while still null.
     */
    private List<String> mFeedbackList;
    private List<Node> selectedNode;//当前选中的所有节点
    public List<String> companyAreaIds;

    public boolean mIsSelectArea = false;
    private String brandId;
    private String deviceId;


    private static final int REQUEST_FOR_FEEDBACK = 100;

    @Override
    protected void initView(View view) {
        // The refresh layout is looked up by id here, unlike the bound RecyclerView.
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new CommonSpacesItemDecoration(mContext, DisplayUtil.dip2px(mContext, 8)));
        mExceptionAllAdapter = new ExceptionAllAdapter(mContext);
        mList = new ArrayList<>();
        mExceptionAllAdapter.setData(mList);
        mExceptionAllAdapter.setOnClickListener(this);
        mRv.setAdapter(mExceptionAllAdapter);
    }

    /**
     * Nothing is loaded here; the first request starts from initData.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initEvent() {
        // Pull-down restarts from page 1 under a new generation, while load-more only asks for the
        // next page under the current one.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    public void refreshData(){
        // Page is reset to 0 because getData increments before use, so the first request asks for
        // pageNo 1.
        mRequestGen++;
        mPage = 0;
        getData();
    }

    private void getData() {
        mPage++;
        // Page and generation are captured because the fields may change before the callback runs.
        final int page = mPage;
        final int requestGen = mRequestGen;
        Map<String, Object> map = new HashMap<>();
        showLoading();

        // Stored coordinates are joined with a comma, e.g. 1.5 and 2.5 give "1.5,2.5".
        map.put("latlon", ShareUtils.getDouble("myLocationLat") + "," + ShareUtils.getDouble("myLocationLon"));
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "10");
        map.put("queryType", "3");
        if(mIsTimeOrder){
            map.put("order","1");
        }

        map.put("feedBackList", mFeedbackList);

        // Each selected node becomes one map with areaId, level and completeName; with no
        // selection the areaDTOS key is omitted.
        if (selectedNode != null) {
            List<Map<String, Object>> areaList = new ArrayList<>();
            for (int i = 0; i < selectedNode.size(); i++) {
                Map<String, Object> areaMap = new HashMap<>();
                areaMap.put("areaId",selectedNode.get(i).getId());
                areaMap.put("level",(selectedNode.get(i)).getLevels());
                areaMap.put("completeName",(selectedNode.get(i)).getName());
                areaList.add(areaMap);
            }
            map.put("areaDTOS", areaList);
        }
        if (companyAreaIds != null) {
            map.put("companyAreaIds", companyAreaIds);
        }
        // Vendor and device-type filters are sent only once setSelectedFbTypeList has given them a
        // non-null value.
        if(brandId != null){
            map.put("deviceVendorId",brandId);
        }
        if(deviceId != null){
            map.put("deviceTypeCode",deviceId);
        }

        ReqUtils.getService().anomalyPage(map)
                .enqueue(new Callback<EntityObject<ExceptionListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<ExceptionListBean>> call, Response<EntityObject<ExceptionListBean>> response) {
                        // Responses from an older generation are ignored, leaving the indicators
                        // to the newer request.
                        if (requestGen != mRequestGen) {
                            return;
                        }
                        // A null body, which Retrofit returns for non-2xx responses, makes getCode
                        // throw and lands in the catch.
                        try {
                            showLoadSuccess();
                            setCentreViewDismiss();
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();

                            EntityObject<ExceptionListBean> body = response.body();
                            int code = body.getCode();
                            if (CodeUtils.isSuccess(code)) {
                                List<ExceptionListBean.RecordsBean> list = body.getResult().getRecords();
                                // Page 1 replaces the rows and later pages append, so a refresh
                                // after 30 loaded rows leaves only the first 10.
                                if (page == 1) {
                                    mList.clear();
                                }
                                mList.addAll(list);
                                mExceptionAllAdapter.notifyDataSetChanged();
                            } else if (code == 9004){
                                if(page == 1){
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon,"感谢你的守护，一切平安！");
                                }
                            }
                            else if (code == 500){
                                if(page == 1){
                                    mRefreshLayout.setVisibility(View.GONE);
                                    showEmpty(R.drawable.no_event_data_icon,"感谢你的守护，一切平安！");
                                }
                            }else {
                                // Any other code shows the server's message.
                                showError(body.getMessage());
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<ExceptionListBean>> call, Throwable t) {
                        // The rollback only applies to the latest page of the current generation;
                        // otherwise it would undo a newer increment.
                        if (requestGen != mRequestGen || page != mPage) {
                            return;
                        }
                        // After page 2 fails, mPage drops back to 1, so the next load-more asks
                        // for page 2 again.
                        mPage--;
                        showLoadSuccess();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        showException();
                    }

                });
    }

    @Override
    public void onItemClick(int pos) {
        // Without the stored look permission flag the row tap only shows a notice.
        if(!ShareUtils.getIBoolean("hasExceptionLookPermission")){
            showInfo("暂无权限");
            return;
        }
        ExceptionListBean.RecordsBean recordsBean = mList.get(pos);
        Bundle bundle = new Bundle();
        bundle.putString("exceptionId",recordsBean.getId());
        skipActivity(ExceptionDetailsActivity.class,bundle);
    }

    @Override
    public void onItemLeftBtnClick(int pos) {
        // Navigation uses the row's coordinates, a fixed label and the record id.
        YJUtils.handleQuickNavigation(mContext,mList.get(pos).getAddressLat(),mList.get(pos).getAddressLon(),"异常设备位置",mList.get(pos).getId());
    }

    @Override
    public void onItemRightBtnClick(int pos) {
        if(!ShareUtils.getIBoolean("hasExceptionEventHandlingPermission")){
            showInfo("暂无权限");
            return;
        }
        ExceptionListBean.RecordsBean recordsBean = mList.get(pos);
        Bundle bundle = new Bundle();
        bundle.putString("exceptionId",recordsBean.getId());
        // The feedback screen is opened without a request code here.
        skipActivity(ExceptionFBActivity.class,bundle);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSort(CommonEvent commonEvent) {
        String msg = commonEvent.getMsg();
        // This list reacts to the messages ending in 2; the unhandled list reacts to those ending
        // in 1.
        if ("exceptionTimeSort2".equals(msg)) {
            mIsTimeOrder = true;
            refreshData();
        }
        if ("exceptionDistanceSort2".equals(msg)) {
            mIsTimeOrder = false;
            refreshData();
        }
    }

    public void setSelectedFbTypeList(List<String> selectedList, String deviceId, String brandId) {
        mFeedbackList = selectedList;
        this.brandId = brandId;
        this.deviceId = deviceId;
        refreshData();
    }

    public void setAreaParams(EventManageAreaEvent event) {
        selectedNode = event.getSelectedNode();
        companyAreaIds = event.getCompanyAreaIds();
        // True when either value is non-null, even if that list is empty.
        mIsSelectArea = selectedNode != null || companyAreaIds != null;
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Cancelled or failed results leave the list untouched.
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        switch (requestCode){
            case REQUEST_FOR_FEEDBACK:
                // An OK result with REQUEST_FOR_FEEDBACK reloads from page 1.
                refreshData();
            break;
            default:
        }
    }
}
