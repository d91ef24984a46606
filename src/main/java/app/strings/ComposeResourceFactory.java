/*
 * Builds one resource descriptor per call, chosen by a fixed index: indexes 0 and 1 give image
 * entries under the drawable folder, 2 to 28 give string entries in a single values file, and any
 * other index falls to the cancel string. Each descriptor pairs a typed key with a ResourceEntry
 * holding an empty qualifier set, an asset path and two numbers. The string entries share their
 * file with those of StringResourceFactory, and their numbers interleave with that class's
 * entries.
 */
package app.strings;

import app.collections.EmptyQualifierSet;
import app.functions.ValueFactory;
import app.resources.DataStoreValue;
import app.resources.ImageResource;
import app.resources.ResourceEntry;

public final class ComposeResourceFactory implements ValueFactory {
    /**
     * Chosen at construction and never changed, so one instance always yields the same kind of
     * entry; ResourceRegistry passes 0 and 1 for the two images.
     */
    public final int index;

    public ComposeResourceFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Each call builds new objects rather than returning a stored one, so any reuse has to
        // happen in the caller.
        switch (this.index) {
            case 0:
                // Image entries pass -1 for both numbers, unlike the string entries; the key
                // spells the name with an underscore where the file name has a hyphen, so renaming
                // one does not rename the other.
                return new ImageResource("drawable:支付宝logo_圆形", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/drawable/支付宝logo-圆形.png", -1L, -1L)));
            case 1:
                return new ImageResource("drawable:绿色logo", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/drawable/绿色logo.png", -1L, -1L)));
            case 2:
                // Case 2's numbers 10 and 34 line up with case 4: 10 + 34 + 1 = 45 is its first
                // number, and case 4's 45 + 26 + 1 = 72 is case 16's; the two keys differ only in
                // letter case and stay distinct entries.
                return new DataStoreValue("string:AliPay", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 10L, 34L)));
            case 3:
                // 808 + 36 + 1 = 845, the first number of case 5, and the chain continues 845 + 58
                // + 1 = 904 for case 6 and 904 + 53 + 1 = 958 for case 7.
                return new DataStoreValue("string:allow_reward", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 808L, 36L)));
            case 4:
                return new DataStoreValue("string:Alipay", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 45L, 26L)));
            case 5:
                return new DataStoreValue("string:already_latest_version", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 845L, 58L)));
            case 6:
                return new DataStoreValue("string:app_exception", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 904L, 53L)));
            case 7:
                return new DataStoreValue("string:apply_reward_err", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 958L, 68L)));
            case 8:
                // Numeric order does not follow case order: case 12 ends at 1214 + 47 + 1 = 1262,
                // which is this case's first number.
                return new DataStoreValue("string:article", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1262L, 23L)));
            case 9:
                return new DataStoreValue("string:article_edit", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1027L, 44L)));
            case 10:
                return new DataStoreValue("string:article_next", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1072L, 32L)));
            case 11:
                return new DataStoreValue("string:article_preview", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1105L, 31L)));
            case 12:
                return new DataStoreValue("string:article_publish", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1214L, 47L)));
            case 13:
                return new DataStoreValue("string:activity_unshelved", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 400L, 62L)));
            case 14:
                // Case 11's 1105 + 31 + 1 gives this 1137, and 1137 + 76 + 1 gives case 12's 1214.
                return new DataStoreValue("string:article_publish_desc", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1137L, 76L)));
            case 15:
                return new DataStoreValue("string:attend_activity", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1286L, 39L)));
            case 16:
                return new DataStoreValue("string:ApplePay", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 72L, 32L)));
            case 17:
                return new DataStoreValue("string:auto_full_screen", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1326L, 48L)));
            case 18:
                return new DataStoreValue("string:auto_match_system", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1481L, 41L)));
            case 19:
                // 1375 follows case 17 (1326 + 48 + 1), and this case's 105 is the largest second
                // number here, leading to case 18 at 1375 + 105 + 1 = 1481.
                return new DataStoreValue("string:auto_match_system_support", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1375L, 105L)));
            case 20:
                return new DataStoreValue("string:avatar_upload_success", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1523L, 53L)));
            case 21:
                return new DataStoreValue("string:bind", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1666L, 20L)));
            case 22:
                return new DataStoreValue("string:bind_alipay_account", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1577L, 47L)));
            case 23:
                return new DataStoreValue("string:bind_success", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1625L, 40L)));
            case 24:
                // 544 + 41 + 1 = 586 ties this case to case 16 of StringResourceFactory, so
                // entries from both factories share one numbering.
                return new DataStoreValue("string:add_author", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 586L, 42L)));
            case 25:
                return new DataStoreValue("string:birthday_limit", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1687L, 58L)));
            case 26:
                return new DataStoreValue("string:birthday_save_success", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1746L, 49L)));
            case 27:
                // 1796 + 38 + 1 = 1835, the first number of case 0 in StringResourceFactory.
                return new DataStoreValue("string:browse_history", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1796L, 38L)));
            case 28:
                // 105 = 72 + 32 + 1 from case 16; 105 + 33 + 1 = 139 continues in
                // StringResourceFactory case 10.
                return new DataStoreValue("string:WeixinPay", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 105L, 33L)));
            default:
                // Any index outside 0 to 28, negatives included, lands here; 1920 is 1873 + 46 + 1
                // from StringResourceFactory case 1.
                return new DataStoreValue("string:cancel", com.bumptech.glide.e_2.K(new ResourceEntry(EmptyQualifierSet.INSTANCE, "composeResources/com.soltanix.resources/values/strings.commonMain.cvr", 1920L, 22L)));
        }
    }
}
