// Stand-in for Android-PickerView wheelview (listener.OnItemSelectedListener): called with the index
// a WheelView settles on after the user scrolls or taps it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
