/*
 * Converts date-time strings between the patterns in the companion, moving UTC input into the
 * device time zone where it can. convertDateFormat uses java.time on API 26 and above and
 * SimpleDateFormat below that. On each path, a failed first attempt is retried once with plainer
 * formatters. formatToServerDateTimeDefaults is a member extension, so it can only be called with
 * a DateTimeConverter in scope. It also leaves its parsed Date in oneWayTripDate on that instance.
 */
package com.valnefen.customer.utils

import android.os.Build
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * @description This class and kotlin extension method to convert one date format to other
 */
class DateTimeConverter {


    /**
     * Last Date parsed by formatToServerDateTimeDefaults; a failed parse keeps the earlier value,
     * or null.
     */
    var oneWayTripDate: Date? = null

    /**
     * hh in these patterns is the 12-hour clock and needs the a marker to be unambiguous, e.g.
     * hh:mm a gives 03:05 PM.
     */
    companion object {
        const val yyyy_MM_dd_T_HH_mm_ss_SSS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd HH:mm:ss"
        const val EEEE_MMM_dd_HH_mm_a = "EEEE, MMM.dd hh:mm a"
        const val MM_dd_yyyy_T_HH_mm_ss_a = "MM-dd-yyyy hh:mm:a"
        const val dd_mm_yyyy_T_HH_mm_ss_a = "dd-MM-yyyy hh:mm:a"
        const val yyyy_MM_dd_T_HH_mm_ss_sss = "MM-dd-yyyy hh:mm:a"
        const val EEE_MMM_dd_yyyy = "EEE MMM dd, yyyy"
        const val MMM_dd_yyyy = "MMM dd, yyyy"
        const val dateWithTime = "yyyy-MM-dd hh:mm a"
        const val YYYY_MM_dd = "yyyy-MM-dd"
        const val dd_MMM_YYYY = "dd MMM yyyy"
        const val HH_mm_a = "hh:mm a"
        const val dd_MM_YYYY = "dd/MM/yyyy"
    }


    /**
     * Uses the default locale and device time zone, so month and day names follow the device
     * language.
     */
    fun dateCurrentConvetred(outputFormat: String): String {
        val formatoutput = SimpleDateFormat(outputFormat)
        return formatoutput.format(Date())
    }

    var outputDate = ""
    @Throws(ParseException::class)
    fun convertDateFormat(inputDate: String, inputFormat: String, outputFormat: String): String {
        Log.e("convertDateFrmtBaseAct", "inputDate = " + inputDate)
        var convertedDateTime: String
        // Example: with inputFormat yyyy-MM-dd HH:mm:ss, a value at 10:00:00 is read as UTC and,
        // on a device at UTC+05:30, is written as 15:30 in outputFormat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val inputFormatter = DateTimeFormatter.ofPattern(inputFormat, Locale.ENGLISH)
                val outputFormatter = DateTimeFormatter.ofPattern(outputFormat)
                var dateTime = LocalDateTime.parse(inputDate, inputFormatter)
                    .atOffset(ZoneOffset.UTC) // Set to UTC timezone
                    .atZoneSameInstant(ZoneId.systemDefault()) // Convert to system default timezone
                convertedDateTime = dateTime.format(outputFormatter)
                Log.e("convertDateFrmtBaseAct", "dateTime = " + convertedDateTime)
                Log.e("convertDateFrmtBaseAct", "convertedDateTime = " + convertedDateTime)

            } catch (ex: Exception) {

                // The retry drops the English locale and the UTC shift, so it reformats the same
                // wall-clock time; if this also throws, the exception reaches the caller.
                Log.e("convertDateFrmtBaseAct", "1 Exception = " + ex.message)
                val inputFormatter = DateTimeFormatter.ofPattern(inputFormat)
                val outputFormatter = DateTimeFormatter.ofPattern(outputFormat)
                convertedDateTime = LocalDateTime.parse(inputDate, inputFormatter).format(outputFormatter)
            }
        } else {
            try {
                val inputFormatter = SimpleDateFormat(inputFormat)
                // Here only the output is pinned to English, the reverse of the java.time branch,
                // where only the input formatter is.
                val outputFormatter = SimpleDateFormat(outputFormat, Locale.ENGLISH)
                // Input is read as UTC
                inputFormatter.timeZone = TimeZone.getTimeZone("UTC")
                val inputdate = inputFormatter.parse(inputDate)
                // Set the time zone to the device's time zone
                outputFormatter.timeZone = TimeZone.getDefault()
                convertedDateTime = outputFormatter.format(inputdate)

            } catch (ex: Exception) {

                Log.e("convertDateFrmtBaseAct", "2 Exception = " + ex.message)
                val inputFormatter = SimpleDateFormat(inputFormat)
                val outputFormatter = SimpleDateFormat(outputFormat)
                convertedDateTime = outputFormatter.format(inputFormatter.parse(inputDate))
            }
        }
        return convertedDateTime
    }

    /**
     * The String receiver is never read. The date parameter is parsed with serverformat in
     * locale_in and written with displayformat in locale_out. On any exception, the unchanged date
     * string is returned.
     */
    fun String.formatToServerDateTimeDefaults(date : String,serverformat: String, displayformat: String, locale_in: Locale, locale_out: Locale): String {
        val displayformat1 = SimpleDateFormat(displayformat, locale_out)
        val serverformat1: SimpleDateFormat = SimpleDateFormat(serverformat, locale_in)
        var formatteddate: String = date
        try {
            oneWayTripDate = serverformat1.parse(date)
            Log.e("", "datenewinfunction : " + date)
            formatteddate = displayformat1.format(oneWayTripDate)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DateTimeConverter",""+e.message)
        }

        return formatteddate
    }

}
