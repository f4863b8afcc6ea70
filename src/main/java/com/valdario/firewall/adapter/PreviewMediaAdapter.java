/*
 * Pages through a list of media URLs in a ViewPager, building each page from one layout as either
 * a video player or a zoomable photo. URLs ending in .mp4 or .avi get the video part, with a Glide
 * poster loaded from the same URL. Every other URL is loaded by Glide as a bitmap, with a small
 * thumbnail first and a spinner hidden on success or failure. Closing is signalled by posting a
 * CommonEvent on EventBus. getItemPosition returns POSITION_NONE, so setMediaList rebuilds all
 * pages rather than keeping stale ones.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.photoview.PhotoView;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.events.CommonEvent;
import com.valdario.firewall.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 媒体浏览适配器
 */
public class PreviewMediaAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mediaList;
    private onImageClickListener onImageClickListener;

    private int type;
    /**
     * Read in instantiateItem, so setImageFITXY affects only pages created after the call.
     */
    private boolean isFITXY = false;

    public PreviewMediaAdapter(Context context, int type, List<String> photoList) {
        this.type = type;
        this.mContext = context;
        this.mediaList = photoList;
    }

    public void setMediaList(List<String> list) {
        mediaList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent because the container adds it below. The same view is returned
        // as the page key that isViewFromObject matches.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview_photo, null);
        RelativeLayout backReturnLayout = view.findViewById(R.id.back_return);// 返回图标布局
        RelativeLayout photoLayout = view.findViewById(R.id.rl_photo);// 图片外层布局
        ProgressBar loadingbar = view.findViewById(R.id.loading);// 加载控件
        PhotoView photoView = view.findViewById(R.id.preview_pv);// 预览视图
        RelativeLayout videoLayout = view.findViewById(R.id.rl_video);// 视频外层布局
        JzvdStd videoPlayer = view.findViewById(R.id.video_player);// 播放视图

        String url = mediaList.get(position);// 媒体路径
        if (isFITXY) {
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // Video detection goes by suffix only and is case-sensitive, so ".MP4" takes the photo
        // branch.
        if (url.endsWith(".mp4") || url.endsWith(".avi")) {// 视频
            videoLayout.setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.GONE);
            videoPlayer.setUp(url, "", 0);// 设置视频路径
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f6f6f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(url).apply(options).into(videoPlayer.posterImageView);// 设置预览图
            backReturnLayout.setOnClickListener(v -> EventBus.getDefault().post(new CommonEvent("PreviewPhotoActivityClose")));// 关闭当前页面
        } else {// 图片
            photoLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.img_placeholder).error(R.drawable.img_error);
            KLog.e("instantiateItem");
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .thumbnail(0.1f)
                    .apply(options)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            loadingbar.setVisibility(View.GONE);
                            ToastUtils.showInfo("图片加载错误");
                            // Returning false leaves the result to Glide, so the error drawable is
                            // still shown after the toast.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            loadingbar.setVisibility(View.GONE);
                            // Returning false lets Glide put the bitmap into photoView itself.
                            return false;
                        }
                    }).into(photoView);

            // A photo tap posts the same close event as the video back button.
            photoView.setOnPhotoTapListener((v, x, y) -> EventBus.getDefault().post(new CommonEvent("PreviewPhotoActivityClose")));
            photoView.setOnClickListener(v -> {
                // The listener field is read at click time, so a listener set after pages exist
                // still receives clicks.
                if (onImageClickListener != null) {
                    onImageClickListener.onClick(position);
                }
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so each notifyDataSetChanged destroys and re-instantiates
        // all pages, e.g. after setMediaList swaps the list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    public void setOnImageClickListener(PreviewMediaAdapter.onImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    public interface onImageClickListener {
        void onClick(int position);
    }

    public void setImageFITXY() {
        isFITXY = true;
    }
}
