/*
 * Shows one breaker node's on/off switch and sends remote commands to change it, along two paths
 * chosen by the type argument. For the 微羽 type, the checked state comes from the status argument,
 * and only unchecking sends a request (divideOnethsStatus with "close"); the host activity is told
 * on success. For any other type, a click sends breakerNodeSwitch asking for the opposite of
 * mSwitchStatus. It then polls getNodeList every 2 seconds until the node's reported status
 * differs, while a 10-second CountDownTimer reverts the switch if no change arrives. initData and
 * initEvent read fields that initView fills from the arguments, so they depend on it running
 * first.
 */
package com.valdario.firewall.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.BreakerNodeDetailsActivity;
import com.valdario.firewall.base.BaseLazyFragment;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.BreakerNodeListBean;
import com.valdario.firewall.dialog.WaitingLoadingDialog;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.fragment_breaker_node_fast_opr)
public class BreakerNodeFastOprFragment extends BaseLazyFragment {

    /**
     * On the non-微羽 path, checked means mSwitchStatus is 0. On the 微羽 path it mirrors whether
     * status equals "normal".
     */
    Switch mSwtBreakerNode;

    private String mNodeId;
    private String mDeviceId;
    /**
     * Last confirmed node state as the client sees it, where 0 shows the switch checked. After the
     * initial read, only checkSwitchStatus changes it.
     */
    private int mSwitchStatus;
    private boolean mHasRemotePermission;
    private ScheduledExecutorService mScheduledExecutorService;
    private Runnable mCheckSwitchStatusRunnable;
    /**
     * Handle of the running 2-second poll; each accepted command replaces it, and
     * checkSwitchStatus or the timer cancels it.
     */
    private ScheduledFuture<?> mScheduledFuture;
    private WaitingLoadingDialog mWaitingLoadingDialog;
    /**
     * Built once and restarted for each accepted command; its 10-second run bounds how long
     * polling waits for a change.
     */
    private CountDownTimer mCountDownTimer;
    private String type;
    private String status;

    /**
     * Nothing is fetched on lazy load; the switch state comes only from the fragment arguments.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView(View rootView) {
        // The arguments must carry type and status as non-null strings, because initData and
        // initEvent call equals on them. Bundle.getInt returns 0 when switchStatus is absent,
        // which shows the switch checked.
        Bundle arguments = getArguments();
        mNodeId = arguments.getString("nodeId");
        mSwitchStatus = arguments.getInt("switchStatus");
        mDeviceId = arguments.getString("deviceId");
        type = arguments.getString("type");
        status = arguments.getString("status");
        mSwtBreakerNode = rootView.findViewById(R.id.swt_breaker_node);

    }

    @Override
    protected void initData() {
        // Read once here. Only the click path below consults it, so the 微羽 path sends its close
        // command without this check.
        mHasRemotePermission = ShareUtils.getIBoolean("hasHardwarePermission");
        KLog.e("权限：" + mHasRemotePermission);
        if(type.equals("微羽")){
            if (status.equals("normal")){
                mSwtBreakerNode.setChecked(true);
            }else{
                mSwtBreakerNode.setChecked(false);
            }
        }else{
            mSwtBreakerNode.setChecked(mSwitchStatus == 0);
        }
    }

    @Override
    protected void initEvent() {
        // The 微羽 branch reacts to checked changes, while the other branch reacts to clicks, so
        // setChecked calls made during polling never send a command.
        if(type.equals("微羽")){
            mSwtBreakerNode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Turning on remotely is refused. The reset to unchecked runs inside this
                    // listener, so CompoundButton does not call the listener for it again.
                    if (isChecked) {
                        showInfo("手动开闸，不允许远程操作");
                        mSwtBreakerNode.setChecked(false);
                    } else {
                        // Only reached with isChecked false, so the value here is always "close".
                        String brakeOperate = isChecked ? "open" : "close";
                        // Kept so the listener can be detached and reattached around the reset
                        // below.
                        CompoundButton.OnCheckedChangeListener listener = this;
                        ReqUtils.getService().divideOnethsStatus(mNodeId, brakeOperate).enqueue(new Callback<EntityObject<Object>>() {
                            @Override
                            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                                // A non-2xx response gives a null body, which is reported like a
                                // failed call and sets the switch back to checked. A host that is
                                // not BreakerNodeDetailsActivity lands in the empty catch with no
                                // message shown.
                                try {
                                    EntityObject<Object> body = response.body();
                                    if (body == null) {
                                        // Detaching first stops setChecked(true) from re-entering
                                        // onCheckedChanged, which would refuse and uncheck the
                                        // switch again.
                                        buttonView.setOnCheckedChangeListener(null);
                                        mSwtBreakerNode.setChecked(true);
                                        buttonView.setOnCheckedChangeListener(listener);
                                        showException();
                                        return;
                                    }
                                    if (CodeUtils.isSuccess(body.getCode())) {
                                        showInfo(body.getMessage());
                                        ((BreakerNodeDetailsActivity) getActivity()).changeStatus();
                                    } else {
                                        showError(body.getMessage());
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                                showException();
                            }
                        });
                    }
                }
            });
        }else{
            // The Switch has already toggled its visual state when this runs. Each refusal
            // restores it from mSwitchStatus, and an accepted command leaves it toggled until
            // polling confirms or the timer reverts it.
            mSwtBreakerNode.setOnClickListener(v -> {
                // Status 3 is refused before the permission check, and setChecked(3 == 0) leaves
                // the switch unchecked.
                if (mSwitchStatus == 3) {
                    showInfo("手动拉闸，不允许远程操作");
                    mSwtBreakerNode.setChecked(mSwitchStatus == 0);
                } else if (mHasRemotePermission) {
                    // Asks for the opposite of the current state: with mSwitchStatus 0 (checked)
                    // this sends false, and with 1 it sends true.
                    handleNodeSwitch(mSwitchStatus != 0);
                } else {
                    showInfo("暂无权限");
                    mSwtBreakerNode.setChecked(mSwitchStatus == 0);
                }
            });
        }

    }

    /**
     * A success code here only means the server accepted the request. The node's actual change is
     * awaited by polling, with the dialog and timer bounding the wait.
     */
    private void handleNodeSwitch(boolean switchOn) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mNodeId);
        map.put("switchStatus", switchOn);
        ReqUtils.getService().breakerNodeSwitch(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    if (body == null) {
                        // Puts the switch back to the last confirmed state.
                        mSwtBreakerNode.setChecked(mSwitchStatus == 0);
                        showException();
                        return;
                    }
                    if (CodeUtils.isSuccess(body.getCode())) {
                        if (mWaitingLoadingDialog == null) {
                            mWaitingLoadingDialog = new WaitingLoadingDialog(mContext);
                        }
                        mWaitingLoadingDialog.show();
                        if (mCheckSwitchStatusRunnable == null) {
                            mCheckSwitchStatusRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    checkSwitchStatus();
                                }
                            };
                        }
                        if (mScheduledExecutorService == null) {
                            // One thread is enough because each poll only enqueues an asynchronous
                            // request; the pool is reused until onDestroy shuts it down.
                            mScheduledExecutorService = Executors.newScheduledThreadPool(1);
                        }
                        //每个2秒访问一次是否成功
                        mScheduledFuture = mScheduledExecutorService.scheduleAtFixedRate(mCheckSwitchStatusRunnable, 0, 2, TimeUnit.SECONDS);
                        // With polls at 0, 2, 4, 6 and 8 seconds, the node gets about five checks
                        // before the timer's onFinish gives up.
                        countDown();
                    } else {
                        showError(body.getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Fetches all nodes of mDeviceId and ends the wait once this node's reported status differs
     * from mSwitchStatus. A matching status, or no node with this id, leaves polling running for
     * the next tick.
     */
    private void checkSwitchStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        ReqUtils.getService().getNodeList(map).enqueue(new Callback<EntityObject<BreakerNodeListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<BreakerNodeListBean>> call, Response<EntityObject<BreakerNodeListBean>> response) {
                try {
                    EntityObject<BreakerNodeListBean> body = response.body();
                    // A null body throws here and the empty catch absorbs it, so that tick does
                    // nothing and the next poll or the timer decides the outcome.
                    if (CodeUtils.isSuccess(body.getCode())) {
                        List<BreakerNodeListBean.DeviceBreakerNodesBean> deviceBreakerNodes = body.getResult().getDeviceBreakerNodes();
                        for (int i = 0; i < deviceBreakerNodes.size(); i++) {
                            BreakerNodeListBean.DeviceBreakerNodesBean deviceBreakerNodesBean = deviceBreakerNodes.get(i);
                            String nodeId = deviceBreakerNodesBean.getId();
                            int switchStatus = deviceBreakerNodesBean.getSwitchStatus();
                            KLog.e("mNodeId: " + mNodeId + " nodeId: " + nodeId);
                            if (mNodeId.equals(nodeId)) {
                                if (mSwitchStatus != switchStatus) {
                                    // A differing server value flips the local state rather than
                                    // being copied: 0 becomes 1 and any other value becomes 0. For
                                    // example, a local 1 with a server value of 3 is stored as 0.
                                    mSwitchStatus = mSwitchStatus == 0 ? 1 : 0;
                                    mSwtBreakerNode.setChecked(mSwitchStatus == 0);
                                    // cancel(true) stops further fixed-rate runs. The timer is
                                    // cancelled too, so onFinish cannot report failure after a
                                    // success.
                                    if (mScheduledFuture != null) mScheduledFuture.cancel(true);
                                    if (mCountDownTimer != null) mCountDownTimer.cancel();
                                    // The dialog exists here because polling is only scheduled
                                    // after handleNodeSwitch creates it.
                                    mWaitingLoadingDialog.dismiss();
                                    showSuccess("操作成功");
                                    break;
                                }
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
    public void onDestroy() {
        // Shutdown keeps the poll from being run again, and the timer is cancelled so onFinish
        // does not fire after the fragment is destroyed.
        super.onDestroy();
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void countDown() {
        if (mCountDownTimer == null) {
            // Ten seconds in one-second ticks. Integer division shows, for example, 9999 ms as
            // "9秒".
            mCountDownTimer = new CountDownTimer(10 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mWaitingLoadingDialog != null) {
                        mWaitingLoadingDialog.setTimeCountDown(millisUntilFinished / 1000 + "秒");
                    }
                }

                @Override
                public void onFinish() {
                    // handleNodeSwitch creates the executor before calling countDown, so this
                    // check passes whenever the timer was started there. Reverting to
                    // mSwitchStatus undoes the click's visual toggle.
                    if (mScheduledExecutorService != null) {
                        mSwtBreakerNode.setChecked(mSwitchStatus == 0);
                        mScheduledFuture.cancel(true);
                        mWaitingLoadingDialog.dismiss();
                        showError("操作失败");
                    }
                }
            };
        }
        // Calling start() on the existing timer restarts the full 10 seconds, so a second accepted
        // command resets the deadline.
        mCountDownTimer.start();
    }
}
