/*
 * Builds a lookup table from RewardStatus ordinals to case numbers for switch statements over that
 * enum. Slots 0, 1 and 4 map to 1, 2 and 3; every other slot keeps 0, which matches no case.
 */
package app.reward;

import app.payment.RewardStatus;

public abstract class PayMethodMapping {
    /**
     * Indexed by ordinal, so a status whose ordinal is 2 or 3 reads 0 here and falls to a switch's
     * default branch.
     */
    public static final int[] $SwitchMap$app$payment$RewardStatus;

    static {
        int[] iArr = new int[RewardStatus.values().length];
        // Each write sits in its own try block, so a NoSuchFieldError skips only that entry and
        // leaves the rest of the table filled.
        try {
            C7.a_2 entries = RewardStatus.entries;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            C7.a_2 entries = RewardStatus.entries;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            C7.a_2 entries = RewardStatus.entries;
            iArr[4] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$payment$RewardStatus = iArr;
    }
}
