// Replacement of the unserved library Android-PickerView: picks a date (and time, if asked) with the system dialogs.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar picked = Calendar.getInstance();
    private final Calendar start, end;
    private final boolean outSideCancelable;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar start, Calendar end, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        if (date != null) picked.setTimeInMillis(date.getTimeInMillis());
        this.start = start;
        this.end = end;
        this.outSideCancelable = outSideCancelable;
        if (!type[3]) picked.set(Calendar.HOUR_OF_DAY, 0);
        if (!type[4]) picked.set(Calendar.MINUTE, 0);
        if (!type[5]) picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
    }

    public void show() {
        if (type[0] || type[1] || type[2]) showDate();
        else if (type[3] || type[4]) showTime();
        else deliver();
    }

    private void showDate() {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            picked.set(year, month, day);
            if (type[3] || type[4]) showTime();
            else deliver();
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        if (start != null) dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        if (end != null) dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    private void showTime() {
        // Only hour and minute are asked, so a seconds part enabled in type is never picked,
        // unlike the library, which shows a seconds wheel.
        TimePickerDialog dialog = new TimePickerDialog(context, (view, hour, minute) -> {
            picked.set(Calendar.HOUR_OF_DAY, hour);
            picked.set(Calendar.MINUTE, minute);
            deliver();
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    private void deliver() {
        // The view argument is always null here, while the library passes the view that was
        // clicked.
        if (listener != null) listener.onTimeSelect(picked.getTime(), null);
    }
}
