/*
 * A preset-amount click handler: each instance sets a float state to one fixed amount chosen by
 * switchId and clears the typed-in amount text. This way, choosing a preset wins over any custom
 * entry the user has typed.
 */
package app.reward;

import Q0.a0_2;
import Q0.g0_2;

import kb.Unit;

/**
 * One class serves all six preset buttons; switchId picks the amount when invoke runs.
 */
public final class FontSizeAction implements zb.Function0 {
    public final int switchId;
    public final g0_2 sheetState;
    public final a0_2 inputText;

    public FontSizeAction(g0_2 floatState, a0_2 mutableState, int i) {
        this.switchId = i;
        this.sheetState = floatState;
        this.inputText = mutableState;
    }

    @Override // zb.Function0
    public final Object invoke() {
        // switchId 0 to 4 give 8, 20, 50, 100 and 200, and any other id gives 5; for example,
        // RewardSheetContent passes 5 for its "5" button, which lands in the default case.
        switch (this.switchId) {
            case 0:
                RewardScreenKt.updateFloat(this.sheetState, 8.0f);
                // Every branch empties inputText, so a custom amount never stays on screen beside
                // a selected preset.
                this.inputText.setValue("");
                break;
            case 1:
                RewardScreenKt.updateFloat(this.sheetState, 20.0f);
                this.inputText.setValue("");
                break;
            case 2:
                RewardScreenKt.updateFloat(this.sheetState, 50.0f);
                this.inputText.setValue("");
                break;
            case 3:
                RewardScreenKt.updateFloat(this.sheetState, 100.0f);
                this.inputText.setValue("");
                break;
            case 4:
                RewardScreenKt.updateFloat(this.sheetState, 200.0f);
                this.inputText.setValue("");
                break;
            default:
                RewardScreenKt.updateFloat(this.sheetState, 5.0f);
                this.inputText.setValue("");
                break;
        }
        return Unit.a;
    }
}
