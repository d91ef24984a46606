/*
 * Maps an int chosen at construction to one string resource descriptor and returns it through the
 * no-argument invoke of functions.Function0. Each call to invoke builds a new DataStoreValue. That
 * value pairs a "string:" key with the result of com.bumptech.glide.e_2.K applied to a new
 * ResourceItem. Every branch passes HttpMethod.DEFAULT and the same strings.commonMain.cvr path,
 * so branches differ only in the key and the two long arguments. Nothing is cached here, so a
 * caller that wants one shared instance has to keep the returned object itself.
 */
package app.strings;

import http.HttpMethod;
import resource.DataStoreValue;
import resource.ResourceItem;

// Builds the string resource selected by index.
public final class CommonStringFactory implements functions.Function0
{
    /**
     * Selects the branch of invoke and is fixed at construction, so one instance always yields the
     * same key. Indexes 0 to 28 each name a distinct key, and every other value falls through to
     * the default.
     */
    public final int index;

    /**
     * No range check is made. A negative or too-large index is accepted here and only shows up
     * later, as the string:password result of invoke.
     */
    public CommonStringFactory(int i)
    {
        // Stored as given; the field is public, so other code can read which string an instance
        // will produce without calling invoke.
        this.index = i;
    }

    /**
     * Declared to return Object to satisfy Function0, but every branch returns a DataStoreValue,
     * so callers can cast the result to that type.
     */
    @Override
    public final Object invoke()
    {
        // Case numbers follow neither the alphabetical order of the keys nor the order of the long
        // arguments. For example, case 3 (string:intro, 9300L) sits between case 2 at 9866L and
        // case 4 at 9930L, so a case number cannot be worked out from a key or from a long value
        // when an entry is added or moved.
        switch (index)
        {
            case 0:
                // Worked example: new CommonStringFactory(0).invoke() lands here and returns a
                // DataStoreValue keyed string:manager_view_error whose ResourceItem carries 9803L
                // and 62L.
                return new DataStoreValue("string:manager_view_error", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9803L, 62L)));
            case 1:
                return new DataStoreValue("string:message", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9906L, 23L)));
            case 2:
                return new DataStoreValue("string:message_setting", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9866L, 39L)));
            case 3:
                return new DataStoreValue("string:intro", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9300L, 21L)));
            case 4:
                return new DataStoreValue("string:more", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9930L, 20L)));
            case 5:
                return new DataStoreValue("string:most9_images", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9951L, 28L)));
            case 6:
                return new DataStoreValue("string:interaction_dislike", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9004L, 31L)));
            case 7:
                return new DataStoreValue("string:my_activities", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9980L, 37L)));
            case 8:
                return new DataStoreValue("string:network_connection_error_message", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10018L, 112L)));
            case 9:
                return new DataStoreValue("string:network_connection_error_title", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10131L, 62L)));
            case 10:
                return new DataStoreValue("string:network_load_error", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10194L, 50L)));
            case 11:
                return new DataStoreValue("string:network_retry", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10245L, 29L)));
            case 12:
                return new DataStoreValue("string:new_comment", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10275L, 35L)));
            case 13:
                return new DataStoreValue("string:new_content_state", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10311L, 45L)));
            case 14:
                // Case 14 breaks the rising run of first long arguments: 10311L in case 13, then
                // 9322L here, then 10357L in case 15. A neighbouring case is therefore no guide to
                // the values a new entry should use.
                return new DataStoreValue("string:job_email", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9322L, 33L)));
            case 15:
                return new DataStoreValue("string:new_follow", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10357L, 34L)));
            case 16:
                return new DataStoreValue("string:new_reward_notification", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10392L, 47L)));
            case 17:
                return new DataStoreValue("string:next_month", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10440L, 26L)));
            case 18:
                return new DataStoreValue("string:interaction_follow", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9036L, 34L)));
            case 19:
                return new DataStoreValue("string:nickname", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10544L, 24L)));
            case 20:
                return new DataStoreValue("string:nickname_complain_commit_success", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10467L, 76L)));
            case 21:
                return new DataStoreValue("string:no_content_yet", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10569L, 38L)));
            case 22:
                return new DataStoreValue("string:no_pass", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10608L, 27L)));
            case 23:
                return new DataStoreValue("string:normal_mode", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10636L, 35L)));
            case 24:
                return new DataStoreValue("string:not_login", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10672L, 29L)));
            case 25:
                return new DataStoreValue("string:latest_version", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9356L, 38L)));
            case 26:
                return new DataStoreValue("string:not_recommend", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10702L, 33L)));
            case 27:
                return new DataStoreValue("string:official_website", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10736L, 32L)));
            case 28:
                return new DataStoreValue("string:openId", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10769L, 26L)));
            // Reached for every index outside 0 to 28, including negatives. new
            // CommonStringFactory(29).invoke() and new CommonStringFactory(-1).invoke() both
            // return string:password, so adding a case 29 above this line would change what index
            // 29 returns.
            default:
                // This branch is the only way to get string:password from this factory.
                // Retargeting it changes the result for all unmatched indexes at once.
                return new DataStoreValue("string:password", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11234L, 24L)));
        }
    }
}
