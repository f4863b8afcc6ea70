// Stand-in for Android-PickerView (listener.OnTimeSelectListener): called with the picked time when
// the time picker's confirm button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
