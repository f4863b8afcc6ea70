/*
 * Lists the projects the user belongs to in a vertical RecyclerView. The adapter shares mList with
 * the activity. initData requests the list with an empty parameter map, and a successful reply
 * replaces mList's contents in place before the adapter is notified. onResume also reapplies the
 * watermark each time the screen returns to the front.
 */
package com.valdario.firewall.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.MyProjectListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.MyProgressListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_my_project, title = "我的组织")
public class MyProjectActivity extends ToolbarAppBaseActivity {
  @BindView(R.id.rv)
  RecyclerView mRv;

  private MyProjectListAdapter mMyProjectListAdapter;

  /**
   * This list is created once in initRv and afterwards only cleared and refilled, so the adapter
   * always holds the current instance.
   */
  private List<MyProgressListBean> mList;

  @Override
  protected void initEvent() {
  }
  @Override
  protected void initView() {
    initRv();
  }

  /**
   * 初始化适配器，先绑定数据
   */
  private void initRv() {
    mRv.setLayoutManager(new LinearLayoutManager(this));
    mMyProjectListAdapter = new MyProjectListAdapter(this);
    mList = new ArrayList<>();
    mMyProjectListAdapter.setData(mList);
    mRv.setAdapter(mMyProjectListAdapter);
  }

  @Override
  protected void initData() {
    getMyProjectList();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, not only on first creation, so the watermark is reapplied after
    // returning from other screens.
    setWatermark();
  }

  /**
   * 获取我的项目列表
   */
  private void getMyProjectList() {
    //入参
    HashMap<String, String> params = new HashMap<>();
    showLoading();
    ReqUtils.getService().getMyProjectList(params).enqueue(
        new Callback<EntityObject<List<MyProgressListBean>>>() {
          @Override
          public void onResponse(
              Call<EntityObject<List<MyProgressListBean>>> call,
              Response<EntityObject<List<MyProgressListBean>>> response) {
            try {
              // The loading state is dismissed before the code is checked, whatever the outcome.
              showLoadSuccess();
              EntityObject<List<MyProgressListBean>> object = response.body();

              // A non-success code leaves the list unchanged and shows no message. Exceptions,
              // including a null body, show an error.
              if (CodeUtils.isSuccess(object.getCode())) {
                List<MyProgressListBean> result = object.getResult();
                //更新数据到UI
                mList.clear();
                // A null result makes addAll throw after mList has already been cleared, so the
                // list then shows empty and the catch shows the generic error.
                mList.addAll(result);
                mMyProjectListAdapter.notifyDataSetChanged();
              }
            } catch (Exception ex) {
              showException();
            }
          }

          @Override
          public void onFailure(
              Call<EntityObject<List<MyProgressListBean>>> call,
              Throwable throwable) {
            showException();
          }
        });
  }
}
