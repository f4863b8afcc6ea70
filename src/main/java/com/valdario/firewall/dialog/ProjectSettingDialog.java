/*
 * Shows a full-screen dialog with three collapsible sections and a step label that reports which
 * section the scroll position is in. Tapping a section header toggles its child block and arrow,
 * resets the label to step 1, and nudges the scroll view so the scroll listener recomputes the
 * label. That listener, on API 23 and later, records the latest offset in mScrollY and picks fixed
 * pixel thresholds by which sections are expanded. Confirm, cancel and back do nothing until
 * callers pass listeners.
 */
package com.valdario.firewall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.valdario.firewall.R;

public class ProjectSettingDialog extends Dialog {
    /**
     * Last vertical offset seen by the scroll listener; stays 0 below API 23, where no listener is
     * registered.
     */
    private int mScrollY = 0;
    private Context mContext;
    private LinearLayout llTitleOne, llTitleOneChild, llTitleTwo, llTitleTwoChild, llTitleThree, llTitleThreeChild;
    private ImageButton mIbBack;
    private TextView mTvCancel;
    private TextView mTvSure;
    private TextView tvStep;
    private NestedScrollView mScrollView;
    private ImageView ivOne;
    private ImageView ivTwo;
    private ImageView ivThree;
    private XUIRelativeLayout llStep;

    public ProjectSettingDialog(Context context) {
        // fullDialog is the app style for this dialog; the window size itself is forced to
        // MATCH_PARENT in initView.
        super(context, R.style.fullDialog);
        this.mContext = context;
        this.initView();
    }

    /**
     * The dialog never closes itself from these buttons, so a listener passed here has to call
     * dismiss if the dialog should close.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    public void setBackListener(View.OnClickListener listener) {
        mIbBack.setOnClickListener(listener);
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_project_setting, null);

        // The window is set up before the views are looked up: ColorDrawable(0) gives a fully
        // transparent background, and MATCH_PARENT in both directions makes the layout fill the
        // screen.
        Window window = this.getWindow();
        window.setContentView(inflate);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        mIbBack = inflate.findViewById(R.id.ib_back);
        mTvSure = inflate.findViewById(R.id.tv_sure);
        mTvCancel = inflate.findViewById(R.id.tv_cancel);
        tvStep = inflate.findViewById(R.id.tv_step);
        llStep = inflate.findViewById(R.id.ll_step);
        mScrollView = inflate.findViewById(R.id.scroll_view);
        llTitleOne = inflate.findViewById(R.id.ll_title_one);
        llTitleOneChild = inflate.findViewById(R.id.ll_title_one_child);
        ivOne = inflate.findViewById(R.id.iv_one);
        llTitleTwo = inflate.findViewById(R.id.ll_title_two);
        llTitleTwoChild = inflate.findViewById(R.id.ll_title_two_child);
        ivTwo = inflate.findViewById(R.id.iv_two);
        llTitleThree = inflate.findViewById(R.id.ll_title_three);
        llTitleThreeChild = inflate.findViewById(R.id.ll_title_three_child);
        ivThree = inflate.findViewById(R.id.iv_three);

        setShadow(llStep);

        // Each header click first resets the label to step 1, then flips its child between VISIBLE
        // and GONE with a matching arrow, and finally scrolls to one pixel past the last recorded
        // offset. When that actually moves the view, the listener runs again and replaces the
        // label using the new expansion state.
        llTitleOne.setOnClickListener(v -> {
            tvStep.setText("1/3 步骤条");
            if (llTitleOneChild.getVisibility() == View.VISIBLE) {
                llTitleOneChild.setVisibility(View.GONE);
                ivOne.setImageResource(R.drawable.gray_down_arrow);
            } else {
                llTitleOneChild.setVisibility(View.VISIBLE);
                ivOne.setImageResource(R.drawable.gray_top_arrow);
            }
            mScrollView.scrollTo(0, mScrollY + 1);
        });
        llTitleTwo.setOnClickListener(v -> {
            tvStep.setText("1/3 步骤条");
            if (llTitleTwoChild.getVisibility() == View.VISIBLE) {
                llTitleTwoChild.setVisibility(View.GONE);
                ivTwo.setImageResource(R.drawable.gray_down_arrow);
            } else {
                llTitleTwoChild.setVisibility(View.VISIBLE);
                ivTwo.setImageResource(R.drawable.gray_top_arrow);
            }
            mScrollView.scrollTo(0, mScrollY + 1);
        });
        llTitleThree.setOnClickListener(v -> {
            tvStep.setText("1/3 步骤条");
            if (llTitleThreeChild.getVisibility() == View.VISIBLE) {
                llTitleThreeChild.setVisibility(View.GONE);
                ivThree.setImageResource(R.drawable.gray_down_arrow);
            } else {
                llTitleThreeChild.setVisibility(View.VISIBLE);
                ivThree.setImageResource(R.drawable.gray_top_arrow);
            }
            mScrollView.scrollTo(0, mScrollY + 1);
        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The step label follows the scroll position; thresholds depend on which sections are expanded
            mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, mScrollY, oldScrollX, oldScrollY) -> {
                Log.e("onScrollChange", mScrollY + "");
                this.mScrollY = mScrollY;
                // Only six of the eight expansion combinations have a branch; with all sections
                // collapsed, or with only the first expanded, the label keeps its previous text.
                // Example: with all three expanded, offset 3000 gives step 2 and offset 7879 gives
                // step 3, while offset 2031 still gives step 1 because the lower bound is
                // exclusive.
                if (llTitleOneChild.getVisibility() == View.VISIBLE && llTitleTwoChild.getVisibility() == View.VISIBLE && llTitleThreeChild.getVisibility() == View.VISIBLE) {
                    if (mScrollY > 2031 && mScrollY < 7879) {
                        tvStep.setText("2/3 步骤条");
                    } else if (mScrollY >= 7879) {
                        tvStep.setText("3/3 步骤条");
                    } else {
                        tvStep.setText("1/3 步骤条");
                    }
                } else if (llTitleOneChild.getVisibility() == View.GONE && llTitleTwoChild.getVisibility() == View.VISIBLE && llTitleThreeChild.getVisibility() == View.GONE) {
                    // With only the second section open there is no step-3 range: any offset above
                    // 143 shows step 2.
                    if (mScrollY > 143) {
                        tvStep.setText("2/3 步骤条");
                    } else {
                        tvStep.setText("1/3 步骤条");
                    }
                } else if (llTitleOneChild.getVisibility() == View.VISIBLE && llTitleTwoChild.getVisibility() == View.VISIBLE && llTitleThreeChild.getVisibility() == View.GONE) {
                    if (mScrollY > 2031 && mScrollY < 7879) {
                        tvStep.setText("2/3 步骤条");
                    } else if (mScrollY >= 7879) {
                        tvStep.setText("3/3 步骤条");
                    } else {
                        tvStep.setText("1/3 步骤条");
                    }
                } else if (llTitleOneChild.getVisibility() == View.GONE && llTitleTwoChild.getVisibility() == View.GONE && llTitleThreeChild.getVisibility() == View.VISIBLE) {
                    // With only the third section open, offset 300 shows step 2 and 420 or more
                    // shows step 3.
                    if (mScrollY > 135 && mScrollY < 420) {
                        tvStep.setText("2/3 步骤条");
                    } else if (mScrollY >= 420) {
                        tvStep.setText("3/3 步骤条");
                    } else {
                        tvStep.setText("1/3 步骤条");
                    }
                } else if (llTitleOneChild.getVisibility() == View.GONE && llTitleTwoChild.getVisibility() == View.VISIBLE && llTitleThreeChild.getVisibility() == View.VISIBLE) {
                    if (mScrollY > 135 && mScrollY < 5955) {
                        tvStep.setText("2/3 步骤条");
                    } else if (mScrollY >= 5955) {
                        tvStep.setText("3/3 步骤条");
                    } else {
                        tvStep.setText("1/3 步骤条");
                    }
                } else if (llTitleOneChild.getVisibility() == View.VISIBLE && llTitleTwoChild.getVisibility() == View.GONE && llTitleThreeChild.getVisibility() == View.VISIBLE) {
                    if (mScrollY > 2031 && mScrollY < 2303) {
                        tvStep.setText("2/3 步骤条");
                    } else if (mScrollY >= 2303) {
                        tvStep.setText("3/3 步骤条");
                    } else {
                        tvStep.setText("1/3 步骤条");
                    }
                }
            });
        }

        // Outside touches never close this full-screen dialog.
        setCanceledOnTouchOutside(false);
        setContentView(inflate);
    }

    /**
     * A zero radius keeps square corners; the shadow elevation is 6dp converted to pixels for this
     * device (about 12 px at density 2), and the shadow alpha is 0.5.
     */
    private void setShadow(IXUILayout layout) {
        layout.setRadiusAndShadow(
                DensityUtils.dp2px(mContext, 0f),
                DensityUtils.dp2px(mContext, 6f),
                0.5f);
    }
}
