/*
 * Builds a DataStoreValue for one of thirty string keys each time invoke is called, and the index
 * fixed at construction picks the key. Each value pairs a "string:" key with the result of e_2.K
 * applied to a ResourceFileEntry. That entry names one shared resource path plus two long numbers
 * for the key. StringResources4 passes instances of this supplier to DispatcherScope.lazy and
 * keeps the results in static fields, so the index chosen there decides which string a field
 * yields. For example, settings is built with index 12 and so gets "string:settings".
 */
package app.strings;

import function.Function0;
import net.HttpMethod;
import resource.DataStoreValue;
import resource.ResourceFileEntry;

/**
 * One class covers all thirty keys through a switch; instances differ only in index. It implements
 * Function0 so that DispatcherScope.lazy can take it as a value producer.
 */
public final class RewardSettingsStringSupplier implements Function0 {
    /**
     * Picks the switch branch in invoke and never changes after construction, so every call on one
     * instance yields the same key. Values 0 through 28 each have their own case. Any other value,
     * including 29 and negatives, falls to the default branch.
     */
    public final int index;

    /**
     * No range check happens here; an out-of-range index is accepted and later resolved by the
     * default branch of invoke.
     */
    public RewardSettingsStringSupplier(int index) {
        this.index = index;
    }

    // Each index maps to one string entry (offset, length) in the bundled strings file.
    @Override
    public final Object invoke() {
        // Every call builds a fresh ResourceFileEntry and DataStoreValue, and nothing is kept in
        // this class between calls. The first long number does not rise with the index: case 4
        // uses 15367 while case 5 drops back to 13916. Callers in StringResources4 refer to keys
        // only by index number, so reordering or inserting cases silently changes which string
        // each of their fields gets.
        switch (index) {
            case 0:
                return new DataStoreValue("string:reward_record", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15224L, 37L)));
            // Index 1 is the one StringResources4.rewardRecords is built with; note the plural key
            // sits at index 1 while the singular one is at 0.
            case 1:
                return new DataStoreValue("string:reward_records", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15185L, 38L)));
            case 2:
                return new DataStoreValue("string:save_draft", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15332L, 34L)));
            case 3:
                return new DataStoreValue("string:save_draft_tip", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15285L, 46L)));
            // Index 4 feeds StringResources4.saveSuccess, and index 3 above feeds saveDraftTip.
            case 4:
                return new DataStoreValue("string:save_success", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15367L, 36L)));
            case 5:
                return new DataStoreValue("string:reedit_single_image", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13916L, 59L)));
            case 6:
                return new DataStoreValue("string:search", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15404L, 22L)));
            case 7:
                return new DataStoreValue("string:select_report_reason", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15427L, 56L)));
            case 8:
                return new DataStoreValue("string:set_avatar", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15484L, 34L)));
            case 9:
                return new DataStoreValue("string:set_password", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15519L, 36L)));
            // Index 10 is the one StringResources4.readAll is built with. It falls in the middle
            // of the settings-related keys because the index alone, not the key name, decides
            // placement.
            case 10:
                return new DataStoreValue("string:read_all", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13387L, 32L)));
            case 11:
                return new DataStoreValue("string:setting_complete", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15556L, 32L)));
            // Index 12 backs StringResources4.settings, and getSettings casts its value back to
            // DataStoreValue. That cast matches what this method produces, because every branch
            // here, default included, returns a DataStoreValue.
            case 12:
                return new DataStoreValue("string:settings", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15589L, 24L)));
            case 13:
                return new DataStoreValue("string:share", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15643L, 21L)));
            case 14:
                return new DataStoreValue("string:share_to", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15614L, 28L)));
            case 15:
                return new DataStoreValue("string:show_password", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15665L, 37L)));
            // Index 16 gives the success message for re-editing a single image and backs
            // reeditSingleImageSuccess. Its second long number, 75, is the largest in this switch.
            case 16:
                return new DataStoreValue("string:reedit_single_image_success", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13840L, 75L)));
            case 17:
                return new DataStoreValue("string:single_image", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15703L, 28L)));
            case 18:
                return new DataStoreValue("string:skip_this_version", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15732L, 45L)));
            case 19:
                return new DataStoreValue("string:suggestion_feedback", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15778L, 43L)));
            case 20:
                return new DataStoreValue("string:switch_account", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15822L, 38L)));
            case 21:
                return new DataStoreValue("string:tab_all", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15861L, 23L)));
            // Index 22 sits between the tab_* keys yet yields a reedit key. A caller wanting this
            // string must pass 22; alphabetical position gives no hint.
            case 22:
                return new DataStoreValue("string:reedit_activity_title", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13420L, 61L)));
            case 23:
                return new DataStoreValue("string:tab_content", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15885L, 27L)));
            case 24:
                return new DataStoreValue("string:tab_hashtag", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15913L, 27L)));
            case 25:
                return new DataStoreValue("string:to_register", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15941L, 31L)));
            case 26:
                return new DataStoreValue("string:today", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15973L, 21L)));
            // Index 27 backs StringResources4.reeditVideo, while the matching success string comes
            // from UserVideoStringSupplier index 8, not from this class.
            case 27:
                return new DataStoreValue("string:reedit_video", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14096L, 44L)));
            case 28:
                return new DataStoreValue("string:transaction_amount", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15995L, 42L)));
            // The default answers every unlisted index. So 29, which StringResources4 uses for
            // transactionDetail, and any stray value such as -1 or 100 all yield
            // "string:transaction_detail" rather than an exception. Adding a real case 29 would
            // therefore change what transactionDetail resolves to.
            default:
                return new DataStoreValue("string:transaction_detail", com.bumptech.glide.e_2.K(new ResourceFileEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 16038L, 42L)));
        }
    }
}
