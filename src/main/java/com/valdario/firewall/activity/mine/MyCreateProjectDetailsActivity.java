/*
 * Project ("organization") details screen: initView reads projectId and status from the intent and
 * binds empty lists to two RecyclerViews. initData fetches the details and setData fills the name,
 * date range, device totals and sites, then shows a one-time guide on the settings button. Tapping
 * the name opens a rename dialog that calls updateProjectName, updates the label and posts a
 * refresh event. The other clicks open settings, watermark, super-admin change and site-area
 * screens, each passed projectId and status.
 */
package com.valdario.firewall.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.mine.site.SiteAreaActivity;
import com.valdario.firewall.adapter.MyCreatePjDevCountsAdapter;
import com.valdario.firewall.adapter.ProjectSiteAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ProjectDetailsBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogEditSureCancel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_my_create_project_details, title = "组织信息")
public class MyCreateProjectDetailsActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_setting)
    ImageButton ibSetting;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_project_duration)
    TextView mTvProjectDuration;
    @BindView(R.id.tv_device_counts)
    TextView mTvDeviceCounts;
    @BindView(R.id.rv_device_counts)
    RecyclerView mRvDeviceCounts;
    @BindView(R.id.tv_area_counts)
    TextView mTvAreaCounts;
    @BindView(R.id.rv_site)
    RecyclerView mRvSite;
    @BindView(R.id.rl_set_watermark)
    RelativeLayout mRlSetWatermark;
    @BindView(R.id.rl_change_super_admin)
    RelativeLayout mRlChangeSuperAdmin;
    @BindView(R.id.rl_change_site)
    RelativeLayout rlChangeSite;
    /**
     * The two lists below are the same objects handed to the adapters; setData clears and refills
     * them in place before notifying, so reassigning them would leave the adapters showing stale
     * data.
     */
    private MyCreatePjDevCountsAdapter mMyCreatePjDevCountsAdapter;
    private ProjectSiteAdapter mMyCreatePjSiteAdapter;
    private ArrayList<ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean> mProjectDeviceCountsList;
    private ArrayList<ProjectDetailsBean.PlacesBean> mProjectSiteList;
    private String mProjectId;
    /**
     * Read only so it can be forwarded to the screens opened from here.
     */
    private int mStatus;


    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        mProjectId = bundle.getString("projectId");
        // getInt returns 0 when "status" is absent; a missing extras bundle throws on the line
        // above.
        mStatus = bundle.getInt("status");

        initDeviceCountsRv();
        initSiteRv();
        // Hides the base toolbar, since this layout carries its own back and settings buttons.
        setToolBarHide();
    }

    private void initDeviceCountsRv() {
        mRvDeviceCounts.setLayoutManager(new LinearLayoutManager(this));
        mMyCreatePjDevCountsAdapter = new MyCreatePjDevCountsAdapter(this);
        mProjectDeviceCountsList = new ArrayList<>();
        mMyCreatePjDevCountsAdapter.setData(mProjectDeviceCountsList);
        mRvDeviceCounts.setAdapter(mMyCreatePjDevCountsAdapter);
    }

    private void initSiteRv() {
        mRvSite.setLayoutManager(new LinearLayoutManager(this));
        mMyCreatePjSiteAdapter = new ProjectSiteAdapter(this);
        mProjectSiteList = new ArrayList<>();
        mMyCreatePjSiteAdapter.setData(mProjectSiteList);
        mRvSite.setAdapter(mMyCreatePjSiteAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("projectId", mProjectId);

        showLoading();
        ReqUtils.getService().getProjectDetailInfo(param).enqueue(new Callback<EntityObject<ProjectDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProjectDetailsBean>> call, Response<EntityObject<ProjectDetailsBean>> response) {
                try {
                    // Loading ends on any response, but a non-success code leaves the screen empty
                    // without a message.
                    showLoadSuccess();
                    EntityObject<ProjectDetailsBean> bean = response.body();
                    int code = bean.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        // setData runs inside the try, so a null field in the result (for example
                        // a null device or place list) ends in showException.
                        setData(bean.getResult());
                    }

                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ProjectDetailsBean>> call, Throwable t) {
                showException();
            }
        });
    }

    private void setData(ProjectDetailsBean projectDetailsBean) {

        mTvProjectName.setText(projectDetailsBean.getProjectName());
        ProjectDetailsBean.ProjectInfoBean projectInfo = projectDetailsBean.getProjectInfo();
        String beginAt = projectInfo.getBeginAt();
        String endAt = projectInfo.getEndAt();
        // Each date keeps only the text before its first space; if just one end is null, that side
        // is blank, giving "起止日期：X~".
        if (beginAt == null && endAt == null) {
            mTvProjectDuration.setText("起止日期：暂无");
        } else {
            mTvProjectDuration.setText("起止日期：" + (beginAt == null ? "" : beginAt.split(" ")[0]) + "~" + (endAt == null ? "" : endAt.split(" ")[0]));
        }
        // Appending "" turns the total into text, so setText shows it as a string.
        mTvDeviceCounts.setText(projectInfo.getTotalDevice() + "");

        List<ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean> deviceVOS = projectInfo.getDeviceVOS();
        mProjectDeviceCountsList.clear();
        mProjectDeviceCountsList.addAll(deviceVOS);
        mMyCreatePjDevCountsAdapter.notifyDataSetChanged();

        List<ProjectDetailsBean.PlacesBean> places = projectDetailsBean.getPlaces();
        // The area count shown is simply the number of places returned.
        mTvAreaCounts.setText(places.size() + "");
        mProjectSiteList.clear();
        mProjectSiteList.addAll(places);
        mMyCreatePjSiteAdapter.notifyDataSetChanged();

        // The label keys NewbieGuide's show count, so with a count of 1 the guide appears only the
        // first time, even though setData runs on every successful load.
        NewbieGuide.with(this)
                .setShowCounts(1)
                .setLabel("update_project_name_guide")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ibSetting, HighLight.Shape.CIRCLE)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.setting_project_name_guide,R.id.tv_next))
                .show();
    }


    @OnClick({R.id.tv_project_name, R.id.ib_setting, R.id.rl_set_watermark, R.id.ib_back, R.id.rl_change_super_admin, R.id.rl_change_site})
    public void onViewClicked(View view) {
        // The same bundle serves every navigation case below.
        Bundle bundle = new Bundle();
        bundle.putString("projectId", mProjectId);
        bundle.putInt("status",mStatus);
        switch (view.getId()) {
            case R.id.tv_project_name:
                RxDialogEditSureCancel dialog = new RxDialogEditSureCancel(this);
                EditText etName = dialog.getEditText();
                // The dialog opens with the current name already filled in.
                etName.setText(mTvProjectName.getText().toString().trim());

                dialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newProjectName = etName.getText().toString().trim();
                        KLog.e(newProjectName);
                        // A blank name after trimming shows a hint and keeps the dialog open.
                        if (TextUtils.isEmpty(newProjectName)) {
                            showInfo("输入不能为空");
                            return;
                        } else {
                            // The dialog closes right away, before the server answers; the result
                            // is reported by a toast.
                            handleSubmit(newProjectName);
                            dialog.dismiss();
                        }
                    }
                });

                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

                break;

            case R.id.ib_setting:
                skipActivity(ProjectSetting.class, bundle);
                break;

            case R.id.rl_set_watermark:
                // Puts the same status already stored above, so the value does not change.
                bundle.putInt("status",mStatus);
                skipActivity(SetWatermarkActivity.class, bundle);
                break;

            case R.id.ib_back:
                closeActivity();
                break;

            case R.id.rl_change_super_admin:

                skipActivity(ChangeSuperAdminActivity.class, bundle);
                // This screen closes one second after the super-admin change screen is opened,
                // using the base class handler.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeActivity();
                    }
                }, 1000);

                break;
            case R.id.rl_change_site:
                skipActivity(SiteAreaActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void handleSubmit(String newProjectName) {
        Map<String, String> params = new HashMap<>();
        params.put("newProjectName", newProjectName);
        params.put("projectId", mProjectId);

        ReqUtils.getService().updateProjectName(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

                try {
                    EntityObject<Object> json = response.body();
                    int code = json.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        showSuccess("修改项目名称成功");
                        // Updating the label locally avoids reloading the whole details request.
                        mTvProjectName.setText(newProjectName);
                        // Asks the project list screen to refetch so it shows the new name.
                        EventBus.getDefault().post(new RefreshDataEvent("MyProjectActivity", "getMyProjectList"));
                    } else {
                        String message = json.getMessage();
                        // A server message containing "Error updating database" becomes an
                        // illegal-character hint; a null message throws and falls to
                        // showException.
                        if (message.contains("Error updating database")) {
                            showError("名称不能输入非法字符");
                        } else {
                            showError(message);
                        }
                    }

                } catch (Exception e) {
                    showException();
                }

            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

}
