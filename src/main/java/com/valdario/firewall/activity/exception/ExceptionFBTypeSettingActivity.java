/*
 * Lets the user view, reorder, delete and add feedback-type options for exception events, and
 * sends each change to the server. Each time the screen resumes, getFbFilterOption reloads the
 * options into mList and refreshes the adapter. An ItemTouchHelper set up in initEvent drives
 * onMove, the adapter's delete icons drive onDeleteClick, and the toolbar button switches edit
 * mode on and off. Every change ends in handleExceptionFbType, which posts all of mList, so the
 * order and sort values held in mList are what gets submitted. Adding a type opens
 * ExceptionNewTypeActivity, and the reload in onResume picks up the new entry on return.
 */
package com.valdario.firewall.activity.exception;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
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

@YJViewInject(
        title = "反馈类型设置",
        contentViewId = R.layout.activity_exception_fb_type_setting
)
public class ExceptionFBTypeSettingActivity extends ToolbarAppBaseActivity implements ExceptionFBTypeSettingAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_add_new_fb_type)
    TextView mTvAddNewFbType;
    private ExceptionFBTypeSettingAdapter mExceptionFBTypeSettingAdapter;
    /**
     * Created once in initRv and afterwards only changed in place (clear, addAll, remove, add),
     * never reassigned; each change is followed by an adapter notification.
     */
    private List<ExceptionFbOptionBean> mList;

    @Override
    protected void initView() {

        initRv();

    }

    private void initRv() {

        mRv.setLayoutManager(new LinearLayoutManager(this));

        mExceptionFBTypeSettingAdapter = new ExceptionFBTypeSettingAdapter(this);
        mList = new ArrayList<>();
        mExceptionFBTypeSettingAdapter.setData(mList);
        mExceptionFBTypeSettingAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mExceptionFBTypeSettingAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume, not once in initData, means the list is fetched again after
        // returning from ExceptionNewTypeActivity, so a newly added type appears.
        getFbFilterOption();

    }

    private void getFbFilterOption() {

        HashMap<String, String> objectHashMap = new HashMap<>();
        ReqUtils.getService().getAnomalyFilterOption(objectHashMap).enqueue(new Callback<EntityObject<List<ExceptionFbOptionBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ExceptionFbOptionBean>>> call, Response<EntityObject<List<ExceptionFbOptionBean>>> response) {

                try {
                    EntityObject<List<ExceptionFbOptionBean>> body = response.body();


                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {

                        // Copying body.getResult() before clearing means a null result throws
                        // here, while the old list is still intact; the catch then shows the
                        // generic error and leaves the rows on screen.
                        List<ExceptionFbOptionBean> result = new ArrayList<>(body.getResult());
                        mList.clear();
                        mList.addAll(result);

                        mExceptionFBTypeSettingAdapter.notifyDataSetChanged();

                    } else if (code == 9004) {

                        // Code 9004 is handled as an empty result: the list is emptied and no
                        // error is shown.
                        mList.clear();
                        mExceptionFBTypeSettingAdapter.notifyDataSetChanged();

                    } else {

                        showError(body.getMessage());
                    }

                } catch (Exception e) {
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

        // Built from the adapter, so it relies on initRv having already created
        // mExceptionFBTypeSettingAdapter.
        ItemTouchHelperCallback mCallback = new ItemTouchHelperCallback(mExceptionFBTypeSettingAdapter);
        mCallback.setSwipeEnable(true);
        mCallback.setDragEnable(true);
        new ItemTouchHelper(mCallback).attachToRecyclerView(mRv);

    }

    /**
     * Starts false, so the first tap on the toolbar button enters edit mode.
     */
    private boolean isEdit;

    @Override
    protected void onToolBarRightFirstClick() {

        // Entering edit mode sends nothing; only leaving it submits the current list to the
        // server.
        isEdit = !isEdit;

        if (isEdit) {
            setToolBarRightText("完成");

        } else {

            setToolBarRightText("编辑");
            handleExceptionFbType();
        }

        mExceptionFBTypeSettingAdapter.setDeleteIconVisible(isEdit);

    }

    private void handleExceptionFbType() {

        // Posts all of mList as the request body, in its current order and with its current sort
        // values; on success it only shows a message and does not reload.
        ReqUtils.getService().editExceptionFbType(mList).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

                try {
                    EntityObject<Object> body = response.body();

                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {


                        showInfo("编辑成功");


                    } else {
                        showError(body.getMessage());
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

    @OnClick(R.id.tv_add_new_fb_type)
    public void onViewClicked() {

        skipActivity(ExceptionNewTypeActivity.class);

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDeleteClick(int position) {

        // Keeps at least one option: with a single row left, the confirm dialog is never shown.
        if (mList.size() > 1) {

            initCancelSureRxdialog(0);

            mRxDialogSureCancel.setContent("以往使用该标签进行反馈的事件不会因删除受到影响，是否确认删除？");
            mRxDialogSureCancel.setContentGravityCenter();
            mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mRxDialogSureCancel.dismiss();

                }
            });
            mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the one given when the delete icon was tapped; the row is
                    // removed locally first, and then the shorter list is sent.
                    mList.remove(position);
                    mExceptionFBTypeSettingAdapter.notifyDataSetChanged();

                    handleExceptionFbType();

                    mRxDialogSureCancel.dismiss();

                }
            });
            mRxDialogSureCancel.show();

        } else {
            showInfo("请至少保留一个选项");
        }

    }

    @Override
    public void onMove(int formPosition, int targetPosition) {

        KLog.e("fromPosition: " + formPosition + "  toPosition: " + targetPosition);

        // Swaps the two entries instead of shifting the rows between them. Example with [A,B,C,D],
        // from 1 and target 3: remove and re-add at 1 gives [A,D,C,D], then remove and re-add at 3
        // gives [A,D,C,B].
        ExceptionFbOptionBean fromBean = mList.get(formPosition);
        ExceptionFbOptionBean toBean = mList.get(targetPosition);

        mList.remove(formPosition);
        mList.add(formPosition, toBean);
        mList.remove(targetPosition);
        mList.add(targetPosition, fromBean);

        // On its own, notifyItemMoved(1,3) would show A,C,D,B. For gaps of more than one row, the
        // second move (back = 2, moved to 1) lifts D to position 1, so the views match the swapped
        // list A,D,C,B.
        mExceptionFBTypeSettingAdapter.notifyItemMoved(formPosition, targetPosition);
        if (Math.abs(formPosition - targetPosition) > 1) {
            int back = formPosition < targetPosition ? targetPosition - 1 : targetPosition + 1;
            mExceptionFBTypeSettingAdapter.notifyItemMoved(back, formPosition);
        }
        // Rows keep the position they were bound with for their delete tap, so the moved ones are
        // bound again; the payload keeps the same holders, and so the drag goes on.
        mExceptionFBTypeSettingAdapter.notifyItemRangeChanged(Math.min(formPosition, targetPosition),
                Math.abs(formPosition - targetPosition) + 1, "position");

        // Reading again after the swap picks up the beans now at each position. Exchanging their
        // sort values lets each position keep its old sort value. In the example, D now carries
        // B's old sort and B carries D's.
        fromBean = mList.get(formPosition);
        toBean = mList.get(targetPosition);
        int temSort = fromBean.getSort();
        fromBean.setSort(toBean.getSort());
        toBean.setSort(temSort);

        // Each drag step is sent to the server at once, whether or not edit mode is on.
        handleExceptionFbType();

    }

}
