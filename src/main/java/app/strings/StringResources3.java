/*
 * Holds static LazyValue handles, each created by passing an index-keyed producer
 * (HomeLoginStrings, CommonStringFactory, SettingsStringFactory or PublishPurgeStrings) to
 * DispatcherScope.lazy. All assignment happens once, during class initialization: the field
 * initializer sets homeLogin22, then the static block runs top to bottom and assigns the remaining
 * fields. Three static getters read specific handles through LazyValue.getValue and cast the
 * result to DataStoreValue. Most field names carry the producer and index they were built with;
 * fields built from PublishPurgeStrings carry the resource key name instead.
 */
package app.strings;

import dispatch.DispatcherScope;
import lazy.LazyValue;
import resources.DataStoreValue;

/**
 * Abstract with only static members, so it cannot be instantiated directly and acts as a holder.
 * Java initializes the class, running the static block, on the first read of one of these
 * non-constant fields or the first call to a getter.
 */
public abstract class StringResources3 {
    /**
     * Every field except homeLogin22 is a blank static final, so Java requires exactly one
     * assignment to each in the static block. Deleting an assignment, or adding a second one, is a
     * compile error.
     */
    public static final LazyValue settingsString27;
    public static final LazyValue settingsString29;
    public static final LazyValue commonString1;
    public static final LazyValue commonString10;
    public static final LazyValue commonString11;
    public static final LazyValue commonString12;
    public static final LazyValue commonString13;
    public static final LazyValue commonString14;
    public static final LazyValue commonString15;
    public static final LazyValue commonString16;
    public static final LazyValue commonString17;
    public static final LazyValue commonString19;
    public static final LazyValue commonString21;
    public static final LazyValue commonString23;
    public static final LazyValue commonString25;
    public static final LazyValue commonString27;
    public static final LazyValue commonString28;
    public static final LazyValue commonString3;
    public static final LazyValue commonString4;
    public static final LazyValue commonString5;
    public static final LazyValue commonString6;
    public static final LazyValue commonString7;
    public static final LazyValue commonString8;
    /**
     * This is the only field with an initializer. Java runs static initializers and static blocks
     * in source order, so this DispatcherScope.lazy call happens before any statement in the
     * static block.
     */
    public static final LazyValue homeLogin22 = DispatcherScope.lazy(new HomeLoginStrings(22));
    public static final LazyValue homeLogin23;
    public static final LazyValue homeLogin25;
    public static final LazyValue homeLogin26;
    public static final LazyValue homeLogin27;
    public static final LazyValue homeLogin28;
    public static final LazyValue homeLogin29;
    /**
     * interactionSave and logTitlePhone come from PublishPurgeStrings indices 6 and 20, which
     * resolve string:interaction_save and string:log_title_phone. Those case numbers in
     * PublishPurgeStrings must stay fixed for these fields to keep their meaning.
     */
    public static final LazyValue interactionSave;
    public static final LazyValue logTitlePhone;
    public static final LazyValue publishErrCancel;
    public static final LazyValue publishErrConfirm;
    public static final LazyValue publishErrRetry;
    public static final LazyValue publishSuccess;
    public static final LazyValue publishTitle;
    public static final LazyValue publishVideoSuccess;
    public static final LazyValue publishWork;
    public static final LazyValue purgeDelete;
    public static final LazyValue purgeDeletedRows;
    public static final LazyValue purgeDeleting;
    public static final LazyValue purgeEntityId;
    public static final LazyValue purgeEntityType;
    public static final LazyValue purgeGotIt;
    public static final LazyValue purgeOssCount;
    public static final LazyValue purgeOssRemaining;
    public static final LazyValue purgePreview;
    public static final LazyValue purgePreviewLoading;
    public static final LazyValue purgePreviewMissing;
    public static final LazyValue purgePreviewTitle;
    public static final LazyValue purgeResultTitle;
    public static final LazyValue purgeTitle;
    public static final LazyValue purgeTypeComment;
    public static final LazyValue purgeTypeContent;
    public static final LazyValue purgeTypeMessage;
    /**
     * The declaration order of these fields has no effect on when they are set, because only
     * homeLogin22 has an initializer. Assignment order is set entirely by the static block below.
     */
    public static final LazyValue settingsString0;
    public static final LazyValue settingsString10;
    public static final LazyValue settingsString11;
    public static final LazyValue settingsString12;
    public static final LazyValue settingsString13;
    public static final LazyValue settingsString14;
    public static final LazyValue settingsString15;
    public static final LazyValue settingsString16;
    public static final LazyValue settingsString17;
    public static final LazyValue settingsString18;
    public static final LazyValue settingsString19;
    public static final LazyValue settingsString20;
    public static final LazyValue settingsString21;
    public static final LazyValue settingsString22;
    public static final LazyValue settingsString23;
    public static final LazyValue settingsString24;
    public static final LazyValue settingsString3;
    public static final LazyValue settingsString4;
    public static final LazyValue settingsString5;
    public static final LazyValue settingsString6;
    public static final LazyValue settingsString7;
    public static final LazyValue settingsString8;

    static {
        // Runs once at class initialization, after the homeLogin22 initializer. If any producer
        // constructor or DispatcherScope.lazy call here throws, initialization fails with
        // ExceptionInInitializerError, and later uses of this class raise NoClassDefFoundError.
        DispatcherScope.lazy(new HomeLoginStrings(24));
        commonString6 = DispatcherScope.lazy(new CommonStringFactory(6));
        DispatcherScope.lazy(new CommonStringFactory(18));
        settingsString0 = DispatcherScope.lazy(new SettingsStringFactory(0));
        settingsString12 = DispatcherScope.lazy(new SettingsStringFactory(12));
        settingsString24 = DispatcherScope.lazy(new SettingsStringFactory(24));
        // Field names from this point match the producer index for CommonStringFactory,
        // SettingsStringFactory and HomeLoginStrings. For example, commonString14 is built from
        // CommonStringFactory(14) and settingsString17 from SettingsStringFactory(17).
        interactionSave = DispatcherScope.lazy(new PublishPurgeStrings(6));
        DispatcherScope.lazy(new PublishPurgeStrings(18));
        DispatcherScope.lazy(new ReportRevenueStrings(0));
        commonString3 = DispatcherScope.lazy(new CommonStringFactory(3));
        commonString14 = DispatcherScope.lazy(new CommonStringFactory(14));
        commonString25 = DispatcherScope.lazy(new CommonStringFactory(25));
        settingsString6 = DispatcherScope.lazy(new SettingsStringFactory(6));
        settingsString17 = DispatcherScope.lazy(new SettingsStringFactory(17));
        DispatcherScope.lazy(new SettingsStringFactory(28));
        DispatcherScope.lazy(new PublishPurgeStrings(9));
        logTitlePhone = DispatcherScope.lazy(new PublishPurgeStrings(20));
        DispatcherScope.lazy(new ReportRevenueStrings(1));
        homeLogin23 = DispatcherScope.lazy(new HomeLoginStrings(23));
        homeLogin25 = DispatcherScope.lazy(new HomeLoginStrings(25));
        homeLogin26 = DispatcherScope.lazy(new HomeLoginStrings(26));
        homeLogin27 = DispatcherScope.lazy(new HomeLoginStrings(27));
        homeLogin28 = DispatcherScope.lazy(new HomeLoginStrings(28));
        homeLogin29 = DispatcherScope.lazy(new HomeLoginStrings(29));
        DispatcherScope.lazy(new CommonStringFactory(0));
        commonString1 = DispatcherScope.lazy(new CommonStringFactory(1));
        DispatcherScope.lazy(new CommonStringFactory(2));
        commonString4 = DispatcherScope.lazy(new CommonStringFactory(4));
        commonString5 = DispatcherScope.lazy(new CommonStringFactory(5));
        commonString7 = DispatcherScope.lazy(new CommonStringFactory(7));
        commonString8 = DispatcherScope.lazy(new CommonStringFactory(8));
        DispatcherScope.lazy(new CommonStringFactory(9));
        commonString10 = DispatcherScope.lazy(new CommonStringFactory(10));
        commonString11 = DispatcherScope.lazy(new CommonStringFactory(11));
        commonString12 = DispatcherScope.lazy(new CommonStringFactory(12));
        commonString13 = DispatcherScope.lazy(new CommonStringFactory(13));
        commonString15 = DispatcherScope.lazy(new CommonStringFactory(15));
        commonString16 = DispatcherScope.lazy(new CommonStringFactory(16));
        commonString17 = DispatcherScope.lazy(new CommonStringFactory(17));
        commonString19 = DispatcherScope.lazy(new CommonStringFactory(19));
        DispatcherScope.lazy(new CommonStringFactory(20));
        commonString21 = DispatcherScope.lazy(new CommonStringFactory(21));
        DispatcherScope.lazy(new CommonStringFactory(22));
        commonString23 = DispatcherScope.lazy(new CommonStringFactory(23));
        DispatcherScope.lazy(new CommonStringFactory(24));
        DispatcherScope.lazy(new CommonStringFactory(26));
        commonString27 = DispatcherScope.lazy(new CommonStringFactory(27));
        commonString28 = DispatcherScope.lazy(new CommonStringFactory(28));
        DispatcherScope.lazy(new CommonStringFactory(29));
        DispatcherScope.lazy(new SettingsStringFactory(1));
        DispatcherScope.lazy(new SettingsStringFactory(2));
        settingsString3 = DispatcherScope.lazy(new SettingsStringFactory(3));
        settingsString4 = DispatcherScope.lazy(new SettingsStringFactory(4));
        settingsString5 = DispatcherScope.lazy(new SettingsStringFactory(5));
        settingsString7 = DispatcherScope.lazy(new SettingsStringFactory(7));
        settingsString8 = DispatcherScope.lazy(new SettingsStringFactory(8));
        DispatcherScope.lazy(new SettingsStringFactory(9));
        settingsString10 = DispatcherScope.lazy(new SettingsStringFactory(10));
        settingsString11 = DispatcherScope.lazy(new SettingsStringFactory(11));
        settingsString13 = DispatcherScope.lazy(new SettingsStringFactory(13));
        settingsString14 = DispatcherScope.lazy(new SettingsStringFactory(14));
        settingsString15 = DispatcherScope.lazy(new SettingsStringFactory(15));
        settingsString16 = DispatcherScope.lazy(new SettingsStringFactory(16));
        settingsString18 = DispatcherScope.lazy(new SettingsStringFactory(18));
        settingsString19 = DispatcherScope.lazy(new SettingsStringFactory(19));
        settingsString20 = DispatcherScope.lazy(new SettingsStringFactory(20));
        settingsString21 = DispatcherScope.lazy(new SettingsStringFactory(21));
        settingsString22 = DispatcherScope.lazy(new SettingsStringFactory(22));
        settingsString23 = DispatcherScope.lazy(new SettingsStringFactory(23));
        DispatcherScope.lazy(new SettingsStringFactory(25));
        DispatcherScope.lazy(new SettingsStringFactory(26));
        settingsString27 = DispatcherScope.lazy(new SettingsStringFactory(27));
        settingsString29 = DispatcherScope.lazy(new SettingsStringFactory(29));
        // From here, each PublishPurgeStrings index goes to the field named after the key it
        // resolves, for example 13 to purgeDeleting and 17 to purgeOssCount. Worked example:
        // purgeDeletedRows gets PublishPurgeStrings(12), whose case 12 returns
        // string:purge_deleted_rows when invoked.
        DispatcherScope.lazy(new PublishPurgeStrings(0));
        publishErrCancel = DispatcherScope.lazy(new PublishPurgeStrings(1));
        publishErrConfirm = DispatcherScope.lazy(new PublishPurgeStrings(2));
        publishErrRetry = DispatcherScope.lazy(new PublishPurgeStrings(3));
        DispatcherScope.lazy(new PublishPurgeStrings(4));
        publishSuccess = DispatcherScope.lazy(new PublishPurgeStrings(5));
        publishTitle = DispatcherScope.lazy(new PublishPurgeStrings(7));
        publishVideoSuccess = DispatcherScope.lazy(new PublishPurgeStrings(8));
        publishWork = DispatcherScope.lazy(new PublishPurgeStrings(10));
        purgeDelete = DispatcherScope.lazy(new PublishPurgeStrings(11));
        purgeDeletedRows = DispatcherScope.lazy(new PublishPurgeStrings(12));
        purgeDeleting = DispatcherScope.lazy(new PublishPurgeStrings(13));
        purgeEntityId = DispatcherScope.lazy(new PublishPurgeStrings(14));
        purgeEntityType = DispatcherScope.lazy(new PublishPurgeStrings(15));
        purgeGotIt = DispatcherScope.lazy(new PublishPurgeStrings(16));
        purgeOssCount = DispatcherScope.lazy(new PublishPurgeStrings(17));
        purgeOssRemaining = DispatcherScope.lazy(new PublishPurgeStrings(19));
        purgePreview = DispatcherScope.lazy(new PublishPurgeStrings(21));
        purgePreviewLoading = DispatcherScope.lazy(new PublishPurgeStrings(22));
        purgePreviewMissing = DispatcherScope.lazy(new PublishPurgeStrings(23));
        purgePreviewTitle = DispatcherScope.lazy(new PublishPurgeStrings(24));
        purgeResultTitle = DispatcherScope.lazy(new PublishPurgeStrings(25));
        purgeTitle = DispatcherScope.lazy(new PublishPurgeStrings(26));
        purgeTypeComment = DispatcherScope.lazy(new PublishPurgeStrings(27));
        purgeTypeContent = DispatcherScope.lazy(new PublishPurgeStrings(28));
        // Index 29 has no case of its own in PublishPurgeStrings and reaches that class's default
        // branch, which returns string:purge_type_message. This only matches the field name
        // because the default key happens to be this one.
        purgeTypeMessage = DispatcherScope.lazy(new PublishPurgeStrings(29));
    }

    /**
     * Returns the value of homeLogin25 cast to DataStoreValue. The cast relies on
     * HomeLoginStrings(25) producing a DataStoreValue; any other type would raise
     * ClassCastException here rather than in the producer.
     */
    public static final DataStoreValue getStringOne() {
        return (DataStoreValue) homeLogin25.getValue();
    }

    /**
     * Uses the same read-and-cast pattern on commonString7, built from CommonStringFactory(7). The
     * getter names do not follow declaration order: getStringThree sits between the other two and
     * reads a common field, while getStringOne and getStringTwo read homeLogin fields.
     */
    public static final DataStoreValue getStringThree() {
        return (DataStoreValue) commonString7.getValue();
    }

    /**
     * Reads homeLogin29, the last HomeLoginStrings field assigned in the static block. Like the
     * other getters, its first call initializes the class if nothing else has already done so.
     */
    public static final DataStoreValue getStringTwo() {
        return (DataStoreValue) homeLogin29.getValue();
    }
}
