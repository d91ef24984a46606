/*
 * Builds one string descriptor per call, chosen by a fixed index: indexes 0 to 28 pick a key, and
 * any other index gets the click_set_password entry. Every entry pairs a string key with a
 * ResourceEntry pointing at the same values file as ComposeResourceFactory's strings, plus two
 * numbers; in the chains traced below, an entry's first number is the previous entry's first plus
 * second plus one, across both classes.
 */
package app.strings;

import app.collections.EmptyQualifierSet;
import app.functions.ValueFactory;
import app.resources.DataStoreValue;
import app.resources.ResourceEntry;

public final class StringResourceFactory implements ValueFactory {
    /**
     * Fixed at construction; values 0 to 28 select a case and every other value, negatives
     * included, gets the default.
     */
    public final int index;

    public StringResourceFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // A new descriptor is built on each call; nothing is cached here.
        switch (this.index) {
            case 0:
                // 1835 = 1796 + 38 + 1 from case 27 of ComposeResourceFactory, and 1835 + 37 + 1 =
                // 1873 gives case 1.
                return new DataStoreValue("string:cancel_filter", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1835L, 37L)));
            case 1:
                // 1873 + 46 + 1 = 1920, the first number of ComposeResourceFactory's default case,
                // whose 1920 + 22 + 1 = 1943 is case 3 here.
                return new DataStoreValue("string:cancellation_agreement", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1873L, 46L)));
            case 2:
                // 2211 = 2171 + 39 + 1 from case 9, so this case comes after the other cashout
                // keys in numeric order.
                return new DataStoreValue("string:cashout", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2211L, 23L)));
            case 3:
                return new DataStoreValue("string:cashout_all", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1943L, 35L)));
            case 4:
                // The cashout chain runs 1943 + 35 + 1 = 1979 here, then 2039, 2078, 2118 and 2171
                // through cases 6 to 9.
                return new DataStoreValue("string:cashout_already_in_progress", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1979L, 59L)));
            case 5:
                // 488 + 55 + 1 = 544 gives case 16, and 544 + 41 + 1 = 586 leads into
                // ComposeResourceFactory case 24.
                return new DataStoreValue("string:add_author_desc", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 488L, 55L)));
            case 6:
                return new DataStoreValue("string:cashout_cancel", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2039L, 38L)));
            case 7:
                return new DataStoreValue("string:cashout_confirm", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2078L, 39L)));
            case 8:
                return new DataStoreValue("string:cashout_insufficient_balance", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2118L, 52L)));
            case 9:
                return new DataStoreValue("string:cashout_success", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2171L, 39L)));
            case 10:
                // 139 = 105 + 33 + 1 from ComposeResourceFactory case 28; 139 + 24 + 1 = 164 is
                // case 22.
                return new DataStoreValue("string:about_us", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 139L, 24L)));
            case 11:
                return new DataStoreValue("string:check_update", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2235L, 40L)));
            case 12:
                return new DataStoreValue("string:chinese_yuan", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2276L, 24L)));
            case 13:
                return new DataStoreValue("string:clear", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2301L, 21L)));
            case 14:
                return new DataStoreValue("string:click_choose_birthday", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2323L, 53L)));
            case 15:
                // 2377 = 2323 + 53 + 1 from case 14, and 2377 + 62 + 1 = 2440 gives case 17.
                return new DataStoreValue("string:click_confirm_password", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2377L, 62L)));
            case 16:
                return new DataStoreValue("string:add_author_id", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 544L, 41L)));
            case 17:
                return new DataStoreValue("string:click_input_nickname", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2440L, 48L)));
            case 18:
                return new DataStoreValue("string:click_input_password", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2489L, 48L)));
            case 19:
                // Case 20 precedes this one numerically: 2538 + 61 + 1 = 2600, and 2600 + 64 + 1 =
                // 2665 gives case 21.
                return new DataStoreValue("string:click_input_phoneNum", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2600L, 64L)));
            case 20:
                return new DataStoreValue("string:click_input_phoneNum_optional", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2538L, 61L)));
            case 21:
                return new DataStoreValue("string:click_input_verifyCode", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2665L, 54L)));
            case 22:
                return new DataStoreValue("string:account_and_secure", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 164L, 46L)));
            case 23:
                // 2720 = 2665 + 54 + 1, and the avatar and cover keys chain on through 2763, 2817
                // and 2866 in cases 24 to 26.
                return new DataStoreValue("string:click_reset_avatar", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2720L, 42L)));
            case 24:
                return new DataStoreValue("string:click_reset_cover", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2763L, 53L)));
            case 25:
                return new DataStoreValue("string:click_set_avatar", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2817L, 48L)));
            case 26:
                return new DataStoreValue("string:click_set_cover", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2866L, 51L)));
            case 27:
                // 629 = 586 + 42 + 1 from ComposeResourceFactory case 24, so this entry sits
                // between that factory's numbers.
                return new DataStoreValue("string:admin_unshelve", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 629L, 42L)));
            case 28:
                // 2918 = 2866 + 51 + 1 from case 26; 2918 + 62 + 1 = 2981 is the default's first
                // number.
                return new DataStoreValue("string:click_set_nickname", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2918L, 62L)));
            default:
                // Reached by any index other than 0 to 28, so an index outside that range yields
                // this entry rather than an exception.
                return new DataStoreValue("string:click_set_password", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 2981L, 62L)));
        }
    }
}
