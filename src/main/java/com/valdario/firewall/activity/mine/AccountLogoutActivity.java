/*
 * Shows the account-cancellation screen. initData styles the notice text, and onViewClicked either
 * opens the notice page or asks for confirmation in the shared sure/cancel dialog. Confirming
 * calls handleLogout, which sends a request to detectionWriteOff. Depending on the returned code,
 * it moves on to the check screen, opens the failure screen with the server's list of reasons, or
 * shows the server's message.
 */
package com.valdario.firewall.activity.mine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.RxTextTool;
import com.valdario.firewall.view.CommonButtonTextView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账号注销
 */
@YJViewInject(contentViewId = R.layout.activity_account_logout, title = "账号注销")
public class AccountLogoutActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_logout_state)
    TextView mTvLogoutState;
    @BindView(R.id.tv_apply_for_cancel)
    CommonButtonTextView mTvApplyForCancel;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Builds one text with the notice title appended in blue; the click handler is bound to
        // the whole TextView, so a tap anywhere on it opens the notice page, not just on the
        // colored part.
        RxTextTool.getBuilder("点击[申请注销]按钮，即代表您已阅读并同意")
                .append("《注销须知》")
                .setForegroundColor(Color.parseColor("#3B7DED"))
                .into(mTvLogoutState);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_apply_for_cancel, R.id.tv_logout_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 申请注销
            case R.id.tv_apply_for_cancel:
                // The dialog is prepared first so that the content and sure views fetched below
                // belong to it; their text, typeface and color are then overwritten for this use.
                initCancelSureRxdialog(0);
                TextView tvDialogContent = mRxDialogSureCancel.getContentView();
                TextView tvDialogSure = mRxDialogSureCancel.getSureView();
                tvDialogContent.setText("账号注销会清空您的所有信息和数据，确认是否需要注销?");
                tvDialogContent.setTypeface(Typeface.DEFAULT_BOLD);
                tvDialogSure.setText("注销");
                tvDialogSure.setTextColor(Color.parseColor("#FF7E33"));
                // Nothing is sent until the user taps the sure button.
                mRxDialogSureCancel.setSureListener((v) -> {
                    handleLogout();
                });
                mRxDialogSureCancel.show();
                break;
            //注销须知
            case R.id.tv_logout_state:
                skipActivity(LogoutStateActivity.class);
                break;
        }
    }

    /**
     * 注销账号
     */
    private void handleLogout() {
        // The map is sent empty; the request carries no fields of its own.
        HashMap<String, String> params = new HashMap<>();
        ReqUtils.getService().detectionWriteOff(params).enqueue(new Callback<EntityObject<List<Integer>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<Integer>>> call, Response<EntityObject<List<Integer>>> response) {
                try {
                    EntityObject<List<Integer>> entityObject = response.body();
                    int code = entityObject.getCode();
                    // On success the check screen opens and this screen closes, so pressing back
                    // from the check screen does not return here.
                    if (CodeUtils.isSuccess(code)) {
                        skipActivity(LogoutCheckActivity.class);
                        closeActivity();
                    } else if (code == 201) {
                        List<Integer> result = entityObject.getResult();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("failureReason", (Serializable) result);
                        skipActivity(LogoutFailureActivity.class, bundle);
                        mRxDialogSureCancel.dismiss();
                    } else {
                        showError(entityObject.getMessage());
                    }
                } catch (Exception e) {
                    // Any error while reading the response, including a missing body, is
                    // logged and reported to the user.
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<Integer>>> call, Throwable t) {
                // A network failure gets the same generic error as an exception thrown while
                // reading the response.
                showException();
            }
        });
    }
}
