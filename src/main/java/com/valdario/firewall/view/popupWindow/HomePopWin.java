/*
 * Builds a two-row drop-down menu for search and scan and reports the tapped row to one registered
 * listener. The constructor inflates the layout, sizes the window to 132dp with outside-tap
 * dismissal, and then binds the row clicks. showPopupWindow opens the menu under an anchor or
 * closes it if it is already open.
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

public class HomePopWin extends PopupWindow {
    private Context mContext;
    private View contentView;
    private LayoutInflater inflater;
    private LinearLayout mSearchLl;
    private LinearLayout mScanLl;


    public HomePopWin(Context context) {
        mContext = context;
        initView();
        initConfig();
        initEvent();
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.home_pop_win, null);
        mSearchLl = (LinearLayout) contentView.findViewById(R.id.search_ll);
        mScanLl = (LinearLayout) contentView.findViewById(R.id.scan_ll);

    }

    private void initConfig() {
        // The screen size is fetched but not used. The width below is a fixed dp value.
        DisplayUtil.getScreenSize(mContext);
        setContentView(contentView);
        // Together with the 108dp left shift when showing, the popup spans from 108dp left of the
        // anchor's left edge to 24dp right of it.
        setWidth(DisplayUtil.dip2px(mContext, 132));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        // Pushes the size and flags to the window. The transparent background set next is what
        // lets outside taps dismiss it.
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initEvent() {
        mSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search reports 0 and scan reports 1. The listener is not null-checked, so it
                // must be set before the menu is shown.
                mOnMenuItemClickListener.onMenuClick(0);
            }
        });
        mScanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMenuItemClickListener.onMenuClick(1);
            }
        });
    }

    /**
     * Each call flips the visibility, so the same button can open and close the menu.
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            showAsDropDown(view, -DisplayUtil.dip2px(mContext, (float) 108), 0);
        } else {
            dismiss();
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
