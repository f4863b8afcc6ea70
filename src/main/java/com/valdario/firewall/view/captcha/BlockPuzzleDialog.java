/*
 * Shows a centred slider-puzzle captcha dialog and reports a server-issued uuid once the user's
 * slide is accepted. On first show it displays a placeholder image with the slider locked, then
 * requests a puzzle sized by the block and canvas dimensions. A successful reply supplies two
 * base64 images, the block's vertical offset and a uuid; these are loaded into the drag view
 * before the slider is unlocked and a drag listener attached. Each reported slide position is sent
 * with the stored uuid for checking. A pass dismisses the dialog after two seconds and hands the
 * reply's uuid to the listener, while a rejection or network error loads a fresh puzzle after two
 * seconds.
 */
package com.valdario.firewall.view.captcha;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.valdario.firewall.R;
import com.valdario.firewall.bean.CaptChaBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ImageUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 代码描述：验证码弹窗
 */
public class BlockPuzzleDialog extends Dialog {

    /**
     * May be null, in which case a passed check only dismisses the dialog.
     */
    private OnResultsListener   mOnResultsListener;
    private Context             mContext;
    /**
     * Filled by the latest load: slideImageBase64 holds the canvas source and baseImageBase64 the
     * block source, and setUp receives them in that order.
     */
    private String              baseImageBase64, slideImageBase64;
    private DragImageView       dragView;
    private int                 blockY;
    private TextView            tvHint;
    private ImageButton         btnDelete;
    private ImageView           tvRefresh;
    /**
     * Built without a looper argument, so it posts to the looper of the thread that constructs the
     * dialog.
     */
    private Handler             handler      = new Handler();
    /**
     * text is read only in initView; uuid is overwritten by each successful load and sent by every
     * later check.
     */
    private String              text,uuid;

    /**
     * Must be called before the first show(), because the hint is copied into the view only while
     * onCreate runs.
     */
    public void setHint(String str) {
        this.text=str;
    }

    public interface OnResultsListener {
        void onResultsClick(String uuid);
    }

    public void setOnResultsListener(OnResultsListener mOnResultsListener) {
        this.mOnResultsListener = mOnResultsListener;
    }

    /**
     * The context must be an Activity, or the cast below throws ClassCastException; the layout is
     * set here so that initView can find its views.
     */
    public BlockPuzzleDialog(Context context) {
        super(context, R.style.PuzzleDialog);
        mContext = context;
        setContentView(R.layout.dialog_block_puzzle);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Replaces the MATCH_PARENT width with 340 dp converted to pixels, while the height stays
        // WRAP_CONTENT.
        lp.width = DisplayUtil.dip2px(mContext, 340);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before loadCaptcha so that dragView exists when the asynchronous reply
        // arrives.
        initView();
        loadCaptcha();
        btnDelete.setOnClickListener(view -> {
            this.dismiss();
        });
        tvRefresh.setOnClickListener(view -> {
            loadCaptcha();
        });
    }

    private void initView() {
        btnDelete = (ImageButton) this.findViewById(R.id.tv_delete);
        tvRefresh = (ImageView) this.findViewById(R.id.tv_refresh);
        dragView = (DragImageView) this.findViewById(R.id.dragView);
        tvHint = (TextView) this.findViewById(R.id.tv_hint);
        if (text != null) {
            tvHint.setText(text);
        }
        // The same placeholder bitmap serves as both images at offset 0, and the slider stays
        // locked until a real puzzle arrives.
        Bitmap bitmap = ImageUtil.getBitmap(getContext(), R.drawable.bg_default);
        dragView.setUp(bitmap, bitmap, 0);
        dragView.setSBUnMove(false);
    }

    private void loadCaptcha() {
        Map<String, Object> map = new HashMap<>();
        // Requests a 60×60 block with radius 10 on a canvas 158 high (60 + 98) and 316 wide (60 +
        // 256).
        int imageHeight = 60;
        int imageWidth = 60;
        map.put("blockHeight", imageHeight);
        map.put("blockRadius", 10);
        map.put("blockWidth", imageWidth);
        map.put("canvasHeight", imageHeight + 98);
        map.put("canvasWidth", imageWidth + 256);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ReqUtils.getService().getCaptchaData(requestBody).enqueue(new Callback<EntityObject<CaptChaBean>>() {
            @Override
            public void onResponse(@NonNull Call<EntityObject<CaptChaBean>> call, @NonNull Response<EntityObject<CaptChaBean>> response) {
                try {
                    // A non-2xx reply has a null body, so the resulting exception lands in the
                    // catch and locks the slider; a reply whose code is not a success leaves the
                    // view unchanged.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        baseImageBase64=response.body().getResult().getBlockSrc();
                        slideImageBase64=response.body().getResult().getCanvasSrc();
                        blockY = response.body().getResult().getBlockY();
                        uuid=response.body().getResult().getUuid();
                        //设置背景图，需要移动的图及移动图初始高度
                        dragView.setUp(ImageUtil.base64ToBitmap(slideImageBase64), ImageUtil.base64ToBitmap(baseImageBase64), blockY);
                        //设置滑动条是否可移动
                        dragView.setSBUnMove(true);
                        //重置验证
                        dragView.reset();
                        // The listener is attached only here, so no check can be sent before the
                        // first successful load.
                        initEvent();
                    }
                } catch (Exception e) {
                    dragView.setSBUnMove(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<EntityObject<CaptChaBean>> call, @NonNull Throwable t) {
                // Unlike a failed check, a failed load schedules no retry; the refresh button is
                // the way to try again.
                dragView.setSBUnMove(false);
                dragView.fail();
            }
        });
    }


    private void checkCaptcha(int px) {
        Map<String, Object> map = new HashMap<>();
        // The position is sent as a string together with the uuid of the puzzle currently shown.
        map.put("captchaPas", String.valueOf(px));
        map.put("uuid",uuid);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ReqUtils.getService().checkImageCode(requestBody)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(@NonNull Call<EntityObject<Object>> call, @NonNull Response<EntityObject<Object>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                dragView.ok();
                                // The result is turned back into text and parsed as JSON, and it
                                // must contain a "uuid" key; otherwise the catch locks the slider
                                // even though ok() has already run.
                                JSONObject dataObject = new JSONObject(response.body().getResult().toString());
                                String uuidObject = dataObject.getString("uuid");
                                // 校验验证码通过，返回验证码参数供接口使用
                                handler.postDelayed(() -> {
                                    BlockPuzzleDialog.this.dismiss();
                                    if (mOnResultsListener != null) {
                                        mOnResultsListener.onResultsClick(uuidObject);
                                    }
                                }, 2000);
                            } else {
                                // A rejected position shows the failure, then fetches new images
                                // and a new uuid two seconds later.
                                dragView.fail();
                                // 获取图片验证码，更换图片
                                handler.postDelayed(() -> {
                                    loadCaptcha();
                                }, 2000);
                            }
                        } catch (Exception e) {
                            // An exception here, such as a null body, locks the slider without
                            // reloading.
                            dragView.setSBUnMove(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<EntityObject<Object>> call, @NonNull Throwable t) {
                        dragView.fail();
                        // A network failure during a check is handled like a rejection: a new
                        // puzzle is loaded after two seconds.
                        handler.postDelayed(() -> {
                            loadCaptcha();
                        }, 2000);
                    }
                });
    }

    private void initEvent() {
        // sliderX arrives in pixels and is converted with px2dip before it is sent.
        dragView.setDragListenner(sliderX -> {
            // 校验图片验证码
            checkCaptcha(DisplayUtil.px2dip(mContext, sliderX));
        });
    }
}
