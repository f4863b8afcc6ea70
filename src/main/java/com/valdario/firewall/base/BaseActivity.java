/*
 * Base activity for the app's screens. It joins EventBus and the application's activity list after
 * creation and leaves both in onDestroy, which also recycles the watermark bitmap. Status pages
 * from Gloading are created lazily on the first show call. getResources forces default font
 * settings, and an optional tiled text watermark is laid over the content view.
 */
package com.valdario.firewall.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.billy.android.loading.Gloading;
import com.valdario.firewall.R;
import com.valdario.firewall.events.MessageEvent;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.popupWindow.CommonPopWin;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stays null until the first status method calls initLoadingStatusViewIfNeed.
     */
    protected Gloading.Holder mHolder;
    /**
     * Holds the runtime subclass's simple name and serves as the default event name in
     * sendMessageEvent.
     */
    public String TAG = this.getClass().getSimpleName();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, hence the check. The
        // empty onMessageEvent gives every subclass at least one subscriber method, which
        // registration requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppApplication.getInstance().addActivity(this);
    }

    /**
     * EventBus 发布者可以在任意线程发布事件，此处在主线程处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    //popupMenu
    public void showPopupMenu(View view, @NonNull List<String> menuItems) {
        CommonPopWin popupMenu = new CommonPopWin(this, menuItems);
        // Maps the clicked position back to its label before calling the onMenuItem hook.
        popupMenu.setOnMenuItemClickListener(position -> onMenuItem(menuItems.get(position)));
        popupMenu.showPopupWindow(view);
    }

    public void onMenuItem(String aString) {
    }

    @Override
    protected void onDestroy() {
        // The unregister and list removal run before super.onDestroy, so no event is delivered to
        // a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppApplication.getInstance().removeActivity(this);
        //水印回收bitmap
        if (markBitmap != null && !markBitmap.isRecycled()) {
            markBitmap.recycle();
            markBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * 发送EventBus消息
     * @param id
     * @param o
     * @param tag
     */
    protected void sendMessageEvent(int id, Object o, String tag) {
        // The event carries id, payload and name. It goes to every registered MessageEvent
        // subscriber, including this activity itself.
        MessageEvent messageEvent = new MessageEvent(o);
        messageEvent.setId(id);
        messageEvent.setName(tag);
        EventBus.getDefault().post(messageEvent);
    }
    protected void sendMessageEvent(int id, Object o) {
        sendMessageEvent(id, o, TAG);
    }

    //LoadingStatus
    /**
     * 初始化加载状态页面
     */
    protected void initLoadingStatusViewIfNeed() {
        if (mHolder == null) {
            // Created once. Its retry action calls onLoadRetry, which subclasses override.
            mHolder = Gloading.getDefault().wrap(this).withRetry(() -> BaseActivity.this.onLoadRetry());
        }
    }

    protected void onLoadRetry(){
    }

    /**
     * 显示正在加载
     */
    public void showLoading() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoading();
    }

    /**
     * 显示加载成功
     */
    public void showLoadSuccess() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadSuccess();
    }

    /**
     * 显示加载失败
     */
    public void showLoadFailed() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadFailed();
    }

    public void showEmpty() {
        initLoadingStatusViewIfNeed();
        mHolder.showEmpty();
    }

    //强制默认字体大小-不随手机设置的字体大小而变化
    @Override
    public Resources getResources() {
        // Runs on every call. A fresh default Configuration resets the font scale to 1, so text
        // sizes ignore the system font setting.
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    /**
     * 水印
     */
    private View mWaterView;
    private ViewGroup mRootView;

    /**
     * Only the first call builds and adds the overlay, reading name and phone once. Later calls
     * just unhide it, so changed user data does not show until the activity is recreated.
     */
    protected void showWatermarkView(Activity context) {
        //已添加过则直接显示
        if (mWaterView != null) {
            mWaterView.setVisibility(View.VISIBLE);
            return;
        }
        // The overlay is added to the standard content container, on top of the existing layout as
        // its last child.
        mRootView =context.getWindow().getDecorView().findViewById(android.R.id.content);
        mWaterView = LayoutInflater.from(context).inflate(R.layout.view_watermark, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        ImageView ivWm = mWaterView.findViewById(R.id.ivWm);
        String realName = ShareUtils.getString("realName");
        String phone = ShareUtils.getString("userPhone");
        // Keeps what follows the first 7 characters, e.g. the last 4 digits of an 11-digit number.
        // A missing or shorter number shows nothing.
        phone = phone == null || phone.length() < 7 ? "" : phone.substring(7);
        // Text is the real name, a space and the phone tail, e.g. a stored number of 11 digits
        // ending in 5678 gives "Name 5678".
        Drawable mark = getMarkTextBitmapDrawable(context, realName + " " + phone, screenWidth, screenHeight);
        ivWm.setImageDrawable(mark);

        mRootView.addView(mWaterView);
    }

    /**
     * Hides rather than removes, so a later showWatermarkView can reuse the same view.
     */
    protected void removeWatermarkView() {
        if (mWaterView != null) {
            mWaterView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the last generated watermark bitmap so onDestroy can recycle it.
     */
    Bitmap markBitmap = null;
    //平铺水印
    private Drawable getMarkTextBitmapDrawable(Context gContext, String gText, int screenWidth, int screenHeight) {
        // A null bitmap gives a null drawable, which leaves the ImageView empty.
        Bitmap bitmap = getMarkTextBitmap(gContext, gText, screenWidth, screenHeight);
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(gContext.getResources(), bitmap);
            //让shader沿着x与y轴绘制
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawable.setDither(true);
            return drawable;
        } else {
            return null;
        }
    }

    /**
     * 生成水印文字图片，左右上下适配全屏
     *
     * @param gContext     上下文
     * @param gText        一行文字内容
     * @param screenWidth  屏幕宽
     * @param screenHeight 屏幕高
     */
    private Bitmap getMarkTextBitmap(Context gContext, String gText, int screenWidth, int screenHeight) {
        //文本大小
        Float markTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, gContext.getResources().getDisplayMetrics());
        //间距
        Float markPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, gContext.getResources().getDisplayMetrics());

        //水印背景高度
        int bgSize = (int) (screenWidth > screenHeight ? Math.sqrt(screenWidth * screenWidth * 2) : Math.
                sqrt(screenHeight * screenHeight * 2));

        // The bitmap is square, with a side equal to the larger screen dimension times √2. A
        // 1080×2340 portrait screen gives sqrt(2340²·2) ≈ 3309 px. Text is 14sp with 100dp
        // spacing.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //获取文字长宽
        int textHeight, textWidth;
        Rect textRect = new Rect();
        paint.setTextSize(markTextSize);
        paint.getTextBounds(gText, 0, gText.length(), textRect);
        textWidth = textRect.width();
        textHeight = textRect.height();
        try {
            // ARGB_4444 uses 2 bytes per pixel, so 3309² takes about 21.9 MB. If an exception is
            // thrown during drawing, the partial bitmap is recycled and null is returned.
            markBitmap = Bitmap.createBitmap(bgSize, bgSize, Bitmap.Config.ARGB_4444);

            Canvas canvas = new Canvas(markBitmap);
            canvas.drawColor(Color.TRANSPARENT);

            paint.setColor(Color.BLACK);
            // Alpha 10 out of 255 keeps the black text very faint.
            paint.setAlpha(10);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            //根据宽高位置使用不同移动参数，使文字旋转后重叠区域最少
            if (screenWidth > screenHeight) {
                // Offsets the origin before the −45° rotation so the tiles cover the screen. With
                // the portrait example at density 3 (padding 300 px), it translates by
                // (2340−3309−300, 3309−2340+300) = (−1269, 1269).
                canvas.translate(screenWidth - bgSize - markPadding, bgSize - screenWidth + markPadding);
            } else {
                canvas.translate(screenHeight - bgSize - markPadding, bgSize - screenHeight + markPadding);
            }
            canvas.rotate(-45);

            // Columns step by text width plus padding and rows by padding plus text height. Every
            // odd row shifts right by half the text width, giving a staggered pattern.
            for (int positionX = 0; positionX <= bgSize; positionX += textWidth + markPadding) {
                int i = 0;
                for (int positionY = 0; positionY <= bgSize; positionY += markPadding + textHeight) {
                    if (i % 2 == 0) {
                        canvas.drawText(gText, positionX, positionY, paint);
                    } else {
                        canvas.drawText(gText, positionX + textWidth / 2, positionY, paint);
                    }
                    i++;
                }
            }
            canvas.save();
        }catch (Exception e){
            if (markBitmap != null && !markBitmap.isRecycled()) {
                markBitmap.recycle();
                markBitmap = null;
            }
        }
        return markBitmap;
    }

}
