/*
 * Shows a list of image thumbnails, handing each item string to YJUtils.setImg to load into the
 * row's image view.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.utils.YJUtils;

/**
 * 只读图片缩略图列表，点击条目回调位置（用于预览）
 */
@AdapterViewInject(contentViewId = R.layout.item_common_img)
public class CommonImgAdapter extends BaseRvAdapter<String> {

    /**
     * Unlike the record lists that pass isOnItemClick = false, the class annotation leaves that
     * flag at its default.
     */
    public CommonImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        // The string is passed through unchanged; how it is loaded, and what happens on null, is
        // up to YJUtils.setImg.
        YJUtils.setImg(holder.mIvPic, getItem(position));
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_pic)
        ImageView mIvPic;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
