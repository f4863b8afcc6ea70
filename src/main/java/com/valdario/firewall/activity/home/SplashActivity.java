/*
 * Launch screen that saves display metrics and device identity to shared preferences, animates the
 * logo and bottom image in, and after a fixed 600 ms delay opens one of three screens. The
 * first-launch flag is read once in onCreate and set to false just before the guide screen opens,
 * so the guide appears only on the first run. Later runs go to the welcome screen or the login
 * screen, depending on the stored login flag. The activity finishes itself after routing, so back
 * does not return to it.
 */
package com.valdario.firewall.activity.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.activity.login.WelcomeActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

public class SplashActivity extends Activity {
    ImageView mIvLogo;
    ImageView mIvBottomBg;
    private Animation mAlphaAnimation;
    private boolean isFirstOpen;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mIvLogo = findViewById(R.id.iv_logo);
        mIvBottomBg = findViewById(R.id.iv_bottom_bg);
        //判断是否是第一次开启应用
        isFirstOpen = ShareUtils.getIBoolean("isFirstOpen", true);
        // Screen size, status bar height, build maker and model are written under fixed keys every
        // time this screen opens, overwriting any earlier values.
        Point screenSize = DisplayUtil.getScreenSize(SplashActivity.this);
        int statusBarHeight = DisplayUtil.getStatusBarHeight(SplashActivity.this);
        String phoneBrand = YJUtils.getBuildMANUFACTURER();
        String phoneModel = YJUtils.getBuildPHONEMODEL();
        ShareUtils.putInt("screenWidth", screenSize.x);
        ShareUtils.putInt("screenHeight", screenSize.y);
        ShareUtils.putInt("statusBarHeight", statusBarHeight);
        ShareUtils.putString("phoneBrand", phoneBrand);
        ShareUtils.putString("phoneModel", phoneModel);
        mAlphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_splash_anim);
        // One Animation instance drives both views, so the bottom image and the logo run in step.
        mIvBottomBg.startAnimation(mAlphaAnimation);
        mIvLogo.startAnimation(mAlphaAnimation);
        // Slides the logo up by animating its top margin from 200 dp to 162 dp (converted to
        // pixels) over 600 ms, the same span as the routing delay below. Each frame writes the
        // margin and calls requestLayout, because changing the layout params alone does not re-lay
        // out the view.
        ValueAnimator anim = ValueAnimator.ofInt(DisplayUtil.dip2px(this, 200), DisplayUtil.dip2px(this, 162)).setDuration(600);
        anim.addUpdateListener(valueAnimator -> {
            int animatedValue = (int) valueAnimator.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvLogo.getLayoutParams();
            layoutParams.topMargin = animatedValue;
            mIvLogo.requestLayout();
        });
        anim.start();
        Handler handler = AppApplication.getInstance().getMainThreadHandler();
        // isFirstOpen was captured before the delay, so writing the flag inside this block cannot
        // change which screen this run opens.
        handler.postDelayed(() -> {
            if (isFirstOpen) {
                ShareUtils.putBoolean("isFirstOpen", false);
                startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            } else if (ShareUtils.getIBoolean("isLogin")) {
                startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }
            finish();
        }, 600);
    }
}
