// Stand-in for XUI (banner SimpleImageBanner): a ViewPager of BannerItem images (loaded with Glide)
// with the page's title below; startScroll turns the pages every 5 s, and with one page only when
// setIsOnePageLoop(true).
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike XUI's SimpleImageBanner, which draws page indicator dots, this stub shows no indicator;
 * its only overlay is the title strip along the bottom.
 */
public class SimpleImageBanner extends FrameLayout {

    private static final long PERIOD = 5000;

    private final ViewPager pager;
    private final TextView title;
    private final List<BannerItem> items = new ArrayList<>();
    private boolean onePageLoop = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            postDelayed(this, PERIOD);
        }
    };

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(Color.parseColor("#66000000"));
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    public SimpleImageBanner setSource(List<BannerItem> source) {
        items.clear();
        items.addAll(source);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(items.get(position).getImgUrl()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showTitle(0);
        return this;
    }

    public SimpleImageBanner setIsOnePageLoop(boolean onePageLoop) {
        this.onePageLoop = onePageLoop;
        return this;
    }

    public void startScroll() {
        removeCallbacks(turn);
        if (items.size() > 1 || (onePageLoop && !items.isEmpty())) {
            postDelayed(turn, PERIOD);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void showTitle(int position) {
        String text = position < items.size() ? items.get(position).getTitle() : null;
        title.setText(text);
        title.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
