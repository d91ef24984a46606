/*
 * Builds three theme style delegates once at class load. Light and dark are MultiTypeDelegates,
 * both built with 13, while the default one comes from d1.j_2.b.
 */
package api;

import app.media.MultiTypeDelegate;
import app.report.ui.ReportsSelector;
import app.settings2.ContentLambdaDispatcher;

public abstract class ThemeStyles {
    public static final MultiTypeDelegate defaultStyle;
    public static final MultiTypeDelegate darkStyle;
    public static final MultiTypeDelegate lightStyle;

    static {
        // Each style pairs a dispatcher and a selector with the same id: 25 for light, 26 for dark
        // and 27 for default.
        ContentLambdaDispatcher lightFactory = new ContentLambdaDispatcher(25);
        ReportsSelector lightSelector = new ReportsSelector(25);
        lightStyle = new MultiTypeDelegate(13, lightFactory, lightSelector);
        ContentLambdaDispatcher darkFactory = new ContentLambdaDispatcher(26);
        ReportsSelector darkSelector = new ReportsSelector(26);
        darkStyle = new MultiTypeDelegate(13, darkFactory, darkSelector);
        defaultStyle = d1.j_2.b(new ContentLambdaDispatcher(27), new ReportsSelector(27));
    }
}
