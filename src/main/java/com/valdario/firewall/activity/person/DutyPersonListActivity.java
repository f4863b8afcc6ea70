/*
 * Shows the people returned by getOperatorsByArea, fetching them again each time the screen
 * resumes, with a count label above the list. Tapping a row opens PersonInfoActivity, but only
 * when the stored "hasPersonnelDetailPermission" flag is true. Tapping a row's phone action asks
 * for confirmation before dialing that person's number. mList is the single list shared by the
 * adapter and both click handlers, so every handler reads the same data that is on screen.
 */
package com.valdario.firewall.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.DutyPersonListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DutyPersonListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_duty_person_list, title = "当班人员")
public class DutyPersonListActivity extends ToolbarAppBaseActivity implements DutyPersonListAdapter.OnItemClickListener {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.duty_person_counts)
    TextView mDutyPersonCounts;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private DutyPersonListAdapter mDutyPersonListAdapter;
    /**
     * Refilled in place by getData rather than replaced, so positions passed to the click handlers
     * index the rows currently shown.
     */
    private List<DutyPersonListBean> mList;


    @Override
    protected void initView() {
        getIntent().getExtras();

        initRv();


    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mDutyPersonListAdapter = new DutyPersonListAdapter(this);
        mList = new ArrayList<>();
        mDutyPersonListAdapter.setData(mList);
        mDutyPersonListAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mDutyPersonListAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, coming back from PersonInfoActivity reloads the
        // list.
        getData();
    }

    private void getData() {

        // The map stays empty, so the request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        showLoading();
        ReqUtils.getService().getOperatorsByArea(map).enqueue(new Callback<EntityObject<List<DutyPersonListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<DutyPersonListBean>>> call, Response<EntityObject<List<DutyPersonListBean>>> response) {
                try {
                    // The loading state is cleared first, whatever the outcome, before the
                    // response code is checked.
                    showLoadSuccess();
                    // Retrofit gives a null body for a non-2xx response. The calls below then
                    // throw, and the catch reports it through showException.
                    EntityObject<List<DutyPersonListBean>> entity = response.body();
                    if (CodeUtils.isSuccess(entity.getCode())) {
                        List<DutyPersonListBean> result = entity.getResult();

                        mList.clear();
                        mList.addAll(result);
                        mDutyPersonListAdapter.notifyDataSetChanged();
                        // For example, 3 results give the label "3名人员". The label is only shown
                        // after a successful load.
                        mDutyPersonCounts.setText(result.size() + "名人员");
                        mDutyPersonCounts.setVisibility(View.VISIBLE);
                    } else if (entity.getCode() == 9004) {
                        showEmpty(R.drawable.no_event_data_icon, "暂无数据");
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<DutyPersonListBean>>> call, Throwable t) {
                showException();
            }
        });

    }

    @Override
    public void onItemClick(int position) {
        boolean premission = ShareUtils.getIBoolean("hasPersonnelDetailPermission");
        // Without the stored permission flag, only a notice is shown and nothing opens.
        if (!premission) {
            showInfo("暂无权限");
            return;
        }
        DutyPersonListBean dutyPersonListBean = mList.get(position);
        String userId = dutyPersonListBean.getId();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        // PersonInfoActivity receives both the user id and the project id of the tapped row.
        bundle.putString("projectId", dutyPersonListBean.getProjectId());
        skipActivity(PersonInfoActivity.class, bundle);

    }

    @Override
    public void onCallPhoneClick(int position) {
        DutyPersonListBean personListBean = mList.get(position);
        String operatorTel = personListBean.getOperatorTel();
        // Sets up the shared mRxDialogSureCancel from the base class. The lines below turn it into
        // a call confirmation showing the number.
        initCancelSureRxdialog(0);
        mRxDialogSureCancel.setContent(operatorTel);
        mRxDialogSureCancel.setSure("呼叫");
        mRxDialogSureCancel.setContentGravityCenter();
        mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打电话
                Utils.callPhone(DutyPersonListActivity.this, operatorTel);
                mRxDialogSureCancel.dismiss();
            }
        });

        mRxDialogSureCancel.show();
    }


}
