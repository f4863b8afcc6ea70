/*
 * Binds a list of document paths into rows that show only the file name, underlined by default;
 * after dismissIcon, rows bound from then on get 14sp text and a drawable set through YJUtils
 * instead.
 */
package com.valdario.firewall.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;
import com.valdario.firewall.utils.YJUtils;

import java.util.List;

/**
 * desc   : 事件单（相关文档）
 */
public class EventPdfAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Boolean isShowIcon = true;

    public EventPdfAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Keeps the text after the last slash, e.g. "docs/a.pdf" gives "a.pdf"; with no slash
        // lastIndexOf returns -1, so the whole string is kept.
        String substring = item.substring(item.lastIndexOf("/") + 1);
        // Holders are not recycled, so one row's underline or drawable styling is never reused by
        // another row.
        helper.setIsRecyclable(false);
        TextView tvPdfName = helper.getView(R.id.tv_pdf_name);
        tvPdfName.setText(substring);

        if (isShowIcon) {
            tvPdfName.setPaintFlags(tvPdfName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            tvPdfName.setTextSize(14);
            YJUtils.setTextViewDrawable(tvPdfName, R.drawable.arrow_down_white, 2);
        }
    }

    /**
     * Only flips the flag and requests no redraw, so rows already bound keep their underline.
     */
    public void dismissIcon() {
        isShowIcon = false;
    }
}
