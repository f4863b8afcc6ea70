/*
 * Row view for one duty contact with name and phone fields and a delete button, inflated from its
 * own layout. A tap on delete is reported to the listener set by the owner, passing this row.
 * getData checks both inputs and returns "name,phone", an empty string when both fields are blank,
 * or "false" after showing a toast.
 */
package com.valdario.firewall.activity.site;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valdario.firewall.R;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.Utils;

public class DutyLayout extends LinearLayout {

    private EditText edtName;
    private EditText edtPhone;
    private ImageButton ibDel;
    private OnDelListener onDelListener;

    public DutyLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ll_duty, this);

        edtName = (EditText) findViewById(R.id.edt_name);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        ibDel = (ImageButton) findViewById(R.id.ib_del);

        // The listener is read at click time, so setOnDelListener must be called before the button
        // can be tapped, or the click throws a NullPointerException.
        ibDel.setOnClickListener(v -> onDelListener.del(DutyLayout.this));
    }

    /**
     * Only makes the button visible; nothing in this class hides it again.
     */
    public void showDel() {
        ibDel.setVisibility(VISIBLE);
    }

    public void setEdtName(String name) {
        edtName.setText(name);
    }

    public void setEdtPhone(String phone) {
        edtPhone.setText(phone);
    }

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }


    public interface OnDelListener {
        void del(LinearLayout ll);
    }


    /**
     * Results are sentinel strings rather than exceptions: "false" marks input that failed a check
     * (a toast has already been shown), and "" marks a row with both fields blank.
     */
    public String getData() {
        String name = edtName.getText().toString();
        String phone = edtPhone.getText().toString();
        if (name.isEmpty() && phone.isEmpty()) {
            // 均未填写，返回空串
        } else if (name.isEmpty()) {
            ToastUtils.showInfo("请输入姓名");
            return "false";
        } else if (phone.isEmpty()) {
            ToastUtils.showInfo("请输入联系电话");
            return "false";
        } else if (!Utils.filterPhone(phone)
                && !Utils.filterLandlinePhone(phone)
                && !Utils.filterLandlinePhones(phone)) {
            ToastUtils.showInfo("请检查联系电话格式");
            return "false";
        } else {
            return name + "," + phone;
        }
        return "";
    }

}
