/*
 * Account-deletion failure screen: it reveals one explanation row for each failure code passed in
 * the "failureReason" extra. initView reads that list and initEvent walks it, so initEvent needs
 * initView to have run first, or mFailureReason is still null. Codes 1, 2 and 3 map to the first,
 * second and third rows.
 */
package com.valdario.firewall.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.view.LittleCircleTextView;

import java.util.List;

/**
 * 账号注销提交结果失败 页面
 */
@YJViewInject(contentViewId = R.layout.activity_logout_failure, title = "账号注销")
public class LogoutFailureActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    @BindView(R.id.ll_three)
    LinearLayout mLlThree;
    @BindView(R.id.tv_one)
    LittleCircleTextView mTvOne;
    @BindView(R.id.tv_two)
    LittleCircleTextView mTvTwo;
    @BindView(R.id.tv_three)
    LittleCircleTextView mTvThree;
    private List<Integer> mFailureReason;

    @Override
    protected void initEvent() {
        // Codes other than 1, 2 and 3 show nothing, and a repeated code just makes the same row
        // visible again.
        for (int i = 0; i < mFailureReason.size(); i++) {
            Integer integer = mFailureReason.get(i);
            if (integer == 1) {
                mLlOne.setVisibility(View.VISIBLE);
            }
            if (integer == 2) {
                mLlTwo.setVisibility(View.VISIBLE);
            }
            if (integer == 3) {
                mLlThree.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Unchecked cast of the serialized extra; missing extras throw here.
        mFailureReason = (List<Integer>) getIntent().getExtras().getSerializable("failureReason");
        mTvOne.setTextBold();
        mTvTwo.setTextBold();
        mTvThree.setTextBold();
    }
}
