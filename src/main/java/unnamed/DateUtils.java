/*
 * Static helpers that convert between "yyyy-MM-dd" date text, "yyyy-MM-dd HH:mm" date-time text
 * and Date values in the default time zone and locale. A failed parse prints its stack trace and
 * yields an empty string or the current time instead of throwing. parseStartOfDay and
 * parseEndOfDay together bound a whole-day range for date text taken from a picker.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Pads month and day to two digits only when their text is one character long, so formatYmd(y,
     * 3, 12) gives "y-03-12"; the month is taken as 1-based.
     */
    public static String formatYmd(int year, int month, int day) {
        String dateOfMonth = String.valueOf(day);
        String monthOfYear = String.valueOf(month);

        return String.valueOf(year) +
                "-" + (monthOfYear.length() == 1 ? "0" + monthOfYear : monthOfYear) +
                "-" + (dateOfMonth.length() == 1 ? "0" + dateOfMonth : dateOfMonth);
    }

    /**
     * Text that does not match "yyyy-MM-dd HH:mm" returns an empty string; the full month name
     * follows the default locale.
     */
    public static String formatDisplayDate(String date) {
        String result = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
            Date input = inputFormat.parse(date);
            result = outputFormat.format(input);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        return result;
    }

    public static String formatDisplayDate(Date date) {
        return new SimpleDateFormat("dd MMMM yyyy").format(date);
    }

    /**
     * Builds the same "yyyy-MM-dd" shape as formatYmd from the default-zone calendar fields, or
     * returns null for a null date.
     */
    public static String formatDate(Date date) {

        if (date == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String year = String.valueOf(cal.get(Calendar.YEAR));
        String month = String.valueOf(cal.get(Calendar.MONTH));
        String dateOfMonth = String.valueOf(cal.get(Calendar.DATE));

        // Calendar.MONTH counts from 0, so the third month reads 2 here and becomes "3", then
        // "03".
        month = String.valueOf(Integer.valueOf(month) + 1);

        return year + "-" + (month.length() == 1 ? "0" + month : month) +
                "-" + (dateOfMonth.length() == 1 ? "0" + dateOfMonth : dateOfMonth);
    }

    // Today at 00:01
    public static Date startOfToday() {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 1);
        return now.getTime();
    }

    /**
     * Joins date and time with one space to fit the pattern; on failure it returns the current
     * time, which callers cannot tell apart from a valid result.
     */
    public static Date parseDateTime(String date, String time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            return inputFormat.parse(date + " " + time);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        return new Date();
    }

    public static String extractTime(String date) {
        String result = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
            Date input = inputFormat.parse(date);
            result = outputFormat.format(input);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        return result;
    }

    /**
     * The day's first minute, 00:00. If parsing fails, returns the current time.
     */
    public static Date parseStartOfDay(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            return inputFormat.parse(date + " " + "00:00");
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        return new Date();
    }

    /**
     * The day's last millisecond, 23:59:59.999, so a range ending on this day takes the whole day.
     */
    public static Date parseEndOfDay(String date) {
        // If the text does not parse, parseDateTime's fallback makes this the current time plus
        // 59,999 ms.
        return new Date(parseDateTime(date, "23:59").getTime() + 59999);
    }

}
