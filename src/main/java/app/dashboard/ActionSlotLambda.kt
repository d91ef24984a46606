/*
 * ActionSlotLambda puts many small composable bodies behind one Function3, and the index fixed at
 * construction picks which body each call to invoke runs. Each call gets the composer in p2 and a
 * change bitmask in p3. Only index 11 also reads p1, as a LazyItemScope; the other branches ignore
 * it. Each branch asks ComposerImpl.shouldExecute whether to run its body. If yes, it emits text,
 * a spacer, a loading placeholder, a versionCountCard call or an emptyInboxState item; if no, it
 * calls skipToGroupEnd so the composer reuses what the group emitted before.
 */
package app.dashboard

import M0.AppSettingsHolder
import M0.AppSettingsLocals
import M0.Text
import M9.StringResources
import M9.StringResources3
import M9.StringResources4
import Oc.DataStoreValue
import Q0.Composer
import Q0.ComposerImpl
import Q9.LoadingPlaceholder
import Q9.VerticalSpacer
import Q9.emptyInboxState
import androidx.datastore.preferences.protobuf.i0_2
import h0.BoxLayout
import h1.BaseModifier
import app.lazy.layout.LazyItemScope

// Composable slot bodies selected by index; each one is skipped when its inputs are unchanged.
class ActionSlotLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on index and returns Unit on every path. p2 must be a Composer that is also a
     * ComposerImpl, and p3 must be a non-null Int; otherwise the casts throw before anything is
     * emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indexes 0 through 28 have their own branches, and any other value, negative ones
        // included, falls to the else branch at the end.
        when (index) {
            0 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                // The same composer object is viewed as ComposerImpl so both the skip check and
                // skipToGroupEnd can be called on it.
                val impl = composer as ComposerImpl
                // The second argument is false only when bits 0x11 of dirty equal exactly 16. For
                // example, dirty = 16 gives 16 and false, while dirty = 17 gives 17 and dirty = 0
                // gives 0, both true. The low bit of dirty is passed separately as the first
                // argument.
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // versionCountCard gets two literal labels, the composer and 54. This branch
                    // and branch 2 pass the same first label and differ only in the second.
                    versionCountCard("\u7248\u672c", "\u542f\u52a8\u6b21\u6570", composer, 54)
                } else {
                    // Skipping goes through skipToGroupEnd rather than a bare return, so the
                    // composer moves past this group and keeps what it emitted last time in place.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // The style is read from the AppSettingsLocals composition local, cast to
                    // AppSettingsHolder, only inside the executing branch. A value of another type
                    // makes the cast throw.
                    val style = (impl.consume(AppSettingsLocals.current) as AppSettingsHolder).textStyle
                    // This is the only Text call in the class with a modifier and an explicit
                    // style. The modifier is BaseModifier.instance padded by 16 and 8 through
                    // BoxLayout.padding.
                    Text(
                        "\u8bbe\u5907\u7248\u672c\u5206\u5e03\uff08\u5df2\u6388\u6743\u8bbe\u5907\uff0c\u6bcf\u53f0\u53d6\u6700\u540e\u7248\u672c\uff09",
                        BoxLayout.padding(BaseModifier.instance, 16, 8), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                        impl, 54, 0, 131068
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Same shape as branch 0; only the second label passed to versionCountCard
                    // differs.
                    versionCountCard("\u7248\u672c", "\u8bbe\u5907\u6570", composer, 54)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // The text comes from a resource. StringResources.moderation_appeals.value is
                    // cast to DataStoreValue and handed with the composer to i0_2.x, whose result
                    // becomes the displayed string; the cast throws if value holds another type.
                    Text(i0_2.x(StringResources.moderation_appeals.value as DataStoreValue, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // This is a literal label with no modifier or style. Each plain Text branch
                    // repeats the same trailing arguments, so a change to that shared call shape
                    // has to be made in every branch separately.
                    Text("\u6253\u6b3e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u6253\u6b3e(\u6c99\u76d2)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u63d0\u73b0\u8be6\u60c5:", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u63d0\u4ea4Reason", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // VerticalSpacer is called with 200. Branches 21 and 24 make the identical
                    // call, so these three slots emit the same thing.
                    VerticalSpacer(200, composer, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u6279\u91cf\u6253\u6b3e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // LoadingPlaceholder takes only the composer and 0, so this slot has no text
                    // or sizing of its own to vary.
                    LoadingPlaceholder(composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // Only this branch uses p1. It must be a LazyItemScope, so this slot can only be
                // invoked with such a receiver; any other receiver makes the cast throw.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                // dirty is a var here because the branch may add the scope's change bits before
                // testing them.
                var dirty = p3 as Int
                // Record whether the item scope changed when the caller did not supply it.
                if ((dirty and 6) == 0) {
                    // changed(scope) gives 4 when the scope differs from the one the composer
                    // remembers and 2 when it matches, so bits 1 and 2 then hold a definite
                    // answer.
                    dirty = dirty or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                val impl = composer as ComposerImpl
                // The mask widens to 0x13 to take in the scope bits. With dirty = 16 and an
                // unchanged scope, dirty becomes 18, and 18 and 0x13 is 18, so the body is
                // skipped. With a changed scope, dirty becomes 20, and 20 and 0x13 is 16, so the
                // body runs.
                if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // emptyInboxState gets the modifier that LazyItemScope.itemModifier builds
                    // from this scope, plus the composer and two zeros.
                    emptyInboxState(LazyItemScope.itemModifier(scope), composer, 0, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Like the other literal-label branches, this passes 6 in the position where
                    // the resource-text branches pass 0.
                    Text("\u786e\u8ba4", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Same resource path as branch 3, with StringResources.textIcons as the
                    // source.
                    Text(i0_2.x(StringResources.textIcons.value as DataStoreValue, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u5168\u90e8\u4f59\u989d\u9000\u6b3e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u90e8\u5206\u9000\u6b3e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u6062\u590d\u4ea4\u6613", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // StringResources4.getCommit() goes straight to i0_2.x with no cast, unlike
                    // the .value resources. Branches 19, 22 and 28 repeat this exact call.
                    Text(i0_2.x(StringResources4.getCommit(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // This resource is read from StringResources3 rather than StringResources,
                    // through the same .value cast to DataStoreValue.
                    Text(i0_2.x(StringResources3.purge_mailbox_got_it.value as DataStoreValue, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Identical to branch 17, so both slots show whatever getCommit yields.
                    Text(i0_2.x(StringResources4.getCommit(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Branch 23 repeats this literal, so both slots show the same label.
                    Text("\u66f4\u65b0\u4e3e\u62a5\u72b6\u6001", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Same 200 spacer as branch 8.
                    VerticalSpacer(200, composer, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text(i0_2.x(StringResources4.getCommit(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Identical to branch 20; changing the label means editing both branches.
                    Text("\u66f4\u65b0\u4e3e\u62a5\u72b6\u6001", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Third copy of the 200 spacer, matching branches 8 and 21.
                    VerticalSpacer(200, composer, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u5185\u5bb9\u4e3e\u62a5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u7528\u6237\u4e3e\u62a5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u8bc4\u8bba\u4e3e\u62a5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    // Fourth slot showing the getCommit text, so changing that resource changes
                    // branches 17, 19, 22 and 28 together.
                    Text(i0_2.x(StringResources4.getCommit(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The else branch catches every index not listed above, so an out-of-range index
                // still emits this label instead of failing.
                val composer = p2 as Composer
                val dirty = p3 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                    Text("\u66f4\u65b0\u6635\u79f0\u4e3e\u62a5\u72b6\u6001", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    // As in every branch, skipping leaves the previously emitted Text in place
                    // rather than removing it.
                    impl.skipToGroupEnd()
                }
                // Unit is returned on both paths, which satisfies the Any? result type of
                // Function3.
                return Unit
            }
        }
    }
}
