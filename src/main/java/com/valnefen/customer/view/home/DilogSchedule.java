/*
 * Lets the user pick a pickup date and time in a dialog anchored to the bottom of the screen, then
 * reports the choice to a callback. onViewCreated pre-fills both fields with the moment 30 minutes
 * ahead. Tapping the date or the time opens the platform picker, whose result updates the shown
 * text and the yyyy-MM-dd and 'hh:mm a' parts kept in fields. Confirm joins the two parts,
 * rewrites them as 24-hour yyyy-MM-dd HH:mm:ss and passes that along with the displayed text;
 * cancel passes false and empty strings. Neither button dismisses the dialog.
 */
package com.valnefen.customer.view.home;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnefen.customer.R;
import com.valnefen.customer.utils.DateTimeHelper;
import com.valnefen.customer.utils.Label;
import com.valnefen.customer.utils.Utility;
import com.valnefen.customer.view.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DilogSchedule extends DialogFragment {


    @BindView(R.id.tvScheduleRideLBL)
    TextView tvScheduleRideLBL;
    @BindView(R.id.llScheduleBottomSheet)
    LinearLayout llScheduleBottomSheet;
    @BindView(R.id.tvDateDay)
    TextView tvDateDay;
    @BindView(R.id.tvTimeSlot)
    TextView tvTimeSlot;
    @BindView(R.id.btnCancelSchedule)
    Button btnCancelSchedule;
    @BindView(R.id.btnConfirmSchedule)
    Button btnConfirmSchedule;

    View view;
    /**
     * Receives confirm and cancel. It is called with no null check, so setListener must run before
     * either button is tapped.
     */
    OnClick listener;
    /**
     * `strDate` holds yyyy-MM-dd and `strtime` holds "hh:mm a"; confirm joins the two.
     * `originaldate` and `originaltime` hold the text as displayed.
     */
    String strDate, strfinalstring, strtime, originaldate, originaltime;
    /**
     * Only the one-argument constructor sets this. setTime calls it to warn about a pick that is
     * too early, so a dialog built with the empty constructor needs it set before then.
     */
    public BaseActivity base;

    public DilogSchedule(BaseActivity base) {
        this.base = base;
    }

    public DilogSchedule() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound in onViewCreated, not here.
        view = inflater.inflate(R.layout.dialog_schedule, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that the style applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.MaterialDialogSheet);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The date of the default pickup time (30 minutes ahead), which is tomorrow's from 11:30 PM.
        tvDateDay.setText(new SimpleDateFormat(DateTimeHelper.FORMAT_DATE, Locale.getDefault()).format(new Date(System.currentTimeMillis() + 30 * 60 * 1000)));
        // originaldate starts as the shown text, so confirming without opening a picker still
        // passes the displayed date.
        originaldate = tvDateDay.getText().toString();
        // The displayed date must match this pattern. If parsing fails, the error is only logged
        // and `strDate` stays null, so a later confirm cannot parse the combined string.
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE, MMM d yyyy", Locale.getDefault());
        try {
            Date date = inputFormat.parse(originaldate);
            Log.e("DilogSchedule", String.valueOf(date));
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            strDate = outputFormat.format(date);
            Log.e("DilogSchedule", "yyyy-mm-dd" + strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("DilogSchedule", e.getMessage());

        }
        // The default time, likewise 30 minutes ahead, becomes both the displayed time and
        // strtime.
        tvTimeSlot.setText(DateTimeHelper.getCurrentTime(30));
        originaltime = tvTimeSlot.getText().toString();
        strtime = originaltime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captions are set on every resume, so label text changed in shared preferences while the
        // dialog was paused appears on return.
        setLabel();
    }

    private void setLabel() {
        tvScheduleRideLBL.setText(Utility.getStringSharedPreferences(getContext(), Label.LBL_SCHEDULE_A_RIDE));
        btnConfirmSchedule.setText(Utility.getStringSharedPreferences(getContext(), "LBL_CONFIRM"));
        btnCancelSchedule.setText(Utility.getStringSharedPreferences(getContext(), "LBL_CANCEL"));
    }

    /**
     * Opens a date picker at the date currently shown, or at the current date if that text does
     * not parse with FORMAT_DATE.
     */
    public void setDate() {
        Calendar shownDate;
        String curTxt = tvDateDay.getText().toString();
        SimpleDateFormat format2 = new SimpleDateFormat(DateTimeHelper.FORMAT_DATE);
        try {
            shownDate = Calendar.getInstance();
            shownDate.setTime(format2.parse(curTxt));
        } catch (ParseException e) {
            e.printStackTrace();
            shownDate = Calendar.getInstance();
        }
        int mYear;
        int mMonth;
        int mDay;
        /*use already selected year/month/day if any.*/
        Calendar.getInstance();
        mYear = shownDate.get(Calendar.YEAR);
        mMonth = shownDate.get(Calendar.MONTH);
        mDay = shownDate.get(Calendar.DAY_OF_MONTH);
        // The callback rewrites the shown date and both stored forms but leaves the time alone, so
        // changing the date is not checked against the 30-minute lead.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                Date date = new GregorianCalendar(selectedYear, selectedMonth, selectedDay).getTime();
                if (date.equals(new Date())) {
                    tvDateDay.setText(DateTimeHelper.getCurrentTime(30));
                }
                /*show updated date*/
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d yyyy");

                String dateFormat = simpleDateFormat.format(date);
                // originaldate takes the display text, and strDate takes the yyyy-MM-dd form that
                // confirm needs.
                originaldate = dateFormat;
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                strDate = simpleDateFormat1.format(date);
                Log.e("DilogSchedule", strDate);
                tvDateDay.setText(dateFormat);

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Limits the picker to today and later days.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }

    /**
     * Opens a 12-hour time picker at the time shown, or at the current time if that text does not
     * parse with FORMAT_TIME.
     */
    public void setTime() {
        Calendar mcurrentTime = null;
        String tim = tvTimeSlot.getText().toString();

        SimpleDateFormat format2 = new SimpleDateFormat(DateTimeHelper.FORMAT_TIME);
        try {
            mcurrentTime = Calendar.getInstance();
            mcurrentTime.setTime(format2.parse(tim));
        } catch (ParseException e) {
            e.printStackTrace();
            mcurrentTime = Calendar.getInstance();
        }

        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // The pick is first written as 24-hour 'H:m' text: hour 14 and minute 5 give
                // '14:5'. It is joined to the shown date to build the full pickup moment, and
                // reformatted from HH:mm to 'hh:mm a' for display.
                String time24Hours = selectedHour + ":" + selectedMinute;
                Date dtt = DateTimeHelper.toDate(tvDateDay.getText() + " " + selectedHour + ":" + selectedMinute, DateTimeHelper.FORMAT_DATE + " HH:mm");
                time24Hours = DateTimeHelper.parse(time24Hours, "HH:mm", "hh:mm a");
                Date date = new Date();
                // Date.setMinutes carries into the hour. At 10:50 the limit is 11:20, so a pick of
                // 11:10 on today's date is rejected with a message and the old time stays.
                date.setMinutes(date.getMinutes() + 30);
                if (dtt.before(date)) {
                    base.showMsg(Utility.getStringSharedPreferences(getContext(), "LBL_WE_ARE_FAST"));
                } else {
                    // Only accepted picks update strtime, originaltime and the display.
                    strtime = time24Hours;
                    originaltime = strtime;
                    tvTimeSlot.setText(time24Hours);
                }


            }


        }, hour, minute, false);//No 24 hours
        mTimePicker.show();
    }

    @butterknife.OnClick({R.id.tvDateDay, R.id.tvTimeSlot, R.id.btnConfirmSchedule, R.id.btnCancelSchedule})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvDateDay:
                setDate();
                break;
            case R.id.tvTimeSlot:
                setTime();
                break;
            case R.id.btnConfirmSchedule:
                // Joining with a space gives the 'yyyy-MM-dd hh:mm aa' form that is parsed below.
                strfinalstring = strDate + " " + strtime;
                Log.e("DilogSchedule", strfinalstring);

                /*converting date format from yyyy-MM-dd hh:mm aa to yyyy-MM-dd HH:mm:ss*/
                Date date = null;
                // Both parts were written in the device locale, so they are parsed in it; the
                // result is written in `Locale.US`, with Latin digits, whatever the device locale is.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault());
                try {
                    date = inputFormat.parse(strfinalstring);
                    Log.e("DilogSchedule", String.valueOf(date));
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    String strDateTime24Hours = outputFormat.format(date);
                    Log.e("DilogSchedule", "yyyy-mm-dd" + strDateTime24Hours);
                    Log.e("DilogSchedule", "originaldate==>" + originaldate);
                    Log.e("DilogSchedule", "originaltime==>" + originaltime);
                    // The callback gets the displayed date and time plus the 24-hour text; a time
                    // part of 02:05 PM becomes 14:05:00 in it.
                    listener.set(true, originaldate, originaltime,strDateTime24Hours);
                } catch (ParseException e) {
                    // On a parse failure the error is only logged: the listener is not called, and
                    // the dialog stays open with its values.
                    e.printStackTrace();
                    Log.e("DilogSchedule", "error=>" + e.getMessage());
                }


                break;
            case R.id.btnCancelSchedule:
                // Cancel reports false with three empty strings.
                listener.set(false, "", "","");
                break;
        }
    }

    public void setListener(OnClick listener) {
        this.listener = listener;
    }

    public interface OnClick {
        void set(boolean confirm, String date, String time,String strDateTime24Hours);
    }

    /**
     * Returns the shown text. It works only after onViewCreated has bound tvDateDay; before that,
     * the field is null.
     */
    public String getDate() {
        return tvDateDay.getText().toString();
    }

    public String getTime() {
        return tvTimeSlot.getText().toString();
    }

}
