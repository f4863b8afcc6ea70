/*
 * Base fragment that registers with EventBus in onCreate and unregisters in onDestroy. Each
 * MessageEvent is received on the main thread and handed to the subclass's onMessageEvent. It also
 * offers toast helpers and role checks against the role code held in MemData.
 */
package com.valdario.firewall.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.xuexiang.xui.widget.toast.XToast;
import com.valdario.firewall.db.MemData;
import com.valdario.firewall.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    public Context mContext;
    /**
     * Set during field initialisation, before any subclass field or constructor runs. getClassName
     * must therefore not depend on the subclass's own fields.
     */
    public String TAG = getClassName();

    public abstract void onMessageEvent(MessageEvent messageEvent);

    public abstract String getClassName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity at creation time. It is not reset when the fragment detaches.
        mContext = getActivity();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Tags the event with TAG so receivers can tell which fragment sent it. This fragment also
     * receives its own post.
     */
    protected void SendEventBusMsg(int id, Object msg) {
        MessageEvent messageEvent = new MessageEvent(msg);
        messageEvent.setId(id);
        messageEvent.setName(TAG);
        EventBus.getDefault().post(messageEvent);
    }
    /**
     * 主线程接收EventBus消息并转交给onMessageEvent
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        onMessageEvent(messageEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    //ToastUtils
    protected void showShortToast(String msg) {
        ToastUtils.showShort(msg);
    }

    //xToast弹框
    protected void xsuccess(String msg) {
        // Success and error toasts use the application context. The info, normal and warning
        // toasts use the fragment's context, which is null once it is detached.
        XToast.success(Utils.getApp(), msg).show();
    }

    protected void xerror(String msg) {
        XToast.error(Utils.getApp(), msg).show();
    }

    protected void xinfo(String msg) {
        XToast.info(this.getContext(), msg).show();
    }

    protected void xnormal(String msg) {
        XToast.normal(this.getContext(), msg).show();
    }

    protected void xwarning(String msg) {
        XToast.warning(this.getContext(), msg).show();
    }

    //MemData-用户权限方法
    protected boolean isAdmin(){
        //用户角色
        String roleCode = MemData.getRoleCode();
        // Comparing against the constant first means a null role code yields false, not an
        // exception. The operator and owner checks below work the same way.
        if ("admin".equals(roleCode)){
            return true;
        }else{
            return false;
        }
    }

    protected boolean isOperator(){
        String roleCode = MemData.getRoleCode();
        if ("operator".equals(roleCode)){
            return true;
        }else{
            return false;
        }
    }

    protected boolean isOwner(){
        String roleCode = MemData.getRoleCode();
        if ("owner".equals(roleCode)){
            return true;
        }else{
            return false;
        }
    }
}
