/*
 * Shows a caller-supplied list of strings as a drop-down menu whose width depends on the screen.
 * The constructor inflates the layout, reads the screen width and sizes the window, then attaches
 * a CommonPopAdapter. Every row tap is passed to the registered listener as the row index, and the
 * window then closes. showPopupWindow toggles the window open or closed against an anchor.
 */
package com.valdario.firewall.view.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.utils.DisplayUtil;

import java.util.List;

public class CommonPopWin extends PopupWindow {
    private View contentView;
    private LayoutInflater inflater;
    private RecyclerView mRv;
    private Context mContext;
    private List<String> menuItemList;
    /**
     * Screen width in pixels, read once at construction. Both the window width and the show offset
     * are derived from it.
     */
    private int mScreenWidth;

    public CommonPopWin(Context context, List<String> menuItemList) {
        mContext = context;
        this.menuItemList = menuItemList;
        initView();
        initConfig();
        // initRv runs last because it needs mRv from initView and the list passed to the
        // constructor.
        initRv();
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.common_pop_win, null);

        mRv = (RecyclerView) contentView.findViewById(R.id.rv);
    }

    private void initConfig() {
        mScreenWidth = DisplayUtil.getScreenSize(mContext).x;

        setContentView(contentView);
        // The width is half the screen minus 30 px. For example, a 1080 px screen gives 1080 / 2 -
        // 30 = 510 px.
        setWidth(mScreenWidth / 2 - 30);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);

        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        CommonPopAdapter adapter = new CommonPopAdapter(mContext);
        // The list is handed over by reference, so the menu shows whatever that list holds when
        // rows are bound.
        adapter.setData(menuItemList);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonPopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mOnMenuItemClickListener != null) {
                    // Unlike the fixed menus, a missing listener is tolerated here.
                    mOnMenuItemClickListener.onMenuClick(position);
                }
                // Each pick closes the menu whether or not a listener was notified.
                dismiss();
            }
        });
    }

    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // The window is shifted left by a third of its own width using integer division. With
            // a 510 px width, the offset is -170, so two thirds of the popup lie to the right of
            // the anchor's left edge.
            int offsetX = -(this.mScreenWidth / 2 - 30) / 3;
            showAsDropDown(view,offsetX, 0);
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
