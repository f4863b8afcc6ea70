/*
 * Shows the details of one site address from a SiteAddressBean in a dialog of width 312 that a
 * touch outside does not close: name, parent name, identifier, type label, area fields, address
 * text, responsible persons and a grid of images. The constructor stores the context and bean,
 * then runs initView once. initView fills every view, builds the duty list from linkmen of type 1,
 * calls initRvPic for the image grid and wires the click handlers. The duty list is shared by the
 * person label set at construction and by that label's tap handler, which opens a list dialog or
 * dials one number. A go button appears only when a parent name exists; it opens the site detail
 * screen for the main address id if a stored permission flag is set.
 */
package com.valdario.firewall.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.InformPersonDialog;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.activity.site.SiteDetailActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventAddressDelDialog extends RxDialog {
    private TextView tvName;
    private TextView tvId;
    private TextView tvType;
    private TextView tvArea;
    private TextView tvAdministrative;
    private TextView tvAddress;
    private TextView tvPerson;
    private Context context;
    private RecyclerView rv;
    private CommonImgAdapter commonImgAdapter;
    private TextView tvNo;
    private TextView tvOk;
    private TextView tvGo;
    private SiteAddressBean siteAddressBean;
    private LinearLayout llParentName;
    private TextView tvParentName;
    /**
     * Linkmen whose type equals 1, added once in initView in list order. Its size decides both the
     * text of the person label and what a tap on that label does.
     */
    private List<SiteAddressBean.AddressLinkmenVoListBean> dutyList = new ArrayList<>();

    /**
     * The context is kept because the person tap casts it to Activity when exactly one duty person
     * exists, so a non-Activity context would throw ClassCastException there.
     */
    public EventAddressDelDialog(Context context, SiteAddressBean siteAddressBean) {
        super(context);
        this.context = context;
        this.siteAddressBean = siteAddressBean;
        initView();
    }

    private void initView() {
        setWidth(312);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_event_address_del, null);
        tvName = view.findViewById(R.id.tv_name);
        llParentName = view.findViewById(R.id.ll_parent_name);
        tvParentName = view.findViewById(R.id.tv_parent_name);
        tvId = view.findViewById(R.id.tv_id);
        tvType = view.findViewById(R.id.tv_type);
        tvArea = view.findViewById(R.id.tv_area);
        tvAdministrative = view.findViewById(R.id.tv_administrative);
        tvAddress = view.findViewById(R.id.tv_address);
        tvPerson = view.findViewById(R.id.tv_person);
        rv = view.findViewById(R.id.rv_pic);
        tvNo = view.findViewById(R.id.tv_no);
        tvOk = view.findViewById(R.id.tv_ok);
        tvGo = view.findViewById(R.id.tv_go);

        //有父级地址时显示跳转到父级详情页面
        tvGo.setVisibility(siteAddressBean.getParentAddressName().isEmpty() ? View.GONE : View.VISIBLE);
        // The parent row and the go button use the same test, so they appear and hide together.
        // getParentAddressName must not be null, since isEmpty is called on it; an empty string
        // hides both.
        llParentName.setVisibility(!siteAddressBean.getParentAddressName().isEmpty() ? View.VISIBLE : View.GONE);

        tvParentName.setText(siteAddressBean.getParentAddressName());
        tvName.setText(siteAddressBean.getAddressName());
        tvId.setText(siteAddressBean.getIdentify());

        // With a parent present, the OK button reads 关闭 in grey and the go button turns blue, so
        // the two actions look different; without a parent, both keep their layout defaults.
        if (!siteAddressBean.getParentAddressName().isEmpty()) {
            tvOk.setText("关闭");
            tvOk.setTextColor(Color.parseColor("#666666"));
            tvGo.setTextColor(Color.parseColor("#3B7DED"));
        }

        // Type codes are compared as the strings "1" to "8"; any other code leaves tvType with its
        // layout text, and a null type throws on equals.
        if (siteAddressBean.getType().equals("1")) {
            tvType.setText("单位");
        } else if (siteAddressBean.getType().equals("2")) {
            tvType.setText("楼栋");
        } else if (siteAddressBean.getType().equals("3")) {
            tvType.setText("三小/九小场所");
        } else if (siteAddressBean.getType().equals("4")) {
            tvType.setText("设施");
        } else if (siteAddressBean.getType().equals("5")) {
            tvType.setText("单元");
        } else if (siteAddressBean.getType().equals("6")) {
            tvType.setText("楼层");
        } else if (siteAddressBean.getType().equals("7")) {
            tvType.setText("空间");
        }else if (siteAddressBean.getType().equals("8")) {
            tvType.setText("子空间");
        }

        tvArea.setText(siteAddressBean.getCompanyAreaName());
        tvAdministrative.setText(siteAddressBean.getAreaName());
        tvAddress.setText(siteAddressBean.getAddressDetailed());

        // Only linkmen of type 1 are counted, so count equals dutyList.size() after the loop. If
        // the list is non-empty but none has type 1, count stays 0 and tvPerson keeps its layout
        // text rather than 暂无.
        if (siteAddressBean.getAddressLinkmenVoList().size() > 0) {
            int count = 0;
            for (int i = 0; i < siteAddressBean.getAddressLinkmenVoList().size(); i++) {
                if (siteAddressBean.getAddressLinkmenVoList().get(i).getType()==1) {
                    count++;
                    dutyList.add(siteAddressBean.getAddressLinkmenVoList().get(i));
                }
            }

            // One person gives "name | phone" with the phone part blue; three people give "name |
            // phone   等3人" with only the 3 blue.
            if (count == 1) {
            tvPerson.setText(getOnePersonSpannable(dutyList.get(0).getLinkmenName() + " | " + dutyList.get(0).getPhone()));
            } else if (count > 1) {
            tvPerson.setText(getPersonSpannable(dutyList.get(0).getLinkmenName() + " | " + dutyList.get(0).getPhone() + "   等" + count + "人"));
            }
        } else {
            tvPerson.setText("暂无");
        }
        initRvPic();

        setContentView(view);

        tvOk.setOnClickListener(view1 -> dismiss());

        // The tap mirrors the label. With several duty persons, each is copied into a VmsLogsBean
        // with only name and phone set and shown in InformPersonDialog; with exactly one, that
        // number is dialled; with none, nothing happens.
        tvPerson.setOnClickListener(view1 -> {
            if (dutyList.size() > 1) {//多个负责人显示列表页面
                List<AlarmEventDynamicsBean.VmsLogsBean> list = new ArrayList<>();
                for (int j = 0; j < dutyList.size(); j++) {
                    AlarmEventDynamicsBean.VmsLogsBean dataBean = new AlarmEventDynamicsBean.VmsLogsBean();
                    dataBean.setRealName(dutyList.get(j).getLinkmenName());
                    dataBean.setPhone(dutyList.get(j).getPhone());
                    list.add(dataBean);
                }
                InformPersonDialog dialog = new InformPersonDialog(context, list);
                dialog.setTitle("消防安全责任人");
                dialog.show();
            } else if (dutyList.size() == 1) {//只有一个负责人直接拨号
                Utils.callPhone((Activity) context, dutyList.get(0).getPhone());//拨打电话
            }
        });

        tvGo.setOnClickListener(view1 -> {
            // The flag is read at tap time, so it reflects the stored value when the tap happens.
            // The detail screen gets a RecordsBean under key "data" whose id is getMainAddressId.
            if (!ShareUtils.getIBoolean("hasSiteAddressListDetailPermission")) {
                ToastUtils.showInfo("暂无权限");
                return;
            }
            Bundle bundle = new Bundle();
            AddressListBean.RecordsBean recordsBean = new AddressListBean.RecordsBean();
            recordsBean.setId(siteAddressBean.getMainAddressId());
            bundle.putSerializable("data", recordsBean);
            Intent intent = new Intent(context, SiteDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    /**
     * Splits the comma-separated images string into the list shown in a 4-column grid, so
     * "a.jpg,b.jpg" gives two cells. An empty string shows tvNo and hides the grid, but the
     * adapter is still attached with an empty list. Tapping a cell opens the preview at that
     * position with the whole list.
     */
    private void initRvPic() {
        images = new ArrayList<>();
        if (!siteAddressBean.getImages().isEmpty()) {
            images.addAll(Arrays.asList(siteAddressBean.getImages().split(",")));
        }else {
            tvNo.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rv.setLayoutManager(layoutManager);
        commonImgAdapter = new CommonImgAdapter(context);
        commonImgAdapter.setData(images);
        commonImgAdapter.setOnItemClickListener(position -> PreviewMediaActivity.statAct(context, 1, images, position));

        rv.setAdapter(commonImgAdapter);
    }

    /**
     * Assigned in initRvPic and captured by the item click lambda, so the preview receives the
     * same list object that was handed to the adapter.
     */
    private List<String> images;

    /**
     * Colours the characters between the first 等 and the first 人, which is the count. For "Li |
     * 139   等12人", idx points just after 等 and lady at 人, so "12" is blue. If the name or phone
     * contains either character, its first occurrence is used instead.
     */
    private SpannableString getPersonSpannable(String string) {
        int idx = string.indexOf("等") + 1;
        int lady = string.indexOf("人");
        SpannableString ss;
        ss = new SpannableString(string);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3b7ded")),
                idx,
                lady,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Colours everything after the first '|', including the space before the phone. For "Wang |
     * 137", idx is 6 and lady is 10, so " 137" is blue.
     */
    private SpannableString getOnePersonSpannable(String string) {
        int idx = string.indexOf("|") + 1;
        int lady = string.length();
        SpannableString ss;
        ss = new SpannableString(string);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3b7ded")),
                idx,
                lady,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
