/*
 * selectStart decides which field the next calendar tap fills. A tap for the start also switches
 * to end mode, so the usual flow is one tap for each field. Confirming checks that an end is set
 * and is not before the start, then returns both strings with RESULT_OK.
 */
package com.tellezo.ssm.ui.calendar

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.tellezo.ssm.R
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.toastJ
import com.tellezo.ssm.view.CustomCalendarView
import com.tellezo.ssm.view.DateUtil

import kotlinx.android.synthetic.main.activity_calendar_select.*

/**
 * Picks a start date and an end date (or "永久有效") and returns them as yyyy.MM.dd strings in
 * extra_select_date_start / extra_select_date_end.
 */
class CalendarSelectActivity : AppCompatActivity() {
    private var startDate = ""
    private var endDate = ""
    // Changed only through selectType, which keeps the calendar mode, the highlighted field and
    // the tip in step with it.
    private var selectStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_select)
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        // A missing title extra shows an empty title instead of null.
        tv_tool_bar_title.text = intent.getStringExtra("extra_select_date_activity_title") ?: ""

        // The calendar starts with today as the start date and no end date.
        startDate = DateUtil.getYear().toString() + "." + DateUtil.getFormatStr(DateUtil.getMonth()) +
                "." + DateUtil.getFormatStr(DateUtil.getCurrentMonthDay())
        mCalendarView.setEndDate("")
        mStartDateTv.text = startDate
        selectType(true)

        mStartDateTv.singleClick { selectType(true) }
        mEndDateTv.singleClick { selectType(false) }
        // Stores the literal text, which the confirm step exempts from the order check.
        mForeverTv.singleClick {
            endDate = "永久有效"
            mEndDateTv.text = endDate
            mCalendarView.setEndDate("")
        }
        // A new start does not clear an earlier end, so an end that is now before the start is
        // caught only at confirm.
        mCalendarView.setListener { year, month, day ->
            val date = year.toString() + "." + DateUtil.getFormatStr(month) + "." + DateUtil.getFormatStr(day)
            if (selectStart) {
                startDate = date
                mStartDateTv.text = date
                selectType(false)
            } else {
                endDate = date
                mEndDateTv.text = date
            }
        }
        // The month arrows open a picker for the month to show.
        mCalendarView.setSelectYearMonthListener {
            // DatePickerDialog counts months 0–11, so the current month is passed minus one and
            // the picked month is handed on plus one; picking the third month gives 2, which is
            // passed on as 3.
            DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, _ ->
                mCalendarView.setYearAndMonth(year, month + 1)
            }, DateUtil.getYear(), DateUtil.getMonth() - 1, 1).show()
        }
        mSureTv.singleClick {
            if (endDate.isEmpty()) {
                toastJ("请选择结束日期")
                return@singleClick
            }
            // Plain string comparison works because both strings have the same fixed-width form;
            // month 03 sorts before 11 character by character.
            if (endDate != "永久有效" && endDate < startDate) {
                toastJ("结束日期不能早于开始日期")
                return@singleClick
            }
            val intent = Intent()
            intent.putExtra("extra_select_date_start", startDate)
            intent.putExtra("extra_select_date_end", endDate)
            // The only path that sets a result; leaving by back or the toolbar returns the default
            // canceled result.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    // Switches the whole screen between start and end entry in one step.
    private fun selectType(start: Boolean) {
        selectStart = start
        mCalendarView.selectType(if (start) CustomCalendarView.SelectType.start else CustomCalendarView.SelectType.end)
        mStartDateTv.isSelected = start
        mEndDateTv.isSelected = !start
        mTipTv.text = if (start) "请选择开始日期" else "请选择结束日期"
    }
}
