/*
 * Holds ninety public static final LazyValue handles, string0 through string89, all set in the
 * static initializer when the class is first initialized. Each handle comes from
 * DispatcherScope.lazy wrapping one supplier object: a DraftStringSupplier, FavoriteFeedStrings,
 * FeedbackFollowStrings or HomeLoginStrings built with an index. Of the hundred lazy calls, ten
 * results are not stored in any field. Callers either read a field and call getValue themselves,
 * or use one of the nine typed getters, which cast the value to DataStoreValue. The class is
 * abstract and declares only static members, so it is used only through them.
 */
package app.strings;

import resource.DataStoreValue;
import util.DispatcherScope;

// Lazily created string resources; some are created only for their side effects and not kept.
public abstract class StringResources2 {

    /**
     * Field numbers are positions in this class only and do not equal the supplier index. For
     * example, string0 wraps DraftStringSupplier(12) and string7 wraps HomeLoginStrings(20), so
     * check the static block before using a field for a particular string.
     */
    public static final core.LazyValue string0;
    public static final core.LazyValue string1;
    public static final core.LazyValue string2;
    public static final core.LazyValue string3;
    public static final core.LazyValue string4;
    public static final core.LazyValue string5;
    public static final core.LazyValue string6;
    public static final core.LazyValue string7;
    /**
     * Exposed through getString8, as are string7, string10, string11, string24, string60,
     * string63, string87 and string88 through their getters; the other eighty-one handles are
     * reached only through the public fields.
     */
    public static final core.LazyValue string8;
    public static final core.LazyValue string9;
    public static final core.LazyValue string10;
    public static final core.LazyValue string11;
    public static final core.LazyValue string12;
    public static final core.LazyValue string13;
    public static final core.LazyValue string14;
    public static final core.LazyValue string15;
    public static final core.LazyValue string16;
    public static final core.LazyValue string17;
    public static final core.LazyValue string18;
    public static final core.LazyValue string19;
    public static final core.LazyValue string20;
    public static final core.LazyValue string21;
    public static final core.LazyValue string22;
    public static final core.LazyValue string23;
    public static final core.LazyValue string24;
    public static final core.LazyValue string25;
    public static final core.LazyValue string26;
    public static final core.LazyValue string27;
    public static final core.LazyValue string28;
    public static final core.LazyValue string29;
    public static final core.LazyValue string30;
    public static final core.LazyValue string31;
    public static final core.LazyValue string32;
    public static final core.LazyValue string33;
    public static final core.LazyValue string34;
    public static final core.LazyValue string35;
    public static final core.LazyValue string36;
    public static final core.LazyValue string37;
    public static final core.LazyValue string38;
    public static final core.LazyValue string39;
    public static final core.LazyValue string40;
    public static final core.LazyValue string41;
    public static final core.LazyValue string42;
    public static final core.LazyValue string43;
    public static final core.LazyValue string44;
    public static final core.LazyValue string45;
    public static final core.LazyValue string46;
    public static final core.LazyValue string47;
    public static final core.LazyValue string48;
    public static final core.LazyValue string49;
    public static final core.LazyValue string50;
    public static final core.LazyValue string51;
    public static final core.LazyValue string52;
    public static final core.LazyValue string53;
    public static final core.LazyValue string54;
    public static final core.LazyValue string55;
    public static final core.LazyValue string56;
    public static final core.LazyValue string57;
    public static final core.LazyValue string58;
    public static final core.LazyValue string59;
    public static final core.LazyValue string60;
    public static final core.LazyValue string61;
    public static final core.LazyValue string62;
    public static final core.LazyValue string63;
    public static final core.LazyValue string64;
    public static final core.LazyValue string65;
    public static final core.LazyValue string66;
    public static final core.LazyValue string67;
    public static final core.LazyValue string68;
    public static final core.LazyValue string69;
    public static final core.LazyValue string70;
    public static final core.LazyValue string71;
    public static final core.LazyValue string72;
    public static final core.LazyValue string73;
    public static final core.LazyValue string74;
    public static final core.LazyValue string75;
    public static final core.LazyValue string76;
    public static final core.LazyValue string77;
    public static final core.LazyValue string78;
    public static final core.LazyValue string79;
    public static final core.LazyValue string80;
    public static final core.LazyValue string81;
    public static final core.LazyValue string82;
    public static final core.LazyValue string83;
    public static final core.LazyValue string84;
    public static final core.LazyValue string85;
    public static final core.LazyValue string86;
    public static final core.LazyValue string87;
    public static final core.LazyValue string88;
    /**
     * string89 is the last handle. Every field from string0 to here is final and must be assigned
     * exactly once in the static block, so Java rejects the class if an assignment is removed or
     * duplicated.
     */
    public static final core.LazyValue string89;


    static {
        // The JVM runs this block once, during class initialization, and other threads wait for it
        // to finish before they can read the fields. The first nineteen calls, through string14,
        // draw from all four supplier classes in a scattered order. After that, each class is
        // walked in ascending index order, skipping indexes already used.
        string0 = DispatcherScope.lazy(new DraftStringSupplier(12));
        // This result is dropped, as are nine others: DraftStringSupplier 17, FavoriteFeedStrings
        // 15 and 25, FeedbackFollowStrings 18, 20, 23 and 28, and HomeLoginStrings 8 and 14. No
        // field refers to them, so nothing in this class can call getValue on them later.
        DispatcherScope.lazy(new DraftStringSupplier(14));
        string1 = DispatcherScope.lazy(new DraftStringSupplier(26));
        string2 = DispatcherScope.lazy(new FavoriteFeedStrings(8));
        string3 = DispatcherScope.lazy(new FavoriteFeedStrings(20));
        string4 = DispatcherScope.lazy(new FeedbackFollowStrings(2));
        string5 = DispatcherScope.lazy(new FeedbackFollowStrings(14));
        string6 = DispatcherScope.lazy(new FeedbackFollowStrings(26));
        DispatcherScope.lazy(new HomeLoginStrings(8));
        string7 = DispatcherScope.lazy(new HomeLoginStrings(20));
        string8 = DispatcherScope.lazy(new DraftStringSupplier(23));
        string9 = DispatcherScope.lazy(new FavoriteFeedStrings(4));
        DispatcherScope.lazy(new FavoriteFeedStrings(15));
        string10 = DispatcherScope.lazy(new FavoriteFeedStrings(26));
        string11 = DispatcherScope.lazy(new FeedbackFollowStrings(7));
        DispatcherScope.lazy(new FeedbackFollowStrings(18));
        string12 = DispatcherScope.lazy(new FeedbackFollowStrings(29));
        string13 = DispatcherScope.lazy(new HomeLoginStrings(10));
        string14 = DispatcherScope.lazy(new HomeLoginStrings(21));
        // The ascending walk starts here. Together with the earlier lines, every index is used
        // exactly once per class: DraftStringSupplier 12 to 29, FavoriteFeedStrings and
        // FeedbackFollowStrings 0 to 29, and HomeLoginStrings 0 to 21.
        string15 = DispatcherScope.lazy(new DraftStringSupplier(13));
        string16 = DispatcherScope.lazy(new DraftStringSupplier(15));
        string17 = DispatcherScope.lazy(new DraftStringSupplier(16));
        DispatcherScope.lazy(new DraftStringSupplier(17));
        string18 = DispatcherScope.lazy(new DraftStringSupplier(18));
        string19 = DispatcherScope.lazy(new DraftStringSupplier(19));
        string20 = DispatcherScope.lazy(new DraftStringSupplier(20));
        string21 = DispatcherScope.lazy(new DraftStringSupplier(21));
        string22 = DispatcherScope.lazy(new DraftStringSupplier(22));
        string23 = DispatcherScope.lazy(new DraftStringSupplier(24));
        string24 = DispatcherScope.lazy(new DraftStringSupplier(25));
        string25 = DispatcherScope.lazy(new DraftStringSupplier(27));
        string26 = DispatcherScope.lazy(new DraftStringSupplier(28));
        string27 = DispatcherScope.lazy(new DraftStringSupplier(29));
        // FavoriteFeedStrings indexes fill string28 to string51 here, plus string2, string3,
        // string9 and string10 above; indexes 15 and 25 are not stored.
        string28 = DispatcherScope.lazy(new FavoriteFeedStrings(0));
        string29 = DispatcherScope.lazy(new FavoriteFeedStrings(1));
        string30 = DispatcherScope.lazy(new FavoriteFeedStrings(2));
        string31 = DispatcherScope.lazy(new FavoriteFeedStrings(3));
        string32 = DispatcherScope.lazy(new FavoriteFeedStrings(5));
        string33 = DispatcherScope.lazy(new FavoriteFeedStrings(6));
        string34 = DispatcherScope.lazy(new FavoriteFeedStrings(7));
        string35 = DispatcherScope.lazy(new FavoriteFeedStrings(9));
        string36 = DispatcherScope.lazy(new FavoriteFeedStrings(10));
        string37 = DispatcherScope.lazy(new FavoriteFeedStrings(11));
        string38 = DispatcherScope.lazy(new FavoriteFeedStrings(12));
        string39 = DispatcherScope.lazy(new FavoriteFeedStrings(13));
        string40 = DispatcherScope.lazy(new FavoriteFeedStrings(14));
        string41 = DispatcherScope.lazy(new FavoriteFeedStrings(16));
        string42 = DispatcherScope.lazy(new FavoriteFeedStrings(17));
        string43 = DispatcherScope.lazy(new FavoriteFeedStrings(18));
        string44 = DispatcherScope.lazy(new FavoriteFeedStrings(19));
        string45 = DispatcherScope.lazy(new FavoriteFeedStrings(21));
        string46 = DispatcherScope.lazy(new FavoriteFeedStrings(22));
        string47 = DispatcherScope.lazy(new FavoriteFeedStrings(23));
        string48 = DispatcherScope.lazy(new FavoriteFeedStrings(24));
        DispatcherScope.lazy(new FavoriteFeedStrings(25));
        string49 = DispatcherScope.lazy(new FavoriteFeedStrings(27));
        string50 = DispatcherScope.lazy(new FavoriteFeedStrings(28));
        string51 = DispatcherScope.lazy(new FavoriteFeedStrings(29));
        // FeedbackFollowStrings starts here at index 0. Indexes 2, 14, 26, 7 and 29 already went
        // to string4, string5, string6, string11 and string12 above.
        string52 = DispatcherScope.lazy(new FeedbackFollowStrings(0));
        string53 = DispatcherScope.lazy(new FeedbackFollowStrings(1));
        string54 = DispatcherScope.lazy(new FeedbackFollowStrings(3));
        string55 = DispatcherScope.lazy(new FeedbackFollowStrings(4));
        string56 = DispatcherScope.lazy(new FeedbackFollowStrings(5));
        string57 = DispatcherScope.lazy(new FeedbackFollowStrings(6));
        string58 = DispatcherScope.lazy(new FeedbackFollowStrings(8));
        string59 = DispatcherScope.lazy(new FeedbackFollowStrings(9));
        string60 = DispatcherScope.lazy(new FeedbackFollowStrings(10));
        string61 = DispatcherScope.lazy(new FeedbackFollowStrings(11));
        string62 = DispatcherScope.lazy(new FeedbackFollowStrings(12));
        string63 = DispatcherScope.lazy(new FeedbackFollowStrings(13));
        string64 = DispatcherScope.lazy(new FeedbackFollowStrings(15));
        string65 = DispatcherScope.lazy(new FeedbackFollowStrings(16));
        string66 = DispatcherScope.lazy(new FeedbackFollowStrings(17));
        string67 = DispatcherScope.lazy(new FeedbackFollowStrings(19));
        DispatcherScope.lazy(new FeedbackFollowStrings(20));
        string68 = DispatcherScope.lazy(new FeedbackFollowStrings(21));
        string69 = DispatcherScope.lazy(new FeedbackFollowStrings(22));
        DispatcherScope.lazy(new FeedbackFollowStrings(23));
        string70 = DispatcherScope.lazy(new FeedbackFollowStrings(24));
        string71 = DispatcherScope.lazy(new FeedbackFollowStrings(25));
        string72 = DispatcherScope.lazy(new FeedbackFollowStrings(27));
        DispatcherScope.lazy(new FeedbackFollowStrings(28));
        // HomeLoginStrings runs 0 to 21 in total. Earlier, index 20 became string7 and indexes 10
        // and 21 became string13 and string14; index 8 above and index 14 below are not stored.
        string73 = DispatcherScope.lazy(new HomeLoginStrings(0));
        string74 = DispatcherScope.lazy(new HomeLoginStrings(1));
        string75 = DispatcherScope.lazy(new HomeLoginStrings(2));
        string76 = DispatcherScope.lazy(new HomeLoginStrings(3));
        string77 = DispatcherScope.lazy(new HomeLoginStrings(4));
        string78 = DispatcherScope.lazy(new HomeLoginStrings(5));
        string79 = DispatcherScope.lazy(new HomeLoginStrings(6));
        string80 = DispatcherScope.lazy(new HomeLoginStrings(7));
        string81 = DispatcherScope.lazy(new HomeLoginStrings(9));
        string82 = DispatcherScope.lazy(new HomeLoginStrings(11));
        string83 = DispatcherScope.lazy(new HomeLoginStrings(12));
        string84 = DispatcherScope.lazy(new HomeLoginStrings(13));
        DispatcherScope.lazy(new HomeLoginStrings(14));
        string85 = DispatcherScope.lazy(new HomeLoginStrings(15));
        string86 = DispatcherScope.lazy(new HomeLoginStrings(16));
        string87 = DispatcherScope.lazy(new HomeLoginStrings(17));
        string88 = DispatcherScope.lazy(new HomeLoginStrings(18));
        // Last assignment: string89 wraps HomeLoginStrings(19), since index 20 and index 21 were
        // already used for string7 and string14.
        string89 = DispatcherScope.lazy(new HomeLoginStrings(19));
    }

    /**
     * Each typed getter calls getValue on its handle and casts the result to DataStoreValue. If
     * the wrapped supplier yields some other type, the cast throws ClassCastException here rather
     * than where the value was produced. Worked example: getString7 reads string7, which wraps
     * HomeLoginStrings(20).
     */
    public static final DataStoreValue getString7() { return (DataStoreValue) string7.getValue(); }
    /**
     * string8 comes from DraftStringSupplier(23), one of the scattered early assignments.
     */
    public static final DataStoreValue getString8() { return (DataStoreValue) string8.getValue(); }
    /**
     * getString10 and getString11 also come from the scattered first block:
     * FavoriteFeedStrings(26) and FeedbackFollowStrings(7).
     */
    public static final DataStoreValue getString10() { return (DataStoreValue) string10.getValue(); }
    public static final DataStoreValue getString11() { return (DataStoreValue) string11.getValue(); }
    /**
     * getString24 reads string24, built from DraftStringSupplier(25); getter numbers follow field
     * numbers, not supplier indexes.
     */
    public static final DataStoreValue getString24() { return (DataStoreValue) string24.getValue(); }
    /**
     * string60 wraps FeedbackFollowStrings(10), and string63 wraps FeedbackFollowStrings(13).
     */
    public static final DataStoreValue getString60() { return (DataStoreValue) string60.getValue(); }
    public static final DataStoreValue getString63() { return (DataStoreValue) string63.getValue(); }
    public static final DataStoreValue getString87() { return (DataStoreValue) string87.getValue(); }
    /**
     * string88 wraps HomeLoginStrings(18) and string87 wraps HomeLoginStrings(17). Together with
     * string7, these are the only HomeLoginStrings handles with typed getters.
     */
    public static final DataStoreValue getString88() { return (DataStoreValue) string88.getValue(); }
}
