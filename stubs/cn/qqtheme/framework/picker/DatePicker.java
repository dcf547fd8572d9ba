// Stand-in for qqtheme WheelPicker (not served): year, month and day wheels within a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.DateUtils;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    private final int mode;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int year, month, day;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private int labelTextColor = 0xFF0288CE;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, 31);
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    private static List<String> range(int from, int to) {
        List<String> out = new ArrayList<>();
        for (int i = from; i <= to; i++) out.add(DateUtils.fillZero(i));
        return out;
    }

    private WheelView wheel(LinearLayout layout, List<String> items, int value, String label, WheelView.OnItemSelectListener l) {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setOffset(offset);
        wheel.setItems(items, DateUtils.fillZero(value));
        wheel.setOnItemSelectListener(l);
        layout.addView(wheel);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(labelTextColor);
        layout.addView(labelView);
        return wheel;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        List<String> years = range(startYear, endYear);
        List<String> months = range(year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);
        // The day wheel always runs to 31, or to endDay in the last month of the range, whatever
        // month is chosen, and no wheel is rebuilt when the year or month changes; the library
        // counts the real days of the month.
        List<String> days = range(1, year == endYear && month == endMonth ? endDay : 31);
        if (mode != MONTH_DAY) wheel(layout, years, year, yearLabel, i -> year = Integer.parseInt(years.get(i)));
        wheel(layout, months, month, monthLabel, i -> month = Integer.parseInt(months.get(i)));
        if (mode != YEAR_MONTH) wheel(layout, days, day, dayLabel, i -> day = Integer.parseInt(days.get(i)));
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (listener instanceof OnYearMonthDayPickListener)
            ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(year), DateUtils.fillZero(month), DateUtils.fillZero(day));
        else if (listener instanceof OnYearMonthPickListener)
            ((OnYearMonthPickListener) listener).onDatePicked(String.valueOf(year), DateUtils.fillZero(month));
    }
}
