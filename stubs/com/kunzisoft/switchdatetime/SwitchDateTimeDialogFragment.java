// Stand-in for SwitchDateTimePicker 1.x, the android.support line (com.kunzisoft:switchdatetime): a support DialogFragment
// with a date picker and a time picker, one shown at a time; the value line above them switches
// between the two. The buttons hand the chosen date and time to the OnButtonClickListener.
package com.kunzisoft.switchdatetime;

import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A value line toggles between the platform's DatePicker and TimePicker, whereas the library shows
 * its own calendar, year list and clock views with separate date and time labels.
 */
public class SwitchDateTimeDialogFragment extends DialogFragment {

    private static final String TAG_LABEL = "LABEL";
    private static final String TAG_POSITIVE_BUTTON = "POSITIVE_BUTTON";
    private static final String TAG_NEGATIVE_BUTTON = "NEGATIVE_BUTTON";

    private final Calendar dateTimeCalendar = Calendar.getInstance();
    private boolean is24HoursMode;
    private boolean startAtCalendarView;
    private OnButtonClickListener onButtonClickListener;

    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView valueView;

    public static SwitchDateTimeDialogFragment newInstance(String label, String positiveButton, String negativeButton) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putString(TAG_LABEL, label);
        args.putString(TAG_POSITIVE_BUTTON, positiveButton);
        args.putString(TAG_NEGATIVE_BUTTON, negativeButton);
        fragment.setArguments(args);
        return fragment;
    }

    /** The dialog opens on the date picker instead of the time picker. */
    public void startAtCalendarView() {
        this.startAtCalendarView = true;
    }

    public void set24HoursMode(boolean is24HoursMode) {
        this.is24HoursMode = is24HoursMode;
    }

    public void setDefaultDateTime(Date date) {
        dateTimeCalendar.setTime(date);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);

        valueView = new TextView(getActivity());
        valueView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        valueView.setPadding(padding, padding, padding, padding);
        valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar(datePicker.getVisibility() != View.VISIBLE);
            }
        });
        content.addView(valueView);

        datePicker = new DatePicker(getActivity());
        datePicker.init(dateTimeCalendar.get(Calendar.YEAR), dateTimeCalendar.get(Calendar.MONTH),
                dateTimeCalendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        dateTimeCalendar.set(year, monthOfYear, dayOfMonth);
                        showValue();
                    }
                });
        content.addView(datePicker);

        timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(is24HoursMode);
        timePicker.setCurrentHour(dateTimeCalendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(dateTimeCalendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                dateTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                dateTimeCalendar.set(Calendar.MINUTE, minute);
                showValue();
            }
        });
        content.addView(timePicker);
        dateTimeCalendar.set(Calendar.SECOND, 0);
        dateTimeCalendar.set(Calendar.MILLISECOND, 0);
        showCalendar(startAtCalendarView);
        showValue();

        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(TAG_LABEL))
                .setView(content)
                .setPositiveButton(args.getString(TAG_POSITIVE_BUTTON), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.onPositiveButtonClick(dateTimeCalendar.getTime());
                        }
                    }
                })
                .setNegativeButton(args.getString(TAG_NEGATIVE_BUTTON), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.onNegativeButtonClick(dateTimeCalendar.getTime());
                        }
                    }
                })
                .create();
    }

    private void showCalendar(boolean calendar) {
        datePicker.setVisibility(calendar ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(calendar ? View.GONE : View.VISIBLE);
    }

    private void showValue() {
        String pattern = is24HoursMode ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm a";
        valueView.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(dateTimeCalendar.getTime()));
    }

    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }
}
