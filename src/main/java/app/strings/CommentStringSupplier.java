/*
 * Maps an integer index to a string-resource descriptor. invoke switches on the index fixed at
 * construction. It builds a G_2 from a key name and from e_2.K applied to a y that holds s_2.a,
 * one shared resource file path and two long values tied to that key. StringResources passes
 * instances of this class to d_2.w and keeps the results as o_2 fields. Indices 0 to 28 select an
 * explicit key, and every other value lands on the default; this includes 29, which
 * StringResources uses for commentSend.
 */
package app.strings;

import Oc.G_2;
import Oc.y;
import lb.s_2;
import zb.a_2;

/**
 * Holds no state besides index, so two instances built with the same index describe the same key.
 */
public final class CommentStringSupplier implements a_2 {
    /**
     * Selects the switch case in invoke; public and final, it is set once by the constructor and
     * never changes.
     */
    public final int index;

    /**
     * Constructs a new G_2 on every call instead of returning a stored one, so any reuse depends
     * on how the caller holds the result. The declared type is Object as a_2 requires, while
     * StringResources casts values read from its wrappers to G_2; every branch here returns one.
     */
    @Override
    public final Object invoke() {
        // Case numbers do not follow key order: 4 is account_cancellation, 16 is
        // account_cancellation_error and 28 is account_cancellation_success. A new key needs its
        // own case plus the matching index in StringResources, not a position guessed from its
        // name.
        switch (this.index) {
            case 0:
                // Every case passes the same resource path; only the key name and the two long
                // arguments differ, and those two values must stay with their key when a case is
                // edited or moved.
                return new G_2("string:comment", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4344L, 23L)));
            case 1:
                return new G_2("string:comment_audio_failed", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3044L, 56L)));
            case 2:
                return new G_2("string:comment_audio_max_reached", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3101L, 61L)));
            case 3:
                return new G_2("string:comment_audio_permission_denied", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3163L, 111L)));
            case 4:
                return new G_2("string:account_cancellation", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 355L, 44L)));
            case 5:
                return new G_2("string:comment_audio_re_record", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3275L, 39L)));
            case 6:
                return new G_2("string:comment_audio_record", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3359L, 44L)));
            case 7:
                return new G_2("string:comment_audio_recording", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3315L, 43L)));
            case 8:
                return new G_2("string:agree", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 743L, 21L)));
            case 9:
                return new G_2("string:comment_audio_replay", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3404L, 36L)));
            case 10:
                return new G_2("string:comment_audio_too_short", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3441L, 55L)));
            case 11:
                return new G_2("string:comment_copy", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3550L, 40L)));
            case 12:
                return new G_2("string:comment_copy_success", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3497L, 52L)));
            case 13:
                return new G_2("string:comment_delete", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3591L, 38L)));
            case 14:
                return new G_2("string:comment_favorite", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3630L, 44L)));
            case 15:
                return new G_2("string:comment_fold", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3675L, 36L)));
            case 16:
                return new G_2("string:account_cancellation_error", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 211L, 78L)));
            case 17:
                return new G_2("string:comment_mode_back_confirm", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3712L, 93L)));
            case 18:
                return new G_2("string:comment_mode_switch_confirm", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3806L, 119L)));
            case 19:
                return new G_2("string:agree_and_enter", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 672L, 43L)));
            case 20:
                return new G_2("string:comment_not_empty", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3926L, 49L)));
            case 21:
                return new G_2("string:comment_placeholder", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 3976L, 47L)));
            case 22:
                return new G_2("string:comment_reply", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4086L, 29L)));
            case 23:
                return new G_2("string:comment_reply_deleted", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4024L, 61L)));
            case 24:
                return new G_2("string:comment_report", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4116L, 30L)));
            case 25:
                return new G_2("string:comment_see_less", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4147L, 52L)));
            case 26:
                return new G_2("string:comment_see_more", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4262L, 52L)));
            case 27:
                return new G_2("string:comment_see_more2", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4200L, 61L)));
            case 28:
                return new G_2("string:account_cancellation_success", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 290L, 64L)));
            // Catches 29 as well as any negative or out-of-range index, so an unexpected index
            // quietly yields the comment_send descriptor instead of throwing; StringResources
            // reaches this branch with index 29 for commentSend.
            default:
                return new G_2("string:comment_send", com.bumptech.glide.e_2.K(new y(s_2.a, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 4315L, 28L)));
        }
    }

    /**
     * Accepts any int without a range check; the value only takes effect when invoke runs.
     */
    public CommentStringSupplier(int index) {
        this.index = index;
    }
}
