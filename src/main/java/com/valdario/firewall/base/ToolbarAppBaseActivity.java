/*
 * Base activity that builds a shared screen frame: a toolbar with a title, a navigation button and
 * two optional right-side buttons, with each subclass's own layout inflated below it. The layout
 * and title come from the YJViewInject annotation on the subclass. onCreate picks the status-bar
 * style and entry animation by testing the concrete subclass against fixed class lists, builds the
 * frame, then calls the subclass hooks initView, initData and initEvent in that order. The
 * remaining methods are helpers for subclasses: navigation with a fast-click guard, keyboard
 * control, toasts, loading and empty-state views, and bottom dialogs. Main-thread EventBus
 * handlers call a named method by reflection, show invitation dialogs that report the user's
 * choice to the server, and show permission-change dialogs that can end in a full logout.
 */
package com.valdario.firewall.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.billy.android.loading.Gloading;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.DoubleUtils;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.alarm.AlarmMonitoringDetailsActivity;
import com.valdario.firewall.activity.alarm.AlarmMsgActivity;
import com.valdario.firewall.activity.alarm.VideoPlayActivity;
import com.valdario.firewall.activity.clockin.ClockInActivity;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.data.DataAnalysisExportActivity;
import com.valdario.firewall.activity.data.DataExportActivity;
import com.valdario.firewall.activity.data.DataExportNewActivity;
import com.valdario.firewall.activity.device.BreakerNodeDetailsActivity;
import com.valdario.firewall.activity.device.HardwareAddrDevListActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.device.HardwareListActivity;
import com.valdario.firewall.activity.device.HardwareManageActivity;
import com.valdario.firewall.activity.electro.ElectroFBActivity;
import com.valdario.firewall.activity.electro.MapDialogActivity;
import com.valdario.firewall.activity.exception.ExceptionFBActivity;
import com.valdario.firewall.activity.exception.roofing.RoofingDetailsActivity;
import com.valdario.firewall.activity.fault.BreakDownDetailsNewActivity;
import com.valdario.firewall.activity.fault.BreakDownFBActivity;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.activity.login.FirstUseRemindActivity;
import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.activity.login.RegisterActivity;
import com.valdario.firewall.activity.login.WelcomeActivity;
import com.valdario.firewall.activity.mine.MyCreateProjectDetailsActivity;
import com.valdario.firewall.activity.navigation.NavigationActivity;
import com.valdario.firewall.activity.person.PersonInfoActivity;
import com.valdario.firewall.activity.risk.RiskFBActivity;
import com.valdario.firewall.activity.scan.InstallNameRepeatActivity;
import com.valdario.firewall.activity.scan.ScanQrActivity;
import com.valdario.firewall.activity.site.SiteDetailActivity;
import com.valdario.firewall.activity.site.SiteDeviceActivity;
import com.valdario.firewall.activity.stat.DutyStaNewActivity;
import com.valdario.firewall.baseadapter.MyGlobalAdapter;
import com.valdario.firewall.dialog.InvitationLetterDialog;
import com.valdario.firewall.dialog.PermissionChangeDialog;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.events.LoginOutEvent;
import com.valdario.firewall.events.ReceiveInvitationEvent;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJRoleUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 顶部toolbar的基类 <Br>
 * 集成了Toolbar,初始化了一些公共的属性
 *
 */
public abstract class ToolbarAppBaseActivity extends BaseActivity {

    /**
     * Root RelativeLayout of the base layout; the subclass content view and the lazily created
     * centre view are both added to it.
     */
    private RelativeLayout mBaseContainer;
    private View mContentView;
    /**
     * Shared Gson instance created in initCommonData; invitation handling uses it to log events
     * and to turn a response result back into JSON text.
     */
    protected Gson mGjson;
    /**
     * Created lazily by the keyboard helpers on first use, so it stays null until one of them
     * runs.
     */
    protected InputMethodManager mIms;
    /**
     * Created in onCreate with the no-argument constructor, so it posts to the looper of the
     * thread that ran onCreate, the main thread.
     */
    protected Handler mHandler;

    private MyGlobalAdapter mMyGlobalAdapter;
    private Gloading mGloading;
    private Unbinder unbinder;
    protected LayoutInflater mLayoutInflater;

    protected Toolbar mToolBar;
    protected TextView mToolBarTitle;

    protected FrameLayout mRightBtnFirst;
    protected FrameLayout mRightBtnSecond;
    private TextView mRightTbTvFirst;
    private ImageView mRightTbIvFirst;
    private ImageView mRightTbIvSecond;

    private LinearLayout mCenterView;
    private ImageView mCenterViewIv;
    private TextView mCenterViewTv;
    private PermissionChangeDialog mPermissionChangeDialog;
    /**
     * Loading-state holder built once by initLoadingStatusViewIfNeed; null until the first loading
     * call.
     */
    protected Gloading.Holder mHolder;
    /**
     * Single dialog reused by showBottomDialog; each call swaps in a new content view.
     */
    protected Dialog mBottomDialog;
    protected RxDialogSureCancel mRxDialogSureCancel;
    /**
     * Bundle passed to onCreate, kept so subclasses can read restored state from initView or
     * later; null on a fresh start.
     */
    protected Bundle mSavedInstanceState;
    private InvitationLetterDialog mInvitationLetterDialog;
    /**
     * 沉浸式状态栏
     */
    protected ImmersionBar mImmersionBar;
    /**
     * 页数
     */
    protected int mPage;
    /**
     * 数量
     */
    protected int mLimit = 10;
    /**
     * Time in milliseconds of the last call accepted by isFastDoubleShake; starting at 0 lets the
     * first call through.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mSavedInstanceState = savedInstanceState;
        // The test is an equality, so only API 26 stays unlocked; API 27 and later are locked to
        // portrait like the older versions.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //8.0上不锁定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //这些页面从底部弹出
        if (ToolbarAppBaseActivity.this instanceof ExceptionFBActivity ||
                this instanceof ElectroFBActivity ||
                this instanceof AlarmMsgActivity ||
                this instanceof FirstUseRemindActivity ||
                this instanceof RiskFBActivity ||
                this instanceof HardwareAddrDevListActivity ||
                this instanceof InstallNameRepeatActivity) {
            // Entry animation for screens that slide in from the bottom; the matching exit is
            // chosen separately in closeActivity, whose list also includes BreakDownFBActivity and
            // CameraActivity.
            overridePendingTransition(R.anim.tranlate_bottom_dialog_in, 0);
        }

        //预览图片单独处理
        if (this instanceof PreviewMediaActivity ||
                this instanceof CameraActivity) {
            // CameraActivity enters with this preview animation but leaves with the bottom exit in
            // closeActivity, while PreviewMediaActivity leaves there with the common close
            // animation.
            overridePendingTransition(R.anim.preview_photo_enter, 0);
        }

        //透明状态栏
        if (this instanceof HomeActivity ||
                this instanceof AlarmMsgActivity ||
                this instanceof ExceptionFBActivity ||
                this instanceof ElectroFBActivity ||
                this instanceof MapDialogActivity ||
                this instanceof RiskFBActivity ||
                this instanceof PersonInfoActivity ||
                this instanceof SiteDetailActivity ||
                this instanceof ScanQrActivity ||
                this instanceof DataExportActivity ||
                this instanceof DataExportNewActivity ||
                this instanceof PreviewMediaActivity ||
                this instanceof DutyStaNewActivity ||
                this instanceof AlarmDetailsNewActivity ||
                this instanceof VideoPlayActivity ||
                this instanceof HardwareInfoActivity ||
                this instanceof AlarmMonitoringDetailsActivity ||
                this instanceof RoofingDetailsActivity ||
                this instanceof BreakDownDetailsNewActivity ||
                this instanceof HardwareAddrDevListActivity ||
                this instanceof BreakerNodeDetailsActivity ||
                this instanceof HardwareManageActivity ||
                this instanceof HardwareListActivity ||
                this instanceof SiteDeviceActivity ||
                this instanceof DataAnalysisExportActivity ||
                this instanceof ClockInActivity ||
                this instanceof InstallNameRepeatActivity ||
                this instanceof MyCreateProjectDetailsActivity ||
                this instanceof NavigationActivity ||
                this instanceof LoginActivity ||
                this instanceof RegisterActivity) {
            // These screens get a transparent status bar without fitsSystemWindows, so their
            // layouts draw under the status bar and any top spacing is up to their own layouts.
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar
                    .statusBarColor(R.color.transparent)//透明状态栏
                    .statusBarDarkFont(true)           //状态栏字体是深色，不写默认为亮色
                    .init();
        } else {
            // All other screens fit inside the system windows under a white status bar; the
            // keyboard mode resizes the window when the keyboard opens and keeps the keyboard
            // hidden when the screen first appears.
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    .init();
        }

        // The base layout must be set before intParentView, which looks up the toolbar views in it
        // and adds the subclass content to its container.
        setContentView(R.layout.activity_toolbar_app_base);
        intParentView();
        setWatermark();
        // Gson and Handler are created before the subclass hooks, so initView and everything after
        // it can use them.
        initCommonData();
        // An exception from any subclass hook is only printed, so the activity stays open with
        // whatever the hooks set up before failing; a failing initView also skips initData and
        // initEvent.
        try {
            initView();
            initData();
            initEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // setNavigationBarColor only takes effect when the window draws the system bar
        // backgrounds, hence the flag first; both settings are reapplied on every resume, after
        // the ImmersionBar setup made in onCreate.
        super.onResume();
        //由窗口绘制系统栏背景
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //导航栏背景设为白色
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * Shows the watermark only when the stored watermarkStatus is exactly 1; any other value
     * removes it. onCreate calls it once the frame is built, and subclasses can call it again to
     * reapply the stored setting.
     */
    protected void setWatermark() {
        if (ShareUtils.getInt("watermarkStatus") == 1) {
            showWatermarkView(this);
        } else {
            removeWatermarkView();
        }
    }

    /**
     * 初始化父activity
     */
    private void intParentView() {
        mBaseContainer = findViewById(R.id.base_container);
        mToolBar = findViewById(R.id.tool_bar);
        mToolBarTitle = findViewById(R.id.title_tb);
        mRightBtnFirst = findViewById(R.id.right_btn_first);
        mRightTbIvFirst = findViewById(R.id.right_tb_iv_first);
        mRightTbTvFirst = findViewById(R.id.right_tb_tv_first);
        mRightBtnSecond = findViewById(R.id.right_btn_second);
        mRightTbIvSecond = findViewById(R.id.right_tb_iv_second);
        mLayoutInflater = LayoutInflater.from(this);

        // Every concrete subclass must carry YJViewInject; without it onCreate fails here with a
        // RuntimeException before any subclass hook runs.
        if (!getClass().isAnnotationPresent(YJViewInject.class)) {
            throw new RuntimeException("请设置activity的注解");
        }

        // The annotation supplies the content layout id, the initial title and whether the
        // toolbar's navigation click should close the screen.
        YJViewInject injectLayer = getClass().getAnnotation(YJViewInject.class);
        int contentViewId = injectLayer.contentViewId();
        String title = injectLayer.title();
        boolean parentHandleBack = injectLayer.isParentHandleBack();

        mToolBarTitle.setText(title);

        // Inflated with the container as parent but not attached, then added with explicit params
        // that replace the inflated ones: full width and height, placed below the toolbar.
        mContentView = mLayoutInflater.inflate(contentViewId, mBaseContainer, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.tool_bar);
        mBaseContainer.addView(mContentView, params);

        // When the flag is false no navigation listener is set here, so the subclass has to handle
        // the navigation click itself.
        if (parentHandleBack) {
            mToolBar.setNavigationOnClickListener(v -> closeActivity());
        }
        // Both right buttons are always wired to the overridable hooks, which do nothing by
        // default; the setters below are what make the buttons visible.
        mRightBtnFirst.setOnClickListener(v -> onToolBarRightFirstClick());
        mRightBtnSecond.setOnClickListener(v -> onToolBarRightSecondClick());

        // Binding happens after the subclass layout has been added, so ButterKnife can find views
        // from both the base layout and the content layout; onDestroy releases the binding.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 设置上标题栏右边的第一个文字(最右边的第一个)
     *
     * @param toolBarRightText
     */
    protected void setToolBarRightText(String toolBarRightText) {
        // Makes the first right button visible along with its text; the icon view inside the same
        // button is left as it was.
        mRightBtnFirst.setVisibility(View.VISIBLE);
        mRightTbTvFirst.setText(toolBarRightText);
    }

    /**
     * 设置上标题栏右边的第一个文字颜色(最右边的第一个)
     *
     * @param toolBarRightTextColor
     */
    protected void setToolBarRightTextColor(String toolBarRightTextColor) {
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot parse.
        mRightTbTvFirst.setTextColor(Color.parseColor(toolBarRightTextColor));
    }

    /**
     * 设置上标题栏右边的第一个drawable(最右边的第一个)
     *
     * @param toolBarRightTextDrawableRight
     */
    protected void setToolBarRightTextDrawableRight(int toolBarRightTextDrawableRight) {
        // setCompoundDrawables draws nothing without bounds, so they are set here: left 0, top
        // 1dp, right and bottom 16dp, giving a 16dp wide, 15dp tall icon shifted down by 1dp.
        Drawable drawableRoll = getResources().getDrawable(toolBarRightTextDrawableRight, null);
        drawableRoll.setBounds(0, DisplayUtil.dip2px(this, 1), DisplayUtil.dip2px(this, 16), DisplayUtil.dip2px(this, 16));
        mRightTbTvFirst.setCompoundDrawables(null, null, drawableRoll, null);
    }

    /**
     * 设置标题栏title
     *
     * @param toolBarTitle
     */
    protected void setToolBarTitle(String toolBarTitle) {
        mToolBarTitle.setText(toolBarTitle);
    }

    /**
     * 设置标题栏左边的图标为关闭
     */
    protected void setBackClose() {
        mToolBar.setNavigationIcon(R.drawable.close_icon);
    }

    /**
     * 设置标题栏左边的图标为空
     */
    protected void setBackHide() {
        // A null icon removes the navigation button, so the navigation click listener can no
        // longer be triggered from the toolbar.
        mToolBar.setNavigationIcon(null);
    }

    /**
     * 设置标题栏右边的第一个icon(第一个)
     *
     * @param resId
     */
    protected void setToolBarRightFirstIv(int resId) {
        mRightBtnFirst.setVisibility(View.VISIBLE);
        mRightTbIvFirst.setImageResource(resId);
    }

    /**
     * 设置标题栏右边的第二个icon(第二个)
     *
     * @param resId
     */
    protected void setToolBarRightSecondIv(int resId) {
        mRightBtnSecond.setVisibility(View.VISIBLE);
        mRightTbIvSecond.setImageResource(resId);
    }

    /**
     * 隐藏标题栏
     */
    protected void setToolBarHide() {
        mToolBar.setVisibility(View.GONE);
    }

    private void initCommonData() {
        mGjson = new Gson();
        mHandler = new Handler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is cleared after unbinding so the release cannot run a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Releases the status-bar setup that onCreate made for this activity.
        if (mImmersionBar != null) {
            ImmersionBar.with(this);
            ImmersionBar.destroy(this, null);
        }
    }

    /**
     * 子activity显示
     */
    protected abstract void initView();

    /**
     * Optional hook called between initView and initEvent; empty by default.
     */
    protected void initData() {
    }

    /**
     * 子activity相应点击事件
     */
    protected abstract void initEvent();

    /**
     * 点击重试按钮，默认不做处理
     */
    @Override
    protected void onLoadRetry() {

    }

    /**
     * 跳转新的Activity
     *
     * @param clz
     */
    protected void skipActivity(Class clz) {
        // DoubleUtils.isFastDoubleClick guards the launch; when it reports a rapid repeat, nothing
        // is started and the call is dropped without notice.
        if (!DoubleUtils.isFastDoubleClick()) {
            startActivity(new Intent(this, clz));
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
            Intent intent = new Intent(this, clz);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 跳转新的Activity并取得新的返回值
     *
     * @param clz
     * @param requestCode
     */
    protected void skipActivityForResult(Class clz, int requestCode) {
        // Same guard as skipActivity; a dropped launch means no result ever arrives for this
        // requestCode.
        if (!DoubleUtils.isFastDoubleClick()) {
            startActivityForResult(new Intent(this, clz), requestCode);
        }
    }

    /**
     * 携带数据跳转新的Activity并取得新的返回值
     *
     * @param clz
     * @param bundle
     * @param requestCode
     */
    protected void skipActivityForResult(Class clz, Bundle bundle, int requestCode) {
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(this, clz);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 关闭自己
     */
    protected void closeActivity() {
        // The keyboard is hidden before finish, while the focused view still has a window token to
        // hand to the input manager.
        hideSoftKeyBoard();
        finish();
        //从底部弹出的页面向底部退出
        if (ToolbarAppBaseActivity.this instanceof ExceptionFBActivity ||
                ToolbarAppBaseActivity.this instanceof AlarmMsgActivity ||
                this instanceof ElectroFBActivity ||
                this instanceof BreakDownFBActivity ||
                this instanceof FirstUseRemindActivity ||
                this instanceof RiskFBActivity ||
                this instanceof CameraActivity ||
                this instanceof HardwareAddrDevListActivity ||
                this instanceof InstallNameRepeatActivity) {
            // overridePendingTransition right after finish sets this screen's exit animation, with
            // none (0) for the screen that reappears. Bottom-sheet screens slide out downward,
            // WelcomeActivity fades out, and all others use the common close animation.
            overridePendingTransition(0, R.anim.tranlate_bottom_dialog_out);
        } else if (this instanceof WelcomeActivity) {
            overridePendingTransition(0, R.anim.alpha_exit_anim);
        } else {
            overridePendingTransition(0, R.anim.activity_common_close);
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyBoard() {
        // Uses whichever view holds focus; with no focused view the keyboard is left alone.
        View view = getCurrentFocus();
        if (mIms == null) {
            mIms = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        }
        if (view != null && mIms != null) {
            mIms.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyBoard(EditText editText) {
        // Clearing focus and making the field unfocusable stops it from taking focus again, so
        // showSoftKeyBoard's requestFocus will not focus it until setFocusable(true) is called.
        editText.clearFocus();
        editText.setFocusable(false);
        if (mIms == null) {
            mIms = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        }
        if (editText != null && mIms != null) {
            mIms.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public void showSoftKeyBoard(EditText editText) {
        // requestFocus comes first because the input manager shows the keyboard for the focused
        // view; SHOW_IMPLICIT marks the request as one the user did not explicitly make.
        editText.requestFocus();
        if (mIms == null) {
            mIms = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        }
        mIms.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 显示成功的提示语，eg：增删改查成功的时候
     *
     * @param title
     */
    protected void showSuccess(String title) {
        ToastUtils.showSuccess(title);
    }

    /**
     * 显示失败或者错误的提示语，eg：增删改查失败的时候
     *
     * @param title
     */
    protected void showError(String title) {
        ToastUtils.showError(title);
    }

    /**
     * 显示一些信息，与成功或失败无关
     *
     * @param title
     */
    protected void showInfo(String title) {
        ToastUtils.showInfo(title);
    }

    /**
     * api请求异常
     */
    protected void showException() {
        // Picks the message by connectivity: when the device is connected the failure is put on
        // the service, otherwise on the network.
        if (YJUtils.isConnected(this)) {
            ToastUtils.showError("服务在开小差，请稍后！");
        } else {
            ToastUtils.showError("网络在开小差，请稍后！");
        }
    }

    @Override
    protected void initLoadingStatusViewIfNeed() {
        // Builds the Gloading holder once, on the first loading call, wrapping this activity; its
        // retry action calls onLoadRetry, which subclasses can override.
        if (mHolder == null) {
            mMyGlobalAdapter = new MyGlobalAdapter();
            mGloading = Gloading.from(mMyGlobalAdapter);
            mHolder = mGloading.wrap(this).withRetry(() -> ToolbarAppBaseActivity.this.onLoadRetry());
        }
    }

    /**
     * 显示加载进度
     */
    @Override
    public void showLoading() {
        // Each loading method first makes sure the holder exists, so the three can be called in
        // any order.
        initLoadingStatusViewIfNeed();
        mHolder.showLoading();
    }

    /**
     * 显示加载成功
     */
    @Override
    public void showLoadSuccess() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadSuccess();
    }

    /**
     * 显示加载失败
     */
    @Override
    public void showLoadFailed() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadFailed();
    }

    /**
     * 设置空数据加载
     *
     * @param resId   资源id
     * @param content 内容
     */
    public void showEmpty(int resId, String content) {
        // The empty state uses the centre view, not the Gloading holder, so it is cleared with
        // setCentreViewDismiss rather than showLoadSuccess.
        setCentreViewShow(resId, content);
    }

    /**
     * view的显示与隐藏
     */
    protected void setVisible(boolean isVisible, View... views) {
        // Applies the same state to every view passed; an empty argument list does nothing, and
        // false means GONE, so hidden views take no space.
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected void showBottomDialog(View dialogView) {
        // One dialog instance is kept for the activity; setContentView replaces whatever view an
        // earlier call set.
        if (mBottomDialog == null) {
            mBottomDialog = new Dialog(this, R.style.BottomDialog);
        }
        mBottomDialog.setContentView(dialogView);
        // The layout params are read after setContentView has attached the view, then widened to
        // the full screen width in pixels so the sheet spans the display.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        // Anchors the dialog at the bottom with the sheet animation; a touch outside the dialog
        // cancels it.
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
        // Each call creates a new dialog that replaces any earlier one; only the cancel button is
        // wired, to dismiss, and the sure action is left to the caller.
        mRxDialogSureCancel = new RxDialogSureCancel(this, position);
        mRxDialogSureCancel.setCancelListener(v -> mRxDialogSureCancel.dismiss());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(RefreshDataEvent event) {
        // Acts only when the event's aim equals this activity's simple class name; for example, an
        // aim of HomeActivity with method name isSingleArea calls HomeActivity's own isSingleArea.
        if (getClass().getSimpleName().equals(event.getAim())) {
            String methodName = event.getMethodName();
            try {
                // getDeclaredMethod looks only at parameterless methods declared on the concrete
                // subclass itself; inherited methods or ones taking arguments are not found, and
                // the resulting exception is only printed.
                Method method = getClass().getDeclaredMethod(methodName);
                // setAccessible lets a private method be the target.
                method.setAccessible(true);
                method.invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hook for the first right toolbar button; empty unless a subclass overrides it.
     */
    protected void onToolBarRightFirstClick() {

    }

    protected void onToolBarRightSecondClick() {

    }

    /**
     * The role checks below all delegate to YJRoleUtils.
     */
    protected boolean isSuperAdmin() {
        return YJRoleUtils.isSuperAdmin();
    }

    protected boolean isAdmin() {
        return YJRoleUtils.isAdmin();
    }

    protected boolean isSafetyOfficer() {
        return YJRoleUtils.isSafetyOfficer();
    }

    protected boolean isOperator() {
        return YJRoleUtils.isOperator();
    }

    protected boolean isTourists() {
        return YJRoleUtils.isTourists();
    }

    /**
     * 设置中间图标，提示语
     *
     * @param resId
     * @param content
     */
    protected void setCentreViewShow(int resId, String content) {
        // The centre view is inflated and added only once; later calls just change its image and
        // text and make it visible again.
        if (mCenterView == null) {
            mCenterView = (LinearLayout) mLayoutInflater.inflate(R.layout.view_center, mBaseContainer, false);
            mCenterViewIv = mCenterView.findViewById(R.id.center_view_iv);
            mCenterViewTv = mCenterView.findViewById(R.id.center_view_tv);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centred in the base container and added after the content view, so it is drawn on
            // top of the content.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            if(mBaseContainer!=null){
                mBaseContainer.addView(mCenterView, layoutParams);
            }
        }
        mCenterViewIv.setImageResource(resId);
        mCenterViewTv.setText(content);
        mCenterView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置中间图标，提示语消失
     */
    protected void setCentreViewDismiss() {
        // Does nothing when the centre view was never created.
        if(mCenterView!=null){
            mCenterView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveInvitation(ReceiveInvitationEvent data) {
        // 防止不是活动页面弹出
        List<Activity> activityList = AppApplication.getInstance().getActivityList();
        // Every subscribed activity receives this event, so the dialog is shown only when
        // HomeActivity is in the app's activity list and this activity is the last entry there.
        boolean isHasHome = false;
        for (Activity activity : activityList) {
            if ("HomeActivity".equals(activity.getClass().getSimpleName())) {
                isHasHome = true;
            }
        }
        if (!isHasHome) {
            return;
        }
        // The last entry is treated as the foreground activity and compared by simple class name.
        // The list cannot be empty here, because HomeActivity was found in it.
        int size = activityList.size();
        Activity currentActivity = activityList.get(size - 1);
        String className = currentActivity.getClass().getSimpleName();
        if (className.equals(getClass().getSimpleName())) {
            showInvitationDialog(data);
        }
    }

    private void showInvitationDialog(ReceiveInvitationEvent data) {
        // Logs the whole event as JSON before showing it.
        KLog.e(mGjson.toJson(data));
        // When no dialog exists yet, or the current one is still showing, a new dialog is created
        // and stored. Otherwise the stored, hidden dialog is reused with the new data. In both
        // branches the listeners capture this event's invitation id.
        if (mInvitationLetterDialog == null || mInvitationLetterDialog.isShowing()) {
            InvitationLetterDialog dialog = new InvitationLetterDialog(ToolbarAppBaseActivity.this);
            mInvitationLetterDialog = dialog;
            mInvitationLetterDialog.setData(data);
            mInvitationLetterDialog.setCancelListener(v -> {
                // Declining reports isAccept 0 and closes the dialog without waiting for the
                // server.
                optInvitation(data.getInvitationId(), false);
                dialog.dismiss();
            });

            mInvitationLetterDialog.setSureListener(v -> {
                optInvitation(data.getInvitationId(), true);
                dialog.dismiss();
            });
            mInvitationLetterDialog.show();
        } else {
            InvitationLetterDialog dialog = mInvitationLetterDialog;
            mInvitationLetterDialog.setData(data);
            mInvitationLetterDialog.setCancelListener(v -> {
                optInvitation(data.getInvitationId(), false);
                dialog.dismiss();
            });
            mInvitationLetterDialog.setSureListener(v -> {
                optInvitation(data.getInvitationId(), true);
                dialog.dismiss();
            });
            mInvitationLetterDialog.show();
        }
    }

    private void optInvitation(final String invitationId, final boolean isAccept) {
        Map<String, String> map = new HashMap<>();
        // Request body holds the invitation id and isAccept as 1 for accept or 0 for decline.
        map.put("id", invitationId);
        if (isAccept) {
            map.put("isAccept", "1");
        } else {
            map.put("isAccept", "0");
        }

        ReqUtils.getService().optInvitation(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // Only an accepted invitation with a success code changes local state. A
                    // declined one, a failing code or a failed call leaves everything as is, since
                    // onFailure is empty.
                    if (isAccept) {
                        EntityObject<Object> entityObject = response.body();
                        if (CodeUtils.isSuccess(entityObject.getCode())) {
                            // A tourist who accepts takes on the invited project, so its role
                            // code, name and id are saved before the screens are told to refresh.
                            if (YJRoleUtils.isTourists()) {
                                // The untyped result is turned back into JSON text so its fields
                                // can be read. getString throws if roleCode, projectName or
                                // projectId is missing, which skips all three saves and the
                                // refresh events because the catch below only logs it.
                                JSONObject jsonObject = new JSONObject(mGjson.toJson(entityObject.getResult()));
                                String roleCode = jsonObject.getString("roleCode");
                                String projectName = jsonObject.getString("projectName");
                                String projectId = jsonObject.getString("projectId");

                                //保存当前的项目信息
                                ShareUtils.putString("roleCode", roleCode);
                                ShareUtils.putString("projectName", projectName);
                                ShareUtils.putString("projectId", projectId);

                                //监控页面重置
                                EventBus.getDefault().post(new RefreshDataEvent("MonitoringFragment", "getDeviceSta"));
                                //更新头部项目名
                                EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "setProjectName"));
                                //刷新模块信息
                                EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "initModule"));
                                //刷新日工作统计图
                                EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "getStaByDate"));
                                // Each RefreshDataEvent names a target class and a method name,
                                // and refreshDataEvent in a matching activity calls that method by
                                // reflection.
                                EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "isSingleArea"));

                            } else {
                                // For other roles only the isSingleProject flag is cleared; the
                                // saved project stays, and the same refresh events follow.
                                ShareUtils.putBoolean("isSingleProject", false);
                                //监控页面重置
                                EventBus.getDefault().post(new RefreshDataEvent("MonitoringFragment", "getDeviceSta"));
                                //更新头部项目名
                                EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "setProjectName"));
                                //刷新模块信息
                                EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "initModule"));
                                //刷新日工作统计图
                                EventBus.getDefault().post(new RefreshDataEvent("WorkFragment", "getStaByDate"));
                                EventBus.getDefault().post(new RefreshDataEvent("HomeActivity", "isSingleArea"));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Covers a null body as well as JSON errors; the failure is logged and
                    // otherwise ignored.
                    KLog.e(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMeFromProjectEvent(LoginOutEvent event) {
        // The dialog is created once and reused; if it is already showing, the new event is
        // dropped and the open dialog keeps its text.
        if (mPermissionChangeDialog == null) {
            mPermissionChangeDialog = new PermissionChangeDialog(ToolbarAppBaseActivity.this);
        }
        if (mPermissionChangeDialog.isShowing()) {
            return;
        }
        TextView tvContent = mPermissionChangeDialog.getContentView();
        TextView tvSure = mPermissionChangeDialog.getSureView();
        String projectName = event.getProjectName();
        String replaceProjectId = event.getReplaceProjectId();
        String changeReason = event.getChangeReason();
        //保存projectId
        ShareUtils.putString("projectId", replaceProjectId);
        // Before this switch the replacement project id is saved, whatever the reason. A reason
        // not listed here leaves the content text as previously set.
        switch (changeReason) {
            case "deleted":
                tvContent.setText("很抱歉，您已被移除出" + projectName + "项目，请重新登录。");
                break;
            case "deleteProject":
                tvContent.setText("很抱歉，您已被移除出" + projectName + "项目，请重新登录。");
                break;
            case "disabled":
                tvContent.setText("很抱歉，您暂时无法对" + projectName + "项目进行监管，请重新登录。");
                break;
            case "enabled":
                tvContent.setText("您可以对" + projectName + "项目进行监管了，请重新登录。");
                break;
            case "roleUpdate":
                tvContent.setText("您对于" + projectName + "项目权限已变更，请重新登录。");
                break;
            case "addProject":
                tvContent.setText("您可以对" + projectName + "项目进行监管，请重新登录。");
                break;
            case "areaChanged":
                // areaChanged is the only case that hides the title and relabels the sure button,
                // and the only one that does not end in logout.
                mPermissionChangeDialog.setTitleGone();
                mPermissionChangeDialog.setTvSureContent("确定");
                tvContent.setText("该账号对于" + projectName + "监管区域已修改。");
                break;
        }

        // The listener is set again on each event, so it captures the current reason: areaChanged
        // just closes the dialog, and every other reason logs out.
        tvSure.setOnClickListener(v -> {
            if ("areaChanged".equals(changeReason)) {//修改区域只消失弹框
                mPermissionChangeDialog.dismiss();
            } else {
                handleLoginOut();
            }
        });
        mPermissionChangeDialog.show();
    }

    private void handleLoginOut() {
        HashMap<String, String> map = new HashMap<>();
        // Server logout with an empty body; local logout runs whether the call succeeds or fails,
        // so the user ends up logged out locally either way.
        ReqUtils.getService().loginOut(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                localLoginOut();
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                localLoginOut();
            }
        });
    }

    private void localLoginOut() {
        // Stops the location and WebSocket services and calls YJUtils.loginOut before opening the
        // login screen through skipActivity, so its fast-click guard applies here too.
        YJUtils.stopLocationService();
        YJUtils.stopWebSocketService();
        YJUtils.loginOut();
        skipActivity(LoginActivity.class);
        // Posted sticky, so subscribers that register after this point still receive
        // clearActivity.
        EventBus.getDefault().postSticky(new CommonEvent("clearActivity"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 快速连续点击事件,两秒内再次触发返回false
     *
     * @return
     */
    protected boolean isFastDoubleShake() {
        // Returns true and records the time only when at least 2000 ms have passed since the last
        // accepted call; a rejected call does not move the window. Example: accepted at 10000, a
        // call at 11500 (1500 ms) returns false, one at 12100 (2100 ms) returns true. A difference
        // of 0 or less also returns true.
        long currentTime = System.currentTimeMillis();
        long kitTime = (currentTime - lastClickTime);
        if (0 < kitTime && kitTime < 2000) {
            return false;
        } else {
            lastClickTime = currentTime;
            return true;
        }
    }
}
