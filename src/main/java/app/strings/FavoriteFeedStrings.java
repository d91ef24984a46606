/*
 * Turns an index chosen at construction into one "string:"-prefixed resource entry each time
 * invoke() runs. The constructor only stores the int. invoke() switches on it and builds a new G_2
 * from the key and a y holding lb.s_2.a, the shared packed-file path, a start offset and a length,
 * passed through com.bumptech.glide.e_2.K. No result is cached, so every call allocates fresh
 * objects. Indices 0 through 28 each have a case, and any other int lands on the default entry.
 */
package app.strings;

import Oc.G_2;
import Oc.y;
import zb.a_2;

/**
 * Its only state is the final index, so one instance returns the same key, offset and length on
 * every call and can be invoked any number of times in any order.
 */
public final class FavoriteFeedStrings implements a_2 {
    /**
     * Fixed at construction and never range-checked here or in invoke(), so its value alone
     * decides the branch.
     */
    public final int index;

    /**
     * Takes any int: new FavoriteFeedStrings(29), (99) or (-1) is not rejected, and invoke()
     * resolves each of them to string:feedback_add_file_need_login through the default branch.
     */
    public FavoriteFeedStrings(int i) {
        this.index = i;
    }

    // Each index maps to one string resource: its key plus offset and length inside the packed strings file.
    @Override
    public final Object invoke() {
        // Case numbers don't follow file order: case 3 reads at 6239 while case 4 drops back to
        // 5230. An index can't be derived from where a key sits in the file, so this switch is the
        // only mapping.
        switch (this.index) {
            case 0:
                // Covers 38 positions from 6200, ending at 6237, and case 3 starts at 6239, a
                // one-position gap that also separates the other adjacent entries in this switch.
                return new G_2("string:empty_favorite", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6200L, 38L)));
            case 1:
                // Case 1 is adjacent to case 2: 6082 + 58 = 6140, and case 2 begins at 6141.
                // Changing one of these lengths or offsets without the other can make the slices
                // overlap.
                return new G_2("string:empty_favorite_content", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6082L, 58L)));
            case 2:
                return new G_2("string:empty_favorite_hashtag", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6141L, 58L)));
            case 3:
                return new G_2("string:empty_likes", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6239L, 35L)));
            case 4:
                return new G_2("string:dark_mode", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5230L, 33L)));
            case 5:
                return new G_2("string:empty_message", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6275L, 37L)));
            case 6:
                return new G_2("string:empty_reload", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6313L, 36L)));
            case 7:
                return new G_2("string:empty_works", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6350L, 35L)));
            case 8:
                // Lowest offset in this switch: case 8 reads 32 positions from 4872.
                return new G_2("string:content_view_num", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4872L, 32L)));
            case 9:
                return new G_2("string:err_msg_title", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6386L, 49L)));
            case 10:
                return new G_2("string:exception_commit_failed", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6436L, 55L)));
            case 11:
                return new G_2("string:exception_commit_success", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6492L, 76L)));
            case 12:
                return new G_2("string:favorite", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6569L, 24L)));
            case 13:
                return new G_2("string:feed_discover", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6594L, 29L)));
            case 14:
                return new G_2("string:feed_empty", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6676L, 42L)));
            case 15:
                // Ends just before case 4's slice: 5147 + 82 = 5229, and dark_mode starts at 5230.
                // Cases 15 and 4 are neighbors in the file despite their distant indices.
                return new G_2("string:dark_mode_update_error", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5147L, 82L)));
            case 16:
                // Case 16 precedes case 14 in the file: 6624 + 51 = 6675, and case 14 starts at
                // 6676.
                return new G_2("string:feed_empty_post_tip", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6624L, 51L)));
            case 17:
                return new G_2("string:feed_end", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6719L, 40L)));
            case 18:
                return new G_2("string:feed_focus", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6760L, 26L)));
            case 19:
                return new G_2("string:feed_hot", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6787L, 24L)));
            case 20:
                return new G_2("string:copy", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4942L, 20L)));
            case 21:
                return new G_2("string:feed_menu", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6812L, 25L)));
            case 22:
                return new G_2("string:feed_no_more", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6838L, 64L)));
            case 23:
                return new G_2("string:feed_recommend", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6903L, 30L)));
            case 24:
                return new G_2("string:feed_scene", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6934L, 26L)));
            case 25:
                return new G_2("string:feed_search", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6961L, 27L)));
            case 26:
                return new G_2("string:declare_original", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5264L, 40L)));
            case 27:
                // Highest offset in this switch, 7548, well past case 28 and the default at 7062
                // and 6989, so the last three indices run backwards through the file.
                return new G_2("string:feedback", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7548L, 24L)));
            case 28:
                return new G_2("string:feedback_add_file", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 7062L, 61L)));
            default:
                // Taken for 29 and for every int outside 0..28. This slice starts at 6989 and ends
                // at 7060, and case 28's slice begins at 7062.
                return new G_2("string:feedback_add_file_need_login", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6989L, 72L)));
        }
    }
}
