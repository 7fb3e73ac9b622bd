/*
 * Stand-in for the kiwi kit's DateKit: only the members that vpay calls.
 */
package info.kiwi.kit;

import java.util.Calendar;
import java.util.Date;

public class DateKit
{
    /**
     * That day at 00:00:00.000, in the default time zone.
     */
    public static Date calDateStart(Date date)
    {
        return dayAt(date, 0, 0, 0, 0);
    }

    /**
     * That day at 23:59:59.999, in the default time zone.
     */
    public static Date calDateEnd(Date date)
    {
        return dayAt(date, 23, 59, 59, 999);
    }

    private static Date dayAt(Date date, int hour, int minute, int second, int milli)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, milli);
        return cal.getTime();
    }
}
