/*
 * Resolves one of thirty string resource keys from an index fixed at construction, covering
 * report, revenue, reward, register and purge warning texts plus a few others. Each invoke builds
 * a ResourceEntry for the shared commonMain strings file with HttpMethod.DEFAULT, passes it
 * through e_2.K, and pairs the result with the key name in a new DataStoreValue. It uses the same
 * switch-on-index shape as PublishPurgeStrings. Apart from the key name, the two long arguments
 * are the only data that tell the entries apart.
 */
package app.strings;

import core.HttpMethod;
import functions.Function0;
import resources.DataStoreValue;
import resources.ResourceEntry;

/**
 * Implements Function0 so instances can be handed to DispatcherScope.lazy as producers.
 * StringResources3 constructs this class with indices 0 and 1.
 */
public final class ReportRevenueStrings implements Function0 {
    /**
     * The only state. It is read in invoke, not checked in the constructor, so any int is accepted
     * when the instance is built.
     */
    public final int index;

    public ReportRevenueStrings(int i) {
        this.index = i;
    }

    /**
     * Each branch constructs and returns a DataStoreValue, so a caller casting this producer's
     * result to DataStoreValue cannot hit a ClassCastException.
     */
    @Override // functions.Function0
    public final Object invoke() {
        // The table mixes key families, so an index gives no hint of its key; look each one up
        // here before using it. Indices 2, 4 and 16 are purge keys (purge_type_user,
        // purge_warning, purge_warning_label), 13 and 24 are reedit keys, 28 is quit, and 0 and 1
        // are interaction_unfollow and log_with_code.
        switch (this.index) {
            case 0:
                return new DataStoreValue("string:interaction_unfollow", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9255L, 44L)));
            case 1:
                return new DataStoreValue("string:log_with_code", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9580L, 41L)));
            case 2:
                return new DataStoreValue("string:purge_type_user", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13116L, 31L)));
            case 3:
                return new DataStoreValue("string:register_dialog_support", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14195L, 135L)));
            case 4:
                return new DataStoreValue("string:purge_warning", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13188L, 169L)));
            case 5:
                return new DataStoreValue("string:register_dialog_title", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14331L, 53L)));
            case 6:
                return new DataStoreValue("string:register_profile", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14385L, 40L)));
            case 7:
                return new DataStoreValue("string:register_secret", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14426L, 31L)));
            case 8:
                return new DataStoreValue("string:register_success", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14458L, 68L)));
            case 9:
                return new DataStoreValue("string:register_title_phone", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14527L, 56L)));
            case 10:
                return new DataStoreValue("string:register_verify_phoneNum", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14584L, 52L)));
            case 11:
                return new DataStoreValue("string:related_content", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14662L, 43L)));
            case 12:
                return new DataStoreValue("string:report", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14917L, 22L)));
            case 13:
                return new DataStoreValue("string:reedit_content_cover", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13716L, 60L)));
            case 14:
                return new DataStoreValue("string:report_content", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14706L, 38L)));
            case 15:
                return new DataStoreValue("string:report_detail_reason", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14745L, 44L)));
            case 16:
                return new DataStoreValue("string:purge_warning_label", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13148L, 39L)));
            case 17:
                return new DataStoreValue("string:report_images_supplements", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14790L, 49L)));
            case 18:
                return new DataStoreValue("string:report_result", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14840L, 37L)));
            case 19:
                return new DataStoreValue("string:report_success", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14878L, 38L)));
            case 20:
                return new DataStoreValue("string:retry", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14940L, 21L)));
            // Worked example: index 21 returns a DataStoreValue named string:revenue_cashout with
            // entry arguments 14962 and 31. Index 23 gives revenue_refund with 15073, while index
            // 25 gives revenue_refund_reversed with the smaller 15025, so the long arguments do
            // not follow case order.
            case 21:
                return new DataStoreValue("string:revenue_cashout", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14962L, 31L)));
            case 22:
                return new DataStoreValue("string:revenue_income", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 14994L, 30L)));
            case 23:
                return new DataStoreValue("string:revenue_refund", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15073L, 30L)));
            case 24:
                return new DataStoreValue("string:reedit_content_options", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13777L, 62L)));
            case 25:
                return new DataStoreValue("string:revenue_refund_reversed", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15025L, 47L)));
            case 26:
                return new DataStoreValue("string:reward", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15262L, 22L)));
            // Index 27 maps to reward_5_yuan with 15104 and 37. The plain reward key sits at index
            // 26 with 15262, so the case order differs from the order of the first long argument
            // here too.
            case 27:
                return new DataStoreValue("string:reward_5_yuan", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15104L, 37L)));
            case 28:
                return new DataStoreValue("string:quit", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13358L, 28L)));
            // Any index not matched above lands here and returns string:reward_max. That includes
            // 29, negatives and values past 29, so a mistyped index produces this key rather than
            // an exception.
            default:
                return new DataStoreValue("string:reward_max", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 15142L, 42L)));
        }
    }
}
