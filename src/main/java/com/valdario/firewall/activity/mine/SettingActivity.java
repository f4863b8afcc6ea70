/*
 * Settings screen that loads the user's project list, lets the user switch the active project in a
 * bottom dialog, toggles automatic download and logs out. The active project lives in ShareUtils
 * under "projectId", "projectName" and "watermarkStatus". The dialog's click handler writes these
 * keys, and onResume reads the name back into the label. initData starts getProjectList, whose
 * success chains getProjectListCounts to merge event counts into the shared mList. Switching the
 * project then asks getRoleCodeByProjectId for the user's role, which broadcasts a refresh only
 * when that role changes.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.activity.login.UserProActivity;
import com.valdario.firewall.adapter.ProjectSwitchAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ProjectListBean;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 设置
 */
@YJViewInject(
    contentViewId = R.layout.activity_setting,
    title = "设置"
)
public class SettingActivity extends ToolbarAppBaseActivity {

  @BindView(R.id.rl_account_and_safety)
  RelativeLayout mRlAccountAndSafety;
  @BindView(R.id.rl_new_msg_notification)
  RelativeLayout mRlNewMsgNotification;
  @BindView(R.id.swt_auto_update)
  Switch mSwtAutoUpdate;
  @BindView(R.id.tv_app_current_version)
  TextView mTvAppCurrentVersion;
  @BindView(R.id.rl_about_app)
  RelativeLayout mRlAboutApp;
  @BindView(R.id.tv_project_name)
  TextView mTvProjectName;
  @BindView(R.id.rl_select_project)
  RelativeLayout mRlSelectProject;
  @BindView(R.id.rl_user_protocol)
  RelativeLayout mRlUserProtocol;
  @BindView(R.id.login_out)
  TextView mLoginOut;

  /**
   * Null until getProjectList succeeds, and the dialog needs it to be non-null. The count merge
   * edits these same objects in place.
   */
  private List<ProjectListBean> mList;
  /**
   * Kept as a field so that counts arriving after the dialog opened can refresh it. It stays null
   * until the dialog is first shown.
   */
  private ProjectSwitchAdapter mProjectSwitchAdapter;

  @Override
  protected void initView() {

  }

  @Override
  protected void initEvent() {
    // The local "autoUpdate" flag is written whatever the server replies, because setConfig
    // ignores the outcome.
    mSwtAutoUpdate.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        setConfig(1);
      } else {
        setConfig(0);
      }
      ShareUtils.putBoolean("autoUpdate", isChecked);
    });

  }

  private void setConfig(int isAuto) {
    Map<String, String> params = new HashMap<>();
    params.put("autoDownloadFlag", "" + isAuto);
    // Both callbacks are empty, so neither a rejection nor a network failure is reported or
    // undone.
    ReqUtils.getService().setConfig(params).enqueue(new Callback<EntityObject<Object>>() {
      @Override
      public void onResponse(Call<EntityObject<Object>> call,
                             Response<EntityObject<Object>> response) {

      }

      @Override
      public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

      }
    });
  }

  @Override
  protected void initData() {
    mTvAppCurrentVersion.setText("v" + YJUtils.getAppVersionName(this));
    // Restores the switch from the flag that the initEvent listener caches.
    mSwtAutoUpdate.setChecked(ShareUtils.getIBoolean("autoUpdate"));
    getProjectList();
  }

  /**
   * Only these six ids reach this handler. The switch and the two labels have no click binding.
   */
  @OnClick({R.id.rl_account_and_safety, R.id.rl_new_msg_notification, R.id.rl_about_app, R.id.rl_select_project, R.id.rl_user_protocol, R.id.login_out})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_account_and_safety:
        skipActivity(AccountAndSafetyActivity.class);
        break;
      case R.id.rl_new_msg_notification:
        skipActivity(NewsNotificationActivity.class);
        break;
      case R.id.rl_about_app:
        skipActivity(AboutUsActivity.class);
        break;
      case R.id.rl_select_project:
        showAllProjectDialog();
        break;

      case R.id.rl_user_protocol:
        skipActivity(UserProActivity.class);
        break;
      case R.id.login_out:
        handleLoginOut();
        break;
      default:
        break;
    }
  }

  private void showAllProjectDialog() {
    // Until the list has loaded, the row does nothing. A list that loaded empty still opens an
    // empty dialog, because getProjectList stores it before its emptiness check.
    if (mList == null) {
      return;
    }
    View contentView = mLayoutInflater.inflate(R.layout.dialog_all_project, null);
    // Content Views
    ImageButton ibClose = contentView.findViewById(R.id.ib_close);
    RecyclerView mRecyclerView = contentView.findViewById(R.id.rl);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // A new adapter is built each time the dialog opens, and it replaces the one that
    // getProjectListCounts would refresh.
    mProjectSwitchAdapter = new ProjectSwitchAdapter(this);
    boolean hasSelectedItem = false;
    String projectId = ShareUtils.getString("projectId");
    // Marks the first project whose id equals the cached one: ids [a, b, c] with b cached select
    // index 1. When nothing matches, the index is -1 and no row is highlighted.
    for (int i = 0; i < mList.size(); i++) {
      if (mList.get(i).getId().equals(projectId)) {
        mProjectSwitchAdapter.setSelectedIndex(i);
        hasSelectedItem = true;
        break;
      }
    }
    if (!hasSelectedItem) {
      mProjectSwitchAdapter.setSelectedIndex(-1);
    }
    mProjectSwitchAdapter.setData(mList);
    mProjectSwitchAdapter.setOnItemClickListener(position -> {
      ProjectListBean projectBean = mList.get(position);
      // The cache is written before getRoleCodeByProjectId runs because that method reads the
      // project id back from it.
      ShareUtils.putString("projectId", projectBean.getId());
      ShareUtils.putString("projectName", projectBean.getName());
      // Copies the chosen project's status so the cached watermarkStatus follows the newly chosen
      // project.
      ShareUtils.putInt("watermarkStatus", projectBean.getStatus());
      mTvProjectName.setText(projectBean.getName());
      getRoleCodeByProjectId();
      dismissBottomDialog();
    });
    mRecyclerView.setAdapter(mProjectSwitchAdapter);
    ibClose.setOnClickListener(v -> dismissBottomDialog());
    showBottomDialog(contentView);
  }

  /**
   * 查询当前项目当前用户的角色
   */
  private void getRoleCodeByProjectId() {
    Map<String, String> params = new HashMap<>();
    params.put("projectId", ShareUtils.getString("projectId"));
    ReqUtils.getService().getRoleByProject(params).enqueue(new Callback<EntityObject<List<String>>>() {
      @Override
      public void onResponse(Call<EntityObject<List<String>>> call,
                             Response<EntityObject<List<String>>> response) {
        try {
          EntityObject<List<String>> entityObject = response.body();
          boolean success = CodeUtils.isSuccess(entityObject.getCode());
          if (success) {
            // Only the first role in the result is kept. A changed role posts RefreshDataEvent
            // naming HomeActivity and getConfiguration, and an unchanged role posts nothing. A
            // null body or an empty result throws inside the try and is dropped without a message.
            if (!ShareUtils.getString("roleCode").equals(entityObject.getResult().get(0))) {
              ShareUtils.putString("roleCode", entityObject.getResult().get(0));
              EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "getConfiguration"));
            }
          }
        } catch (Exception ignored) {

        }
      }

      @Override
      public void onFailure(Call<EntityObject<List<String>>> call,
                            Throwable t) {
        showException();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-reads the cached name on each resume so the label follows it even if it changed while
    // this screen was in the background.
    setProjectName();
  }

  private void getProjectList() {
    Map<String, Object> params = new HashMap<>();
    ReqUtils.getService()
        .projectListNew(params)
        .enqueue(new Callback<EntityObject<List<ProjectListBean>>>() {
          @Override
          public void onResponse(Call<EntityObject<List<ProjectListBean>>> call,
                                 Response<EntityObject<List<ProjectListBean>>> response) {
            try {
              EntityObject<List<ProjectListBean>> entityObject = response.body();
              boolean success = CodeUtils.isSuccess(entityObject.getCode());
              if (success) {
                List<ProjectListBean> list = entityObject.getResult();
                // Stored before the emptiness check, so an empty result still replaces mList and a
                // null result leaves it null.
                mList = list;
                if (list == null || list.isEmpty()) {
                  return;
                }

                // Counts are requested only when at least one project came back.
                getProjectListCounts();
              }
            } catch (Exception ignored) {

            }
          }

          @Override
          public void onFailure(Call<EntityObject<List<ProjectListBean>>> call,
                                Throwable t) {
          }
        });
  }

  private void getProjectListCounts() {
    List<Map<String, Object>> params = new ArrayList<>();
    // Builds one {"id": ...} map per project in list order, so ids a and b give [{id=a}, {id=b}].
    for (int i = 0; i < mList.size(); i++) {
      Map<String, Object> map = new HashMap<>();
      map.put("id", mList.get(i).getId());
      params.add(map);
    }
    ReqUtils.getService()
        .projectListEventCountNew(params)
        .enqueue(new Callback<EntityObject<List<ProjectListBean>>>() {
          @Override
          public void onResponse(Call<EntityObject<List<ProjectListBean>>> call,
                                 Response<EntityObject<List<ProjectListBean>>> response) {
            try {
              EntityObject<List<ProjectListBean>> entityObject = response.body();
              boolean success = CodeUtils.isSuccess(entityObject.getCode());
              if (success) {
                List<ProjectListBean> eventCountList = entityObject.getResult();
                if (eventCountList == null || eventCountList.isEmpty()) {
                  return;
                }
                // Matches entries by id in a nested loop and copies currentEventCount onto the
                // stored project. A project with no entry in the reply keeps its previous count,
                // and a reply entry with an unknown id is ignored.
                for (int i = 0; i < mList.size(); i++) {
                  for (int j = 0; j < eventCountList.size(); j++) {
                    if (mList.get(i).getId().equals(eventCountList.get(j).getId())) {
                      mList.get(i).setCurrentEventCount(eventCountList.get(j).getCurrentEventCount());
                    }
                  }
                }
                // The adapter exists only once the dialog has been opened. Otherwise the merged
                // counts stay in mList until the next showAllProjectDialog.
                if (mProjectSwitchAdapter != null) {
                  mProjectSwitchAdapter.setData(mList);
                  mProjectSwitchAdapter.notifyDataSetChanged();
                }
              }
            } catch (Exception ignored) {

            }
          }

          @Override
          public void onFailure(Call<EntityObject<List<ProjectListBean>>> call,
                                Throwable t) {
          }
        });
  }

  private void setProjectName() {
    // An empty cached name shows the "暂无项目" placeholder instead of a blank label.
    if (ShareUtils.getString("projectName").isEmpty()) {
      mTvProjectName.setText("暂无项目");
    } else {
      mTvProjectName.setText(ShareUtils.getString("projectName"));
    }
  }

  /**
   * 退出登录
   */
  private void handleLoginOut() {
    Map<String, String> params = new HashMap<>();
    ReqUtils.getService()
        .loginOut(params)
        .enqueue(new Callback<EntityObject<Object>>() {
          @Override
          public void onResponse(Call<EntityObject<Object>> call,
                                 Response<EntityObject<Object>> response) {
            // Both callbacks log out locally, so the user is signed out even when the server call
            // fails or is rejected.
            localLoginOut();
          }

          @Override
          public void onFailure(Call<EntityObject<Object>> call,
                                Throwable t) {
            localLoginOut();
          }
        });
  }

  /**
   * 本地退出登录
   */
  private void localLoginOut() {
    YJUtils.loginOut();
    skipActivity(LoginActivity.class);
    // Posted as a sticky event so that a subscriber registering after this call still receives
    // clearActivity.
    EventBus.getDefault().postSticky(new CommonEvent("clearActivity"));
  }
}
