/*
 * Stand-in for NCalendar's calendar (not served), on the framework's DatePicker: a date chosen
 * there reaches the g.d.n.a listener; with g.d.l.d_2.SINGLE_DEFAULT_CHECKED the shown date (today)
 * counts as checked and is reported as soon as the listener is set.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import org.joda.time.LocalDate;

import g.d.l.d_2;
import g.d.l.e_2;
import g.d.n.a;

public class BaseCalendar extends FrameLayout {
    private final DatePicker picker;
    private final g.d.o.d_2 painter = new g.d.o.d_2();
    private d_2 checkMode;
    private a listener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LocalDate today = LocalDate.now();
        picker = new DatePicker(context);
        picker.init(today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth(),
                (view, year, month, day) -> report(new LocalDate(year, month + 1, day), e_2.CLICK));
        addView(picker);
    }

    public void setCheckMode(d_2 checkMode) {
        this.checkMode = checkMode;
    }

    public g.d.o.d_2 getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(a listener) {
        this.listener = listener;
        if (checkMode == d_2.SINGLE_DEFAULT_CHECKED) {
            report(new LocalDate(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()), e_2.INITIALIZE);
        }
    }

    private void report(LocalDate date, e_2 type) {
        if (listener != null) {
            listener.a(this, date.getYear(), date.getMonthOfYear(), date, type);
        }
    }
}
