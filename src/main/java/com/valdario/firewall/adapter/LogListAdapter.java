/*
 * Lists log file names, each with a check mark that share mode turns on or off for all rows at
 * once.
 */
package com.valdario.firewall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdario.firewall.R;

import java.util.List;

/**
 * 日志文件列表；分享模式下每行显示分享标记
 */
public class LogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isCheck;

    public LogListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Redraws every row, since every row reads this one flag.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // setGone shows the mark when isCheck is true and hides it otherwise.
        helper.setGone(R.id.iv_check, isCheck);
    }
}
