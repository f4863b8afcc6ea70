package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.base.AdapterViewInject;
import com.valdario.firewall.baseadapter.BaseRvAdapter;
import com.valdario.firewall.bean.SelectNameListBean;
import com.valdario.firewall.utils.GetPingYinUtils;

/**
 * 安装位置名称选择列表，按拼音首字母分组显示字母标题，配合字母侧边栏定位
 */
@AdapterViewInject(contentViewId = R.layout.item_letter_name)
public class SelectInstallNameAdapter extends BaseRvAdapter<SelectNameListBean> {

    public SelectInstallNameAdapter(Context context) {
        super(context);
    }

    /**
     * 首字母为该字母的第一条的位置，没有时返回 -1
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getLetter(i).equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    private String getLetter(int position) {
        String pinyin = GetPingYinUtils.getPingYin(getItem(position).getAddress_name());
        String letter = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        String letter = getLetter(position);
        holder.mTvLetter.setText(letter);
        holder.mTvLetter.setVisibility(position == 0 || !letter.equals(getLetter(position - 1)) ? View.VISIBLE : View.GONE);
        holder.mTvName.setText(getItem(position).getAddress_name());
        holder.mTvNum.setVisibility(View.GONE);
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
