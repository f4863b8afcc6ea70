/*
 * Shows the areas of one project in a list and lets the user create, edit or delete them. initView
 * reads the project id from the launching intent and attaches an adapter backed by mList; initData
 * fetches the areas and appends a "+新建区域" placeholder as the last row. initEvent routes taps: the
 * placeholder opens SiteAreaEditActivity for a new area, the edit control opens it with the row's
 * data, and a long press on any other row offers deletion through a popup and a confirmation
 * dialog. A successful delete reloads the list through initData.
 */
package com.valdario.firewall.activity.mine.site;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.site.SiteAreaAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SiteBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotation supplies the layout and the toolbar title; the activity also serves as the touch
 * listener for its own list.
 */
@YJViewInject(
    contentViewId = R.layout.activity_site_area,
    title = "区域")
public class SiteAreaActivity extends ToolbarAppBaseActivity implements View.OnTouchListener {

    /**
     * Assigned by SiteAreaActivity_ViewBinding from the view with id rl.
     */
    @BindView(R.id.rl)
    RecyclerView mRecyclerView;
    private SiteAreaAdapter mAdapter;
    /**
     * Backing list of the adapter; after a successful load its last element is the placeholder
     * row, so adapter positions index straight into it.
     */
    private List<SiteBean> mList;
    /**
     * Screen size in pixels, used to centre the delete popup horizontally.
     */
    private Point screenSize;

    /**
     * Raw screen coordinates of the latest ACTION_DOWN on the list, updated by onTouch.
     */
    private Point pRaw = new Point();

    private String mProjectId;

    @Override
    protected void initView() {
        // This id scopes the area request and is forwarded to SiteAreaEditActivity on both the
        // create and edit paths.
        mProjectId = getIntent().getStringExtra("projectId");
        screenSize = DisplayUtil.getScreenSize(this);
        mRecyclerView.setOnTouchListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new SiteAreaAdapter(R.layout.item_site_area, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Paired with showLoadSuccess in both callbacks, so the indicator ends whatever the
        // outcome.
        showLoading();
        ReqUtils.getService().getCompanyList(mProjectId).enqueue(new Callback<EntityObject<List<SiteBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SiteBean>>> call, Response<EntityObject<List<SiteBean>>> response) {
                showLoadSuccess();
                // Retrofit gives a null body for non-2xx responses, so the HTTP status message is
                // shown instead.
                if (response.body() == null) {
                    showError(response.message());
                    return;
                }
                if (CodeUtils.isSuccess(response.body().getCode())) {
                    mList.clear();
                    // The server list becomes mList, so the adapter is handed this new reference
                    // through setNewData below.
                    mList = response.body().getResult();

                    // The placeholder carries only a name; the click handler matches on this exact
                    // text and the long-press handler skips the last position.
                    SiteBean bean = new SiteBean();
                    bean.setName("+新建区域");
                    mList.add(bean);

                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SiteBean>>> call, Throwable t) {
                showLoadSuccess();
                showError(t.getMessage());
            }
        });
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The last row is the placeholder and gets no delete popup, e.g. three areas give
                // size 4 and position 3 is skipped.
                if (position != mList.size() - 1) {
                    LinearLayout linearLayout = new LinearLayout(SiteAreaActivity.this);
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.setBackgroundResource(R.drawable.white_view_bg);

                    TextView textView = new TextView(SiteAreaActivity.this);
                    textView.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setText("删除");
                    textView.setTextColor(Color.RED);
                    textView.setGravity(Gravity.CENTER);
                    linearLayout.addView(textView);

                    // The popup is 200 px wide and exactly as tall as the pressed row.
                    final PopupWindow popupWindow = new PopupWindow(linearLayout, 200, view.getHeight());

                    //设置可以获取焦点
                    popupWindow.setFocusable(true);
                    //设置触摸外边可以消失
                    popupWindow.setOutsideTouchable(true);
                    // PopupWindow needs a background for outside touches to dismiss it on older
                    // platforms.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    int[] loc = new int[2];
                    view.getLocationOnScreen(loc);


                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            // The row's id is what reaches delArea, even though the parameter
                            // there is called parentCode.
                            showDeleteDialog(mList.get(position).getId());
                        }
                    });

                    // Centred horizontally and dropped half its height below the row top: on a
                    // 1080 px screen x = 540 - 100 = 440; a row at y 600 with height 120 gives y =
                    // 660.
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, screenSize.x / 2 - popupWindow.getWidth() / 2, loc[1] + popupWindow.getHeight() / 2);
                }
                // False is returned whether or not the popup was shown.
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_edit child reacts; it passes the row's parent code, name and id so
                // the edit screen works on an existing area.
                if (view.getId() == R.id.tv_edit) {
                    Bundle bundle = new Bundle();
                    bundle.putString("parentCode", mList.get(position).getParentCode());
                    bundle.putString("areaName", mList.get(position).getName());
                    bundle.putString("id", mList.get(position).getId());
                    bundle.putString("projectId", mProjectId);
                    skipActivity(SiteAreaEditActivity.class, bundle);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder is recognised by its name, and this bundle carries only
                // projectId, unlike the edit path.
                if (mList.get(position).getName().equals("+新建区域")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId",mProjectId);
                    skipActivity(SiteAreaEditActivity.class,bundle);
                }

            }
        });
    }

    /**
     * Shown when the delete request returns code 502; its single button just closes it.
     */
    private void showSureDialog() {
        RxDialogSure rxDialogSure = new RxDialogSure(this);
        rxDialogSure.setContent("选中区域内已安装硬件，不可删除!");
        rxDialogSure.setTitle("温馨提示");
        rxDialogSure.show();
        rxDialogSure.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSure.dismiss();
            }
        });
    }

    /**
     * Confirmation step before delArea: confirming sends the request and closes the dialog,
     * cancelling only closes it.
     */
    private void showDeleteDialog(final String parentCode) {
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
        rxDialogSureCancel.setTitle("");
        rxDialogSureCancel.setContent("请确定是否删除选中区域？");
        rxDialogSureCancel.show();
        rxDialogSureCancel.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delArea(parentCode);
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
    }

    /**
     * Records raw coordinates on ACTION_DOWN and returns false, so the RecyclerView still handles
     * scrolling and clicks.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            pRaw.set(x, y);
            Log.d("onTouch", "x=" + x + " , y=" + y);
        }
        return false;
    }

    /**
     * Sends the delete request; success shows a toast and reloads, 502 opens the hardware notice,
     * 501 reports unhandled events, any other code shows the server message.
     */
    private void delArea(final String parentCode) {
        ReqUtils.getService().delPlaceArea(parentCode).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                if (response.body() == null) {
                    showError(response.message());
                    return;
                }
                // Success is tested before the specific codes 502 and 501.
                if (CodeUtils.isSuccess(response.body().getCode())) {
                    showSuccess("删除成功！");
                    // Reloading rebuilds the list from the server, placeholder included.
                    initData();
                } else if (response.body().getCode() == 502) {
                    showSureDialog();
                } else if (response.body().getCode() == 501) {
                    showError("删除失败，存在事件未处理");
                } else {
                    showError(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }
}
