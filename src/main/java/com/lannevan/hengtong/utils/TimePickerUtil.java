/*
 * Opens a date picker preset to the yyyy-MM-dd date shown in a TextView, with today as the latest
 * date it allows. The chosen date goes back to the TimeBack callback in the same format. The
 * TextView is only read, so showing the result is up to the callback.
 */
package com.lannevan.hengtong.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择（yyyy-MM-dd，不晚于今天）
 */
public class TimePickerUtil {

    public static void getDateBetween(Activity activity, String title, TextView textView, final TimeBack timeBack) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final Calendar calendar = Calendar.getInstance();
        try {
            // A date that parses sets the calendar to that day at midnight. Empty or unparsable
            // text throws, and the calendar keeps the current date and time.
            calendar.setTime(format.parse(textView.getText().toString()));
        } catch (ParseException e) {
            // 没有已选日期时从今天开始
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar's, so they pass straight through.
                // For example, year 2023, month 0, day 9 formats as "2023-01-09".
                calendar.set(year, month, dayOfMonth);
                timeBack.getSelectTime(format.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        // The cap is the clock value at the moment the dialog opens, so later days cannot be
        // picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    public interface TimeBack {
        void getSelectTime(String timeStr);
    }
}
