/*
 * Pages through three full-screen guide images in a ViewPager whose adapter builds an ImageView
 * for each page on demand and removes it when the pager discards it. The start button is shown
 * only while the last page is selected, and tapping it opens LoginActivity and finishes this
 * activity.
 */
package com.valdario.firewall.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

/**
 * 首次启动的引导页，最后一页的按钮进入登录页
 */
@YJViewInject(contentViewId = R.layout.activity_guide)
public class GuideActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_start)
    TextView mTvStart;

    /**
     * 引导页图片
     */
    private final int[] mPages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    protected void initView() {
        // The guide is full screen, so the base toolbar is hidden before the pager is set up.
        setToolBarHide();
        // An anonymous PagerAdapter is enough because the pages are fixed images from mPages.
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so an identity comparison is all the
                // pager needs.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is built for each instantiation and never cached; CENTER_CROP
                // fills the page by cropping the image edges instead of leaving bands.
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(mPages[position]);
                // The view must be added to the container here, since the pager only keeps the
                // returned object.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with addView above, so pages beyond the pager's offscreen limit leave the
                // container.
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initEvent() {
        // 只有最后一页显示"立即体验"
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the button; swiping back to 0 or 1 hides
                // it again. The first page fires no selection, so the button's starting visibility
                // comes from the layout.
                mTvStart.setVisibility(position == mPages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish takes the guide off the back stack, so pressing back on the login screen does not
        // return here.
        finish();
    }
}
