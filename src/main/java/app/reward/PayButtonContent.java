/*
 * A composable slot lambda that draws one of two button styles with the same label, enabled flag
 * and click handler. Which constructor was used fixes switchId: 0 draws a RewardButton and 1 draws
 * a ReportButtonsKt OptionButton.
 */
package app.reward;

import app.report.ui.ReportButtonsKt;

import kb.Unit;

public final class PayButtonContent implements zb.Function2 {
    public final int switchId;
    public final String label;
    public final boolean enabled;
    public final zb.Function0 onClick;

    /**
     * The trailing int is not read; this overload always yields switchId 0.
     */
    public PayButtonContent(boolean enabled, zb.Function0 onClick, String label, int i) {
        this.switchId = 0;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
    }

    /**
     * The parameter order differs from the first constructor only so the two overloads can be told
     * apart; this one always sets switchId 1.
     */
    public PayButtonContent(String label, boolean enabled, zb.Function0 onClick, int i) {
        this.switchId = 1;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // zb.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchId;
        Q0.k composer = (Q0.k) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The M(385) and M(1) values are passed as the callees' flag arguments and differ
                // between the two styles.
                RewardScreenKt.RewardButton(Q0.q_2.M(385), composer, this.label, this.onClick, this.enabled);
                break;
            default:
                ReportButtonsKt.OptionButton(Q0.q_2.M(1), composer, this.label, this.onClick, this.enabled);
                break;
        }
        return Unit.a;
    }
}
