/*
 * Holds the app's string resources as public static LazyValue fields, each made by passing an
 * index-selected supplier to DispatcherScope.lazy. The suppliers used are
 * RewardSettingsStringSupplier, UserVideoStringSupplier, CommonStringSupplier and ServiceFactory.
 * Java runs the three field initializers and then the static block in textual order the first time
 * the class is touched, so every DispatcherScope.lazy call happens then, before any getter
 * returns. The six getters read a field's getValue result and cast it to DataStoreValue, while the
 * other fields are reached by callers directly through getValue. Which string a field resolves to
 * depends only on the supplier class and index it was built with.
 */
package app.strings;

import dispatch.DispatcherScope;
import lazy.LazyValue;
import resource.DataStoreValue;

/**
 * Declared abstract so it cannot be instantiated, since all its state and methods are static.
 */
public abstract class StringResources4 {
    /**
     * These three are assigned in their declarations, so they run before the static block; the
     * remaining static finals must be assigned there instead.
     */
    public static final LazyValue commonString2 = DispatcherScope.lazy(new CommonStringSupplier(2));
    public static final LazyValue commonString4 = DispatcherScope.lazy(new CommonStringSupplier(4));
    public static final LazyValue commonString16 = DispatcherScope.lazy(new CommonStringSupplier(16));
    /**
     * Like every field declared below without an initializer, this is a static final that the
     * static block must assign exactly once; the compiler rejects both a missing and a repeated
     * assignment.
     */
    public static final LazyValue readAll;
    public static final LazyValue reeditArticle;
    public static final LazyValue reeditArticleSuccess;
    public static final LazyValue reeditSingleImage;
    public static final LazyValue reeditSingleImageSuccess;
    public static final LazyValue reeditVideo;
    public static final LazyValue reeditVideoSuccess;
    /**
     * The factoryString fields come from ServiceFactory instances; the number in each name matches
     * the index passed to ServiceFactory in the static block.
     */
    public static final LazyValue factoryString0;
    public static final LazyValue factoryString11;
    /**
     * The commonString fields follow the same naming rule: commonString7 is built from
     * CommonStringSupplier(7), and so on.
     */
    public static final LazyValue commonString7;
    public static final LazyValue commonString8;
    public static final LazyValue commonString9;
    public static final LazyValue commonString10;
    public static final LazyValue commonString11;
    public static final LazyValue commonString12;
    public static final LazyValue commonString18;
    public static final LazyValue commonString19;
    public static final LazyValue commonString21;
    public static final LazyValue commonString22;
    public static final LazyValue commonString23;
    public static final LazyValue commonString25;
    public static final LazyValue commonString26;
    public static final LazyValue commonString27;
    public static final LazyValue rewardRecords;
    public static final LazyValue saveDraftTip;
    public static final LazyValue saveSuccess;
    public static final LazyValue search;
    public static final LazyValue setAvatar;
    public static final LazyValue setPassword;
    public static final LazyValue settingComplete;
    public static final LazyValue settings;
    public static final LazyValue showPassword;
    public static final LazyValue singleImage;
    public static final LazyValue skipThisVersion;
    public static final LazyValue suggestionFeedback;
    public static final LazyValue switchAccount;
    public static final LazyValue tabAll;
    public static final LazyValue tabContent;
    public static final LazyValue tabHashtag;
    public static final LazyValue toRegister;
    public static final LazyValue today;
    public static final LazyValue transactionAmount;
    /**
     * Built with RewardSettingsStringSupplier index 29. That supplier has no case 29, so the value
     * comes from its default branch, "string:transaction_detail".
     */
    public static final LazyValue transactionDetail;
    public static final LazyValue transactionId;
    public static final LazyValue transactionTime;
    public static final LazyValue transactionType;
    public static final LazyValue unfold;
    public static final LazyValue unknownText;
    public static final LazyValue unshelve;
    public static final LazyValue uploadAvatar;
    public static final LazyValue userAgreement;
    public static final LazyValue userComposition;
    public static final LazyValue userFan;
    public static final LazyValue userFavorite;
    public static final LazyValue userFollow;
    public static final LazyValue userLike;
    public static final LazyValue userLoginRegister;
    public static final LazyValue userSpace;
    public static final LazyValue userViewLater;
    public static final LazyValue verifyCodeError;
    public static final LazyValue video;
    public static final LazyValue videoCoverPlaceholder;
    public static final LazyValue videoCoverReselect;
    public static final LazyValue videoEnd;
    public static final LazyValue videoFullscreen;
    /**
     * Built with UserVideoStringSupplier index 29, which likewise lands on that supplier's default
     * branch and yields "string:video_fullscreen_exit".
     */
    public static final LazyValue videoFullscreenExit;
    public static final LazyValue factoryString1;
    public static final LazyValue factoryString2;
    public static final LazyValue factoryString3;
    public static final LazyValue factoryString5;
    public static final LazyValue factoryString7;
    public static final LazyValue factoryString8;
    public static final LazyValue factoryString9;

    // Lazies created without a field are built and dropped; they are kept for identical initialization.
    static {
        DispatcherScope.lazy(new CommonStringSupplier(28));
        // Index 10 of RewardSettingsStringSupplier gives "string:read_all".
        readAll = DispatcherScope.lazy(new RewardSettingsStringSupplier(10));
        DispatcherScope.lazy(new RewardSettingsStringSupplier(22));
        // The reedit strings are split across two suppliers. Article text and article success come
        // from UserVideoStringSupplier indices 4 and 28. Single-image strings and the video title
        // come from RewardSettingsStringSupplier indices 5, 16 and 27. Video success comes from
        // UserVideoStringSupplier index 8. A changed index must be checked against the right
        // supplier's switch.
        reeditArticle = DispatcherScope.lazy(new UserVideoStringSupplier(4));
        DispatcherScope.lazy(new UserVideoStringSupplier(16));
        reeditArticleSuccess = DispatcherScope.lazy(new UserVideoStringSupplier(28));
        DispatcherScope.lazy(new ServiceFactory(10));
        DispatcherScope.lazy(new CommonStringSupplier(13));
        DispatcherScope.lazy(new CommonStringSupplier(24));
        reeditSingleImage = DispatcherScope.lazy(new RewardSettingsStringSupplier(5));
        reeditSingleImageSuccess = DispatcherScope.lazy(new RewardSettingsStringSupplier(16));
        reeditVideo = DispatcherScope.lazy(new RewardSettingsStringSupplier(27));
        reeditVideoSuccess = DispatcherScope.lazy(new UserVideoStringSupplier(8));
        DispatcherScope.lazy(new UserVideoStringSupplier(19));
        // ServiceFactory indices 0 and 11 are assigned here, apart from indices 1 to 9, which are
        // assigned near the end of the block. Only the order of execution differs; each field is
        // still set once.
        factoryString0 = DispatcherScope.lazy(new ServiceFactory(0));
        factoryString11 = DispatcherScope.lazy(new ServiceFactory(11));
        DispatcherScope.lazy(new CommonStringSupplier(3));
        DispatcherScope.lazy(new CommonStringSupplier(5));
        DispatcherScope.lazy(new CommonStringSupplier(6));
        // Consecutive CommonStringSupplier indices 7 to 12 go to fields whose names carry the same
        // numbers, so the name tells which index to look up.
        commonString7 = DispatcherScope.lazy(new CommonStringSupplier(7));
        commonString8 = DispatcherScope.lazy(new CommonStringSupplier(8));
        commonString9 = DispatcherScope.lazy(new CommonStringSupplier(9));
        commonString10 = DispatcherScope.lazy(new CommonStringSupplier(10));
        commonString11 = DispatcherScope.lazy(new CommonStringSupplier(11));
        commonString12 = DispatcherScope.lazy(new CommonStringSupplier(12));
        DispatcherScope.lazy(new CommonStringSupplier(14));
        DispatcherScope.lazy(new CommonStringSupplier(15));
        DispatcherScope.lazy(new CommonStringSupplier(17));
        commonString18 = DispatcherScope.lazy(new CommonStringSupplier(18));
        commonString19 = DispatcherScope.lazy(new CommonStringSupplier(19));
        DispatcherScope.lazy(new CommonStringSupplier(20));
        commonString21 = DispatcherScope.lazy(new CommonStringSupplier(21));
        commonString22 = DispatcherScope.lazy(new CommonStringSupplier(22));
        commonString23 = DispatcherScope.lazy(new CommonStringSupplier(23));
        commonString25 = DispatcherScope.lazy(new CommonStringSupplier(25));
        commonString26 = DispatcherScope.lazy(new CommonStringSupplier(26));
        commonString27 = DispatcherScope.lazy(new CommonStringSupplier(27));
        DispatcherScope.lazy(new CommonStringSupplier(29));
        DispatcherScope.lazy(new RewardSettingsStringSupplier(0));
        // rewardRecords uses RewardSettingsStringSupplier index 1, giving "string:reward_records".
        rewardRecords = DispatcherScope.lazy(new RewardSettingsStringSupplier(1));
        DispatcherScope.lazy(new RewardSettingsStringSupplier(2));
        saveDraftTip = DispatcherScope.lazy(new RewardSettingsStringSupplier(3));
        saveSuccess = DispatcherScope.lazy(new RewardSettingsStringSupplier(4));
        search = DispatcherScope.lazy(new RewardSettingsStringSupplier(6));
        DispatcherScope.lazy(new RewardSettingsStringSupplier(7));
        setAvatar = DispatcherScope.lazy(new RewardSettingsStringSupplier(8));
        setPassword = DispatcherScope.lazy(new RewardSettingsStringSupplier(9));
        settingComplete = DispatcherScope.lazy(new RewardSettingsStringSupplier(11));
        // Index 12 resolves to "string:settings"; getSettings reads this field.
        settings = DispatcherScope.lazy(new RewardSettingsStringSupplier(12));
        DispatcherScope.lazy(new RewardSettingsStringSupplier(13));
        DispatcherScope.lazy(new RewardSettingsStringSupplier(14));
        showPassword = DispatcherScope.lazy(new RewardSettingsStringSupplier(15));
        singleImage = DispatcherScope.lazy(new RewardSettingsStringSupplier(17));
        skipThisVersion = DispatcherScope.lazy(new RewardSettingsStringSupplier(18));
        suggestionFeedback = DispatcherScope.lazy(new RewardSettingsStringSupplier(19));
        switchAccount = DispatcherScope.lazy(new RewardSettingsStringSupplier(20));
        tabAll = DispatcherScope.lazy(new RewardSettingsStringSupplier(21));
        tabContent = DispatcherScope.lazy(new RewardSettingsStringSupplier(23));
        tabHashtag = DispatcherScope.lazy(new RewardSettingsStringSupplier(24));
        toRegister = DispatcherScope.lazy(new RewardSettingsStringSupplier(25));
        today = DispatcherScope.lazy(new RewardSettingsStringSupplier(26));
        transactionAmount = DispatcherScope.lazy(new RewardSettingsStringSupplier(28));
        // Index 29 is past the last explicit case in RewardSettingsStringSupplier; the field
        // depends on that supplier's default branch staying "string:transaction_detail".
        transactionDetail = DispatcherScope.lazy(new RewardSettingsStringSupplier(29));
        // From here the transaction and user fields switch to UserVideoStringSupplier, whose
        // indices 0 to 2 give the transaction id, time and type keys.
        transactionId = DispatcherScope.lazy(new UserVideoStringSupplier(0));
        transactionTime = DispatcherScope.lazy(new UserVideoStringSupplier(1));
        transactionType = DispatcherScope.lazy(new UserVideoStringSupplier(2));
        // Index 3 resolves to "string:unfold"; getUnfold reads this field.
        unfold = DispatcherScope.lazy(new UserVideoStringSupplier(3));
        DispatcherScope.lazy(new UserVideoStringSupplier(5));
        unknownText = DispatcherScope.lazy(new UserVideoStringSupplier(6));
        unshelve = DispatcherScope.lazy(new UserVideoStringSupplier(7));
        uploadAvatar = DispatcherScope.lazy(new UserVideoStringSupplier(9));
        userAgreement = DispatcherScope.lazy(new UserVideoStringSupplier(10));
        userComposition = DispatcherScope.lazy(new UserVideoStringSupplier(11));
        DispatcherScope.lazy(new UserVideoStringSupplier(12));
        userFan = DispatcherScope.lazy(new UserVideoStringSupplier(13));
        userFavorite = DispatcherScope.lazy(new UserVideoStringSupplier(14));
        userFollow = DispatcherScope.lazy(new UserVideoStringSupplier(15));
        userLike = DispatcherScope.lazy(new UserVideoStringSupplier(17));
        // Index 18 resolves to "string:user_login_register"; getUserLoginRegister reads this
        // field.
        userLoginRegister = DispatcherScope.lazy(new UserVideoStringSupplier(18));
        userSpace = DispatcherScope.lazy(new UserVideoStringSupplier(20));
        userViewLater = DispatcherScope.lazy(new UserVideoStringSupplier(21));
        verifyCodeError = DispatcherScope.lazy(new UserVideoStringSupplier(22));
        video = DispatcherScope.lazy(new UserVideoStringSupplier(23));
        videoCoverPlaceholder = DispatcherScope.lazy(new UserVideoStringSupplier(24));
        videoCoverReselect = DispatcherScope.lazy(new UserVideoStringSupplier(25));
        videoEnd = DispatcherScope.lazy(new UserVideoStringSupplier(26));
        videoFullscreen = DispatcherScope.lazy(new UserVideoStringSupplier(27));
        // Index 29 again relies on a default branch, this time UserVideoStringSupplier's, which
        // yields "string:video_fullscreen_exit".
        videoFullscreenExit = DispatcherScope.lazy(new UserVideoStringSupplier(29));
        // ServiceFactory indices 1 to 9 fill the remaining factoryString fields.
        factoryString1 = DispatcherScope.lazy(new ServiceFactory(1));
        factoryString2 = DispatcherScope.lazy(new ServiceFactory(2));
        factoryString3 = DispatcherScope.lazy(new ServiceFactory(3));
        DispatcherScope.lazy(new ServiceFactory(4));
        factoryString5 = DispatcherScope.lazy(new ServiceFactory(5));
        DispatcherScope.lazy(new ServiceFactory(6));
        factoryString7 = DispatcherScope.lazy(new ServiceFactory(7));
        factoryString8 = DispatcherScope.lazy(new ServiceFactory(8));
        factoryString9 = DispatcherScope.lazy(new ServiceFactory(9));
    }

    /**
     * Returns commonString12.getValue() cast to DataStoreValue. The cast throws ClassCastException
     * if the value the lazy holds is of another type, so the supplier behind the field must keep
     * returning a DataStoreValue.
     */
    public static final DataStoreValue getCommonString12() {
        return (DataStoreValue) commonString12.getValue();
    }

    /**
     * Same pattern as getCommonString12, applied to the field built from CommonStringSupplier(26).
     */
    public static final DataStoreValue getCommonString26() {
        return (DataStoreValue) commonString26.getValue();
    }

    /**
     * The value behind settings comes from RewardSettingsStringSupplier(12). Every branch of that
     * supplier's invoke returns a DataStoreValue, so the cast matches it.
     */
    public static final DataStoreValue getSettings() {
        return (DataStoreValue) settings.getValue();
    }

    /**
     * Backed by UserVideoStringSupplier(3), whose branches all return DataStoreValue, so the cast
     * matches its output.
     */
    public static final DataStoreValue getUnfold() {
        return (DataStoreValue) unfold.getValue();
    }

    /**
     * Backed by UserVideoStringSupplier(18); it follows the same read-then-cast pattern as the
     * other getters.
     */
    public static final DataStoreValue getUserLoginRegister() {
        return (DataStoreValue) userLoginRegister.getValue();
    }

    /**
     * Reads the field built from ServiceFactory(5). The cast requires that factory's result to be
     * a DataStoreValue.
     */
    public static final DataStoreValue getFactoryString5() {
        return (DataStoreValue) factoryString5.getValue();
    }
}
