/*
 * Screen for managing the list of feedback type options. It loads the options from the server on
 * every resume, shows them in a RecyclerView with drag and swipe, and lets the user delete them or
 * reorder them. mList is handed to the adapter once and after that is only changed in place, so
 * each edit is followed by an adapter notify call. Leaving edit mode, deleting an item and each
 * drag step all send the whole mList to editExceptionFbType. The add button opens a separate
 * screen, and coming back reloads the list through onResume.
 */
package com.valdario.firewall.activity.exception.roofing;

import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.exception.ExceptionNewTypeActivity;
import com.valdario.firewall.activity.exception.ItemTouchHelperCallback;
import com.valdario.firewall.adapter.ExceptionFBTypeSettingAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ExceptionFbOptionBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_exception_fb_type_setting, title = "反馈类型设置")
public class RoofingFBTypeSettingActivity extends ToolbarAppBaseActivity implements ExceptionFBTypeSettingAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_add_new_fb_type)
    TextView mTvAddNewFbType;
    /**
     * Built in initRv. initEvent passes it to the touch callback, so initRv has to run before
     * initEvent.
     */
    private ExceptionFBTypeSettingAdapter mExceptionFBTypeSettingAdapter;
    /**
     * Starts false. The toolbar's right button flips it, and the delete icons and the save-on-exit
     * depend on it.
     */
    private boolean isEdit;
    /**
     * The single list the adapter displays. It is cleared and refilled but never replaced, because
     * the adapter holds this same reference.
     */
    private List<ExceptionFbOptionBean> mList;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mExceptionFBTypeSettingAdapter = new ExceptionFBTypeSettingAdapter(this);
        // Stays empty until the first fetch in onResume completes.
        mList = new ArrayList<>();
        mExceptionFBTypeSettingAdapter.setData(mList);
        mExceptionFBTypeSettingAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mExceptionFBTypeSettingAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, so a type added in ExceptionNewTypeActivity shows up on
        // return without any explicit refresh.
        getFbFilterOption();
    }

    private void getFbFilterOption() {
        // The request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();
        ReqUtils.getService().getAnomalyFilterOption(map).enqueue(new Callback<EntityObject<List<ExceptionFbOptionBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ExceptionFbOptionBean>>> call, Response<EntityObject<List<ExceptionFbOptionBean>>> response) {
                try {
                    EntityObject<List<ExceptionFbOptionBean>> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        // A null body or a null result throws here, and the catch below turns that
                        // into the generic error. On success mList is refilled in place, not
                        // reassigned.
                        List<ExceptionFbOptionBean> result = new ArrayList<>(body.getResult());
                        mList.clear();
                        mList.addAll(result);
                        mExceptionFBTypeSettingAdapter.notifyDataSetChanged();
                    } else if (code == 9004) {
                        mList.clear();
                        mExceptionFBTypeSettingAdapter.notifyDataSetChanged();
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                    // This also covers a response that has no body, which happens for error HTTP
                    // statuses.
                    showException();

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ExceptionFbOptionBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Swipe and drag both go through the adapter; onMove below is part of the adapter's
        // listener interface.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(mExceptionFBTypeSettingAdapter);
        callback.setSwipeEnable(true);
        callback.setDragEnable(true);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRv);

    }

    @Override
    protected void onToolBarRightFirstClick() {
        // Entering edit mode labels the button "完成" (done). Leaving it labels the button "编辑"
        // (edit) and saves the current order to the server.
        isEdit = !isEdit;
        if (isEdit) {
            setToolBarRightText("完成");
        } else {
            setToolBarRightText("编辑");
            handleExceptionFbType();

        }

        // Delete icons appear only while edit mode is on.
        mExceptionFBTypeSettingAdapter.setDeleteIconVisible(isEdit);
    }

    private void handleExceptionFbType() {
        // The full list is sent, including each bean's current sort value, so the server receives
        // the whole ordering, not a diff.
        ReqUtils.getService().editExceptionFbType(mList).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> result = response.body();
                    if (CodeUtils.isSuccess(result.getCode())) {
                        showInfo("编辑成功");
                    } else {
                        showError(result.getMessage());
                    }
                } catch (Exception e) {
                    showException();

                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });

    }


    /**
     * Tapping an item does nothing on this screen.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDeleteClick(int position) {


        // The last remaining option cannot be deleted. With only one item left, the dialog is
        // skipped and a message is shown instead.
        if (mList.size() > 1) {
            initCancelSureRxdialog(0);
            mRxDialogSureCancel.setContent("以往使用该标签进行反馈的事件不会因删除受到影响，是否确认删除？");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setCancelListener(v -> mRxDialogSureCancel.dismiss());
            mRxDialogSureCancel.setSureListener(v -> {
                // position is the one captured when the delete was tapped. The removal is saved to
                // the server before the dialog closes.
                mList.remove(position);
                mExceptionFBTypeSettingAdapter.notifyDataSetChanged();
                handleExceptionFbType();
                mRxDialogSureCancel.dismiss();
            });
            mRxDialogSureCancel.show();
        } else {
            showInfo("请至少保留一个选项");
        }

    }

    @OnClick(R.id.tv_add_new_fb_type)
    public void onViewClicked() {
        // When this screen is reopened, onResume reloads the list, including the new type.
        skipActivity(ExceptionNewTypeActivity.class);
    }


    @Override
    public void onMove(int fromPosition, int toPosition) {
        KLog.e("fromPosition: " + fromPosition + "  toPosition: " + toPosition);
        // The two beans are fetched before the list changes. The four list operations then swap
        // them: with [A,B,C,D], moving 1 to 3 gives [A,D,C,B].
        ExceptionFbOptionBean fromBean = mList.get(fromPosition);
        ExceptionFbOptionBean toBean = mList.get(toPosition);
        //集合交换元素
        mList.remove(fromPosition);
        mList.add(fromPosition, toBean);
        mList.remove(toPosition);
        mList.add(toPosition, fromBean);
        //数据更新
        mExceptionFBTypeSettingAdapter.notifyItemMoved(fromPosition, toPosition);
        // A single move only covers neighbours. For the gap of 2 in the example above, the first
        // move shows [A,C,D,B], and moving index 2 back to 1 gives [A,D,C,B], which matches mList.
        if (Math.abs(fromPosition - toPosition) > 1) {
            int back = fromPosition < toPosition ? toPosition - 1 : toPosition + 1;
            mExceptionFBTypeSettingAdapter.notifyItemMoved(back, fromPosition);
        }
        // Rows keep the position they were bound with for their delete tap, so the moved ones are
        // bound again; the payload keeps the same holders, and so the drag goes on.
        mExceptionFBTypeSettingAdapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition),
                Math.abs(fromPosition - toPosition) + 1, "position");
        //排序json交换
        ExceptionFbOptionBean swipeFromBean = mList.get(fromPosition);
        ExceptionFbOptionBean swipeToBean = mList.get(toPosition);
        int swipeTemp = swipeFromBean.getSort();
        swipeFromBean.setSort(swipeToBean.getSort());
        swipeToBean.setSort(swipeTemp);
        // This runs on every drag step, so one long drag sends several save requests.
        handleExceptionFbType();
    }


}
