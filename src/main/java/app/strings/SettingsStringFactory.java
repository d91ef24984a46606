/*
 * Returns one string resource descriptor per instance through functions.Function0.invoke, chosen
 * by the int given to the constructor. It has the same shape as CommonStringFactory in this
 * package. Each case builds a new DataStoreValue whose key starts with "string:" and whose second
 * argument is com.bumptech.glide.e_2.K applied to a new ResourceItem on strings.commonMain.cvr
 * with HttpMethod.DEFAULT. Only the key and the two long arguments change between branches, and no
 * key here repeats a key returned by CommonStringFactory.
 */
package app.strings;

import http.HttpMethod;
import resource.DataStoreValue;
import resource.ResourceItem;

// Builds the string resource selected by index.
public final class SettingsStringFactory implements functions.Function0
{
    /**
     * Read only by invoke. Values 0 to 28 pick explicit cases; anything else, 29 included, picks
     * string:publish_article_success.
     */
    public final int index;

    /**
     * Accepts any int without checking it, so a wrong index never fails here; it quietly produces
     * the default key when invoke runs.
     */
    public SettingsStringFactory(int i)
    {
        // Assigned once; because the field is final, an instance can never switch to another
        // string.
        this.index = i;
    }

    /**
     * Each call allocates a new DataStoreValue and ResourceItem. Two calls on the same instance
     * therefore return separate DataStoreValue objects with the same key, and no state changes
     * between calls.
     */
    @Override
    public final Object invoke()
    {
        // The keys are interleaved rather than grouped: cases 0, 6, 12, 17, 24 and 28 hold
        // interaction_like, like, interaction_more_actions, like_and_favorite,
        // interaction_navigate_up and load_err among the password, phone, privacy and profile
        // keys. An index held by a caller must be checked against this switch, not guessed from a
        // key's place in an alphabetical list.
        switch (index)
        {
            case 0:
                // Worked example: new SettingsStringFactory(0).invoke() returns the DataStoreValue
                // keyed string:interaction_like with longs 9071L and 28L.
                return new DataStoreValue("string:interaction_like", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9071L, 28L)));
            case 1:
                return new DataStoreValue("string:password_charLeast", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10796L, 30L)));
            case 2:
                return new DataStoreValue("string:password_charLimit", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10827L, 30L)));
            case 3:
                return new DataStoreValue("string:password_equal_error", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10858L, 96L)));
            case 4:
                return new DataStoreValue("string:password_new", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10955L, 32L)));
            case 5:
                return new DataStoreValue("string:password_old", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10988L, 32L)));
            case 6:
                return new DataStoreValue("string:like", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9437L, 20L)));
            case 7:
                return new DataStoreValue("string:password_setting", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11059L, 40L)));
            case 8:
                // Cases 7 and 8 are out of step: case 8's first long (11021L) is smaller than case
                // 7's (11059L), so the case number does not track that argument.
                return new DataStoreValue("string:password_setting_send", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11021L, 37L)));
            case 9:
                return new DataStoreValue("string:password_update_error", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11100L, 73L)));
            case 10:
                return new DataStoreValue("string:password_update_success", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11174L, 59L)));
            case 11:
                return new DataStoreValue("string:past_review", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11259L, 35L)));
            case 12:
                return new DataStoreValue("string:interaction_more_actions", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9100L, 48L)));
            case 13:
                return new DataStoreValue("string:pay_method", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11295L, 34L)));
            case 14:
                return new DataStoreValue("string:personalized_recommendations", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11330L, 56L)));
            case 15:
                return new DataStoreValue("string:phone_area_error", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11387L, 44L)));
            case 16:
                return new DataStoreValue("string:phone_log_tip", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11432L, 89L)));
            case 17:
                return new DataStoreValue("string:like_and_favorite", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9395L, 41L)));
            case 18:
                return new DataStoreValue("string:phone_num_error", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11522L, 43L)));
            case 19:
                return new DataStoreValue("string:prev_month", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11566L, 26L)));
            case 20:
                return new DataStoreValue("string:privacy_policy", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11593L, 38L)));
            case 21:
                return new DataStoreValue("string:privacy_setting", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11632L, 39L)));
            case 22:
                return new DataStoreValue("string:private_chat", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11672L, 28L)));
            case 23:
                return new DataStoreValue("string:profile_edit", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11815L, 36L)));
            case 24:
                return new DataStoreValue("string:interaction_navigate_up", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9149L, 39L)));
            case 25:
                return new DataStoreValue("string:profile_edit_error", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11701L, 54L)));
            case 26:
                return new DataStoreValue("string:profile_editor_success", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11756L, 58L)));
            case 27:
                // Case 27 has the largest first long in either factory (12280L); the default after
                // it drops back to 11852L.
                return new DataStoreValue("string:publish", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 12280L, 23L)));
            case 28:
                return new DataStoreValue("string:load_err", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9458L, 32L)));
            // Taken for every index other than 0 to 28. new SettingsStringFactory(29).invoke() and
            // new SettingsStringFactory(100).invoke() both return string:publish_article_success,
            // so a new explicit case 29 would take that result away from index 29.
            default:
                return new DataStoreValue("string:publish_article_success", com.bumptech.glide.e_2.K(new ResourceItem(HttpMethod.DEFAULT, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 11852L, 59L)));
        }
    }
}
