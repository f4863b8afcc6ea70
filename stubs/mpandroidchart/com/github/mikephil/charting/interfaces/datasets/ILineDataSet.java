// Stand-in for MPAndroidChart: the type of a line data set (LineDataSet implements it).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
