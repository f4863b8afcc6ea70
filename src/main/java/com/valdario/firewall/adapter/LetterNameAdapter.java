/*
 * Base for name lists grouped under pinyin initials. A subclass supplies each item's name, and the
 * adapter derives a capital letter from it. That letter shows a header on the first row of each
 * group and answers a side index's jump requests. Items must arrive sorted by that letter for each
 * letter to head only one group.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.utils.GetPingYinUtils;

/**
 * 名称列表（item_letter_name），按拼音首字母分组显示字母标题，配合字母侧边栏定位；
 * 子类给出名称，号码栏默认不显示
 */
public abstract class LetterNameAdapter<T> extends BaseRvAdapter<T> {

    public LetterNameAdapter(Context context) {
        super(context);
    }

    /**
     * The row label, and also the source from which the item's letter is derived.
     */
    protected abstract String getName(T item);

    /**
     * The default hides the number field; subclasses override it to fill the field.
     */
    protected void bindNum(TextView tvNum, T item) {
        tvNum.setVisibility(View.GONE);
    }

    /**
     * 首字母为该字母的第一条的位置，没有时返回 -1
     */
    public int getLetterPosition(String letter) {
        // A linear scan that recomputes each row's letter, so one lookup costs a pinyin conversion
        // per row until a match is found.
        for (int i = 0; i < getItemCount(); i++) {
            if (getLetter(i).equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    private String getLetter(int position) {
        String pinyin = GetPingYinUtils.getPingYin(getName(getItem(position)));
        // Null or empty pinyin maps to "#"; otherwise the first character is upper-cased, so
        // pinyin "zhang" yields "Z".
        String letter = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        // Anything outside A–Z after upper-casing, such as a digit, also falls to "#".
        return letter.matches("[A-Z]") ? letter : "#";
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        String letter = getLetter(position);
        holder.mTvLetter.setText(letter);
        // The header shows on row 0 and wherever the letter differs from the row above; for
        // letters A, A, B, only rows 0 and 2 show it.
        holder.mTvLetter.setVisibility(position == 0 || !letter.equals(getLetter(position - 1)) ? View.VISIBLE : View.GONE);
        holder.mTvName.setText(getName(getItem(position)));
        bindNum(holder.mTvNum, getItem(position));
    }

    @Override
    public BaseViewHolder setViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_letter)
        TextView mTvLetter;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_num)
        TextView mTvNum;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
