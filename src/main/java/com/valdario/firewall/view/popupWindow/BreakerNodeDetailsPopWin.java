/*
 * Builds a fixed two-row drop-down menu from a layout and reports which row was tapped to one
 * registered listener. The constructor inflates the layout, sizes and configures the window, and
 * then wires the row clicks, in that order, because each step uses fields set by the one before.
 * Callers register a listener and call showPopupWindow with an anchor view. A second call toggles
 * the window closed.
 */
package com.valdario.firewall.view.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valdario.firewall.R;
import com.valdario.firewall.utils.DisplayUtil;

public class BreakerNodeDetailsPopWin extends PopupWindow {
    private View contentView;
    private LayoutInflater inflater;
    private LinearLayout mLlNodeSet;
    private LinearLayout mLlHistory;
    private Context mContext;

    public BreakerNodeDetailsPopWin(Context context) {
        mContext = context;
        initView();
        initConfig();
        initEvent();
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.breaker_node_details_pop_win, null);

        mLlNodeSet = (LinearLayout) contentView.findViewById(R.id.ll_node_set);
        mLlHistory = (LinearLayout) contentView.findViewById(R.id.ll_history);
    }

    private void initConfig() {
        // The returned size is not used here. Width comes from a fixed dp value instead.
        DisplayUtil.getScreenSize(mContext);
        setContentView(contentView);
        setWidth(DisplayUtil.dip2px(mContext, 155));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);

        // The transparent background drawable, together with outside-touchable, lets a touch
        // outside the window dismiss it.
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initEvent() {
        mLlNodeSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is node settings and 1 is history. The listener is called without a
                // null check, so setOnMenuItemClickListener must run before the menu can be
                // tapped.
                mOnMenuItemClickListener.onMenuClick(0);
            }
        });

        mLlHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMenuItemClickListener.onMenuClick(1);
            }
        });
    }

    /**
     * Toggles the menu: it opens below the anchor when hidden and closes when showing.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // The x offset is relative to the anchor's left edge. With the 155dp width, the popup
            // spans from 112dp left of that edge to 43dp right of it.
            showAsDropDown(view, -DisplayUtil.dip2px(mContext, (float) 112), 0);
        } else {
            this.dismiss();
        }
    }

    private OnMenuItemClickListener mOnMenuItemClickListener;

    public interface OnMenuItemClickListener {
        void onMenuClick(int position);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }
}
