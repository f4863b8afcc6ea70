/*
 * Builds a four-row drop-down menu for hardware info whose first row depends on a stored
 * permission flag. initView inflates the layout, looks up the rows and a divider, and hides the
 * edit row and divider when the flag is false. initConfig fixes the width at 155dp with
 * outside-tap dismissal. initEvent maps each row to a fixed index for the single listener.
 * showPopupWindow opens the menu under an anchor, or closes it if it is already showing.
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
import com.valdario.firewall.utils.ShareUtils;

public class HardwareInfoBreakerPopWin extends PopupWindow {
    private View contentView;
    private LayoutInflater inflater;
    private LinearLayout mLlEditBaseInfo;
    private LinearLayout mLlChangeHardware;
    private LinearLayout mLlMatchingUpdate;
    private LinearLayout mLlHistory;
    private Context mContext;

    public HardwareInfoBreakerPopWin(Context context) {
        mContext = context;
        initView();
        initConfig();
        initEvent();
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.hardware_info_breaker_pop_win, null);

        mLlEditBaseInfo = (LinearLayout) contentView.findViewById(R.id.ll_edit_base_info);
        // Divider that belongs with the edit row. It is hidden together with that row so the
        // remaining menu does not start with a stray line.
        View line_one = contentView.findViewById(R.id.line_one);
        mLlChangeHardware = (LinearLayout) contentView.findViewById(R.id.ll_change_hardware);
        mLlHistory = (LinearLayout) contentView.findViewById(R.id.ll_history);
        mLlMatchingUpdate = (LinearLayout) contentView.findViewById(R.id.ll_matching_update);

        // The flag is read once, at construction. A permission change does not affect a window
        // that is already built.
        boolean hasHardwarePermission = ShareUtils.getIBoolean("hasHardwarePermission");
        if (!hasHardwarePermission) {
            // GONE removes the row from layout so the menu shrinks, but the other rows keep their
            // fixed indices 1 to 3.
            mLlEditBaseInfo.setVisibility(View.GONE);
            line_one.setVisibility(View.GONE);
        }
    }

    private void initConfig() {
        DisplayUtil.getScreenSize(mContext);
        setContentView(contentView);
        // With the 112dp left shift used when showing, the fixed width leaves 155 - 112 = 43dp of
        // the popup to the right of the anchor's left edge.
        setWidth(DisplayUtil.dip2px(mContext, 155));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);

        // Applies the new size and flags to a window that may already be showing. The transparent
        // background afterwards enables outside-tap dismissal.
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initEvent() {
        mLlEditBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices are fixed per row: 0 edit base info, 1 change hardware, 2 matching
                // update, 3 history. None of the row handlers checks the listener for null, so it
                // must be set before the menu is shown.
                mOnMenuItemClickListener.onMenuClick(0);
            }
        });

        mLlChangeHardware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMenuItemClickListener.onMenuClick(1);
            }
        });

        mLlMatchingUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMenuItemClickListener.onMenuClick(2);
            }
        });

        mLlHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is index 3 here but index 2 in HardwareInfoCommonPopWin, so callers must
                // match the indices of the window they use.
                mOnMenuItemClickListener.onMenuClick(3);
            }
        });
    }

    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // Shifts the popup 112dp left of the anchor's left edge. A second call while open
            // closes it instead.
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
