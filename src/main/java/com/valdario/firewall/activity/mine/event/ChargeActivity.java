/*
 * Shows a row of selectable option tags and a menu block that the user drags by its handle button,
 * reporting which of three bands the block is dropped in. initView fills the option list with two
 * entries, the first preselected, and then builds the tag adapter from it, so the list must exist
 * first. The tag adapter mirrors each selection change into the option's zero flag. initEvent
 * attaches a touch listener that records the block's bounds at touch-down and moves the block with
 * the finger inside the screen. On release, it either reports a band or puts the block back at the
 * recorded bounds.
 */
package com.valdario.firewall.activity.mine.event;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ExceptionFbOptionBean;
import com.valdario.firewall.utils.DisplayUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@YJViewInject(contentViewId = R.layout.activity_charge, title = "电感(含违规充电识别)")
public class ChargeActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tfl_type)
    TagFlowLayout mTflType;
    /**
     * Backing list for the tags; its zero flag holds each tag's selected state, while the one and
     * two flags stay false here.
     */
    private List<ExceptionFbOptionBean> mExceptionFbOptionList;
    private TagAdapter<ExceptionFbOptionBean> mTflFeedbackAdapter;
    @BindView(R.id.ll_exception_menu)
    LinearLayout llExceptionMenu;
    @BindView(R.id.tv_exception)
    TextView tvException;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.ll_alarm)
    LinearLayout llAlarm;
    @BindView(R.id.ll_fault)
    LinearLayout llFault;

    @Override
    protected void initView() {
        mExceptionFbOptionList = new ArrayList<>();
        ExceptionFbOptionBean exceptionFbOptionBean = new ExceptionFbOptionBean();
        exceptionFbOptionBean.setContent("拓深");
        exceptionFbOptionBean.setZeroChecked(true);
        exceptionFbOptionBean.setOneChecked(false);
        exceptionFbOptionBean.setTwoChecked(false);
        mExceptionFbOptionList.add(exceptionFbOptionBean);
        ExceptionFbOptionBean exceptionFbOptionBean1 = new ExceptionFbOptionBean();
        exceptionFbOptionBean1.setContent("雅达");
        exceptionFbOptionBean1.setZeroChecked(false);
        exceptionFbOptionBean1.setOneChecked(false);
        exceptionFbOptionBean1.setTwoChecked(false);
        mExceptionFbOptionList.add(exceptionFbOptionBean1);
        initTflFeedbackType();
    }

    /**
     * @Title: initTflFeedbackType
     * @Description: （反馈类型流式布局）
     */
    private void initTflFeedbackType() {
        // Each tag is inflated from the item layout with the flow layout as parent but not
        // attached, so the flow layout adds it itself.
        mTflFeedbackAdapter = new TagAdapter<ExceptionFbOptionBean>(mExceptionFbOptionList) {
            @Override
            public View getView(FlowLayout parent, int position, ExceptionFbOptionBean optionTemp) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_reason_filter_flowtag, mTflType,
                        false);
                tv.setText(optionTemp.getContent());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // Selection state is kept both in the tag background and in the bean, so later
                // reads of the list match what is shown.
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);

                mExceptionFbOptionList.get(position).setZeroChecked(true);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);

                mExceptionFbOptionList.get(position).setZeroChecked(false);
            }
        };
        mTflType.setAdapter(mTflFeedbackAdapter);

        // Turns the zero flags into position indices for the initial selection; with the entries
        // built in initView this set is {0}.
        Set<Integer> selectSet = new HashSet<>();
        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
            if (mExceptionFbOptionList.get(i).isZeroChecked()) {
                selectSet.add(i);
            }
        }
        mTflFeedbackAdapter.setSelectedList(selectSet);
    }

    /**
     * Bounds of the menu block captured at touch-down, used to put it back when a drop lands in no
     * band.
     */
    private int savedLeft;
    private int savedTop;
    private int savedRight;
    private int savedBottom;
    @BindView(R.id.iv_menu)
    ImageButton ivMenu;

    @Override
    protected void initEvent() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Full display size in pixels, read once and used as the right and bottom limits for the
        // drag.
        int screenWith = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        ivMenu.setOnTouchListener(new View.OnTouchListener() {
            private int lastX;
            private int lastY;
            // Set on touch-down, so moves shift the block only after a down event on the handle
            // has been seen.
            private boolean isDraging = false;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDraging = true;
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        savedLeft = llExceptionMenu.getLeft();
                        savedTop = llExceptionMenu.getTop();
                        savedRight = llExceptionMenu.getRight();
                        savedBottom = llExceptionMenu.getBottom();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Each move gives both views the fully rounded background; on release the
                        // block either keeps it or gets the split top and bottom corners back.
                        llExceptionMenu.setBackgroundResource(R.drawable.white_eight_radius_solid);
                        tvException.setBackgroundResource(R.drawable.white_eight_radius_solid);
                        if (isDraging) {
                            //计算手指移动的偏移值
                            int dx = (int) event.getRawX() - lastX;
                            int dy = (int) event.getRawY() - lastY;
                            //获取原始的left、top、right、bottom并加上偏移值，作为view新的left、top、right、bottom
                            int left = llExceptionMenu.getLeft() + dx;
                            // Example: with the block at left 20 and top 300, a finger move of dx
                            // 15 and dy -40 gives left 35 and top 260, with right and bottom
                            // shifted by the same amounts.
                            int top = llExceptionMenu.getTop() + dy;
                            int right = llExceptionMenu.getRight() + dx;
                            int bottom = llExceptionMenu.getBottom() + dy;
                            //left、top不能小于0
                            if (left < 0) {
                                // Clamping one edge recomputes the opposite edge from the block's
                                // width or height, so the block keeps its size.
                                left = 0;
                                right = left + llExceptionMenu.getWidth();
                            }
                            if (top < 0) {
                                top = 0;
                                bottom = top + llExceptionMenu.getHeight();
                            }
                            //right、bottom不能大于屏幕的宽、高
                            if (right > screenWith) {
                                right = screenWith;
                                left = right - llExceptionMenu.getWidth();
                            }
                            if (bottom > screenHeight) {
                                bottom = screenHeight;
                                top = bottom - llExceptionMenu.getHeight();
                            }
                            //设置view新的位置
                            llExceptionMenu.layout(left, top, right, bottom);
                            //刷新view
                            llExceptionMenu.postInvalidate();
                            //手指偏移的当前点作为手指移动的上一个点
                            lastX = (int) event.getRawX();
                            // Updating the last point makes each move apply only the change since
                            // the previous event, not since touch-down.
                            lastY = (int) event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        isDraging = false;

                        // Each test uses the block's top plus 52 dp converted to pixels. Example:
                        // a top of 400 and an offset of 156 give 556; with the alarm band at 500
                        // and the fault band at 700, the first message is shown.
                        if (llExceptionMenu.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52) > llAlarm.getTop()
                                && llExceptionMenu.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52) < llFault.getTop()) {
                            showInfo("超过了预警");
                        } else if (llExceptionMenu.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52) > llAlarm.getTop()
                                && llExceptionMenu.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52) > llFault.getTop()
                                && llExceptionMenu.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52) < llNo.getTop()) {
                            // Reached when the offset point lies beyond both the alarm and fault
                            // tops but short of the no-event top.
                            showInfo("超过了故障");
                        } else if (llExceptionMenu.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52) > llAlarm.getTop()
                                && llExceptionMenu.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52) > llFault.getTop()
                                && llExceptionMenu.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52) > llNo.getTop()
                                && llExceptionMenu.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52) < llNo.getTop() + DisplayUtil.dip2px(ChargeActivity.this, 52)) {
                            // Last band: the offset point lies past the no-event top by less than
                            // 52 dp.
                            showInfo("超过了不生成事件");
                        } else {
                            // Not inside any band: restores the split corner backgrounds and moves
                            // the block back to the bounds recorded at touch-down.
                            llExceptionMenu.setBackgroundResource(R.drawable.white_bottom_eight_radius_solid);
                            tvException.setBackgroundResource(R.drawable.white_top_eight_radius_solid);
                            //未停靠在任何区域时，跳回原位置
                            llExceptionMenu.layout(savedLeft, savedTop, savedRight, savedBottom);
                            //刷新view
                            llExceptionMenu.postInvalidate();
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the image button's own touch
                // handling still runs; as a clickable view it keeps receiving the rest of the
                // gesture.
                return false;
            }
        });
    }
}
