/*
 * Shows one device's breaker nodes in a two-column grid, keeps the list fresh, and lets the user
 * open a node's details or switch it remotely. Device id and type come from the launching intent;
 * a Timer started in initData re-fetches the list every 3 seconds, and onResume fetches once more.
 * One device type gets a single close request; every other type gets a toggle request followed,
 * once accepted, by a 2-second poll that watches for the node's status to change, bounded by a
 * 10-second countdown in a waiting dialog. onDestroy stops the executor, countdown and timer.
 */
package com.valdario.firewall.activity.device;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.BreakerNodeListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.BreakerNodeListBean;
import com.valdario.firewall.dialog.WaitingLoadingDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.spacedevider.GridTwoSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_breaker_node_list, title = "节点信息")
public class BreakerNodeListActivity extends ToolbarAppBaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRv;

    private BreakerNodeListAdapter mBreakerNodeInfoAdapter;
    /**
     * Handed to the adapter once in initRv and afterwards only cleared and refilled in place, so
     * the adapter always sees this same instance and notifyDataSetChanged is enough to redraw it.
     */
    private List<BreakerNodeListBean.DeviceBreakerNodesBean> mList;
    /**
     * The Timer and its task drive the periodic refresh; both are cancelled and set to null in
     * onDestroy.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private ValueAnimator mValueAnimator;
    private String mDeviceId;
    /**
     * Read once in initView, so a change made while this screen is open is not seen until the
     * activity is created again.
     */
    private boolean mHasRemotePermission;
    /**
     * Created lazily on the first accepted switch and reused; mScheduledFuture holds only the
     * latest poll, which checkSwitchStatus or the countdown cancels.
     */
    private ScheduledExecutorService mScheduledExecutorService;
    private Runnable mCheckSwitchStatusRunnable;
    private ScheduledFuture<?> mScheduledFuture;
    private WaitingLoadingDialog mWaitingLoadingDialog;
    private String deviceType;
    /**
     * Built once on the first switch and started again for each later accepted switch.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Snapshot of the node being switched, taken before the request, so the poll compares against
     * the pre-switch state even though the periodic refresh replaces the entries in mList.
     */
    private String mSwitchNodeCode;
    private int mSwitchOldStatus;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // getExtras() must be non-null, and deviceType must be present because handleNodeSwitch
        // calls equals on it.
        mDeviceId = getIntent().getExtras().getString("deviceId");
        deviceType = getIntent().getExtras().getString("deviceType");
        mHasRemotePermission = ShareUtils.getIBoolean("hasHardwarePermission");
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        // 6 dp is converted to pixels for the gap between the two grid columns.
        mRv.addItemDecoration(new GridTwoSpacesItemDecoration(DisplayUtil.dip2px(this, 6), this));
        mBreakerNodeInfoAdapter = new BreakerNodeListAdapter(this, deviceType);
        mBreakerNodeInfoAdapter.setOnItemClickListener(new BreakerNodeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mList directly, which matches the grid because the adapter was
                // given this same list instance.
                BreakerNodeListBean.DeviceBreakerNodesBean itemBean = mList.get(position);

                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("nodeId", itemBean.getId());
                bundle.putInt("switchStatus", itemBean.getSwitchStatus());
                bundle.putString("nodeName", itemBean.getNodeName());
                bundle.putString("nodeCode", itemBean.getNodeCode());
                bundle.putString("deviceType", deviceType);
                skipActivity(BreakerNodeDetailsActivity.class, bundle);

            }

            @Override
            public void onNodeSwitch(int position) {

                // Status 3 is rejected before the permission check, so even a user with permission
                // gets the message and no request.
                int switchStatus = mList.get(position).getSwitchStatus();
                if (switchStatus == 3) {
                    showInfo("手动拉闸，不允许远程操作");
                    return;
                }

                if (mHasRemotePermission) {
                    handleNodeSwitch(position);
                } else {
                    showInfo("暂无权限");
                }

            }
        });

        // The list is created after the listener is set, which is harmless because clicks need
        // items and items only arrive through getNodeList.
        mList = new ArrayList<>();
        mBreakerNodeInfoAdapter.setData(mList);
        mRv.setAdapter(mBreakerNodeInfoAdapter);
    }

    /**
     * Branches on device type: one type sends a close command only for nodes whose nodeStatus is
     * "normal"; any other type sends a toggle and then starts the status poll and countdown.
     */
    private void handleNodeSwitch(int position) {
        BreakerNodeListBean.DeviceBreakerNodesBean item = mList.get(position);
        int switchStatus = item.getSwitchStatus();

        if (deviceType.equals("微羽")) {
            // getNodeStatus() must be non-null here, since equals is called on it.
            if (!item.getNodeStatus().equals("normal")) {
                showInfo("手动开闸，不允许远程操作");
                return;
            }
            // No poll or countdown follows this request; the server message is shown and the grid
            // changes through the regular 3-second refresh.
            ReqUtils.getService().divideOnethsStatus(item.getId(), "close").enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    // A null body makes getCode throw, which falls into the catch and shows the
                    // generic exception message.
                    try {
                        EntityObject<Object> body = response.body();
                        if (CodeUtils.isSuccess(body.getCode())) {
                            showInfo(body.getMessage());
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
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("id", item.getId());
            // Status 0 sends true and any other status sends false; for example a node at 0 is
            // sent switchStatus=true, and a node at 1 is sent false.
            if (switchStatus == 0) {
                map.put("switchStatus", true);
            } else {
                map.put("switchStatus", false);
            }
            // Recorded before the request so checkSwitchStatus knows which node and old status to
            // compare; a second switch before the first completes overwrites both.
            mSwitchNodeCode = item.getNodeCode();
            mSwitchOldStatus = switchStatus;
            ReqUtils.getService().breakerNodeSwitch(map).enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        EntityObject<Object> body = response.body();
                        if (CodeUtils.isSuccess(body.getCode())) {
                            // The dialog is built once and reused for later switches.
                            if (mWaitingLoadingDialog == null) {
                                mWaitingLoadingDialog = new WaitingLoadingDialog(BreakerNodeListActivity.this);
                            }
                            mWaitingLoadingDialog.show();
                            // Poll for the status of the node that was just switched
                            mCheckSwitchStatusRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    checkSwitchStatus(position);
                                }
                            };
                            if (mScheduledExecutorService == null) {
                                mScheduledExecutorService = Executors.newScheduledThreadPool(1);
                            }
                            // With an initial delay of 0, the first check runs at once and then
                            // every 2 seconds; each run only enqueues a request, so several can be
                            // in flight if responses are slow.
                            mScheduledFuture = mScheduledExecutorService.scheduleAtFixedRate(mCheckSwitchStatusRunnable, 0, 2, TimeUnit.SECONDS);
                            // The countdown runs alongside the poll; a detected change cancels the
                            // countdown, and the countdown's end cancels the poll.
                            countDown();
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

    }

    /**
     * Fetches the node list without replacing mList and looks for the recorded node code with a
     * status different from mSwitchOldStatus. On a match it copies the new status into mList,
     * redraws, stops the poll and countdown, and closes the dialog; with no match nothing happens
     * and the next poll tries again.
     */
    private void checkSwitchStatus(int position) {

        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        ReqUtils.getService().getNodeList(map).enqueue(new Callback<EntityObject<BreakerNodeListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<BreakerNodeListBean>> call, Response<EntityObject<BreakerNodeListBean>> response) {
                try {
                    EntityObject<BreakerNodeListBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        KLog.e("checkSwitchStatus");
                        BreakerNodeListBean result = body.getResult();
                        List<BreakerNodeListBean.DeviceBreakerNodesBean> list = result.getDeviceBreakerNodes();

                        // The node is identified by the code and status recorded when the switch
                        // was sent, so a refresh in between does not change what is compared.
                        String nodeCode = mSwitchNodeCode;
                        int switchStatus = mSwitchOldStatus;

                        for (int i = 0; i < list.size(); i++) {
                            BreakerNodeListBean.DeviceBreakerNodesBean bean = list.get(i);
                            String newNodeCode = bean.getNodeCode();
                            int newItemSwitchStatus = bean.getSwitchStatus();
                            // Example: a node switched from 0 matches only once the server reports
                            // another value for its code; a report of 0 again leaves everything as
                            // it was.
                            if (nodeCode.equals(newNodeCode) && newItemSwitchStatus != switchStatus) {

                                // Every entry with that code is updated, since the fresh list from
                                // this response is not copied into mList.
                                for (BreakerNodeListBean.DeviceBreakerNodesBean node : mList) {
                                    if (nodeCode.equals(node.getNodeCode())) {
                                        node.setSwitchStatus(newItemSwitchStatus);
                                    }
                                }

                                mBreakerNodeInfoAdapter.notifyDataSetChanged();
                                if (mScheduledFuture != null) {
                                    mScheduledFuture.cancel(true);
                                }
                                if (mCountDownTimer != null) {
                                    mCountDownTimer.cancel();
                                }
                                // The dialog is non-null here because it is created before the
                                // poll is scheduled.
                                mWaitingLoadingDialog.dismiss();
                                showSuccess("操作成功");

                                break;
                            }
                        }
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<BreakerNodeListBean>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    protected void initData() {
        // The timer thread calls getNodeList at once and then every 3000 ms; the request itself is
        // asynchronous, so that thread only enqueues it.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                getNodeList();
            }
        };
        mTimer.schedule(mTimerTask, 0, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches once more on each resume on top of the timer, so the grid is requested again
        // when returning from the detail screen.
        getNodeList();
    }

    /**
     * Fetches the device's nodes, flags those listed in addList as new, drops those with
     * statusHost 1, and replaces mList only when the response code is a success.
     */
    private void getNodeList() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);

        ReqUtils.getService().getNodeList(map).enqueue(new Callback<EntityObject<BreakerNodeListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<BreakerNodeListBean>> call, Response<EntityObject<BreakerNodeListBean>> response) {
                try {
                    EntityObject<BreakerNodeListBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        BreakerNodeListBean result = body.getResult();
                        List<BreakerNodeListBean.DeviceBreakerNodesBean> list = result.getDeviceBreakerNodes();
                        List<String> addList = result.getAddList();
                        // Example: with addList ["A2"] and nodes A1 and A2, only A2 is flagged;
                        // node codes must be non-null because equals is called on them.
                        for (int i = 0; i < addList.size(); i++) {
                            String addListNodeCode = addList.get(i);
                            BreakerNodeListBean.DeviceBreakerNodesBean bean;
                            for (int j = 0; j < list.size(); j++) {
                                bean = list.get(j);
                                if (bean.getNodeCode().equals(addListNodeCode)) {
                                    bean.setNewNode(true);
                                }
                            }
                        }

                        BreakerNodeListBean.DeviceBreakerNodesBean itemBean;
                        // After a remove, i-- makes the loop look at the same index again, which
                        // now holds the next element, so two adjacent nodes with statusHost 1 are
                        // both dropped.
                        for (int i = 0; i < list.size(); i++) {
                            itemBean = list.get(i);
                            if (itemBean.getStatusHost() == 1) {
                                list.remove(i);
                                i--;
                            }
                        }

                        // On a failed code this step is skipped and mList keeps its previous
                        // contents.
                        mList.clear();
                        mList.addAll(list);
                        mBreakerNodeInfoAdapter.notifyDataSetChanged();
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<BreakerNodeListBean>> call, Throwable t) {
                showException();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // shutdown stops further runs of the periodic poll, since a scheduled executor by default
        // does not continue periodic tasks after shutdown.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Guarded because mTimer is only set in initData; both the timer and its task are
        // cancelled and cleared.
        if (mTimer != null) {
            mTimer.cancel();
            mTimerTask.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    /**
     * Ten seconds in total with one-second ticks; onTick shows whole seconds left, for example
     * 4500 ms remaining shows "4秒".
     */
    private void countDown() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long l) {
                    if (mWaitingLoadingDialog != null) {
                        mWaitingLoadingDialog.setTimeCountDown(l / 1000 + "秒");
                    }
                }

                @Override
                public void onFinish() {
                    // Reached only if no change was seen, because a successful check cancels this
                    // timer first; it then stops the poll, closes the dialog and shows a failure
                    // message.
                    if (mScheduledExecutorService != null) {
                        mScheduledFuture.cancel(true);
                        mWaitingLoadingDialog.dismiss();
                        showError("操作失败");
                    }
                }
            };
        }
        mCountDownTimer.start();

    }


}
