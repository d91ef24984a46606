/*
 * Builds names by appending the current time, formatted down to the millisecond, to a prefix.
 */
package app.util;

import java.text.SimpleDateFormat;

public abstract class TimestampedNames {

    /**
     * The pattern yields 17 digits: year, month, day, hour, minute, second and millisecond. One
     * formatter instance is shared by all callers.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    public static String timestampedName(String prefix) {
        long currentTimeMillis = System.currentTimeMillis();
        return new StringBuilder(prefix).append(timestampFormat.format(Long.valueOf(currentTimeMillis))).toString();
    }
}
