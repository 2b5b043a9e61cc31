/*
 * Builds date formatters on first request and caches them in static fields until resetDateFormats
 * clears all three, so the next getter call builds a fresh one. getLocaleShortFormat uses the
 * cached weekday formatter together with isToday to label a date, swapping the weekday for a
 * localized word for today when the date falls on the current calendar day.
 */
package es.quadaren.vaughanradio.utils;

import android.content.Context;

import es.quadaren.vaughanradio.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressWarnings({"ConstantConditions", "unused"})
public class DateUtils {
    public static final TimeZone TIMEZONE_UTC = TimeZone.getTimeZone("UTC");

    private static final String TIMESTAMP_FORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String DATE_FORMAT_STRING = "yyyy-MM-dd";
    private static final String LOCALE_SHORT_FORMAT = "EEEE, dd MMMM";

    private static DateFormat ISO_DATE_FORMAT;

    private static final int MAX_MILLISECONDS = 999;

    private static DateFormat DATE_DATE_FORMAT = null;

    private static DateFormat LOCALE_SHORT_DATE_FORMAT = null;

    public static DateFormat getDateFormatDates() {
        if (DATE_DATE_FORMAT == null) {
            DATE_DATE_FORMAT = new SimpleDateFormat(DATE_FORMAT_STRING);
        }
        return DATE_DATE_FORMAT;
    }

    public static DateFormat getIsoDateFormat() {
        if (ISO_DATE_FORMAT == null) {
            ISO_DATE_FORMAT = new SimpleDateFormat(TIMESTAMP_FORMAT_STRING);
            // Pins the timestamp formatter to UTC so that the literal 'Z' at the end of the
            // pattern matches the zone actually used.
            ISO_DATE_FORMAT.setTimeZone(TIMEZONE_UTC);
        }

        return ISO_DATE_FORMAT;
    }

    public static DateFormat getLocaleShortDateFormat() {
        if (LOCALE_SHORT_DATE_FORMAT == null) {
            LOCALE_SHORT_DATE_FORMAT = new SimpleDateFormat(LOCALE_SHORT_FORMAT);
            // The default zone is read only when this formatter is built, so a later zone change
            // takes effect only after resetDateFormats.
            LOCALE_SHORT_DATE_FORMAT.setTimeZone(TimeZone.getDefault());
        }
        return LOCALE_SHORT_DATE_FORMAT;
    }

    public static void resetDateFormats() {
        DATE_DATE_FORMAT = null;
        ISO_DATE_FORMAT = null;
        LOCALE_SHORT_DATE_FORMAT = null;
    }

    public static Date getUtcNow() {
        final Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        return c.getTime();
    }

    public static String getLocaleShortFormat(final Context context, final Date date) {
        if (date == null) {
            return "";
        }

        String txt = getLocaleShortDateFormat().format(date);
        if (isToday(TimeZone.getDefault(), date)) {
            // The greedy pattern swallows everything up to the last comma. For example, "Monday,
            // 05 March" becomes the localized today word followed by ", 05 March".
            txt = txt.replaceAll(".*,", String.format("%s,", context.getString(R.string.global_today)));
        }

        return txt;
    }

    public static boolean isToday(final TimeZone localTimezone, final Date date) {
        if (localTimezone == null || date == null) {
            return false;
        }

        final Calendar today = Calendar.getInstance();
        today.setTimeZone(TimeZone.getDefault());

        final Calendar that = Calendar.getInstance();
        that.setTimeZone(localTimezone);
        that.setTime(date);

        // Compares calendar fields rather than instants: the current day is read in the default
        // zone and the given date in localTimezone, and day, month and year must all match.
        return today.get(Calendar.DAY_OF_MONTH) == that.get(Calendar.DAY_OF_MONTH)
                && today.get(Calendar.MONTH) == that.get(Calendar.MONTH)
                && today.get(Calendar.YEAR) == that.get(Calendar.YEAR);
    }
}
