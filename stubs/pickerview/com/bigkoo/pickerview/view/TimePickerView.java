// Stand-in for Android-PickerView (view.TimePickerView): a dialog with a title bar (cancel, title,
// confirm) above one WheelView per field that setType turns on (year, month, day, hour, minute,
// second). Confirm builds the date from the wheels, keeps it inside setRangDate, hands it to
// OnTimeSelectListener.onTimeSelect and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];
    private final Calendar initial;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        initial = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        clampToRange(initial);

        FrameLayout root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, options.textCancel, options.colorCancel, 16);
        TextView title = text(context, options.textTitle, options.colorTitle, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, options.textSubmit, options.colorSubmit, 16);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        container.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                wheels[i] = new WheelView(context);
                wheels[i].setCyclic(options.cyclic);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        container.addView(row);

        // Only the year wheel follows setRangDate here, while months, days and times always show
        // their full span and an out-of-range pick is pulled to the nearest bound on confirm. The
        // library's wheels also cut the months and days shown in the start and end years.
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        fill(0, startYear, endYear, initial.get(Calendar.YEAR));
        fill(1, 1, 12, initial.get(Calendar.MONTH) + 1);
        fill(2, 1, initial.getActualMaximum(Calendar.DAY_OF_MONTH), initial.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, initial.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, initial.get(Calendar.MINUTE));
        fill(5, 0, 59, initial.get(Calendar.SECOND));
        OnItemSelectedListener refreshDays = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (wheels[2] != null) {
                    Calendar c = selected();
                    fill(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), wheels[2].getCurrentItem() + 1);
                }
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(refreshDays);
        }
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(refreshDays);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = selected();
                clampToRange(c);
                if (TimePickerView.this.options.timeSelectListener != null) {
                    // The library passes the view given to show(View), or null, as the second
                    // argument here; this stub passes the confirm button instead.
                    TimePickerView.this.options.timeSelectListener.onTimeSelect(c.getTime(), v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private static TextView text(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        return view;
    }

    private void fill(int field, int min, int max, int value) {
        if (wheels[field] == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        String label = options.labels != null && field < options.labels.length && options.labels[field] != null
                ? options.labels[field] : "";
        for (int v = min; v <= max; v++) {
            items.add((field == 0 ? String.valueOf(v) : String.format("%02d", v)) + label);
        }
        mins[field] = min;
        wheels[field].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[field].setCurrentItem(value - min);
    }

    /** 由各滚轮得到时间，未显示的字段取初始时间 */
    private Calendar selected() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = wheels[i] != null ? mins[i] + wheels[i].getCurrentItem()
                    : initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, values[0]);
        c.set(Calendar.MONTH, values[1] - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(values[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, values[3]);
        c.set(Calendar.MINUTE, values[4]);
        c.set(Calendar.SECOND, values[5]);
        return c;
    }

    private void clampToRange(Calendar c) {
        if (options.startDate != null && c.before(options.startDate)) {
            c.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && c.after(options.endDate)) {
            c.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }
}
