/*
 * Builds a DataStoreValue for one of thirty string keys each time invoke is called, choosing the
 * key from the index fixed at construction. It mirrors RewardSettingsStringSupplier but covers the
 * transaction, user and video keys plus several reedit keys. Each value pairs a "string:" key with
 * the result of e_2.K applied to a ResourceFileEntry on the same resource path. StringResources4
 * passes instances to DispatcherScope.lazy, so the index used there, such as 3 for unfold or 18
 * for userLoginRegister, fixes which string each field resolves to.
 */
package app.strings;

import function.Function0;
import net.HttpMethod;
import resource.DataStoreValue;
import resource.ResourceFileEntry;

/**
 * A single switch-based class stands in for thirty producers, and it implements Function0 so
 * DispatcherScope.lazy can accept it.
 */
public final class UserVideoStringSupplier implements Function0 {
    /**
     * Read only by invoke and never reassigned. Values 0 to 28 have explicit cases, and everything
     * else, such as 29, a negative number or 30, takes the default branch.
     */
    public final int index;

    /**
     * Accepts any int, and out-of-range values are not rejected but mapped by the default branch
     * of invoke.
     */
    public UserVideoStringSupplier(int index) {
        this.index = index;
    }

    // Each index maps to one string entry (offset, length) in the bundled strings file.
    @Override
    public final Object invoke() {
        // Returns a newly built DataStoreValue on each call, with no cache here. The index is the
        // only link to the key, and StringResources4 uses these exact numbers. Moving a case to
        // another index changes the string a field there gets, and the compiler will not flag it.
        switch (index) {
            // Indices 0 to 2 back transactionId, transactionTime and transactionType in
            // StringResources4.
            case 0:
                return new DataStoreValue("string:transaction_id", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16081L, 34L)));
            case 1:
                return new DataStoreValue("string:transaction_time", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16116L, 40L)));
            case 2:
                return new DataStoreValue("string:transaction_type", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16157L, 40L)));
            // Index 3 backs StringResources4.unfold, which getUnfold casts to DataStoreValue;
            // every branch here returns that type.
            case 3:
                return new DataStoreValue("string:unfold", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16198L, 22L)));
            // Index 4 gives a reedit key even though its neighbours are transaction and unfold
            // keys. StringResources4.reeditArticle is built with this index.
            case 4:
                return new DataStoreValue("string:reedit_article", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13669L, 46L)));
            case 5:
                return new DataStoreValue("string:unfollow_success", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16221L, 40L)));
            case 6:
                return new DataStoreValue("string:unknown", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16262L, 23L)));
            case 7:
                return new DataStoreValue("string:unshelve", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16286L, 24L)));
            // Index 8 gives the video re-edit success key for StringResources4.reeditVideoSuccess.
            // The video re-edit title lives at index 19 here, while the plain reedit_video key
            // lives in RewardSettingsStringSupplier.
            case 8:
                return new DataStoreValue("string:reedit_video_success", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13976L, 60L)));
            case 9:
                return new DataStoreValue("string:upload_avatar", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16311L, 37L)));
            case 10:
                return new DataStoreValue("string:user_agreement", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16349L, 38L)));
            case 11:
                return new DataStoreValue("string:user_composition", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16388L, 32L)));
            case 12:
                return new DataStoreValue("string:user_device_manage", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16421L, 50L)));
            case 13:
                return new DataStoreValue("string:user_fan", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16472L, 24L)));
            case 14:
                return new DataStoreValue("string:user_favorite", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16497L, 29L)));
            case 15:
                return new DataStoreValue("string:user_follow", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16527L, 27L)));
            // Index 16 gives the reedit article content key; like the other reedit cases here, it
            // sits among the user keys by index rather than by name.
            case 16:
                return new DataStoreValue("string:reedit_article_content", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13482L, 62L)));
            case 17:
                return new DataStoreValue("string:user_like", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16555L, 25L)));
            // Index 18 backs StringResources4.userLoginRegister, read by getUserLoginRegister.
            case 18:
                return new DataStoreValue("string:user_login_register", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16581L, 47L)));
            case 19:
                return new DataStoreValue("string:reedit_video_title", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14037L, 58L)));
            case 20:
                return new DataStoreValue("string:user_space", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16629L, 34L)));
            case 21:
                return new DataStoreValue("string:user_view_later", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16664L, 39L)));
            // Index 22 has the largest second number in this switch, 73, and backs
            // StringResources4.verifyCodeError.
            case 22:
                return new DataStoreValue("string:verify_code_error", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16704L, 73L)));
            // Index 23's first number, 17392, is larger than that of indices 24 to 27 and the
            // default. This shows the index order does not follow the first number's order.
            case 23:
                return new DataStoreValue("string:video", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 17392L, 21L)));
            case 24:
                return new DataStoreValue("string:video_cover_placeholder", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16778L, 59L)));
            case 25:
                return new DataStoreValue("string:video_cover_reselect", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16838L, 64L)));
            case 26:
                return new DataStoreValue("string:video_end", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16903L, 25L)));
            // Index 27 is video_fullscreen, and its counterpart video_fullscreen_exit lives in the
            // default branch, not at 28.
            case 27:
                return new DataStoreValue("string:video_fullscreen", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16975L, 32L)));
            // Index 28 backs StringResources4.reeditArticleSuccess, and it is the last explicit
            // case.
            case 28:
                return new DataStoreValue("string:reedit_article_success", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13545L, 62L)));
            // Catches every index without a case, so 29, used for
            // StringResources4.videoFullscreenExit, and any stray value both yield
            // "string:video_fullscreen_exit". A new explicit case 29 would change what that field
            // returns.
            default:
                return new DataStoreValue("string:video_fullscreen_exit", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16929L, 45L)));
        }
    }
}
