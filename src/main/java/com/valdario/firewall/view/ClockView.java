/*
 * Minute-and-second countdown display. startCountDown runs a one-second timer that rewrites two
 * text views, and the setters restyle both boxes alike. The views and formats are set only in the
 * two-argument constructor, which inflation from a layout uses. The other constructors leave them
 * null, so the setters and startCountDown need that constructor.
 */
package com.valdario.firewall.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdario.firewall.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 倒计时控件（加载在布局文件上）
 */

public class ClockView extends LinearLayout {
    private TextView mClockMinute;
    private TextView mClockSecond;
    // 倒计时单位
    private SimpleDateFormat mMinuteSimpleDateFormat, mSecondSimpleDateFormat, mMillisecondSimpleDateFormat;
    private Context mContext;
    private long mBeginCountdownTime;

    private CountDownTimer countDownTimer;

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.count_down_timer, this, true);
        mClockMinute = (TextView) view.findViewById(R.id.clock_minute);
        mClockSecond = (TextView) view.findViewById(R.id.clock_second);

        // Both formats use UTC, so a span in milliseconds prints as minutes and seconds with no
        // zone offset: 90000 prints 01 and 30. mm holds only the minutes within an hour, so
        // 3700000 prints 01 and 41.
        mMinuteSimpleDateFormat = new SimpleDateFormat("mm");
        mSecondSimpleDateFormat = new SimpleDateFormat("ss");
        mMinuteSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mSecondSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置每个小框框的背景
     */
    public void setTimerUnitBg(int res) {
        mClockMinute.setBackgroundResource(res);
        mClockSecond.setBackgroundResource(res);
    }

    /**
     * 设置每个小框框的背景  api16以上
     */
    public void setTimeUnitBg(Drawable drawable) {
        mClockMinute.setBackground(drawable);
        mClockSecond.setBackground(drawable);
    }

    /**
     * 设置每个小框框内字的大小
     */
    public void setTimeUnitTextSize(int value) {
        mClockMinute.setTextSize(value);
        mClockSecond.setTextSize(value);
    }

    /**
     * 开始倒计时
     */
    public void startCountDown(long time) {
        // Cancelling the old timer keeps a second call from running two timers that both decrement
        // the shared start time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.mBeginCountdownTime = time;
        countDownTimer = new CountDownTimer(mBeginCountdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts down by its own one-second step instead of using millisUntilFinished. The
                // timer's first tick comes at start, so 60000 first shows 00 and 59.
                mBeginCountdownTime = mBeginCountdownTime - 1 * 1000;
                Date date = new Date(mBeginCountdownTime);
                mClockMinute.setText(mMinuteSimpleDateFormat.format(date));
                mClockSecond.setText(mSecondSimpleDateFormat.format(date));
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    private String doubleIntTime(int value) {
        // Pads a one-character number to two characters: 7 gives 07, while 12 stays 12.
        if (String.valueOf(value).length() == 1) {
            return "0" + value;
        } else {
            return value + "";
        }
    }
}
