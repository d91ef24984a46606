/*
 * Deferred integer lookup over a list of strings. The kind picks index 0 or index 1, and invoke
 * parses the string at that index as a base-10 int. Each case is a copy of the same three steps,
 * read, null check and parse, and differs only in the index. A null list or a null element gives
 * null instead of a number.
 */
package app.state;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LengthRangeTask implements Function0 {
    public final int kind;
    /**
     * Elements are cast to String; a non-String element throws ClassCastException.
     */
    public final List values;

    /**
     * The list is kept, not copied, so changes made to it before invoke runs are seen by invoke.
     */
    public LengthRangeTask(List values, int kind) {
        this.kind = kind;
        this.values = values;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds that read index 0 are 0, 2, 4, 7, 10, 12, 14, 16 and 18, plus every kind that
            // reaches the default branch.
            case 0:
                List list = this.values;
                // The list needs at least one element here, since get(0) on an empty list throws
                // IndexOutOfBoundsException.
                String str = list != null ? (String) list.get(0) : null;
                if (str != null) {
                    // parseInt accepts an optional sign, so "-5" gives -5. Text that is not a
                    // number, or a value beyond int range such as "3000000000", throws
                    // NumberFormatException.
                    return Integer.valueOf(Integer.parseInt(str));
                }
                return null;
            // Kinds that read index 1 are 1, 3, 5, 6, 8, 9, 11, 13, 15, 17 and 19.
            case 1:
                List list2 = this.values;
                // Index 1 needs at least two elements. For example, with values ["3", "12"], kind
                // 1 gives 12 and kind 0 gives 3, while a one-element list throws here.
                String str2 = list2 != null ? (String) list2.get(1) : null;
                if (str2 != null) {
                    return Integer.valueOf(Integer.parseInt(str2));
                }
                return null;
            case 2:
                List list3 = this.values;
                String str3 = list3 != null ? (String) list3.get(0) : null;
                if (str3 != null) {
                    return Integer.valueOf(Integer.parseInt(str3));
                }
                return null;
            case 3:
                List list4 = this.values;
                String str4 = list4 != null ? (String) list4.get(1) : null;
                if (str4 != null) {
                    return Integer.valueOf(Integer.parseInt(str4));
                }
                return null;
            case 4:
                List list5 = this.values;
                String str5 = list5 != null ? (String) list5.get(0) : null;
                if (str5 != null) {
                    return Integer.valueOf(Integer.parseInt(str5));
                }
                return null;
            case 5:
                List list6 = this.values;
                String str6 = list6 != null ? (String) list6.get(1) : null;
                if (str6 != null) {
                    return Integer.valueOf(Integer.parseInt(str6));
                }
                return null;
            // Kind 6 breaks the alternating pattern: like kind 5, it reads index 1.
            case 6:
                List list7 = this.values;
                String str7 = list7 != null ? (String) list7.get(1) : null;
                if (str7 != null) {
                    return Integer.valueOf(Integer.parseInt(str7));
                }
                return null;
            case 7:
                List list8 = this.values;
                String str8 = list8 != null ? (String) list8.get(0) : null;
                if (str8 != null) {
                    return Integer.valueOf(Integer.parseInt(str8));
                }
                return null;
            case 8:
                List list9 = this.values;
                String str9 = list9 != null ? (String) list9.get(1) : null;
                if (str9 != null) {
                    return Integer.valueOf(Integer.parseInt(str9));
                }
                return null;
            // Kind 9 also reads index 1, the same as kind 8.
            case 9:
                List list10 = this.values;
                String str10 = list10 != null ? (String) list10.get(1) : null;
                if (str10 != null) {
                    return Integer.valueOf(Integer.parseInt(str10));
                }
                return null;
            case 10:
                List list11 = this.values;
                String str11 = list11 != null ? (String) list11.get(0) : null;
                if (str11 != null) {
                    return Integer.valueOf(Integer.parseInt(str11));
                }
                return null;
            case 11:
                List list12 = this.values;
                String str12 = list12 != null ? (String) list12.get(1) : null;
                if (str12 != null) {
                    return Integer.valueOf(Integer.parseInt(str12));
                }
                return null;
            case 12:
                List list13 = this.values;
                String str13 = list13 != null ? (String) list13.get(0) : null;
                if (str13 != null) {
                    return Integer.valueOf(Integer.parseInt(str13));
                }
                return null;
            case 13:
                List list14 = this.values;
                String str14 = list14 != null ? (String) list14.get(1) : null;
                if (str14 != null) {
                    return Integer.valueOf(Integer.parseInt(str14));
                }
                return null;
            case 14:
                List list15 = this.values;
                String str15 = list15 != null ? (String) list15.get(0) : null;
                if (str15 != null) {
                    return Integer.valueOf(Integer.parseInt(str15));
                }
                return null;
            case 15:
                List list16 = this.values;
                String str16 = list16 != null ? (String) list16.get(1) : null;
                if (str16 != null) {
                    return Integer.valueOf(Integer.parseInt(str16));
                }
                return null;
            case 16:
                List list17 = this.values;
                String str17 = list17 != null ? (String) list17.get(0) : null;
                if (str17 != null) {
                    return Integer.valueOf(Integer.parseInt(str17));
                }
                return null;
            case 17:
                List list18 = this.values;
                String str18 = list18 != null ? (String) list18.get(1) : null;
                if (str18 != null) {
                    return Integer.valueOf(Integer.parseInt(str18));
                }
                return null;
            case 18:
                List list19 = this.values;
                String str19 = list19 != null ? (String) list19.get(0) : null;
                if (str19 != null) {
                    return Integer.valueOf(Integer.parseInt(str19));
                }
                return null;
            case 19:
                List list20 = this.values;
                String str20 = list20 != null ? (String) list20.get(1) : null;
                if (str20 != null) {
                    return Integer.valueOf(Integer.parseInt(str20));
                }
                return null;
            // Negative kinds and kinds of 20 or more all land here and read index 0.
            default:
                List list21 = this.values;
                String str21 = list21 != null ? (String) list21.get(0) : null;
                if (str21 != null) {
                    return Integer.valueOf(Integer.parseInt(str21));
                }
                return null;
        }
    }
}
