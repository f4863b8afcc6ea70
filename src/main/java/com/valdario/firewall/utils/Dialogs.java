/*
 * Builds and shows four kinds of AlertDialog from inflated layouts: a two-button message dialog, a
 * titled form with up to three label/value rows, a fixed-title confirmation with four value rows,
 * and an image pager with previous and next arrows. Each method inflates its layout, creates the
 * dialog from a Builder, looks up child views by id, fills in text, wires click handlers, then
 * makes the dialog cancelable, shows it and returns it so the caller can dismiss it later. Every
 * button handler dismisses the dialog before it calls the caller's listener. No state is kept
 * between calls.
 */
package com.valdario.firewall.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valdario.firewall.R;
import com.valdario.firewall.baseadapter.ItemHelper;

/**
 * Holds only static helpers and no fields, so every call builds a fresh dialog.
 */
public class Dialogs {
    /**
     * 实现AlertDialog
     *
     * @param context         上下文
     * @param title           对话框标题
     * @param content         对话框内容
     * @param fristListenr    第一个按钮点击事件
     * @param secondListenr   第二个按钮点击事件
     */
    public static AlertDialog ShowDialog(Context context, String title, String content, String fststr, String scdstr,
                                         final View.OnClickListener fristListenr, final View.OnClickListener secondListenr){
        // With a null parent, the layout is inflated without a container, and the dialog adopts it
        // through setView.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setView(layout);
        // The dialog is created before the buttons are wired because the click handlers close over
        // this final reference in order to dismiss it.
        final AlertDialog mAlertDialog = builder.create();

        TextView common_dlg_content = layout.findViewById(R.id.common_dlg_content);
        TextView common_dlg_fstbtn =  layout.findViewById(R.id.common_dlg_fstbtn);
        TextView common_dlg_scdbtn =  layout.findViewById(R.id.common_dlg_scdbtn);

        common_dlg_content.setText(content);
        common_dlg_fstbtn.setText(fststr);
        common_dlg_scdbtn.setText(scdstr);

        // The dialog is dismissed first and then fristListenr receives the tapped view. Both
        // listeners must be non-null, because they are called without a check.
        common_dlg_fstbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                fristListenr.onClick(v);
            }
        });

        common_dlg_scdbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                secondListenr.onClick(v);
            }
        });
        // Being cancelable lets the back key close the dialog without calling either listener.
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        // The caller gets the dialog already showing.
        return mAlertDialog;
    }


    /**
     * 实现添加字段
     *
     * @param context         上下文
     * @param title           对话框标题
     * @param DialogOnclick   带有 EditText 的弹框点击监听
     */
    public static AlertDialog ShowInputDialog(Context context, String title,String fristtitle,String fristname,String sectitle,String secname,String threetitle,String threename,
                                              final View.OnClickListener fristListenr, final ItemHelper.DialogOnclick DialogOnclick){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_input_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The Builder title is left empty; the visible title is the common_input_dlg_title view
        // inside the layout.
        builder.setTitle("");
        builder.setView(layout);
        final AlertDialog mAlertDialog = builder.create();
        // Replacing the window background with transparent leaves only the inflated layout's own
        // drawing visible.
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView common_input_dlg_title = layout.findViewById(R.id.common_input_dlg_title);

        LinearLayout first_layout = layout.findViewById(R.id.common_input_first_layout);
        LinearLayout second_layout = layout.findViewById(R.id.common_input_second_layout);
        LinearLayout three_layout = layout.findViewById(R.id.common_input_three_layout);

        common_input_dlg_title.setVisibility(View.VISIBLE);
        common_input_dlg_title.setText(title);

        // A row is hidden only when both its title and its value are empty. For example, sectitle
        // "" with secname "Name" keeps the second row, with a blank label. These isEmpty calls run
        // before the null checks below, so all six strings must be non-null.
        if(fristtitle.isEmpty()&&fristname.isEmpty()){
            first_layout.setVisibility(View.GONE);
        }

        if(sectitle.isEmpty()&&secname.isEmpty()){
            second_layout.setVisibility(View.GONE);
        }
        if(threetitle.isEmpty()&&threename.isEmpty()){
            three_layout.setVisibility(View.GONE);
        }

        ImageView close_btn =  layout.findViewById(R.id.close_btn);
        // The first row's value is a display-only TextView, while the second and third rows are
        // EditTexts whose text is read back on confirm.
        TextView common_input_first_name = layout.findViewById(R.id.common_input_first_name);
        TextView common_input_first_title = layout.findViewById(R.id.common_input_first_title);
        EditText common_input_second_name = layout.findViewById(R.id.common_input_second_name);
        TextView common_input_second_title = layout.findViewById(R.id.common_input_second_title);
        EditText common_input_three_name = layout.findViewById(R.id.common_input_three_name);
        TextView common_input_three_title = layout.findViewById(R.id.common_input_three_title);

        if (fristtitle != null) {
            common_input_first_title.setText(fristtitle);
        }
        if (fristname != null) {
            common_input_first_name.setText(fristname);
        }
        if (sectitle != null) {
            common_input_second_title.setText(sectitle);
        }
        // secname and threename become hints, not text, so the fields start empty and the confirm
        // callback gets only what the user typed.
        if (secname != null) {
            common_input_second_name.setHint(secname);
        }
        if (threetitle != null) {
            common_input_three_title.setText(threetitle);
        }
        if (threename != null) {
            common_input_three_name.setHint(threename);
        }


        TextView common_dlg_fstbtn =  layout.findViewById(R.id.common_dlg_fstbtn);
        TextView common_dlg_scdbtn =  layout.findViewById(R.id.common_dlg_scdbtn);
        // The cancel and confirm labels are fixed here and cannot be set by callers.
        common_dlg_fstbtn.setText("取消");
        common_dlg_scdbtn.setText("确认");

        // Cancel dismisses the dialog and passes the view to fristListenr; nothing typed is
        // reported.
        common_dlg_fstbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                fristListenr.onClick(v);
            }
        });

        // The two edit fields are read after dismissing, since the views keep their text. Typing
        // "a" and "b" delivers ("a", "b"), and an untouched field gives "" rather than its hint.
        common_dlg_scdbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                DialogOnclick.onClick(common_input_second_name.getText().toString(), common_input_three_name.getText().toString());
            }
        });

        // The close icon only dismisses the dialog and calls neither callback.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        return mAlertDialog;
    }


    /**
     * 选择所属项目
     *
     * @param context         上下文
     * @param fristListenr    取消和确认按钮的点击事件
     */
    public static AlertDialog ShowProjectDialog(Context context,String fristtitle, String sectitle,String threetitle,String fourtitle,
                                                final View.OnClickListener fristListenr){
        // Follows the same pattern with a four-row layout and a fixed title; every value view here
        // is a display-only TextView.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_project_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setView(layout);
        final AlertDialog mProjectAlertDialog = builder.create();
        mProjectAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView common_input_dlg_title = layout.findViewById(R.id.common_input_dlg_title);

        LinearLayout first_layout = layout.findViewById(R.id.common_input_first_layout);
        LinearLayout second_layout = layout.findViewById(R.id.common_input_second_layout);
        LinearLayout three_layout = layout.findViewById(R.id.common_input_three_layout);

        common_input_dlg_title.setVisibility(View.VISIBLE);
        common_input_dlg_title.setText("工程确认");

        ImageView close_btn =  layout.findViewById(R.id.close_btn);
        TextView common_input_first_name = layout.findViewById(R.id.common_input_first_name);
        TextView common_input_first_title = layout.findViewById(R.id.common_input_first_title);
        TextView common_input_second_name = layout.findViewById(R.id.common_input_second_name);
        TextView common_input_second_title = layout.findViewById(R.id.common_input_second_title);
        TextView common_input_three_name = layout.findViewById(R.id.common_input_three_name);
        TextView common_input_three_title = layout.findViewById(R.id.common_input_three_title);
        TextView common_input_four_name = layout.findViewById(R.id.common_input_four_name);
        TextView common_input_four_title = layout.findViewById(R.id.common_input_four_title);

        // The parameters feed the value views, not the label views. The first, third and fourth
        // are set as text, while the second is set as a hint, which shows only while that view has
        // no text.
        if (fristtitle != null) {
            common_input_first_name.setText(fristtitle);
        }
        if (sectitle != null) {
            common_input_second_name.setHint(sectitle);
        }
        if (threetitle != null) {
            common_input_three_name.setText(threetitle);
        }
        if (fourtitle != null) {
            common_input_four_name.setText(fourtitle);
        }


        TextView common_dlg_fstbtn =  layout.findViewById(R.id.common_dlg_fstbtn);
        TextView common_dlg_scdbtn =  layout.findViewById(R.id.common_dlg_scdbtn);
        common_dlg_fstbtn.setText("取消");
        common_dlg_scdbtn.setText("确认");

        // Both buttons dismiss the dialog and call the same fristListenr. The listener can tell
        // them apart only by the View it receives, for example by its id.
        common_dlg_fstbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProjectAlertDialog.dismiss();
                fristListenr.onClick(v);
            }
        });

        common_dlg_scdbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProjectAlertDialog.dismiss();
                fristListenr.onClick(v);
            }
        });

        // The close icon dismisses the dialog without notifying fristListenr.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProjectAlertDialog.dismiss();
            }
        });

        mProjectAlertDialog.setCancelable(true);
        mProjectAlertDialog.show();
        return mProjectAlertDialog;
    }


    /**
     * 轮播图
     *
     * @param context         上下文
     * @param mPagerAdapter   轮播图适配器
     */
    public static AlertDialog ShowViewPagerDialog(Context context,PagerAdapter mPagerAdapter){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_viewpager_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setView(layout);
        final AlertDialog mAdAlertDialog = builder.create();
        mAdAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // pre_img and next_img are RelativeLayout containers used as tap targets for paging.
        RelativeLayout pre_img =  layout.findViewById(R.id.pre_img);
        ViewPager view_pager = layout.findViewById(R.id.view_pager);
        RelativeLayout next_img = layout.findViewById(R.id.next_img);

        pre_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the requested index, so stepping below 0 or past the last page
                // leaves the pager where it is; the arrows are also hidden at the edges.
                view_pager.setCurrentItem(view_pager.getCurrentItem() - 1);
            }
        });

        next_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(view_pager.getCurrentItem() + 1);
            }
        });
        ImageView close_btn =  layout.findViewById(R.id.close_btn);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdAlertDialog.dismiss();
            }
        });

        // The adapter is attached before count is read. count is captured once here, so pages
        // added to the adapter later are not reflected in the arrow logic.
        view_pager.setAdapter(mPagerAdapter);
        final int count = mPagerAdapter.getCount();
        // The pager opens on page 0, so the previous arrow starts hidden; the next arrow is hidden
        // only when there is exactly one page.
        pre_img.setVisibility(View.INVISIBLE);
        if (count == 1)
            next_img.setVisibility(View.INVISIBLE);
        mPagerAdapter.notifyDataSetChanged();
        // Arrow visibility is recomputed on each selection. With count 3: position 0 hides
        // previous, position 1 shows both, and position 2 hides next. onPageSelected does not fire
        // for the initial page, which is why the starting state is set above.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0)
                    pre_img.setVisibility(View.INVISIBLE);
                else
                    pre_img.setVisibility(View.VISIBLE);
                if (position == count - 1)
                    next_img.setVisibility(View.INVISIBLE);
                else
                    next_img.setVisibility(View.VISIBLE);
            }
            // This and the next callback are empty, because only page selection matters here.
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The back key can close the pager dialog; there is no callback for that.
        mAdAlertDialog.setCancelable(true);
        mAdAlertDialog.show();
        return mAdAlertDialog;
    }
}
