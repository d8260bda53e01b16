/*
 * Draws a month calendar on a grid of square cards, each one seventh of the view wide: a title
 * with left and right arrows, a row of week names, then six rows of day numbers. Each draw
 * refetches the day grid for the current year and month from DateUtil, then marks today and the
 * start and end selections with circles. A down touch is mapped to a grid cell. Arrow cells notify
 * the year-month listener, and the month shown changes only once setYearAndMonth is called. Day
 * cells set the start or end date according to selectType.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tellezo.ssm.R;
import com.mwy.baselibrary.utils.DateUtil;
import com.mwy.baselibrary.utils.DensityUtil;

public class CustomCalendarView extends View {


    private Paint titlePaint;
    private Paint todayPaint;
    private Paint clickPaint;
    private Paint paint;
    private int touchSlop;
    private float mDownX;
    private float mDownY;
    private int viewHeight;
    private int viewWidth;

    private int cardWidth;
    /**
     * Week header labels, Sunday first; the index is the column the label is drawn in.
     */
    private String[] weeeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    private int year;
    private int month;
    private int day;


    /**
     * Day grid indexed [row][column]; cells holding 0 get no number drawn and ignore taps.
     */
    private int[][] dayNum = new int[6][7];


    /**
     * Column and row of the last touched cell, reused as scratch by setSelectedDay.
     */
    private int x = 0;
    private int y = 0;
    private OnCalendarClickListener listener;
    /**
     * Dates are stored as year plus DateUtil.getFormatStr of month and day, and compared only with
     * equals, so every key must be built the same way.
     */
    private String currentDate = "";
    private String selectStartDate = "";
    private String selectEndDate = "";

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCalendarView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        titlePaint = new Paint();
        titlePaint.setTextSize(DensityUtil.sp2px(context, 13));
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(Color.BLACK);
        todayPaint = new Paint();
        todayPaint.setColor(Color.BLUE);
        todayPaint.setAntiAlias(true);
        clickPaint = new Paint();
        clickPaint.setAntiAlias(true);
        clickPaint.setColor(Color.parseColor("#2e59e6"));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtil.sp2px(context, 13));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        year = DateUtil.getYear();
        month = DateUtil.getMonth();
        day = DateUtil.getCurrentMonthDay();
        // Today's key is fixed here and never recomputed, so the today mark stays on the date the
        // view was created.
        currentDate = year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(day);
        selectStartDate = selectEndDate = currentDate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        cardWidth = viewWidth / 7;
        // Eight card heights fit the title, the week names and six day rows. For a width of 700,
        // cardWidth is 100 and the measured size is 900 by 850.
        viewHeight = cardWidth * 8;
        setMeasuredDimension(viewWidth + cardWidth * 2, viewHeight + cardWidth / 2);
    }

    public void setListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public interface OnCalendarClickListener {
        void calendarClick(int year, int month, int day);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid is rebuilt from year and month on every draw, so setYearAndMonth only needs to
        // invalidate.
        setDate();
        String title = year + "年" + DateUtil.getFormatStr(month) + "月";
        Paint.FontMetrics fm = paint.getFontMetrics();
        float fontHeight = (int) Math.ceil(fm.descent - fm.top);
        // The width is measured with paint but the title is drawn with titlePaint; both use the
        // same 13sp text size.
        float titleWidth = paint.measureText(title);
        paint.setColor(Color.BLACK);
        drawLeftAndRightIcon(canvas, titleWidth);
        canvas.drawText(title, viewWidth / 2 - titleWidth / 2, cardWidth, titlePaint);
        drawWeek(canvas);
        drawMonthNum(canvas);
        Log.d("customdraw", "draw");

    }

    private void drawLeftAndRightIcon(Canvas canvas, float titleWidth) {
        Bitmap bleft = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_left);
        Bitmap bright = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_right);
        // Each arrow is centred on a column boundary, the left at 2 cards and the right at 5
        // cards, which matches the column pairs that setSelectedDay treats as arrow taps.
        canvas.drawBitmap(bleft, cardWidth * 2 - bleft.getWidth() / 2, bleft.getHeight() + cardWidth / 2, paint);
        canvas.drawBitmap(bright, cardWidth * 5 - bright.getWidth() / 2, bright.getHeight() + cardWidth / 2, paint);
    }

    private void drawMonthNum(Canvas canvas) {
        for (int i = 0; i < dayNum.length; i++) {
            for (int j = 0; j < 7; j++) {
                float numWidth = paint.measureText(dayNum[i][j] + "");
                float dx = cardWidth - numWidth;
                // Reset on every cell because the selection and today branches leave the paint
                // white.
                paint.setColor(Color.BLACK);
                if (dayNum[i][j] != 0) {
                    canvas.drawText(dayNum[i][j] + "", cardWidth * j + dx / 2, cardWidth * (i + 3), paint);
                }
                if (selectStartDate.equals(year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(dayNum[i][j]))) {
                    paint.setColor(Color.WHITE);
                    // The circle sits at the cell centre, raised cardWidth/12 above the text
                    // baseline. With cardWidth 96, it is raised 8 and has radius 20.
                    canvas.drawCircle(cardWidth * j + cardWidth / 2, cardWidth * (i + 3) - cardWidth / 12, cardWidth / 4.8f, clickPaint);
                    canvas.drawText(dayNum[i][j] + "", cardWidth * j + dx / 2, cardWidth * (i + 3), paint);
                }
                if (selectEndDate.equals(year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(dayNum[i][j]))) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(cardWidth * j + cardWidth / 2, cardWidth * (i + 3) - cardWidth / 12, cardWidth / 4.8f, clickPaint);
                    canvas.drawText(dayNum[i][j] + "", cardWidth * j + dx / 2, cardWidth * (i + 3), paint);
                }
                // Today is drawn last, in the today paint, and always wins over the plain black
                // number drawn above.
                if (currentDate.equals(year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(dayNum[i][j]))) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(cardWidth * j + cardWidth / 2, cardWidth * (i + 3) - cardWidth / 12, cardWidth / 4.8f, todayPaint);
                    canvas.drawText(dayNum[i][j] + "", cardWidth * j + dx / 2, cardWidth * (i + 3), paint);
                }

            }
        }
    }

    private void drawWeek(Canvas canvas) {
        for (int i = 0; i < 7; i++) {
            float weekWidth = paint.measureText(weeeks[i]);
            float dx = cardWidth - weekWidth;
            paint.setColor(Color.parseColor("#333333"));
            // The week baseline is at 2 cards, between the title at 1 card and the first day row
            // at 3 cards.
            canvas.drawText(weeeks[i], cardWidth * i + dx / 2, cardWidth * 2, paint);

        }
    }


    public void setDate() {
        dayNum = DateUtil.getMonthNumFromDate(year, month);
    }

    public void setYearAndMonth(int year, int month) {
        this.month = month;
        this.year = year;
        // A day past the end of the new month moves to its last day.
        day = Math.min(day, DateUtil.getMonthDaysNum(year, month));
        invalidate();
    }

    /**
     * Chooses whether a day tap or a day step writes selectStartDate or selectEndDate.
     */
    public enum SelectType {start, end}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            setSelectedDay(mDownX, mDownY);
        }
        // Only ACTION_DOWN is acted on; no drag or slop check follows the touch.
        return super.onTouchEvent(event);
    }

    // Row 0 holds the month arrows, row 1 the week names, day rows start at 2.
    private void setSelectedDay(float x, float y) {
        this.x = (int) (x / cardWidth);
        // The row is found after shifting up by a third of a card. With cardWidth 100, a touch at
        // y 250 gives (250 - 33) / 100 = 2, the first day row, whose baseline is at 300.
        this.y = (int) (y - cardWidth / 3) / cardWidth;
        if (this.y == 1) {
            return;
        }
        if (this.y == 0) {
            // Columns 1 and 2 cover the left arrow, and columns 4 and 5 cover the right one. Both
            // call the same callback, which is not told the direction.
            if (this.x == 2 || this.x == 1) {
                onPreChoosed();
            } else if (this.x == 4 || this.x == 5) {
                onNextChoosed();
            }
        } else {
            this.y = this.y - 2;
            // The measured width runs two cards past the seven columns, so x can reach 7 or 8;
            // those touches, and rows below the grid, are dropped here.
            if (this.y >= dayNum.length || this.x >= 7) {
                return;
            }
            if (dayNum[this.y][this.x] != 0) {
                day = dayNum[this.y][this.x];
                if (mSelectType == SelectType.start) {
                    selectStartDate = year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(day);
                } else {
                    selectEndDate = year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(day);
                }
                // setListener must have been called before any day tap, because listener is used
                // without a check.
                listener.calendarClick(year, month, day);
                invalidate();
            }

        }


    }

    /**
     * Only notifies and redraws; year and month stay as they are until setYearAndMonth is called.
     */
    public void onPreChoosed() {
        if (mSelectYearMonthListener != null) {
            mSelectYearMonthListener.onSelectYearMonthListener();
        }
        invalidate();
    }

    public void onNextChoosed() {
        if (mSelectYearMonthListener != null) {
            mSelectYearMonthListener.onSelectYearMonthListener();
        }
        invalidate();
    }

    public interface SelectYearMonthListener {
        void onSelectYearMonthListener();
    }

    private SelectYearMonthListener mSelectYearMonthListener;

    public void setSelectYearMonthListener(SelectYearMonthListener mSelectYearMonthListener) {
        this.mSelectYearMonthListener = mSelectYearMonthListener;
    }

    /**
     * At the first day of the month, day is left unchanged and only the month-change callback
     * fires. Otherwise the selection moves back one day, and listener is told the resulting date.
     */
    public void onDaypre() {
        if (day == 1) {
            onPreChoosed();
        } else {
            day--;
        }
        selectDay();
        listener.calendarClick(year, month, day);
    }

    public void onDayNext() {
        // Same as onDaypre at the month's last day, using DateUtil.getMonthDaysNum for the bound.
        if (day == DateUtil.getMonthDaysNum(year, month)) {
            onNextChoosed();
        } else {
            day++;
        }
        selectDay();
        listener.calendarClick(year, month, day);
    }

    /** Moves the start or end selection, whichever is being chosen, to day and redraws. */
    private void selectDay() {
        if (mSelectType == SelectType.start) {
            selectStartDate = year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(day);
        } else {
            selectEndDate = year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(day);
        }
        invalidate();
    }

    private SelectType mSelectType = SelectType.start;

    public void selectType(SelectType type) {
        mSelectType = type;
    }

    public void setEndDate(String endDate) {
        // Null becomes empty so the equals calls in drawMonthNum never run on null.
        selectEndDate = TextUtils.isEmpty(endDate) ? "" : endDate;
        invalidate();
    }
}
