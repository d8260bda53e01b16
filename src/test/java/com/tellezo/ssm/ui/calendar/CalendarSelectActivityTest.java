/*
 * Drives the date-range screen by drawing its calendar view into an off-screen bitmap and sending
 * touch events at computed cell positions. open starts the screen with a title extra, showMonth
 * moves the calendar through the month picker dialog, and touchDay finds a day's cell from the
 * same month grid DateUtil builds. The tests then read the start, end and tip labels and the
 * result intent the screen finishes with. Months are passed 1-based to these helpers, and
 * showMonth converts them for the picker.
 */
package com.tellezo.ssm.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tellezo.ssm.R;
import com.tellezo.ssm.view.CustomCalendarView;
import com.tellezo.ssm.view.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarSelectActivityTest {

    private static CalendarSelectActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarSelectActivity.class)
                .putExtra("extra_select_date_activity_title", "营业执照有效期");
        // setup() takes the activity through create, start and resume, so its views exist before
        // any lookup.
        return Robolectric.buildActivity(CalendarSelectActivity.class, intent).setup().get();
    }

    /** Draws the month grid 700 px wide (cells of 100 px) and touches the cell at (row, column): row 0 holds the arrows. */
    private static void touch(Activity a, int row, int column) {
        CustomCalendarView calendar = a.findViewById(R.id.mCalendarView);
        // Measuring exactly 700 px wide gives seven 100 px columns, the width the touch arithmetic
        // assumes. The draw follows so the grid has been rendered before it is touched.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        calendar.draw(new Canvas(Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // Each touch lands mid-column and 83 px into its row: row 2, column 3 becomes x = 350, y =
        // 283. Only ACTION_DOWN is sent, so the view must act on the down event alone for these
        // tests to pass.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, column * 100 + 50, row * 100 + 83, 0));
    }

    /** Touches the day of the month the calendar shows. */
    private static void touchDay(Activity a, int year, int month, int day) {
        // Grid row r is touched as row r + 2, which keeps the two rows above the day cells free of
        // day touches.
        int[][] grid = DateUtil.getMonthNumFromDate(year, month);
        for (int r = 0; r < grid.length; r++)
            for (int c = 0; c < 7; c++)
                if (grid[r][c] == day) touch(a, r + 2, c);
    }

    /** The month arrow opens a month picker: the user sets the month there. */
    private static void showMonth(Activity a, int year, int month) {
        // Row 0, column 1 is x = 150, y = 83, the arrow position that opens the month picker.
        touch(a, 0, 1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so January, passed in as 1, becomes 0 here.
        picker.updateDate(year, month - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the picker's callback update the calendar before the next
        // touch reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void returnsTheStartAndEndDaysPicked() {
        CalendarSelectActivity a = open();
        assertEquals("营业执照有效期", text(a, R.id.tv_tool_bar_title));
        // Jumping to a fixed month keeps the picked dates independent of when the test runs.
        showMonth(a, 2020, 1);
        touchDay(a, 2020, 1, 1);
        assertEquals("2020.01.01", text(a, R.id.mStartDateTv));
        // After the first pick fills the start, the tip asks for an end date.
        assertEquals("请选择结束日期", text(a, R.id.mTipTv));
        touchDay(a, 2020, 1, 31);
        assertEquals("2020.01.31", text(a, R.id.mEndDateTv));

        a.findViewById(R.id.mSureTv).performClick();
        // Confirming returns RESULT_OK with both dates in the same dotted year.month.day form the
        // labels show.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("2020.01.01", shadowOf(a).getResultIntent().getStringExtra("extra_select_date_start"));
        assertEquals("2020.01.31", shadowOf(a).getResultIntent().getStringExtra("extra_select_date_end"));
    }

    @Test
    public void endIsRequiredNotBeforeStartOrPermanent() throws Exception {
        CalendarSelectActivity a = open();
        // The start label defaults to today, rebuilt here from DateUtil in the form the screen
        // uses.
        String today = DateUtil.getYear() + "." + DateUtil.getFormatStr(DateUtil.getMonth()) + "."
                + DateUtil.getFormatStr(DateUtil.getCurrentMonthDay());
        assertEquals(today, text(a, R.id.mStartDateTv));
        a.findViewById(R.id.mSureTv).performClick();
        // Confirming with no end date only raises a toast asking for one.
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());

        // Tapping the end label makes the next touched day fill the end rather than the start.
        a.findViewById(R.id.mEndDateTv).performClick();
        showMonth(a, 2020, 1);
        touchDay(a, 2020, 1, 1);
        Thread.sleep(1000); // the button drops a second tap within a second
        a.findViewById(R.id.mSureTv).performClick();
        // January 2020 is earlier than today's start, so confirming is refused and the screen
        // stays open.
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // The permanent option stands in for an end date, and confirming then succeeds with that
        // text as the end extra.
        a.findViewById(R.id.mForeverTv).performClick();
        Thread.sleep(1000);
        a.findViewById(R.id.mSureTv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(today, shadowOf(a).getResultIntent().getStringExtra("extra_select_date_start"));
        assertEquals("永久有效", shadowOf(a).getResultIntent().getStringExtra("extra_select_date_end"));
    }
}
