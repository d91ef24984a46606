/*
 * Resolves a stored index to a single "string:" resource entry, chosen by a switch in invoke().
 * The constructor keeps the int. Each invoke() call creates a new y from lb.s_2.a, the packed file
 * path, an offset and a length, hands it to com.bumptech.glide.e_2.K, and wraps the result with
 * the key in a new G_2. Its slices lie in the same file as those of FavoriteFeedStrings and
 * HomeLoginStrings and interleave with theirs. Cases cover 0 to 28, and the default serves
 * everything else.
 */
package app.strings;

import Oc.G_2;
import Oc.y;
import zb.a_2;

/**
 * Holds no state beyond index, so calls can repeat in any order and each one yields the same key
 * and location.
 */
public final class FeedbackFollowStrings implements a_2 {
    /**
     * Final and unvalidated; any int is stored as given.
     */
    public final int index;

    /**
     * Nothing is checked: new FeedbackFollowStrings(30) or a negative value still builds, and
     * invoke() then returns the default string:delete_image entry.
     */
    public FeedbackFollowStrings(int i) {
        this.index = i;
    }

    // Each index maps to one string resource: its key plus offset and length inside the packed strings file.
    @Override
    public final Object invoke() {
        // The path string and lb.s_2.a are repeated in all thirty branches, so changing either
        // means editing every case, while offsets and lengths differ per case.
        switch (this.index) {
            case 0:
                // Case 1 sits right before case 0 in the file: 7124 + 50 = 7174, and case 0 starts
                // one position later at 7175.
                return new G_2("string:feedback_all", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7175L, 36L)));
            case 1:
                return new G_2("string:feedback_all_empty", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7124L, 50L)));
            case 2:
                // Falls between entries of another class: this slice runs from 4905 to 4940, and
                // FavoriteFeedStrings case 20 starts at 4942.
                return new G_2("string:copy_success", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4905L, 36L)));
            case 3:
                return new G_2("string:feedback_content", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7212L, 40L)));
            case 4:
                return new G_2("string:feedback_delete_image", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7253L, 45L)));
            case 5:
                return new G_2("string:feedback_history", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7299L, 40L)));
            case 6:
                return new G_2("string:feedback_placeholder", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7340L, 84L)));
            case 7:
                return new G_2("string:delete", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5433L, 22L)));
            case 8:
                return new G_2("string:feedback_report_email", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7425L, 53L)));
            case 9:
                return new G_2("string:feedback_success", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7479L, 68L)));
            case 10:
                return new G_2("string:female", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7573L, 18L)));
            case 11:
                return new G_2("string:filter_author", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7592L, 33L)));
            case 12:
                return new G_2("string:focus_empty", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7626L, 47L)));
            case 13:
                return new G_2("string:fold", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7674L, 20L)));
            case 14:
                // Picks up after FavoriteFeedStrings case 20, whose 20 positions from 4942 end at
                // 4961, one short of this 4963 start.
                return new G_2("string:cover_description", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4963L, 41L)));
            case 15:
                return new G_2("string:follow_success", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7695L, 38L)));
            case 16:
                return new G_2("string:follower_empty", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7734L, 42L)));
            case 17:
                return new G_2("string:follower_follow", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7777L, 39L)));
            case 18:
                return new G_2("string:delete_author", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5305L, 49L)));
            case 19:
                return new G_2("string:follower_unfollow", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7817L, 41L)));
            case 20:
                return new G_2("string:following_empty", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7859L, 51L)));
            case 21:
                return new G_2("string:following_follow", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7911L, 32L)));
            case 22:
                return new G_2("string:following_unfollow", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7944L, 34L)));
            case 23:
                // Longest slice in this switch at 100. From 7979 it ends at 8078, and case 25
                // starts at 8080.
                return new G_2("string:force_update_less_minVersion", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7979L, 100L)));
            case 24:
                // Case 25 precedes this entry in the file: 8080 + 47 = 8127, and gender starts at
                // 8128.
                return new G_2("string:gender", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8128L, 22L)));
            case 25:
                return new G_2("string:gender_save_success", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8080L, 47L)));
            case 26:
                return new G_2("string:create_activity", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5005L, 39L)));
            case 27:
                return new G_2("string:general_setting", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8240L, 31L)));
            case 28:
                // Case 28 lies just ahead of case 27: 8151 + 88 = 8239, and case 27 opens at 8240.
                return new G_2("string:general_setting_update_error", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8151L, 88L)));
            default:
                // Every index other than 0..28, including 29, lands here. This slice starts at
                // 5355, one past the end of case 18 at 5305 + 49 = 5354.
                return new G_2("string:delete_image", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5355L, 36L)));
        }
    }
}
