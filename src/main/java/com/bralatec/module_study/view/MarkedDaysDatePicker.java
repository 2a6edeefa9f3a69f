/*
 * Builds a calendar grid in code: a header with previous and next arrows around a year-month
 * title, a row of weekday names from Sunday, and a container that showMonth refills with week rows
 * for the month in showing. Marked days are stored as year and day-of-year keys, so a mark matches
 * its day in whichever month is shown and survives month changes. Setters that change layout or
 * marks redraw through showMonth.
 */
package com.bralatec.module_study.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralatec.module_study.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A month of days, week by week from Sunday, with the marked days filled: a header with the month
 * and its previous/next arrows, the week day names, then the days.
 */
public class MarkedDaysDatePicker extends LinearLayout {

    private final Calendar showing = Calendar.getInstance();
    private final Set<Long> markedDays = new HashSet<>();
    private final LinearLayout header;
    private final TextView title;
    private final TextView prev;
    private final TextView next;
    private final LinearLayout days;
    /**
     * Read by cell each time a view is created, so it shapes only cells made after it changes.
     */
    private boolean widthFixedSize = true;

    public MarkedDaysDatePicker(Context context) {
        this(context, null);
    }

    public MarkedDaysDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Day 1 lets showMonth read the weekday the month begins on straight from a clone, and
        // adding whole months keeps it on day 1.
        showing.set(Calendar.DAY_OF_MONTH, 1);
        header = new LinearLayout(context);
        prev = cell("<");
        title = cell("");
        next = cell(">");
        title.setLayoutParams(new LayoutParams(0, dp(36), 1));
        prev.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        header.addView(prev);
        header.addView(title);
        header.addView(next);
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(name));
        }
        addView(week);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        showMonth();
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded: 40dp at density 2.75 gives 110 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#FF333333"));
        // Fixed mode gives 40dp by 36dp cells; otherwise width 0 with weight 1 shares the row
        // evenly.
        view.setLayoutParams(widthFixedSize ? new LayoutParams(dp(40), dp(36)) : new LayoutParams(0, dp(36), 1));
        return view;
    }

    private void moveMonth(int months) {
        showing.add(Calendar.MONTH, months);
        showMonth();
    }

    private void showMonth() {
        title.setText(String.format(Locale.getDefault(), "%d年%d月", showing.get(Calendar.YEAR), showing.get(Calendar.MONTH) + 1));
        days.removeAllViews();
        Calendar day = (Calendar) showing.clone();
        // Blank cells before day 1: a month starting on Wednesday gives DAY_OF_WEEK 4 minus SUNDAY
        // 1 = 3 blanks.
        int lead = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int count = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < lead + count; i++) {
            // A new row every seven cells, counting the leading blanks.
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                days.addView(row);
            }
            // Maps cell index to day: with lead 3, cell 3 is day 1 and cells 0 to 2 stay blank.
            int dayOfMonth = i - lead + 1;
            TextView view = cell(dayOfMonth > 0 ? String.valueOf(dayOfMonth) : "");
            if (dayOfMonth > 0) {
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (markedDays.contains(dayKey(day))) {
                    view.setBackgroundResource(R.drawable.study_calendar_marked_day);
                    view.setTextColor(Color.WHITE);
                }
            }
            row.addView(view);
        }
        // Pads the last row to seven cells: a 31-day month with lead 3 has 34 cells, 34 % 7 = 6,
        // so one blank is added; a full last row gives 0 and adds none.
        for (int i = (lead + count) % 7; row != null && i > 0 && i < 7; i++) {
            row.addView(cell(""));
        }
    }

    private static long dayKey(Calendar day) {
        // Year times 1000 plus day of year (at most 366) is distinct for each day, e.g. 1 February
        // gives year × 1000 + 32.
        return day.get(Calendar.YEAR) * 1000L + day.get(Calendar.DAY_OF_YEAR);
    }

    public void setHeaderViewShown(boolean shown) {
        header.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * Fixed: each day is 40dp wide; otherwise the days share the width.
     */
    public void setWidthFixedSize(boolean fixed) {
        widthFixedSize = fixed;
        // Child 1 is the weekday row, added second in the constructor; its cells take fresh layout
        // params from cell, while showMonth rebuilds the day grid.
        LinearLayout week = (LinearLayout) getChildAt(1);
        for (int i = 0; i < week.getChildCount(); i++) {
            week.getChildAt(i).setLayoutParams(cell("").getLayoutParams());
        }
        showMonth();
    }

    public void setMonthNavigationEnable(boolean enable) {
        prev.setEnabled(enable);
        next.setEnabled(enable);
    }

    public void setMonthNavigationVisible(boolean visible) {
        prev.setVisibility(visible ? VISIBLE : INVISIBLE);
        next.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Marks the days holding these times (of any month); the others are cleared.
     */
    public void setMarkedDaysInMs(List<Long> timestamps) {
        markedDays.clear();
        // Times are read in the device's default time zone, so the day a time marks follows that
        // zone.
        Calendar day = Calendar.getInstance();
        for (Long time : timestamps) {
            day.setTimeInMillis(time);
            markedDays.add(dayKey(day));
        }
        showMonth();
    }

    /**
     * The first day of the month showing.
     */
    public Calendar getCurrentShowingYearMonth() {
        // A clone, so callers can't move the shown month without a redraw.
        return (Calendar) showing.clone();
    }
}
