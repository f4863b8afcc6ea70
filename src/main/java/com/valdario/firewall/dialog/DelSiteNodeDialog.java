/*
 * Offers two radio choices for handling a site's devices and reports the chosen one as 1 or 2. The
 * sure button refuses to report until a choice is made, and the cancel button only dismisses.
 * Reporting does not close the dialog, so the listener decides what happens next.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xuexiang.xui.utils.ResUtils;
import com.valdario.firewall.R;
import com.valdario.firewall.utils.KeywordUtil;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

/**
 * 删除场所 选择设备弹窗
 */

public class DelSiteNodeDialog extends RxDialog{

    private RadioGroup rg;
    private RadioButton rbOne;
    private RadioButton rbTwo;
    private TextView tvCancel;
    private TextView tvSure;

    public DelSiteNodeDialog(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_del_site_node, null);
        rg = view.findViewById(R.id.rg);
        rbOne = view.findViewById(R.id.rb_one);
        rbTwo = view.findViewById(R.id.rb_two);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        // The full label, its trailing parenthesised part and a gray colour are passed to
        // KeywordUtil.matcherSearchTitle, and its result becomes the second option's label.
        rbTwo.setText(KeywordUtil.matcherSearchTitle(ResUtils.getResources().getColor(R.color.grgray),"设备直接下线（下线后将不再监测场所隐患并预警生成事件）", "（下线后将不再监测场所隐患并预警生成事件）"));
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the first button to 1 and the second to 2. Any other id leaves type unchanged.
            switch (checkedId){
                case R.id.rb_one:
                    type = 1;
                    break;
                case R.id.rb_two:
                    type = 2;
                    break;
                    default:
            }
        });
        tvSure.setOnClickListener(v -> {
            // -1 is the initial value and means no option has been picked yet.
            if (type==-1){
                ToastUtils.showInfo("请先选择处理方式");
                return;
            }
            // Called without a null check, so setOnSureListener must be called before the user can
            // tap sure.
            onSureListener.onClickListener(type);
        });
        setContentView(view);
    }
    /**
     * Holds the last picked option: -1 before any pick, otherwise 1 or 2.
     */
    private int type = -1;

    public interface OnSureListener{
        void onClickListener(int type);
    }
    private OnSureListener onSureListener;
    public void setOnSureListener(OnSureListener onSureListener){
        this.onSureListener = onSureListener;
    }

}
