/*
 * Shows one project's watermark status as a switch and pushes each toggle to the server through
 * updateUserProject. initView takes the project id and the initial status from the intent extras,
 * and initEvent then installs the toggle listener. When the toggled project is the one cached
 * under "projectId", the cached "watermarkStatus" is changed first. That cached value is set back
 * if the server rejects the change.
 */
package com.valdario.firewall.activity.mine;

import android.os.Bundle;
import android.widget.Switch;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置水印
 */
@YJViewInject(
    contentViewId = R.layout.activity_set_watermark,
    title = "设置水印"
)
public class SetWatermarkActivity extends ToolbarAppBaseActivity {

  @BindView(R.id.swt_auto_update)
  Switch mSwtAutoUpdate;

  private int mWatermarkStatus;
  private String mProjectId;

  @Override
  protected void initView() {
    Bundle bundle = getIntent().getExtras();
    mProjectId = bundle.getString("projectId");
    mWatermarkStatus = bundle.getInt("status");
    // Status 1 means on and any other value means off. setChecked fires any attached change
    // listener, so this must run before initEvent adds one, or opening the screen would send an
    // update.
    mSwtAutoUpdate.setChecked(mWatermarkStatus == 1);
  }

  @Override
  protected void initEvent() {
    mSwtAutoUpdate.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        // Only the active project's cached status is touched. Toggling any other project leaves
        // the cache alone.
        if (ShareUtils.getString("projectId").equals(mProjectId)) {
          ShareUtils.putInt("watermarkStatus", 1);
        }
        updateWatermarkerStatus(1);
      } else {
        if (ShareUtils.getString("projectId").equals(mProjectId)) {
          ShareUtils.putInt("watermarkStatus", 0);
        }
        updateWatermarkerStatus(0);
      }
      // Runs after the cache write, so setWatermark sees the new status before the server has
      // answered.
      setWatermark();
    });
  }


  /**
   * 更新水印状态
   */
  private void updateWatermarkerStatus(int status) {
    Map<String, String> params = new HashMap<>();
    // Sent as the string "1" or "0".
    params.put("status", status + "");
    params.put("projectId", mProjectId);
    ReqUtils.getService()
        .updateUserProject(params)
        .enqueue(new Callback<EntityObject<Object>>() {
          @Override
          public void onResponse(Call<EntityObject<Object>> call,
                                 Response<EntityObject<Object>> response) {
            // An unsuccessful code or a null body is reported, and the cached status is restored.
            try {
              EntityObject<Object> entityObject = response.body();
              if (CodeUtils.isSuccess(entityObject.getCode())) {
                return;
              }
              showError(entityObject.getMessage());
            } catch (Exception ignored) {
              showException();
            }
            // Writes back the opposite of the requested value, so a rejected switch-on (1)
            // restores 0. onFailure does not do this, so after a network failure the
            // optimistically written value stays.
            if (ShareUtils.getString("projectId").equals(mProjectId)) {
              ShareUtils.putInt("watermarkStatus", status == 1 ? 0 : 1);
              setWatermark();
            }
          }

          @Override
          public void onFailure(Call<EntityObject<Object>> call,
                                Throwable t) {
            showException();
          }
        });
  }
}
