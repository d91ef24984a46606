/*
 * Formats three values, each computed by Jb.m_2.b from a pair of the four times and turned into
 * text by Jb.b_2.i, into one line shaped "step1:<a>, step2:<b>, step3:<c>".
 */
package app.state2;

import app.camera.StringFormatter;

public final class StepTimingReport implements zb.Function0 {
    public final long thirdTime;
    public final long startTime;
    public final long firstTime;
    public final long secondTime;

    public StepTimingReport(long startTime, long firstTime,
                            long secondTime, long thirdTime) {
        this.startTime = startTime;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.thirdTime = thirdTime;
    }

    @Override
    public final Object invoke() {
        // Argument order differs per step: startTime comes first for step1 but second for step2,
        // and step3 takes thirdTime then secondTime, so keep each pair as written.
        long step1 = Jb.m_2.b(startTime, firstTime);
        String step1Text = Jb.b_2.i(step1);
        long step2 = Jb.m_2.b(secondTime, startTime);
        String step2Text = Jb.b_2.i(step2);
        long step3 = Jb.m_2.b(thirdTime, secondTime);
        String step3Text = Jb.b_2.i(step3);
        return StringFormatter.appendAll("step1:",
                step1Text, ", step2:", step2Text, ", step3:")
                .append(step3Text)
                .toString();
    }
}
