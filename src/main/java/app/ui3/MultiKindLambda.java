/*
 * One Function2 class that calls five composables, chosen by the flags field: 0 calls
 * SectionTabRow, 1 calls ContentDetailComposables.syncCommentCount, 2 calls l0.r_2.b, 3 calls
 * OpsDashboard.MetricCard, and any other value calls SettingsScreens.settingItem. state, colors
 * and value are stored as Object and cast according to the mode, so the constructor used must
 * supply matching types. icon and onDismiss change roles between modes: sometimes they are plain
 * arguments, sometimes the flag word that gets its lowest bit set before q_2.M.
 */
package app.ui3;

import Q0.k;
import Q0.q_2;
import a1.d_2;
import app.contentdetail.ContentDetailComposables;
import app.contentdetail.ContentDetailViewModel;
import app.dashboard.OpsDashboard;
import app.dashboard.RecordRow;
import app.settings2.SettingsScreens;
import h1.r_2;
import app.lazy.layout.x_2;
import kb.Unit;
import java.util.List;
import app.scroll.a0_2;
import zb.Function0;
import zb.Function1;
import zb.Function2;

public final class MultiKindLambda implements Function2 {

    public final Object state;
    /**
     * In mode 3 and above, icon is the flag word given its lowest bit; in modes 0, 1 and 2 it is
     * passed to the callee as a plain int.
     */
    public final int icon;
    public final Object colors;
    public final Object value;
    /**
     * The mode selector for invoke, not a flag word.
     */
    public final int flags;
    /**
     * In modes 1 and 2, onDismiss is the flag word given its lowest bit; in modes 0, 3 and above
     * it is passed last, unchanged.
     */
    public final int onDismiss;

    /**
     * Fixes mode 0; changed is not stored, and invoke passes the constant 1 through q_2.M.
     */
    public MultiKindLambda(final List state, final int icon, final Function1 colors, final r_2 value, final int changed, final int onDismiss) {
        this.flags = 0;
        this.state = state;
        this.icon = icon;
        this.colors = colors;
        this.value = value;
        this.onDismiss = onDismiss;
    }

    /**
     * Fixes mode 2; state reaches l0.r_2.b without a cast.
     */
    public MultiKindLambda(final Object state, final int icon, final a0_2 colors, final d_2 value, final int onDismiss) {
        this.flags = 2;
        this.state = state;
        this.icon = icon;
        this.colors = colors;
        this.value = value;
        this.onDismiss = onDismiss;
    }

    /**
     * The caller chooses the mode, and the values must have the types that mode casts to; colors
     * and value come before icon here.
     */
    public MultiKindLambda(final Object state, final Object colors, final Object value, final int icon, final int onDismiss, final int flags) {
        this.flags = flags;
        this.state = state;
        this.colors = colors;
        this.value = value;
        this.icon = icon;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object a1, final Object a2) {
        switch (this.flags) {
            case 0: {
                final List list = (List) this.state;
                final Function1 colors = (Function1) this.colors;
                final r_2 value = (r_2) this.value;
                final k composer = (k) a1;
                ((Integer) a2).getClass();
                final int updateChangedFlags = q_2.M(1);
                AccountScreensKt.SectionTabRow(list, icon, colors, value, composer, updateChangedFlags, onDismiss);
                break;
            }
            case 1: {
                // Mode 1 requires a Long, or null, in state.
                final Long state = (Long) this.state;
                final x_2 scrollPosition = (x_2) this.colors;
                final ContentDetailViewModel contentDetailViewModel = (ContentDetailViewModel) this.value;
                final k composer = (k) a1;
                ((Integer) a2).intValue();
                final int updateChangedFlags2 = q_2.M(onDismiss | 0x1);
                ContentDetailComposables.syncCommentCount(state, scrollPosition, contentDetailViewModel, icon, composer, updateChangedFlags2);
                break;
            }
            case 2: {
                final a0_2 colors = (a0_2) this.colors;
                final d_2 value = (d_2) this.value;
                final k composer = (k) a1;
                ((Integer) a2).getClass();
                final int updateChangedFlags3 = q_2.M(onDismiss | 0x1);
                l0.r_2.b(this.state, icon, colors, value, composer, updateChangedFlags3);
                break;
            }
            case 3: {
                final RecordRow metricCard = (RecordRow) this.state;
                final String shape = (String) this.colors;
                final String value3 = (String) this.value;
                final k composer = (k) a1;
                ((Integer) a2).getClass();
                // Example: icon 2 becomes 3 before q_2.M, and onDismiss follows unchanged.
                OpsDashboard.MetricCard(metricCard, shape, value3, composer, q_2.M(icon | 0x1), onDismiss);
                break;
            }
            default: {
                final String settingItem = (String) this.state;
                final Function2 content = (Function2) this.colors;
                final Function0 onClick = (Function0) this.value;
                final k composer = (k) a1;
                ((Integer) a2).getClass();
                SettingsScreens.settingItem(settingItem, content, onClick, composer, q_2.M(icon | 0x1), onDismiss);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
