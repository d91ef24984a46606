/*
 * Produces, on each invoke() call, the resource entry that the constructor's index selects from a
 * 30-branch switch. Every branch pairs a "string:" key with a new y built from lb.s_2.a, the same
 * packed-file path, an offset and a length. That y is run through com.bumptech.glide.e_2.K and
 * wrapped in a new G_2. Nothing persists between calls beyond the final index, and values 0 to 28
 * match cases while all others reach the default.
 */
package app.strings;

import Oc.G_2;
import Oc.y;
import zb.a_2;

/**
 * One instance serves a single fixed entry, so selecting another resource means building another
 * instance with a different index.
 */
public final class HomeLoginStrings implements a_2 {
    /**
     * Never modified after the constructor and never checked against the case range.
     */
    public final int index;

    /**
     * new HomeLoginStrings(-5) and new HomeLoginStrings(30) both construct normally and later
     * yield string:male from the default branch.
     */
    public HomeLoginStrings(int i) {
        this.index = i;
    }

    // Each index maps to one string resource: its key plus offset and length inside the packed strings file.
    @Override
    public final Object invoke() {
        // Case order tracks neither keys nor offsets: case 8 reads at 5045, case 9 at 8585 and
        // case 10 back at 5392, so an index means only what this switch assigns it.
        switch (this.index) {
            case 0:
                return new G_2("string:get_verify_code", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8272L, 43L)));
            case 1:
                return new G_2("string:go_AppStore_update", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8316L, 50L)));
            case 2:
                return new G_2("string:goto_bind", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8367L, 29L)));
            case 3:
                return new G_2("string:goto_cashout", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8397L, 32L)));
            case 4:
                return new G_2("string:goto_reedit", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8430L, 31L)));
            case 5:
                return new G_2("string:hello_user", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8462L, 38L)));
            case 6:
                return new G_2("string:help_and_feedback", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8501L, 45L)));
            case 7:
                return new G_2("string:hide_password", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8547L, 37L)));
            case 8:
                // Cases 8 and 20 are neighbors in the file: 5045 + 35 = 5080, and case 20 begins
                // at 5081.
                return new G_2("string:creator_hub", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5045L, 35L)));
            case 9:
                return new G_2("string:home_action", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8585L, 27L)));
            case 10:
                return new G_2("string:deleted_user", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5392L, 40L)));
            case 11:
                return new G_2("string:home_feed", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8613L, 25L)));
            case 12:
                return new G_2("string:home_message", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8639L, 28L)));
            case 13:
                // Case 14 comes first in the file: 8668 + 29 = 8697, one before this 8698 start.
                return new G_2("string:home_profile", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8698L, 28L)));
            case 14:
                return new G_2("string:home_profile2", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8668L, 29L)));
            case 15:
                // Reversed like cases 13 and 14: case 16 gives 8727 + 50 = 8777, and this slice
                // starts at 8778.
                return new G_2("string:income_expenditure_record", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8778L, 49L)));
            case 16:
                return new G_2("string:income_expenditure_records", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8727L, 50L)));
            case 17:
                return new G_2("string:interaction_add", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8828L, 31L)));
            case 18:
                return new G_2("string:interaction_cancel", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8860L, 34L)));
            case 19:
                return new G_2("string:interaction_clear_all", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8895L, 37L)));
            case 20:
                return new G_2("string:creator_revenue", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5081L, 39L)));
            case 21:
                return new G_2("string:disagree", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 5456L, 28L)));
            case 22:
                return new G_2("string:interaction_close", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8933L, 33L)));
            case 23:
                // Reads from 9622, far beyond its neighbors case 22 (8933) and case 24 (8967).
                // 9622 + 41 = 9663 leaves one position before case 26 at 9664.
                return new G_2("string:log_with_password", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9622L, 41L)));
            case 24:
                return new G_2("string:interaction_continue", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 8967L, 36L)));
            case 25:
                // Case 26 precedes this slice: 9664 + 37 = 9701, and login starts at 9702.
                return new G_2("string:login", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9702L, 21L)));
            case 26:
                return new G_2("string:login_success", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9664L, 37L)));
            case 27:
                return new G_2("string:logout", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9763L, 22L)));
            case 28:
                return new G_2("string:logout_setting", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9724L, 38L)));
            default:
                // Reached by 29 and every int outside 0..28. This is the shortest slice and
                // highest offset in this switch, 16 from 9786, following case 27, where 9763 + 22
                // = 9785.
                return new G_2("string:male", com.bumptech.glide.e_2.K(new y(lb.s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 9786L, 16L)));
        }
    }
}
