/*
 * Feeds a ViewPager with one square image page per string in mediaList, each loaded through
 * YJUtils.setImg. Each page is created in instantiateItem and keyed by its own root view, so
 * isViewFromObject compares identity and destroyItem removes that view. setMediaList replaces the
 * list and notifies, and getItemPosition then makes the pager rebuild every page. Tapping an image
 * reports its page index to the registered listener.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valdario.firewall.R;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.SquareImageView;

import java.util.List;

public class SiteImgAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mediaList;
    private int type;

    public void setMediaList(List<String> mediaList) {
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    public SiteImgAdapter(Context mContext, int type, List<String> photoList) {
        this.type = type;
        this.mContext = mContext;
        this.mediaList = photoList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and added to the container by hand, because the
        // pager expects instantiateItem to attach the page.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_site_img, null);
        SquareImageView imageView = view.findViewById(R.id.iv);
        YJUtils.setImg(imageView, mediaList.get(position));
        container.addView(view);
        imageView.setOnClickListener(v -> {
            if (onImageClickListener != null) {
                onImageClickListener.onClick(position);
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every existing page be destroyed and recreated after
        // notifyDataSetChanged, so a replaced list shows its new images.
        return POSITION_NONE;
    }

    private onImageClickListener onImageClickListener;

    public interface onImageClickListener {
        void onClick(int position);
    }

    public void setOnImageClickListener(SiteImgAdapter.onImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
