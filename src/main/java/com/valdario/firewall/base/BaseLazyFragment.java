/*
 * Builds the fragment view from the YJViewInject layout and wraps it in a FrameLayout that can
 * also hold a centred empty-state view. On every view creation it runs initView, initData and
 * initEvent in that order. Visibility is checked from onResume, setUserVisibleHint and
 * onHiddenChanged. Once the fragment is resumed, not hidden and user-visible, lazyLoadData runs
 * once per view lifetime and onVisible runs every time. The fragment stays registered on EventBus
 * from onCreate to onDestroy, so a RefreshDataEvent can invoke a named no-argument method by
 * reflection.
 */
package com.valdario.firewall.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.valdario.firewall.R;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJRoleUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 懒加载 Fragment 基类 <Br>
 * 布局由 YJViewInject 注解提供；第一次对用户可见时调用 lazyLoadData，每次可见时调用 onVisible。
 * ViewPager（setUserVisibleHint）、show/hide 与直接显示三种方式都适用。
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected Bundle mSavedInstanceState;
    protected Gson mGson = new Gson();
    /**
     * Created once and reused across showBottomDialog calls; only its content view changes.
     */
    protected Dialog mBottomDialog;
    /**
     * Null until initCancelSureRxdialog builds it.
     */
    protected RxDialogSureCancel mRxDialogSureCancel;
    /**
     * 页数
     */
    protected int mPage;
    /**
     * 数量
     */
    protected int mLimit = 10;

    /**
     * The view returned from onCreateView. Its children are the content layout and, once needed,
     * the centre view.
     */
    private FrameLayout mRootView;
    private Unbinder unbinder;
    private LinearLayout mCenterView;
    private ImageView mCenterViewIv;
    private TextView mCenterViewTv;
    /**
     * 视图重建后重新懒加载
     */
    private boolean isFirstLoad = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onCreateView builds mRootView from this context, so it depends on onAttach having run
        // first.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids EventBus's exception on a second register. Registration also needs a
        // @Subscribe method, which refreshDataEvent provides.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        mSavedInstanceState = savedInstanceState;
        // Every subclass must carry YJViewInject, or view creation fails with this exception.
        if (!getClass().isAnnotationPresent(YJViewInject.class)) {
            throw new RuntimeException("请设置fragment的注解");
        }
        YJViewInject injectLayer = getClass().getAnnotation(YJViewInject.class);
        // 内容布局外包一层，用于显示中间的空数据提示
        mRootView = new FrameLayout(mContext);
        // Inflating with attachToRoot false gives the layout FrameLayout params from mRootView,
        // after which it is added explicitly.
        View contentView = inflater.inflate(injectLayer.contentViewId(), mRootView, false);
        mRootView.addView(contentView);
        // ButterKnife binds against contentView, so subclass @BindView targets must live in the
        // annotated layout.
        unbinder = ButterKnife.bind(this, contentView);
        // Exceptions from the three init hooks are printed and swallowed. mRootView is still
        // returned when setup fails partway, and later hooks are skipped.
        try {
            initView(contentView);
            initData();
            initEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three conditions must hold. A ViewPager page resumed off-screen has a false hint and
        // waits for setUserVisibleHint(true).
        if (getUserVisibleHint() && !isHidden()) {
            onFragmentVisible();
        }
    }

    /**
     * ViewPager 切换页面时调用（FragmentPagerAdapter）
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed guards against a hint that arrives before the fragment is resumed; onResume
        // picks that case up later.
        if (isVisibleToUser && isResumed() && !isHidden()) {
            onFragmentVisible();
        }
    }

    /**
     * show/hide 切换时调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            onFragmentVisible();
        }
    }

    private void onFragmentVisible() {
        // The flag is cleared before lazyLoadData runs, so each view lifetime loads once even if
        // loading causes another visibility check.
        if (isFirstLoad) {
            isFirstLoad = false;
            lazyLoadData();
        }
        onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag makes a recreated view lazy-load again. mCenterView belonged to the
        // old root, so it is dropped and setCentreViewShow inflates a fresh one.
        isFirstLoad = true;
        mCenterView = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 子fragment显示
     */
    protected abstract void initView(View view);

    protected void initData() {
    }

    /**
     * 子fragment相应点击事件
     */
    protected abstract void initEvent();

    /**
     * 第一次对用户可见时加载数据
     */
    protected abstract void lazyLoadData();

    /**
     * 每次对用户可见时调用
     */
    protected void onVisible() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(RefreshDataEvent event) {
        // 与 ToolbarAppBaseActivity 相同：按类名匹配，执行本类(或父类)声明的无参方法
        if (getClass().getSimpleName().equals(event.getAim())) {
            String methodName = event.getMethodName();
            try {
                Method method = null;
                // Searches from the concrete class up through its superclasses for a declared
                // no-argument method. Private methods of base classes are found too, and the first
                // match wins.
                for (Class<?> c = getClass(); method == null && c != null; c = c.getSuperclass()) {
                    try {
                        method = c.getDeclaredMethod(methodName);
                    } catch (NoSuchMethodException ignored) {
                    }
                }
                // If no class declares the method, method is still null here, and the resulting
                // exception is caught and printed like any invoke failure.
                method.setAccessible(true);
                method.invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转新的Activity
     *
     * @param clz
     */
    protected void skipActivity(Class clz) {
        // DoubleUtils.isFastDoubleClick drops a call made too soon after the previous one, so
        // repeated taps open one page.
        if (!DoubleUtils.isFastDoubleClick()) {
            startActivity(new Intent(mContext, clz));
        }
    }

    /**
     * 携带数据跳转新的Activity
     *
     * @param clz
     * @param bundle
     */
    protected void skipActivity(Class clz, Bundle bundle) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(mContext, clz);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 携带数据跳转新的Activity并取得新的返回值（结果回到本fragment的onActivityResult）
     *
     * @param clz
     * @param bundle
     * @param requestCode
     */
    protected void skipActivityForResult(Class clz, Bundle bundle, int requestCode) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(mContext, clz);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 显示成功的提示语
     */
    protected void showSuccess(String title) {
        ToastUtils.showSuccess(title);
    }

    /**
     * 显示失败或者错误的提示语
     */
    protected void showError(String title) {
        ToastUtils.showError(title);
    }

    /**
     * 显示一些信息，与成功或失败无关
     */
    protected void showInfo(String title) {
        ToastUtils.showInfo(title);
    }

    /**
     * api请求异常
     */
    protected void showException() {
        // Picks the message by connectivity: a connected device gets the service message, and an
        // offline one gets the network message.
        if (YJUtils.isConnected(mContext)) {
            ToastUtils.showError("服务在开小差，请稍后！");
        } else {
            ToastUtils.showError("网络在开小差，请稍后！");
        }
    }

    /**
     * 显示加载进度（由所在的页面显示）
     */
    protected void showLoading() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached, because
        // instanceof is false for null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    /**
     * 显示加载成功
     */
    protected void showLoadSuccess() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadSuccess();
        }
    }

    /**
     * 设置空数据提示
     *
     * @param resId   资源id
     * @param content 内容
     */
    protected void showEmpty(int resId, String content) {
        setCentreViewShow(resId, content);
    }

    /**
     * 设置中间图标，提示语
     */
    protected void setCentreViewShow(int resId, String content) {
        // Before the first onCreateView there is no root, so the call is ignored.
        if (mRootView == null) {
            return;
        }
        if (mCenterView == null) {
            // Inflated once per view and added over the content, centred. Later calls only update
            // the icon, the text and the visibility.
            mCenterView = (LinearLayout) mLayoutInflater.inflate(R.layout.view_center, mRootView, false);
            mCenterViewIv = mCenterView.findViewById(R.id.center_view_iv);
            mCenterViewTv = mCenterView.findViewById(R.id.center_view_tv);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            mRootView.addView(mCenterView, layoutParams);
        }
        mCenterViewIv.setImageResource(resId);
        mCenterViewTv.setText(content);
        mCenterView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置中间图标，提示语消失
     */
    protected void setCentreViewDismiss() {
        if (mCenterView != null) {
            mCenterView.setVisibility(View.GONE);
        }
    }

    protected void showBottomDialog(View dialogView) {
        if (mBottomDialog == null) {
            mBottomDialog = new Dialog(mContext, R.style.BottomDialog);
        }
        mBottomDialog.setContentView(dialogView);
        // Order matters: setContentView gives dialogView its layout params, which are read here,
        // and the width is then forced to the full screen width.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mBottomDialog.setCanceledOnTouchOutside(true);
        mBottomDialog.show();
    }

    protected void dismissBottomDialog() {
        if (mBottomDialog != null) {
            mBottomDialog.dismiss();
        }
    }

    protected void initCancelSureRxdialog(int position) {
        // 取消只关闭弹框，确定由调用方设置
        mRxDialogSureCancel = new RxDialogSureCancel(mContext, position);
        mRxDialogSureCancel.setCancelListener(v -> mRxDialogSureCancel.dismiss());
    }

    protected boolean isSuperAdmin() {
        return YJRoleUtils.isSuperAdmin();
    }

    protected boolean isAdmin() {
        return YJRoleUtils.isAdmin();
    }
}
