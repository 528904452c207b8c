/*
 * Converts date-time text from one SimpleDateFormat pattern to another and formats the current
 * clock with the three pattern fields. The timestamp methods read input as UTC and print it in the
 * device's default zone, while parse and toDate use the default zone on both sides, so only
 * timestamp shifts the clock time. Each call builds its own formatter, so no formatter is shared
 * between calls. On a ParseException, timestamp and parse return an empty string and toDate
 * returns null.
 */
package com.valnefen.customer.utils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeHelper
{
    /**
     * These patterns are not final; reassigning one changes the output of every method that uses
     * it.
     */
    public static String FORMAT_STANDARD = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_TIME = "hh:mm a";
    public static String FORMAT_DATE = "EEE, MMM d yyyy";

    // Converts a UTC time string to the given format in the device's time zone
    public static String timestamp(String time, String current_format, String desired_format)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(current_format);
        DateFormatSymbols symbols = (DateFormatSymbols) sdf.getDateFormatSymbols().clone();
        final String[] AM_PM_STRINGS = new String[]{"AM", "PM"};
        // Fixing the markers to "AM" and "PM" makes the pattern letter a print and parse these two
        // markers whatever the default locale supplies.
        symbols.setAmPmStrings(AM_PM_STRINGS);
        sdf.setDateFormatSymbols(symbols);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try
        {
            date = sdf.parse(time);
        } catch (ParseException e)
        {
            e.printStackTrace();
            return "";
        }
        sdf.applyLocalizedPattern(desired_format);
        // The parsed Date is an instant, so switching the zone only changes the printed fields:
        // 10:00 UTC shown with FORMAT_TIME on a device at UTC+05:30 gives "03:30 PM".
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }

    public static String timestamp(String time, String desired_format)
    {
        // Same as the three-argument version, with current_format fixed to FORMAT_STANDARD.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_STANDARD);
        DateFormatSymbols symbols = (DateFormatSymbols) sdf.getDateFormatSymbols().clone();
        final String[] AM_PM_STRINGS = new String[]{"AM", "PM"};
        symbols.setAmPmStrings(AM_PM_STRINGS);
        sdf.setDateFormatSymbols(symbols);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try
        {
            date = sdf.parse(time);
        } catch (ParseException e)
        {
            e.printStackTrace();
            return "";
        }
        sdf.applyLocalizedPattern(desired_format);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }

    public static String parse(String date_string, String current_format, String new_Format)
    {
        try
        {
            SimpleDateFormat sourceSdf = new SimpleDateFormat(current_format, Locale.getDefault());
            Date todate = sourceSdf.parse(date_string);
            SimpleDateFormat destSdf = new SimpleDateFormat(new_Format, Locale.getDefault());
            return destSdf.format(todate);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static Date toDate(String date_string, String current_format)
    {
        Date todate = null;
        SimpleDateFormat sourceSdf = new SimpleDateFormat(current_format);
        try
        {
            // On failure todate stays null and is returned, so callers must check for null before
            // using it.
            todate = sourceSdf.parse(date_string);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return todate;
    }


    public static String getCurrent()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_STANDARD, Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getCurrentDate()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }


    public static String getCurrentTime()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_TIME, Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getCurrentTime(int minute)
    {
        Calendar cal = Calendar.getInstance();
        // Calendar.add carries across hours and days, and a negative minute moves back: at 11:45
        // PM, getCurrentTime(30) returns "12:15 AM".
        cal.add(Calendar.MINUTE, minute);
        Date date = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_TIME, Locale.getDefault());
        return dateFormat.format(date);
    }

}
