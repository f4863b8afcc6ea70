// Stand-in for MPAndroidChart: the type of a bar data set (BarDataSet implements it).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
