/*
 * Maps a fixed integer index to one string resource descriptor, mostly publish and purge keys plus
 * a few interaction, loading and log keys. Each call to invoke builds a new ResourceEntry pointing
 * into the shared commonMain strings file, passes it through e_2.K, and wraps the result together
 * with the key name in a new DataStoreValue. StringResources3 creates one instance per key and
 * hands it to DispatcherScope.lazy, so the case numbers here are the contract between the two
 * files. This class stores no result, so repeated calls produce new objects.
 */
package app.strings;

import core.HttpMethod;
import functions.Function0;
import resources.DataStoreValue;
import resources.ResourceEntry;

/**
 * Implements Function0 so an instance can be passed where a no-argument producer is expected, as
 * StringResources3 does. Every branch of invoke returns a DataStoreValue even though the declared
 * return type is Object.
 */
public final class PublishPurgeStrings implements Function0 {
    /**
     * Set once in the constructor and never changed, so an instance resolves the same key on every
     * call; new PublishPurgeStrings(12) always yields string:purge_deleted_rows.
     */
    public final int index;

    /**
     * The constructor does no range check. Negative values and values above 28 are accepted and
     * resolve to the default branch in invoke.
     */
    public PublishPurgeStrings(int i) {
        this.index = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // The cases are not in key order. Cases 6, 9, 18 and 20 hold interaction_save,
        // loading_data, interaction_skip and log_title_phone among the publish and purge keys. The
        // long arguments also do not rise with the case number: case 11 uses 12343 while case 12
        // uses 12304. Renumbering or reordering the cases changes which resource each caller
        // receives, so StringResources3 must be changed in step.
        switch (this.index) {
            case 0:
                // Every branch passes the same HttpMethod.DEFAULT and the same resource path; only
                // the key name and the two long arguments differ. A new key follows this exact
                // shape with its own values.
                return new DataStoreValue("string:publish_compilation", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11912L, 35L)));
            case 1:
                return new DataStoreValue("string:publish_err_cancel", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11948L, 34L)));
            case 2:
                return new DataStoreValue("string:publish_err_confirm", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11983L, 35L)));
            case 3:
                return new DataStoreValue("string:publish_err_retry", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12019L, 33L)));
            case 4:
                return new DataStoreValue("string:publish_err_title", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12053L, 57L)));
            case 5:
                return new DataStoreValue("string:publish_success", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12111L, 39L)));
            // StringResources3 binds index 6 to interactionSave and index 20 to logTitlePhone. For
            // that reason these two non-publish keys must keep their case numbers here.
            case 6:
                return new DataStoreValue("string:interaction_save", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9189L, 32L)));
            case 7:
                return new DataStoreValue("string:publish_title", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12151L, 33L)));
            case 8:
                return new DataStoreValue("string:publish_video_success", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12185L, 57L)));
            case 9:
                return new DataStoreValue("string:loading_data", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9491L, 36L)));
            case 10:
                return new DataStoreValue("string:publish_work", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12243L, 36L)));
            case 11:
                return new DataStoreValue("string:purge_delete", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12343L, 32L)));
            // Worked example: index 12 passes over cases 0 to 11 and returns a DataStoreValue
            // keyed string:purge_deleted_rows, whose entry carries 12304 and 38. StringResources3
            // stores this producer in purgeDeletedRows.
            case 12:
                return new DataStoreValue("string:purge_deleted_rows", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12304L, 38L)));
            case 13:
                return new DataStoreValue("string:purge_deleting", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12376L, 38L)));
            case 14:
                return new DataStoreValue("string:purge_entity_id", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12415L, 35L)));
            case 15:
                return new DataStoreValue("string:purge_entity_type", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12451L, 41L)));
            case 16:
                return new DataStoreValue("string:purge_got_it", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12493L, 32L)));
            case 17:
                return new DataStoreValue("string:purge_oss_count", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12526L, 47L)));
            case 18:
                return new DataStoreValue("string:interaction_skip", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9222L, 32L)));
            case 19:
                return new DataStoreValue("string:purge_oss_remaining", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12574L, 95L)));
            case 20:
                return new DataStoreValue("string:log_title_phone", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9528L, 51L)));
            case 21:
                return new DataStoreValue("string:purge_preview", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12898L, 37L)));
            case 22:
                return new DataStoreValue("string:purge_preview_loading", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12670L, 45L)));
            case 23:
                return new DataStoreValue("string:purge_preview_missing", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12716L, 145L)));
            case 24:
                return new DataStoreValue("string:purge_preview_title", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12862L, 35L)));
            case 25:
                return new DataStoreValue("string:purge_result_title", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12936L, 42L)));
            case 26:
                return new DataStoreValue("string:purge_title", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12979L, 31L)));
            case 27:
                return new DataStoreValue("string:purge_type_comment", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13011L, 34L)));
            case 28:
                return new DataStoreValue("string:purge_type_content", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13046L, 34L)));
            // The default branch serves index 29, which StringResources3 uses for
            // purgeTypeMessage. It also catches every other unlisted value, such as 30 or -1, so
            // any index outside 0 to 28 returns string:purge_type_message rather than throwing.
            default:
                return new DataStoreValue("string:purge_type_message", com.bumptech.glide.e_2.K(new ResourceEntry(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 13081L, 34L)));
        }
    }
}
