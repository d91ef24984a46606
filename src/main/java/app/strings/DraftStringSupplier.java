/*
 * Follows the same pattern as the comment supplier over a second set of keys. invoke switches on
 * the index given at construction and returns a G_2 built from a key name and from e_2.K applied
 * to a y. That y holds s_2.a, the shared resource file path and two long values tied to the key.
 * StringResources creates instances with indices 0 through 11 and stores ten of those twelve d_2.w
 * results as fields, such as agreeWith, commit and confirm.
 */
package app.strings;

import Oc.G_2;
import Oc.y;
import lb.s_2;
import zb.a_2;

/**
 * Holds no state besides index, so the descriptor returned depends only on which index the
 * instance was built with.
 */
public final class DraftStringSupplier implements a_2 {
    /**
     * Read on each invoke call to pick the case; assigned once in the constructor.
     */
    public final int index;

    /**
     * Builds a new G_2 each time it runs, declared as Object to satisfy a_2; StringResources casts
     * values read from its wrappers to G_2, as in getCommit and getConfirm, and every branch here
     * returns one.
     */
    @Override
    public final Object invoke() {
        // Unrelated keys are mixed in among the draft and content ones: 10 is activity, 11 is
        // alipay_account, 13 is dislike and 23 is currency_yuan. Look up the case number rather
        // than assuming alphabetical placement.
        switch (this.index) {
            case 0:
                // agreeWith in StringResources is built from index 0, so reading that field yields
                // this string:agree_with descriptor.
                return new G_2("string:agree_with", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 716L, 26L)));
            case 1:
                return new G_2("string:commit", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4408L, 22L)));
            case 2:
                return new G_2("string:commit_feedback", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4368L, 39L)));
            case 3:
                return new G_2("string:community_norm", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4431L, 38L)));
            case 4:
                return new G_2("string:complain_commit_success", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4470L, 59L)));
            case 5:
                return new G_2("string:config_single_image", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4530L, 43L)));
            case 6:
                return new G_2("string:confirm", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4615L, 23L)));
            case 7:
                return new G_2("string:confirm_password", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4574L, 40L)));
            case 8:
                return new G_2("string:contact_method", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4639L, 50L)));
            case 9:
                return new G_2("string:content_click_num", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4690L, 33L)));
            case 10:
                return new G_2("string:activity", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 463L, 24L)));
            case 11:
                return new G_2("string:alipay_account", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 765L, 42L)));
            case 12:
                return new G_2("string:content_comment_num", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4724L, 35L)));
            case 13:
                return new G_2("string:dislike", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5485L, 27L)));
            case 14:
                return new G_2("string:content_err_title", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4760L, 49L)));
            case 15:
                return new G_2("string:download_install_latest_version", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5513L, 71L)));
            case 16:
                return new G_2("string:download_latest_version", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5585L, 51L)));
            case 17:
                return new G_2("string:download_update_version_error", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5637L, 69L)));
            case 18:
                return new G_2("string:draft_delete_selected", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5707L, 37L)));
            case 19:
                return new G_2("string:draft_empty_tip", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5745L, 39L)));
            case 20:
                return new G_2("string:draft_manage", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5827L, 28L)));
            case 21:
                return new G_2("string:draft_manage_quit", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5785L, 41L)));
            case 22:
                return new G_2("string:draft_select_all", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5856L, 32L)));
            case 23:
                return new G_2("string:currency_yuan", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5121L, 25L)));
            case 24:
                return new G_2("string:draft_unselect_all", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5889L, 38L)));
            case 25:
                return new G_2("string:drafts", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5928L, 26L)));
            case 26:
                return new G_2("string:content_report_result", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4810L, 61L)));
            case 27:
                return new G_2("string:edit_activity", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5955L, 37L)));
            case 28:
                return new G_2("string:edit_default_cover", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5993L, 50L)));
            // Any index outside 0 to 28, negative ones included, returns the empty_content
            // descriptor rather than failing, so a wrong index is not caught here.
            default:
                return new G_2("string:empty_content", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 6044L, 37L)));
        }
    }

    /**
     * No range check is made; an invalid index only shows up later as the default key from invoke.
     */
    public DraftStringSupplier(int index) {
        this.index = index;
    }
}
