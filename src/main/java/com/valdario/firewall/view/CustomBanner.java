/*
 * Endless image carousel: each page shows an image loaded by Glide plus a title and text, a row of
 * dots marks the current image, and a Handler advances the pager. setImageUrls builds the adapter,
 * dots and page listener and schedules the first advance. Touching an image pauses that schedule
 * and releasing resumes it, while detaching from the window stops it until reattached. The three
 * lists are matched by page position modulo each list's own size.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valdario.firewall.R;

import java.util.ArrayList;
import java.util.List;

public class CustomBanner extends FrameLayout {
    @BindView(R.id.banner_view_pager)
    ContentViewPager bannerViewPager;
    @BindView(R.id.linear_bannner)
    LinearLayout linearBannner;
    private int time = 0;
    private List<String> list;
    private List<ImageView> listDoc;
    private boolean paused;
    /**
     * This handler advances only one page per message and posts nothing further, so without
     * setTimeSecond autoplay moves a single page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int item = bannerViewPager.getCurrentItem();
                item++;
                bannerViewPager.setCurrentItem(item);
            }
        }
    };


    public CustomBanner(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View inflate = View.inflate(getContext(), R.layout.banner_layout, this);
        ButterKnife.bind(this, inflate);
    }

    public void setImageUrls(List<String> list, List<String> listTitle, List<String> listContent) {

        this.list = list;
        if (list == null) {
            return;
        }
        LunBoAdapter adapter = new LunBoAdapter(getContext(), list, listTitle, listContent);
        bannerViewPager.setAdapter(adapter);
        initDoc();
        // Starting at size × 10000 leaves room to scroll far backward. Because that position
        // modulo size is 0, the first image and first dot line up: for three URLs, page 30000 maps
        // to image 0. An empty list gives page 0 and a modulo by zero when a page is built.
        bannerViewPager.setCurrentItem(list.size() * 10000);
        // Clears pending advances, then schedules one after time seconds. time is 0 unless
        // setTimeSecond ran first.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, time * 1000);

        // Old listeners are dropped so that repeated calls leave exactly one dot updater.
        bannerViewPager.clearOnPageChangeListeners();
        bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                for (int j = 0; j < listDoc.size(); j++) {
                    // The dot at the selected page modulo the dot count gets shape_01 and the rest
                    // get shape_02, matching the initial state from initDoc.
                    if (i % listDoc.size() == j) {
                        listDoc.get(j).setBackgroundResource(R.drawable.shape_01);
                    } else {
                        listDoc.get(j).setBackgroundResource(R.drawable.shape_02);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initDoc() {
        listDoc = new ArrayList<>();
        linearBannner.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.shape_01);
            } else {
                imageView.setBackgroundResource(R.drawable.shape_02);
            }
            listDoc.add(imageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 0, 5, 0);
            linearBannner.addView(imageView,layoutParams);

        }
    }

    public void setTimeSecond(final int second) {
        this.time = second;
        handler.removeCallbacksAndMessages(null);
        // Replaces the handler with one that re-posts itself every second seconds, giving
        // continuous autoplay; messages on the old handler are removed first. setImageUrls, the
        // touch listener and reattach all post to whichever handler is current, so call this
        // before setImageUrls.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    int item = bannerViewPager.getCurrentItem();
                    item++;
                    bannerViewPager.setCurrentItem(item);
                    sendEmptyMessageDelayed(0, second * 1000);
                }
            }
        };

    }

    public void noPlay() {
        // Stops advancing and hides the dots. A later touch release on an image still posts a new
        // advance.
        handler.removeCallbacksAndMessages(null);
        linearBannner.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (paused) {
            paused = false;
            handler.sendEmptyMessageDelayed(0, time * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Remembers whether an advance was pending, so onAttachedToWindow restarts autoplay only
        // if it was running.
        paused = handler.hasMessages(0);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private class LunBoAdapter extends PagerAdapter {

        private Context context;
        private List<String> list;
        private List<String> listTitle;
        private List<String> listContent;

        public LunBoAdapter(Context context, List<String> list, List<String> listTitle, List<String> listContent) {
            this.context = context;
            this.list = list;
            this.listTitle = listTitle;
            this.listContent = listContent;
        }

        @Override
        public int getCount() {
            // A near-endless count. The actual image is chosen in instantiateItem by position
            // modulo each list's size.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.update_app_layout, container, false);
            ImageView iv = inflate.findViewById(R.id.iv);
            TextView textView = inflate.findViewById(R.id.tv_title);
            TextView contentTextView = inflate.findViewById(R.id.tv_content);
            // Titles and texts are indexed modulo their own sizes, so shorter lists repeat and an
            // empty one throws.
            textView.setText(listTitle.get(position % listTitle.size()));
            contentTextView.setText(listContent.get(position % listContent.size()));
            Glide.with(context).load(list.get(position % list.size())).into(iv);

            iv.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Down and move cancel pending advances. Up and cancel schedule one after time
                    // seconds, which resumes autoplay when the handler comes from setTimeSecond.
                    // Returning true keeps this image receiving the rest of the gesture.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            handler.removeCallbacksAndMessages(null);
                            break;

                        case MotionEvent.ACTION_MOVE:
                            handler.removeCallbacksAndMessages(null);
                            break;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            handler.sendEmptyMessageDelayed(0, time * 1000);
                            break;
                    }
                    return true;
                }
            });
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

    }

    public interface OnClickLisner {
        void onItemClick(int position);
    }

    private OnClickLisner onClickLisner;

    public void setClickListner(OnClickLisner lisner) {
        this.onClickLisner = lisner;
    }
}
