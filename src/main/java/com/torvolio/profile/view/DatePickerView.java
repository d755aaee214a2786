/*
 * A three-wheel year, month and day picker that offers only dates from 1900 through today. The
 * constructor inflates the layout, fills the wheels, and wires their listeners. A year change
 * recomputes currentYear and rebuilds the month and day lists, a month change rebuilds the day
 * list, and each change ends in doSelect. doSelect reads the three wheels into mSelectTime as
 * epoch milliseconds and notifies the listener. Each rebuild clamps the selected index to the new
 * list size, so a selection never points past the end of a shorter list.
 */
package com.torvolio.profile.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.qqtheme.framework.widget.WheelView;

import com.torvolio.profile.R;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerView extends FrameLayout {

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private List<Integer> yearsItems;
    private List<Integer> monthItems;
    private List<Integer> dayItems;
    /**
     * Start of the selected day in the default time zone, in epoch milliseconds; 0 if the date
     * string fails to parse.
     */
    private long mSelectTime;
    private OnDatePickerListener datePickerListener;
    /**
     * True while the selected year equals the calendar's current year, which caps the months and
     * days offered; it starts true because the year wheel starts on the current year.
     */
    private boolean currentYear = true;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this);
        yearWheel = findViewById(R.id.id_wheel_year);
        monthWheel = findViewById(R.id.id_wheel_month);
        dayWheel = findViewById(R.id.id_wheel_day);

        // Item lists must exist before the listeners below read them with get(index).
        initWheelData();

        yearWheel.setCycleDisable(true);
        monthWheel.setCycleDisable(true);
        dayWheel.setCycleDisable(true);

        yearWheel.setOnItemSelectListener(index -> {
            // Compares the selected year to the calendar's current year before rebuilding, because
            // the month and day caps depend on this flag.
            currentYear = yearsItems.get(yearWheel.getSelectedIndex()) == Calendar.getInstance().get(Calendar.YEAR);
            initDayAndMonthWheelData();
            doSelect();
        });
        monthWheel.setOnItemSelectListener((index) -> {
            // The month value, not the index, is passed on, since the day count is computed per
            // month number.
            initDayWheelData(monthItems.get(index));
            doSelect();
        });
        dayWheel.setOnItemSelectListener((index) -> {
            doSelect();
        });
        initWheelStyle(yearWheel);
        initWheelStyle(monthWheel);
        initWheelStyle(dayWheel);
    }

    private void initWheelData() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // years from 1900 up to the current year
        int interval = currentYear - 1899;
        yearsItems = new ArrayList<>();
        // With current year Y, the loop runs Y-1899 times and adds Y, Y-1, down to 1900.
        for (int i = 0; i < interval; i++) {
            int year = currentYear - i;
            // Each earlier year is inserted at the front, so the list ends in ascending order with
            // the current year last.
            yearsItems.add(0, year);
        }
        yearWheel.setItems(yearsItems);
        // The last index is the current year, which matches the initial currentYear of true.
        yearWheel.setSelectedIndex(yearsItems.size() - 1);

        initDayAndMonthWheelData();
        // The default month and day are the current month and today.
        monthWheel.setSelectedIndex(monthItems.size() - 1);
        initDayWheelData(monthItems.get(monthItems.size() - 1));
        // In the current month of the current year, the last day entry is today.
        dayWheel.setSelectedIndex(dayItems.size() - 1);
    }

    private void initDayAndMonthWheelData() {
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so adding 1 gives the number of months up to and including
        // this one; a MONTH value of 3 yields months 1 to 4.
        int monthInterval = currentMonth + 1;
        // In the current year months stop at this month; any other year gets 12 months. The day
        // list follows the selected month.
        if (!currentYear) {
            monthInterval = 12;
        }
        monthItems = new ArrayList<>();
        for (int i = 0; i < monthInterval; i++) {
            monthItems.add(i + 1);
        }
        monthWheel.setItems(monthItems);
        // The index is clamped to fit the new, possibly shorter, list.
        int monthIndex = monthWheel.getSelectedIndex() >= monthItems.size() ? monthItems.size() - 1 : monthWheel.getSelectedIndex();
        monthWheel.setSelectedIndex(monthIndex);
        // The day list is rebuilt for the clamped month, because its length can change with the
        // year.
        initDayWheelData(monthItems.get(monthIndex));
    }

    private void initDayWheelData(int month) {
        Calendar calendar = Calendar.getInstance();
        int dayInterval;
        // The current month of the current year stops at today's day number.
        if (currentYear && month == calendar.get(Calendar.MONTH) + 1) {
            // Today's day number is the count, so a DAY_OF_MONTH of 17 offers days 1 to 17.
            dayInterval = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Clearing and then setting the first of the chosen month in the selected year lets
            // getActualMaximum account for leap years, giving 29 for February in a leap year and
            // 28 otherwise. month - 1 converts to Calendar's zero-based months.
            calendar.clear();
            calendar.set(yearsItems.get(yearWheel.getSelectedIndex()), month - 1, 1);
            dayInterval = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        dayItems = new ArrayList<>();
        for (int i = 0; i < dayInterval; i++) {
            dayItems.add(i + 1);
        }
        dayWheel.setItems(dayItems);
        // The previous day index is kept if it still fits. For example, index 30 (day 31) followed
        // by a switch to a 30-day month becomes index 29, which is day 30.
        dayWheel.setSelectedIndex(dayWheel.getSelectedIndex() >= dayItems.size() ? dayItems.size() - 1 : dayWheel.getSelectedIndex());
    }

    private void doSelect() {
        int selectedYearIndex = yearWheel.getSelectedIndex();
        int selectedYear = yearsItems.get(selectedYearIndex);
        int selectedMonthIndex = monthWheel.getSelectedIndex();
        // The month and day indexes are clamped again, so reading the lists here cannot go out of
        // range even if a wheel still reports an old index.
        selectedMonthIndex = selectedMonthIndex >= monthItems.size() ? monthItems.size() - 1 : selectedMonthIndex;
        int selectedMonth = monthItems.get(selectedMonthIndex);
        int selectedDayIndex = dayWheel.getSelectedIndex();
        selectedDayIndex = selectedDayIndex >= dayItems.size() ? dayItems.size() - 1 : selectedDayIndex;
        int selectedDay = dayItems.get(selectedDayIndex);
        mSelectTime = getTime(selectedYear, selectedMonth, selectedDay);
        if (datePickerListener != null) {
            // The log and the listener call happen only when a listener is set; mSelectTime is
            // updated either way.
            Logger.w("当前时间:" + DateUtils.getYMD(mSelectTime));
            datePickerListener.onDateChanged(mSelectTime);
        }
    }

    private long getTime(int year, int month, int day) {
        // When parsing, a single-digit month or day such as 3 still matches the yyyy-MM-dd
        // pattern, so the values are concatenated without zero padding.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(year + "-" + month + "-" + day);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so callers receive 0 for an unparseable date.
        return 0;
    }

    /**
     * Applies one shared colour, divider and text size to each wheel.
     */
    private void initWheelStyle(WheelView wheel) {
        wheel.setTextColor(Color.parseColor("#666666"), Color.parseColor("#cccccc"));
        wheel.setDividerColor(Color.parseColor("#666666"));
        wheel.setTextSize(18);
    }

    public long getSelectTime() {
        // Recomputes from the current wheel positions, so the value is current even if no
        // selection event fired; this also notifies any listener.
        doSelect();
        return mSelectTime;
    }

    public void setDatePickerListener(OnDatePickerListener datePickerListener) {
        this.datePickerListener = datePickerListener;
    }

    public interface OnDatePickerListener {
        /**
         * Receives the same epoch-millisecond value stored in mSelectTime.
         */
        void onDateChanged(long selectTime);
    }
}
