/*
 * Displays a device's monitoring history as three line charts over successive time ranges, queried
 * by imei and device type. initView reads the title extra to choose series, legend names and
 * units, prepares the charts and requests each chart's current range. getData sends the query
 * asynchronously and turns the chosen series into index-based entries plus a date list, which
 * setData draws with date labels and a marker. initEvent attaches fling detectors that shift
 * per-chart offset counters and refetch. Smoke concentration and smoke-device temperature use
 * week, month and quarter ranges, all other titles day, week and month; tags "1" to "3" route
 * replies to charts.
 */
package com.valdario.firewall.activity.device;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.MonitorBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.view.MyLineChart;
import com.valdario.firewall.view.MyMarkerView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_hardware_monitor_detail, title = "电流数据")
public class HardwareMonitorDetailActivity extends ToolbarAppBaseActivity {

	/**
	 * Header text for the first chart, showing the range it currently displays; in the smoke
	 * layouts it shows a week range instead of a day.
	 */
	@BindView(R.id.tv_day)
	TextView mTvDay;
	/**
	 * First chart, filled by replies tagged "1"; looked up with findViewById in initView rather
	 * than bound.
	 */
	private MyLineChart mLineChartDay;
	@BindView(R.id.tv_week)
	TextView mTvWeek;
	private MyLineChart mLineChartWeek;
	@BindView(R.id.tv_month)
	TextView mTvMonth;
	private MyLineChart mLineChartMonth;

	/**
	 * No-data labels for the three charts; each is shown when the A series of the matching reply
	 * is empty.
	 */
	@BindView(R.id.tv_a_no)
	TextView tvAno;
	@BindView(R.id.tv_b_no)
	TextView tvBno;
	@BindView(R.id.tv_c_no)
	TextView tvCno;

	/**
	 * Unit labels, one per chart, all set to the same unit for the chosen title.
	 */
	@BindView(R.id.tv_aunit)
	TextView tvAunit;
	@BindView(R.id.tv_bunit)
	TextView tvBunit;
	@BindView(R.id.tv_cunit)
	TextView tvCunit;

	/**
	 * Period headings, rewritten to week, month and quarter text in the two smoke layouts.
	 */
	@BindView(R.id.tv_a_period)
	TextView tvAPeriod;
	@BindView(R.id.tv_b_period)
	TextView tvBPeriod;
	@BindView(R.id.tv_c_period)
	TextView tvCPeriod;

	/**
	 * Both are sent with every query; mDeviceType containing "smoke" also switches temperature to
	 * the week/month/quarter layout.
	 */
	private String mDeviceType;
	private String mImei;
	/**
	 * Title extra that picks which series of the reply are drawn, their legend names and the
	 * units; it is compared by exact string equality throughout.
	 */
	private String mTitle;
	/**
	 * Legend and marker names for up to four series; dName is set only for four-sensor
	 * temperature, and names left unset stay null.
	 */
	private String aName;
	private String bName;
	private String cName;
	private String dName;
	/**
	 * Offset counters for the three charts, shared with initEvent for the whole activity. In the
	 * normal layout day counts days back from today; in the smoke layout it is a week offset
	 * relative to the current week. week and month are offsets passed straight to getLastWeekTime
	 * and getLastMonthTime, and quarter counts months back in steps of 3. Zero always means the
	 * current range.
	 */
	private int day = 0;
	private int week = 0;
	private int month = 0;
	private int quarter = 0;

	@Override
	protected void initView() {
		mLineChartDay = (MyLineChart) findViewById(R.id.line_chart_day);
		mLineChartWeek = (MyLineChart) findViewById(R.id.line_chart_week);
		mLineChartMonth = (MyLineChart) findViewById(R.id.line_chart_month);
		// getExtras() must be non-null and carry "title" and "deviceType", since both are
		// dereferenced immediately.
		mImei = getIntent().getExtras().getString("imei");
		mDeviceType = getIntent().getExtras().getString("deviceType");
		mTitle = getIntent().getExtras().getString("title");
		// Each title branch fixes legend names, units and toolbar title; a smoke-device
		// temperature plots a single series, other temperatures up to four.
		if (mTitle.equals("电流")) {
			aName = "A相电流";
			bName = "B相电流";
			cName = "C相电流";
			tvAunit.setText("单位/A");
			tvBunit.setText("单位/A");
			tvCunit.setText("单位/A");
			setToolBarTitle("电流数据");
		} else if (mTitle.equals("电压")) {
			aName = "A相电压";
			bName = "B相电压";
			cName = "C相电压";
			tvAunit.setText("单位/V");
			tvBunit.setText("单位/V");
			tvCunit.setText("单位/V");
			setToolBarTitle("电压数据");
		} else if (mTitle.equals("温度")) {
			if (mDeviceType.contains("smoke")) {
				aName = "温度";
				tvAPeriod.setText("周");
				tvBPeriod.setText("月");
				tvCPeriod.setText("季度");
			} else {
				aName = "温度1";
				bName = "温度2";
				cName = "温度3";
				dName = "温度4";
			}
			tvAunit.setText("单位/℃");
			tvBunit.setText("单位/℃");
			tvCunit.setText("单位/℃");
			setToolBarTitle("温度数据");
		} else if (mTitle.equals("漏电流")) {
			aName = "漏电流";
			tvAunit.setText("单位/mA");
			tvBunit.setText("单位/mA");
			tvCunit.setText("单位/mA");
			setToolBarTitle("漏电流数据");
		}else if (mTitle.equals("烟雾浓度")) {
			aName = "烟雾浓度";
			tvAunit.setText("单位/dB/m");
			tvBunit.setText("单位/dB/m");
			tvCunit.setText("单位/dB/m");
            tvAPeriod.setText("周");
            tvBPeriod.setText("月");
            tvCPeriod.setText("季度");
			setToolBarTitle("烟雾浓度数据");
		}
		// Chart setup comes before the fetches, so each chart starts with its own touch handling,
		// drag and zoom off until its first data arrives.
		initLineChart(mLineChartDay);
		initLineChart(mLineChartWeek);
		initLineChart(mLineChartMonth);
		// Smoke layout: the first chart covers the current week, the second the current month, the
		// third the current quarter. Header example: the week text "yyyy年MM月dd日-yyyy年MM月dd日"
		// yields "yyyy年MM月dd日 至 dd日", because substring(8, 11) of the Sunday part is its day
		// digits plus 日; substring(0, 8) of the month start keeps "yyyy年MM月".
		if (mTitle.equals("烟雾浓度") || (mDeviceType.contains("smoke") && mTitle.equals("温度"))) {
            mTvDay.setText(getLastWeekTime(0).split("-")[0] + " 至 " + getLastWeekTime(0).split("-")[1].substring(8, 11));
            mTvWeek.setText(getLastMonthTime(0).split("-")[0].substring(0, 8));
		    String currentQuarter = "";
		    // getLastQuarter needs java.time; below API 26 currentQuarter stays empty, so the
		    // header gets "" and the isEmpty check below skips the quarter fetch.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				currentQuarter = getLastQuarter(LocalDate.now());
			}
            mTvMonth.setText(currentQuarter.split(":")[0]);
            // Only the first range is fetched at once; the others are posted on mHandler one
            // second later, both with the same delay.
            getData(getLastWeekTime(0).split("-")[0], getLastWeekTime(0).split("-")[1], "1");
            mHandler.postDelayed(() -> {
                getData(getLastMonthTime(0).split("-")[0], getLastMonthTime(0).split("-")[1], "2");
                }, 1000);
            // After the colon comes "start=end" in ISO yyyy-MM-dd form, so quarter queries send
            // ISO dates while the other ranges send yyyy年MM月dd日 text.
            if (!currentQuarter.isEmpty()) {
                String quarterRange = currentQuarter.split(":")[1];
                mHandler.postDelayed(() -> {
                    String queryStart = quarterRange.split("=")[0];
                    String queryEnd = quarterRange.split("=")[1];
                    getData(queryStart, queryEnd, "3");
                }, 1000);
            }
        } else {
            // Normal layout: today, the current Monday-to-Sunday week and the current month. The
            // day query sends only the date part before the space, dropping the weekday name, as
            // both start and end.
            mTvDay.setText(getLastDayTime(0));
            mTvWeek.setText(getLastWeekTime(0).split("-")[0] + " 至 " + getLastWeekTime(0).split("-")[1].substring(8, 11));
            mTvMonth.setText(getLastMonthTime(0).split("-")[0].substring(0, 8));
            getData(getLastDayTime(0).split(" ")[0], getLastDayTime(0).split(" ")[0], "1");
            mHandler.postDelayed(() -> {
                getData(getLastWeekTime(0).split("-")[0], getLastWeekTime(0).split("-")[1], "2");
            }, 1000);
            mHandler.postDelayed(() -> {
                getData(getLastMonthTime(0).split("-")[0], getLastMonthTime(0).split("-")[1], "3");
            }, 1000);
        }
	}

	/**
	 * Sends one range query for this device and routes the reply by tag: "1" goes to the first
	 * chart, "2" to the second, anything else to the third. start and end are passed through as
	 * text, so their format is set by the caller: Chinese-style dates, or ISO dates for quarters.
	 * showLoading is followed by showLoadSuccess in onResponse or by showException in onFailure.
	 */
	public void getData(String start, String end, String tag) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("imei", mImei);
        map.put("deviceType", mDeviceType);
        map.put("startDate", start);
        map.put("endDate", end);
        // enqueue runs asynchronously, so several queries can be in flight at once; each reply
        // draws only the chart its tag names.
        Call<EntityObject<MonitorBean>> attributeListCall = ReqUtils.getService().getDeviceAttributeList(map);
        attributeListCall.enqueue(new Callback<EntityObject<MonitorBean>>() {
            @Override
            public void onResponse(Call<EntityObject<MonitorBean>> call, Response<EntityObject<MonitorBean>> response) {
                showLoadSuccess();
                try {
                    EntityObject<MonitorBean> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        MonitorBean data = body.getResult();
                        if (data == null) return;
                        // The lists start empty, so series the title does not select stay empty
                        // rather than null; only server getters can yield null, which the B, C and
                        // D loops check.
                        ArrayList<Entry> aValues = new ArrayList<>();
                        ArrayList<Entry> bValues = new ArrayList<>();
                        ArrayList<Entry> cValues = new ArrayList<>();
                        ArrayList<Entry> dValues = new ArrayList<>();
						List<String> dateList = new ArrayList<>();
                        List<MonitorBean.MonitorChildBean> aPhaseCurrent = new ArrayList<>();
                        List<MonitorBean.MonitorChildBean> bPhaseCurrent = new ArrayList<>();
                        List<MonitorBean.MonitorChildBean> cPhaseCurrent = new ArrayList<>();
                        List<MonitorBean.MonitorChildBean> temperature4 = new ArrayList<>();
                        // The series variables named after phase current are reused for every
                        // title: A holds the main series (voltage, temperature, leakage current or
                        // sensitivity) and B, C and D the extra ones.
                        if (mTitle.equals("电流")) {
                            aPhaseCurrent = data.getaPhaseCurrent();
                            bPhaseCurrent = data.getbPhaseCurrent();
                            cPhaseCurrent = data.getcPhaseCurrent();
                        } else if (mTitle.equals("电压")) {
                            aPhaseCurrent = data.getaPhaseVoltage();
                            bPhaseCurrent = data.getbPhaseVoltage();
                            cPhaseCurrent = data.getcPhaseVoltage();
                        }
                        if (mTitle.equals("温度")) {
                            if (mDeviceType.contains("smoke")) {
                                aPhaseCurrent = data.getTemperature();
                            } else {
                                aPhaseCurrent = data.getTemperature1();
                                bPhaseCurrent = data.getTemperature2();
                                cPhaseCurrent = data.getTemperature3();
                                temperature4 = data.getTemperature4();
                            }
                        }
                        if (mTitle.equals("漏电流")) {
                            aPhaseCurrent = data.getLeakageCurrent();
                        }
                        if (mTitle.equals("烟雾浓度")) {
                            aPhaseCurrent = data.getSensitivity();
                        }
                        // X values are list indexes, not times; dateList keeps the A series
                        // datetimes at the same indexes so the axis formatter and marker can map
                        // an x back to a time. Example: the third A sample becomes Entry(2, value)
                        // and dateList.get(2) is its datetime. B, C and D use the same index
                        // positions and share A's dates.
                        for (int i = 0; i < aPhaseCurrent.size(); i++) {
                            aValues.add(new Entry(i, (float) aPhaseCurrent.get(i).getValue()));
							dateList.add(aPhaseCurrent.get(i).getDatetime());
                        }
                        if (bPhaseCurrent != null) {
                            for (int i = 0; i < bPhaseCurrent.size(); i++) {
                                bValues.add(new Entry(i, (float) bPhaseCurrent.get(i).getValue()));
                            }
                        }
                        if (cPhaseCurrent != null) {
                            for (int i = 0; i < cPhaseCurrent.size(); i++) {
                                cValues.add(new Entry(i, (float) cPhaseCurrent.get(i).getValue()));
                            }
                        }
                        if (temperature4 != null) {
                            for (int i = 0; i < temperature4.size(); i++) {
                                dValues.add(new Entry(i, (float) temperature4.get(i).getValue()));
                            }
                        }

                        // clear() drops the chart's data, so setData rebuilds the data sets, axes,
                        // legend and marker for this reply.
                        if (tag.equals("1")) {
							if (aPhaseCurrent.size() > 0) {
                                tvAno.setVisibility(View.GONE);
                            } else {
                                tvAno.setVisibility(View.VISIBLE);
                            }
                            mLineChartDay.clear();
                            runOnUiThread(() -> setData(HardwareMonitorDetailActivity.this, aValues, bValues, cValues, dValues, mLineChartDay, dateList, tag));
                        } else if (tag.equals("2")) {
							if (aPhaseCurrent.size() > 0) {
                                tvBno.setVisibility(View.GONE);
                            } else {
                                tvBno.setVisibility(View.VISIBLE);
                            }
                            mLineChartWeek.clear();
                            runOnUiThread(() -> setData(HardwareMonitorDetailActivity.this, aValues, bValues, cValues, dValues, mLineChartWeek, dateList, tag));
                        } else {
							if (aPhaseCurrent.size() > 0) {
                                tvCno.setVisibility(View.GONE);
                            } else {
                                tvCno.setVisibility(View.VISIBLE);
                            }
                            mLineChartMonth.clear();
                            runOnUiThread(() -> setData(HardwareMonitorDetailActivity.this, aValues, bValues, cValues, dValues, mLineChartMonth, dateList, tag));
                        }
				    } else if (code == 9004) {
                        if (tag.equals("1")) {
                            tvAno.setVisibility(View.VISIBLE);
                            mLineChartDay.clear();
                            setData(HardwareMonitorDetailActivity.this, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mLineChartDay, new ArrayList<>(), tag);
                        } else if (tag.equals("2")) {
                            tvBno.setVisibility(View.VISIBLE);
                            mLineChartWeek.clear();
                            setData(HardwareMonitorDetailActivity.this, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mLineChartWeek, new ArrayList<>(), tag);
                        } else {
                            tvCno.setVisibility(View.VISIBLE);
                            mLineChartMonth.clear();
                            setData(HardwareMonitorDetailActivity.this, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), mLineChartMonth, new ArrayList<>(), tag);
                        }
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, including a null body, is logged
                    // and reported, and the chart keeps its previous state.
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }
            @Override
            public void onFailure(Call<EntityObject<MonitorBean>> call, Throwable t) {
                // Transport failures only show the exception state; the chart and labels keep what
                // they showed before.
                showException();
            }
        });
	}

	@Override
	protected void initEvent() {
        // Each chart gets its own detector; only onFling acts, and the other callbacks return
        // false or do nothing.
        GestureDetector dayGestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
            @Override
            public void onShowPress(MotionEvent e) {
            }
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }
            @Override
            public void onLongPress(MotionEvent e) {
            }
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A left swipe (finger moves left by more than 120 px) steps toward the present
                // and is ignored once the offset is 0, so the chart never goes past the current
                // range.
                if (e1.getX() - e2.getX() > 120) {
                    // Smoke layout: day is a week offset for getLastWeekTime and is negative for
                    // past weeks, so moving forward increments it. Example: at -2, a left swipe
                    // gives -1 and fetches last week.
                    if (mTitle.equals("烟雾浓度") || (mDeviceType.contains("smoke") && mTitle.equals("温度"))) {
                        if (day != 0) {
                            day++;
                            String collectStart = getLastWeekTime(day).split("-")[0];
                            mTvDay.setText(collectStart + " 至 " + getLastWeekTime(day).split("-")[1].substring(8, 11));
                            collectStart = getLastWeekTime(day).split("-")[0];
                            String collectEnd = getLastWeekTime(day).split("-")[1];
                            getData(collectStart, collectEnd, "1");
                        }
                    } else if (day != 0) {
                        day--;
                        String collectTime = getLastDayTime(day);
                        mTvDay.setText(collectTime);
                        String collectStart = collectTime.split(" ")[0];
                        String collectEnd = collectTime.split(" ")[0];
                        getData(collectStart, collectEnd, "1");
                    }
                } else if (e1.getX() - e2.getX() < -120) {
                    if (mTitle.equals("烟雾浓度") || (mDeviceType.contains("smoke") && mTitle.equals("温度"))) {
                        day--;
                        String collectStart = getLastWeekTime(day).split("-")[0];
                        mTvDay.setText(collectStart + " 至 " + getLastWeekTime(day).split("-")[1].substring(8, 11));
                        collectStart = getLastWeekTime(day).split("-")[0];
                        String collectEnd = getLastWeekTime(day).split("-")[1];
                        getData(collectStart, collectEnd, "1");
                    } else {
                        day++;
                        String collectTime = getLastDayTime(day);
                        mTvDay.setText(collectTime);
                        String collectStart = collectTime.split(" ")[0];
                        String collectEnd = collectTime.split(" ")[0];
                        getData(collectStart, collectEnd, "1");
                    }
                }
                // Returning true marks the fling as handled by the detector.
                return true;
            }
        });
		GestureDetector weekGestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return false;
			}
			@Override
			public void onShowPress(MotionEvent e) {
			}
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}
			@Override
			public void onLongPress(MotionEvent e) {
			}
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Same pattern as the first chart: a left swipe moves forward while week != 0 and
				// a right swipe moves back; the smoke layout shows a month through
				// getLastMonthTime, the normal layout a week.
				if (e1.getX() - e2.getX() > 120) {
					if (mTitle.equals("烟雾浓度") || (mDeviceType.contains("smoke") && mTitle.equals("温度"))) {
						if (week != 0) {
							week++;
							String monthTime = getLastMonthTime(week);
							mTvWeek.setText(monthTime.split("-")[0].substring(0, 8));
							String monthStart = monthTime.split("-")[0];
							String monthEnd = monthTime.split("-")[1];
							getData(monthStart, monthEnd, "2");
						}
					} else if (week != 0) {
						week++;
						String weekTime = getLastWeekTime(week);
						mTvWeek.setText(weekTime.split("-")[0] + " 至 " + weekTime.split("-")[1].substring(8, 11));
						String weekStart = weekTime.split("-")[0];
						String weekEnd = weekTime.split("-")[1];
						getData(weekStart, weekEnd, "2");
					}
				} else if (e1.getX() - e2.getX() < -120) {
					// The offset is decremented before the layout check because both layouts go
					// back by lowering it.
					week--;
					if (mTitle.equals("烟雾浓度") || (mDeviceType.contains("smoke") && mTitle.equals("温度"))) {
						String monthTime = getLastMonthTime(week);
						mTvWeek.setText(monthTime.split("-")[0].substring(0, 8));
						String monthStart = monthTime.split("-")[0];
						String monthEnd = monthTime.split("-")[1];
						getData(monthStart, monthEnd, "2");
					} else {
						String weekTime = getLastWeekTime(week);
						mTvWeek.setText(weekTime.split("-")[0] + " 至 " + weekTime.split("-")[1].substring(8, 11));
						String weekStart = weekTime.split("-")[0];
						String weekEnd = weekTime.split("-")[1];
						getData(weekStart, weekEnd, "2");
					}
				}
				return true;
			}
		});
		GestureDetector monthGestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return false;
			}
			@Override
			public void onShowPress(MotionEvent e) {
			}
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}
			@Override
			public void onLongPress(MotionEvent e) {
			}
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// localDate stays null below API 26, so the quarter layout then changes only its
				// counter and fetches nothing.
				LocalDate localDate = null;
				if (e1.getX() - e2.getX() > 120) {
					if (mTitle.equals("烟雾浓度") || (mDeviceType.contains("smoke") && mTitle.equals("温度"))) {
						if (quarter != 0) {
                            // quarter counts months back from today, so taking 3 off moves one
                            // quarter forward. Example: 6 becomes 3, and today minus 3 months
                            // falls in the previous quarter, which getLastQuarter expands to its
                            // full range.
                            quarter = quarter - 3;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                localDate = LocalDate.now().minusMonths(quarter);
							}
                            if (localDate != null) {
                                mTvMonth.setText(getLastQuarter(localDate).split(":")[0]);
                                String quarterTime = getLastQuarter(localDate).split(":")[1];
                                // The part after ":" holds "start=end" in ISO form, split at "="
                                // into the two query dates.
                                getData(quarterTime.split("=")[0], quarterTime.split("=")[1], "3");
                            }
						}
					} else if (month != 0) {
						month++;
						String monthTime = getLastMonthTime(month);
						mTvMonth.setText(monthTime.split("-")[0].substring(0, 8));
						String monthStart = monthTime.split("-")[0];
						String monthEnd = monthTime.split("-")[1];
						getData(monthStart, monthEnd, "3");
					}
				} else if (e1.getX() - e2.getX() < -120) {
					if (mTitle.equals("烟雾浓度") || (mDeviceType.contains("smoke") && mTitle.equals("温度"))) {
						// minusMonths(3) from any day of a quarter lands in the quarter before it,
						// so each right swipe moves back exactly one quarter.
						quarter = quarter + 3;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							localDate = LocalDate.now().minusMonths(quarter);
						}
						if (localDate != null) {
							mTvMonth.setText(getLastQuarter(localDate).split(":")[0]);
							String quarterTime = getLastQuarter(localDate).split(":")[1];
							String queryStart = quarterTime.split("=")[0];
							String queryEnd = quarterTime.split("=")[1];
							getData(queryStart, queryEnd, "3");
						}
					} else {
						month--;
						String monthTime = getLastMonthTime(month);
						mTvMonth.setText(monthTime.split("-")[0].substring(0, 8));
						String monthStart = monthTime.split("-")[0];
						String monthEnd = monthTime.split("-")[1];
						getData(monthStart, monthEnd, "3");
					}
				}
				return true;
			}
		});

		// Each listener returns the detector's result. Events the detector does not consume, such
		// as the initial touch down because onDown returns false, fall through to the chart's own
		// onTouchEvent.
		mLineChartDay.setOnTouchListener((v, event) -> dayGestureDetector.onTouchEvent(event));
		mLineChartWeek.setOnTouchListener((v, event) -> weekGestureDetector.onTouchEvent(event));
		mLineChartMonth.setOnTouchListener((v, event) -> monthGestureDetector.onTouchEvent(event));

	}

	/**
	 * Returns the date i days before today as "yyyy年MM月dd日", a space and the default-locale
	 * weekday name; callers split at the space to get the query date. i = 0 is today and i = 1 is
	 * yesterday.
	 */
	private String getLastDayTime(int i) {
		Calendar lastDateT = Calendar.getInstance();
		lastDateT.add(Calendar.DAY_OF_YEAR, -i);// 回退 i 天
		Date date = lastDateT.getTime();
		DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
		String weekTime = df.format(date) + " " + new SimpleDateFormat("EEEE").format(date);
		return weekTime;
	}

	/**
	 * Returns the Monday-to-Sunday week shifted i weeks from the current one, as two "yyyy年MM月dd日"
	 * dates joined by "-". The date pattern contains no hyphen, so split("-") always yields
	 * exactly the Monday and the Sunday. A negative i goes back in time.
	 */
	private String getLastWeekTime(int i) {
		Calendar instance = Calendar.getInstance();
		instance.add(Calendar.WEEK_OF_YEAR, i);
		// The week is made to start on Monday, so setting DAY_OF_WEEK gives the Monday of the
		// Monday-to-Sunday week whatever the default locale.
		instance.setFirstDayOfWeek(Calendar.MONDAY);
		instance.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // 设置为周一，这个用set
		Date monday = instance.getTime();
		// Six days after Monday is the Sunday of that week, which can fall in the next month or
		// year; Calendar rolls those fields over.
		instance.add(Calendar.DAY_OF_MONTH, 6);
		Date sunday = instance.getTime();
		DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
		String weekTime = df.format(monday) + "-" + df.format(sunday);
		return weekTime;
	}

	/**
	 * Returns the first and last day of the month i months from the current one, joined by "-" as
	 * in getLastWeekTime.
	 */
	private String getLastMonthTime(int i) {
		Calendar instance = Calendar.getInstance();
		instance.add(Calendar.MONTH, i);
		// Day 1 is set before stepping a month ahead, so adding a month lands on day 1 of the
		// following month and taking one day off gives the last day of the target month, whether
		// it has 28, 30 or 31 days.
		instance.set(Calendar.DAY_OF_MONTH, 1);
		Date date = instance.getTime();
		instance.add(Calendar.MONTH, 1);
		instance.add(Calendar.DAY_OF_MONTH, -1);
		Date date2 = instance.getTime();
		DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
		String monthTime = df.format(date) + "-" + df.format(date2);
		return monthTime;
	}

	/**
	 * Finds the calendar quarter containing date; start and end come out as ISO yyyy-MM-dd text
	 * from LocalDate.toString, and below API 26 the result is "". Example: month 5 gives N = (5 -
	 * 1) / 3 + 1 = 2, a start in month (2 - 1) * 3 + 1 = 4 on day 1, and an end on the last day of
	 * month 6, which is the start plus two months set to that month's length.
	 */
	private String getLastQuarter(LocalDate date) {
		int quarterNumber = 0;
		LocalDate quarterStart = null;
		LocalDate quarterEnd = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// 获取季度编号（1-4）
			quarterNumber = (date.getMonthValue() - 1) / 3 + 1;
			// 获取季度开始日期
			quarterStart = LocalDate.of(date.getYear(), (quarterNumber - 1) * 3 + 1, 1);
			// 获取季度结束日期
			quarterEnd = quarterStart.plusMonths(2).withDayOfMonth(quarterStart.plusMonths(2).lengthOfMonth());
		}

		// 格式："年第N季度:开始日期=结束日期"
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return String.format("%d年第%d季度:%s=%s",
					date.getYear(), quarterNumber, quarterStart, quarterEnd);
		} else {
			return "";
		}
	}

	/**
	 * Run once per chart in initView. The chart's own touch handling is switched off here and only
	 * turned back on by setData when it builds data, so a chart without data ignores taps.
	 */
	public void initLineChart(LineChart mChart) {
		mChart.getDescription().setEnabled(false);// 禁用右下那个描述框
		mChart.setTouchEnabled(false);// 禁用触摸
		mChart.setDragDecelerationFrictionCoef(0.9f);// 拖曳减速摩擦系数
		mChart.setDragEnabled(false);// 禁用拖动
		mChart.setScaleEnabled(false);// 禁用缩放
		mChart.setDrawGridBackground(false);// 不绘制背景网格
		mChart.setHighlightPerDragEnabled(false);// 禁用拖动时高亮
		mChart.setPinchZoom(false);// 禁用双轴的捏缩放
        mChart.setNoDataText("");
        mChart.setNoDataTextColor(Color.parseColor("#333333"));
		mChart.setBackgroundColor(Color.WHITE);// 图表的背景颜色
	}

	/**
	 * Draws up to four series on mChart. If the chart already holds data sets, their values are
	 * swapped in place and at least three data sets must exist. Otherwise new data sets, axes,
	 * legend, marker and x-axis formatter are built. A D series is used only when dValues is
	 * non-empty.
	 */
	public void setData(Context context, ArrayList<Entry> aValues, ArrayList<Entry> bValues, ArrayList<Entry> cValues, ArrayList<Entry> dValues, LineChart mChart, List<String> dateList, final String tag) {
		if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
			LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
			set1.setValues(aValues);
			LineDataSet set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
			set2.setValues(bValues);
			LineDataSet set3 = (LineDataSet) mChart.getData().getDataSetByIndex(2);
			set3.setValues(cValues);
			// Index 3 is read only when D values came in, since a chart built without a D series
			// has only three data sets.
			if (dValues.size() > 0) {
				LineDataSet set4 = (LineDataSet) mChart.getData().getDataSetByIndex(3);
				set4.setValues(dValues);
				setDataStyle(set4);
			}
			setDataStyle(set3);
			setDataStyle(set2);
			setDataStyle(set1);
			mChart.getData().notifyDataChanged();
			mChart.notifyDataSetChanged();
		} else {
			// Fixed colours per series slot keep A, B, C and D looking the same in all three
			// charts.
			LineDataSet set1 = createdLineDataSet(aValues, aName, Color.parseColor("#C04DD8"));
			LineDataSet set2 = createdLineDataSet(bValues, bName, Color.parseColor("#FF7003"));
			LineDataSet set3 = createdLineDataSet(cValues, cName, Color.parseColor("#4ED8DA"));
			LineDataSet set4 = null;
			if (dValues.size() > 0) {
				set4 = createdLineDataSet(dValues, dName, Color.parseColor("#25C25B"));
				// setDataStyle runs after createdLineDataSet, so its highlight colour rgb(244,
				// 117, 117) replaces the red set at creation and its transparent circle colour
				// replaces the line colour.
				setDataStyle(set4);
			}
				setDataStyle(set1);
				setDataStyle(set2);
				setDataStyle(set3);
				ArrayList<ILineDataSet> dataSets = new ArrayList<>();
				dataSets.add(set1); // add the datasets
				dataSets.add(set2);
				dataSets.add(set3);
				if (set4 != null) {
					dataSets.add(set4);
				}
				// create a data object with the data sets
				LineData data = new LineData(dataSets);
				mChart.setData(data);
				data.setValueTextSize(0f);// 不显示折线上的数值
				mChart.invalidate();

				//x
				XAxis xAxis = mChart.getXAxis();
				xAxis.setTextSize(11f);
                xAxis.setTextColor(Color.BLACK);
				xAxis.setDrawGridLines(false);
				xAxis.setDrawAxisLine(false);
				xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
				//Y
				mChart.getAxisRight().setEnabled(false);// 隐藏右侧坐标轴
				YAxis leftAxis = mChart.getAxisLeft();
				leftAxis.enableGridDashedLine(10f, 10f, 0f);
				leftAxis.setDrawZeroLine(false);
				leftAxis.setTextColor(ColorTemplate.getHoloBlue());
				leftAxis.setSpaceTop(15f);
				leftAxis.enableGridDashedLine(10f, 10f, 0);
				leftAxis.setDrawGridLines(true);
				leftAxis.setTextColor(Color.BLACK);
				leftAxis.setGranularityEnabled(true);
				// A minimum of -0.1 keeps a zero line just above the bottom edge rather than on
				// it; setSpaceTop(15f) leaves 15 percent headroom above the largest value.
				leftAxis.setAxisMinimum(-0.1f);
				leftAxis.setDrawAxisLine(false);

			    // Touch is enabled here, undoing initLineChart, so taps can highlight points and
			    // show the marker while drag and zoom stay off.
			    mChart.setTouchEnabled(true); // Touch 启用/停用交互点击
				mChart.setDragEnabled(false);// 禁用拖动
				mChart.setScaleEnabled(false);// 禁用缩放
				mChart.setScaleXEnabled(false);
				mChart.setScaleYEnabled(false);
				mChart.setPinchZoom(false);// 禁用双轴的捏缩放
				mChart.setDoubleTapToZoomEnabled(false); // 禁用双击缩放
				mChart.setHighlightPerDragEnabled(false);// 禁用拖动时高亮
				//惯性
				mChart.setDragDecelerationEnabled(false);// 设置滑动无惯性
				mChart.setDragDecelerationFrictionCoef(0.99f);// 拖曳减速摩擦系数
				mChart.setExtraBottomOffset(10f);// 底部额外偏移

				//legend 描述
				Legend l = mChart.getLegend();
				l.setForm(Legend.LegendForm.LINE);
				l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
			    l.setYOffset(5f);

				// A new marker is made on each build from this reply's lists, names, dateList and
				// tag, so it matches the data just drawn.
				MyMarkerView mv = new MyMarkerView(context, R.layout.data_linechart_click_view_new, mChart.getDefaultValueFormatter(), aValues, bValues, cValues, dValues, aName, bName, cName, dName, dateList, tag);
				mv.setChartView(mChart); // For bounds control
				mChart.setMarker(mv); // Set the marker to the chart
				xAxis.setValueFormatter(new ValueFormatter() {
					@Override
					public String getFormattedValue(float value) {
                        int ivalue = ((int) value);
                        if(ivalue >= 0 && ivalue < dateList.size())
                        {
                            String date = dateList.get(ivalue);
                            if(tag.equals("1") && !(mTitle.equals("烟雾浓度") || (mDeviceType.contains("smoke") && mTitle.equals("温度")))){
								return date.substring(11, 16);
							} else {
								return date.substring(5, 11);
							}
                        }
						return "";
					}
				});
		}
	}

	/**
	 * Shared look for every series: plotted against the left axis, circle colour fully transparent
	 * (alpha 00), no hole and no fill.
	 */
	private void setDataStyle(LineDataSet set3) {
		set3.setAxisDependency(YAxis.AxisDependency.LEFT);
		set3.setCircleColor(Color.parseColor("#00ffffff"));
		set3.setHighLightColor(Color.rgb(244, 117, 117));
		set3.setDrawCircleHole(false);
		set3.setDrawFilled(false);
	}

	/**
	 * Creates one series that uses the given colour for line and circles, with radius 0 so points
	 * are not drawn as dots and a dashed red highlight line. The aName parameter hides the field
	 * of the same name, so the passed label is used.
	 */
	private LineDataSet createdLineDataSet(ArrayList<Entry> values, String aName, int parseColor) {

		LineDataSet set = new LineDataSet(values, aName);
		set.setColor(parseColor);
		set.setCircleColor(parseColor);
		set.setLineWidth(1f);
		set.setCircleRadius(0f);
		set.enableDashedHighlightLine(5, 5, 5); // 高亮线为虚线
		set.setHighlightLineWidth(1f);
		set.setHighlightEnabled(true);// 启用高亮指示线
		set.setHighLightColor(0xFFFF0000);// 设置点击交点后显示高亮线的颜色
		set.setValueTextSize(9f);
		set.setDrawFilled(false);
		// Value labels round to whole numbers with thousands grouping, e.g. 1234.6 shows as
		// "1,235"; setData later sets the value text size to 0, so these labels do not appear.
		final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
		set.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return mFormat.format(value);
			}
		});
		set.setFillColor(Color.BLACK);
		return set;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The three charts are assigned together in initView, so checking the first is enough
		// before clearing all three.
		if (mLineChartDay != null) {
			mLineChartDay.clear();
			mLineChartDay = null;
			mLineChartWeek.clear();
			mLineChartWeek = null;
			mLineChartMonth.clear();
			mLineChartMonth = null;
		}
	}
}
