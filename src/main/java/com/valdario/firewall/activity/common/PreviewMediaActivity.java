/*
 * Shows a full-screen, swipeable set of images or videos with a position counter. statAct packs
 * type, urls and position into the intent, and initView unpacks them to build a
 * PreviewMediaAdapter on the ViewPager. Playback is stopped through Jzvd.releaseAllVideos when the
 * page changes or the activity pauses. A CommonEvent carrying PreviewPhotoActivityClose closes the
 * screen.
 */
package com.valdario.firewall.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.PreviewMediaAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.events.CommonEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片/视频全屏预览，type 0：本地文件，1：网络地址
 */
@YJViewInject(contentViewId = R.layout.activity_preview_media)
public class PreviewMediaActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_index)
    TextView mTvIndex;

    private List<String> mUrls;

    /**
     * 打开预览
     *
     * @param type     0：本地文件，1：网络地址
     * @param urls     媒体路径
     * @param position 首先显示的位置
     */
    public static void statAct(Context context, int type, List<String> urls, int position) {
        Intent intent = new Intent(context, PreviewMediaActivity.class);
        intent.putExtra("type", type);
        // Copied into an ArrayList because putStringArrayListExtra requires one, which lets
        // callers pass any List.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setToolBarHide();
        int type = getIntent().getIntExtra("type", 0);
        mUrls = getIntent().getStringArrayListExtra("urls");
        mVp.setAdapter(new PreviewMediaAdapter(this, type, mUrls));
        // The adapter is set first so the requested page exists. The counter is then read back
        // from the pager, which clamps an out-of-range position to a valid page.
        mVp.setCurrentItem(getIntent().getIntExtra("position", 0));
        setIndex(mVp.getCurrentItem());
    }

    @Override
    protected void initEvent() {
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 翻页时停止正在播放的视频
                Jzvd.releaseAllVideos();
                setIndex(position);
            }
        });
    }

    private void setIndex(int position) {
        // The counter is 1-based: position 0 of 5 items shows "1/5".
        mTvIndex.setText((position + 1) + "/" + mUrls.size());
    }

    /**
     * 点击图片或视频页的返回，由 PreviewMediaAdapter 发出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Any other CommonEvent message is ignored.
        if ("PreviewPhotoActivityClose".equals(event.getMsg())) {
            closeActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
