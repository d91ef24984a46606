/*
 * Creates nineteen d_2 descriptors once at class load and exposes them as optionA to optionS. Each
 * one wraps one content object together with false and a fixed int.
 */
package app.state2;

import a1.d_2;

import app.account.screen.BlocklistContentRenderer;
import app.settings2.ContentLambdaDispatcher;

public abstract class AppScreenDescriptors {
    public static final d_2 optionA;
    public static final d_2 optionB;
    public static final d_2 optionC;
    public static final d_2 optionD;
    public static final d_2 optionE;
    public static final d_2 optionF;
    public static final d_2 optionG;
    public static final d_2 optionH;
    public static final d_2 optionI;
    public static final d_2 optionJ;
    public static final d_2 optionK;
    public static final d_2 optionL;
    public static final d_2 optionM;
    public static final d_2 optionN;
    public static final d_2 optionO;
    public static final d_2 optionP;
    public static final d_2 optionQ;
    public static final d_2 optionR;
    public static final d_2 optionS;

    static {
        // All nineteen pass false; only the content object and the int vary, and no two entries
        // share an int.
        optionA = new d_2(new BlocklistContentRenderer(18), false, -566929937);
        optionB = new d_2(new BlocklistContentRenderer(19), false, 1223452298);
        optionC = new d_2(new BlocklistContentRenderer(20), false, 984255847);
        // optionD is the only one backed by ContentLambdaDispatcher. The BlocklistContentRenderer
        // ids run unbroken from 18 to 29 around it: 18 to 20 before it and 21 to 29 after.
        optionD = new d_2(new ContentLambdaDispatcher(28), false, -821158349);
        optionE = new d_2(new BlocklistContentRenderer(21), false, -1662424046);
        optionF = new d_2(new BlocklistContentRenderer(22), false, -1625398715);
        optionG = new d_2(new BlocklistContentRenderer(23), false, 1271371407);
        optionH = new d_2(new BlocklistContentRenderer(24), false, 1305087846);
        optionI = new d_2(new BlocklistContentRenderer(25), false, 104355087);
        optionJ = new d_2(new BlocklistContentRenderer(26), false, -2003256904);
        optionK = new d_2(new BlocklistContentRenderer(27), false, -2128297352);
        optionL = new d_2(new BlocklistContentRenderer(28), false, -318856991);
        optionM = new d_2(new BlocklistContentRenderer(29), false, -978465065);
        // The last six options, N to S, use ScreenContent ids 0 to 5 in order.
        optionN = new d_2(new ScreenContent(0), false, 830975296);
        optionO = new d_2(new ScreenContent(1), false, -582266317);
        optionP = new d_2(new ScreenContent(2), false, -2029077151);
        optionQ = new d_2(new ScreenContent(3), false, -2010862546);
        optionR = new d_2(new ScreenContent(4), false, -1466636242);
        optionS = new d_2(new ScreenContent(5), false, 1764776919);
    }
}
