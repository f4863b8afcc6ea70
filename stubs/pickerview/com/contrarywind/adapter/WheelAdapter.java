// Stand-in for Android-PickerView wheelview (adapter.WheelAdapter): what a WheelView shows, by index.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
