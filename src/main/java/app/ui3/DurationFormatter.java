/*
 * Returns a value derived from one int, chosen by kind. Kind 0 splits a count of seconds into
 * hours, minutes and seconds and joins the text for each part. Kind 1 returns the int itself,
 * boxed. Any other kind returns "onImeActionPerformed: " joined to Z1.i_2.a of the value.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class DurationFormatter implements Function0 {
    public final int kind;
    public final int value;

    public DurationFormatter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int totalSeconds = this.value;
                String text;
                // Zero or negative input returns "00:00" directly, before any division.
                if (totalSeconds <= 0) {
                    text = "00:00";
                }
                else {
                    // Example: 3725 gives hours 1, minutes 2 (3725 % 3600 is 125, and 125 / 60 is
                    // 2) and seconds 5.
                    int hours = totalSeconds / 3600;
                    int minutes = totalSeconds % 3600 / 60;
                    int seconds = totalSeconds % 60;
                    String hoursText = "";
                    // Hours text stays empty when hours is 0. Otherwise t.v_2.c gets a "0" prefix
                    // for hours 1 to 9 and no prefix for 10 or more.
                    if (hours >= 10) {
                        hoursText = t.v_2.c(hours, "", ":");
                    }
                    else if (hours > 0) {
                        hoursText = t.v_2.c(hours, "0", ":");
                    }
                    // Minutes and seconds each take one of three cases: 10 or more, 1 to 9 with a
                    // "0" prefix, or 0, which gives the literal "00" (for minutes, "00:").
                    text = A.r_2.r(A.r_2.r(hoursText, minutes >= 10 ? android.support.v4.media.session.a_2.e(minutes, ":")
                            : minutes > 0 ? t.v_2.c(minutes, "0", ":")
                            : "00:"), seconds >= 10 ? String.valueOf(seconds)
                            : seconds > 0 ? android.support.v4.media.session.a_2.h("0", seconds)
                            : "00");
                }
                return text;

            case 1:
                return this.value;

            default:
                return "onImeActionPerformed: ".concat(Z1.i_2.a(this.value));
        }
    }
}
