/*
 * Static time helpers built on three SimpleDateFormat patterns. They compute the gap between a
 * given millisecond value and one derived from the current time through d_2, render durations as
 * clock text, and add a timestamp to a name.
 */
package app.util4;

import com.bumptech.glide.d_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimeUtils {

    public static final SimpleDateFormat compactTimestampFormat =
            new SimpleDateFormat("yyyyMMddHHmmssSSS");

    public static final SimpleDateFormat monthFormat =
            new SimpleDateFormat("yyyy-MM");

    public static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static int diffFromServerTime(long millis) {
        try {
            String serverFormatted = d_2.y(System.currentTimeMillis());

            // Only the first 10 characters of the formatted value are kept; a shorter string
            // passes through unchanged.
            String datePart = serverFormatted.length() > 10
                    ? serverFormatted.substring(0, 10)
                    : serverFormatted;

            long serverMillis = d_2.x(datePart);

            long diff = Math.abs(serverMillis - millis);
            // Gaps above Integer.MAX_VALUE (about 24.8 days) are capped at Integer.MAX_VALUE.
            return (int) Math.min(diff, Integer.MAX_VALUE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // -1 means formatting or parsing threw; the stack trace is printed first.
        return -1;
    }

    /**
     * Hours appear only when non-zero and are not wrapped at 24. For example, 3,723,000 ms gives
     * 1:02:03, 65,000 ms gives 01:05, and -65,000 ms gives -01:05.
     */
    public static String formatDuration(long millis) {
        String sign = millis < 0 ? "-" : "";
        millis = Math.abs(millis);
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / 1000 / 60) % 60;
        long hours = (millis / 1000 / 60 / 60);

        return hours > 0
                ? String.format(Locale.getDefault(), "%s%d:%02d:%02d", sign, hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%s%02d:%02d", sign, minutes, seconds);
    }

    /**
     * Appends 17 digits, year through milliseconds from compactTimestampFormat, to what a_2.j
     * returns for baseName.
     */
    public static String appendTimestamp(String baseName) {
        long now = System.currentTimeMillis();
        return android.support.v4.media.session.a_2.j(baseName).append(compactTimestampFormat.format(now)).toString();
    }
}
