/*
 * Feeds a grid of picked media paths that ends with an add tile. Each path is loaded from its
 * local file through Glide with rounded corners, and video paths get a play badge. While fewer
 * than four paths are listed, a camera tile follows them. A tile's close button removes its path
 * from the list passed to the constructor and redraws the grid.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valdario.firewall.R;

import java.io.File;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;//导入器

    public GridViewAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);//获取系统服务
    }

    /**
     * Adds one slot for the camera tile unless the total would exceed 4; then only the paths are
     * counted. E.g. 3 paths give 4 slots (3 images plus camera), 4 paths give 5, so 4 is returned
     * and the camera tile disappears, and a null list gives 1.
     */
    @Override
    public int getCount() {
        int count = 1;

        if (mList != null) {
            count += mList.size();
        }

        if (count > 4) {
            return mList.size();
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A fresh view is inflated on every call; convertView is not reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //创建视图
        convertView = inflater.inflate(R.layout.grid_item_add, parent, false);
        //拿到图片控件
        ImageView mPicImage = (ImageView) convertView.findViewById(R.id.pic_iv);
        ImageView mVideoImage = (ImageView) convertView.findViewById(R.id.play_icon);
        ImageView mClose = (ImageView) convertView.findViewById(R.id.iv_close);

        // Removes the path at this tile's position from the caller's list and redraws, so later
        // tiles shift down by one.
        mClose.setOnClickListener(v -> {
            mList.remove(position);
            notifyDataSetChanged();
        });

        // Positions past the end of the list are the camera tile, which hides its close button.
        if (position < mList.size()) {
            String s = mList.get(position);
            // The suffix check is case-sensitive, so ".MP4" gets no play badge.
            if (s.endsWith(".mp4") || s.endsWith(".avi")) {
                mVideoImage.setVisibility(View.VISIBLE);
            } else {
                mVideoImage.setVisibility(View.GONE);
            }

            File file = new File(s);

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide
                    .with(mContext)
                    .load(Uri.fromFile(file))
                    .apply(options)
                    .into(mPicImage);
        } else {
            mClose.setVisibility(View.GONE);
            mPicImage.setImageResource(R.drawable.camera_take_icon);
        }
        return convertView;

    }
}
