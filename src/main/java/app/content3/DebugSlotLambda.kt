package app.content3

import androidx.datastore.preferences.protobuf.i0_2
import app.content.TintLambda
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.CompositionLocalMap
import app.crop.Dispatcher
import app.crop.NodeUpdater
import app.draw.ImageResource
import app.layout.BoxComposables
import app.layout.BoxLayout
import app.layout.ButtonScope
import app.layout.ColorStateFactory
import app.lazy.layout.LazyItemScope
import app.measure.MeasurePolicy
import app.modifier.AlignmentCompanion
import app.modifier.ColorLocal
import app.modifier.Modifier2
import app.modifier.ModifierCompanion
import app.node.ComposeNodeKeys
import app.node.NodeConstructor
import app.resource.DataStoreValue
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources4
import app.theme.ContentColorLocal
import app.theme.NicknameComplainRoute
import app.ui2.Text
import app.ui2.ThemeProvider
import app.ui2.ThemeState
import app.ui3.BackupAndRestore

// One class for many composable slot bodies; slot picks which body runs.
class DebugSlotLambda(val slot: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every call casts its arguments by position. p1 becomes the slot's scope type (LazyItemScope,
     * ButtonScope, or Modifier2 for slot 7), p2 becomes Composer and p3 becomes Int. If a caller
     * passes another type, or null for p3, the cast throws before anything is emitted. Each branch
     * returns Unit except slot 7, which returns the Modifier2 it builds.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each slot value from 0 through 28 selects its own branch. Any other value, negative or
        // 29 and above, falls to else. A new slot therefore needs a numbered branch placed before
        // else, or it will silently show the else label.
        return when (slot) {
            // Slots 0 and 6 have identical bodies, so either value gives the same 200 spacer.
            0 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                // Only the low bits of changed are inspected below. Any higher bits pass through
                // unread.
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                // Most branches repeat this run-or-skip test. The low bit of changed goes first.
                // The second argument is true unless bits 0x01 and 0x10 together equal exactly 16.
                // For changed = 16, 16 and 0x11 is 16, so it is false. For changed = 0 or 17 it is
                // true. When shouldExecute returns false, skipToGroupEnd runs instead and nothing
                // is emitted in this call.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    BackupAndRestore.VerticalSpacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Slot 1 builds a layout node by hand rather than calling a box helper. Its child is a
            // single Text carrying a literal message.
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The box takes weight 1.0 on the modifier companion, then is sized with 40.
                    // Slot 4 builds the same node but takes its modifier from the item scope
                    // instead.
                    val boxModifier: Modifier2 = BoxLayout.sized(ColorStateFactory.weight(ModifierCompanion, 1.0f), 40)
                    // The measure policy, key hash, composition-local map and colour-wrapped
                    // modifier are all computed before startReusableNode. They are applied only
                    // after the node has been created or reused.
                    val measurePolicy: MeasurePolicy = BoxComposables.boxMeasure(AlignmentCompanion.center, false)
                    val keyHash: Int = composerImpl.compositeKeyHash.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val modifier3: Modifier2 = ColorLocal.colorModifier(composer, boxModifier)
                    val constructor: NodeConstructor = ComposeNodeKeys.constructor
                    // Exactly one of createNode and useNode runs after this, chosen by
                    // composerImpl.inserting. The constructor is passed only in the inserting
                    // path.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // The node updates run in a fixed order: measure policy, local map, key hash,
                    // the updateNode step, then modifier. Each one passes the composer plus a key
                    // taken from ComposeNodeKeys.
                    NodeUpdater.set(composer, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, ComposeNodeKeys.setLocalMap)
                    NodeUpdater.set(composer, keyHash, ComposeNodeKeys.setKeyHash)
                    NodeUpdater.update(composer, ComposeNodeKeys.updateNode)
                    NodeUpdater.set(composer, modifier3, ComposeNodeKeys.setModifier)
                    // The theme value is read through consume on this dispatcher and cast to
                    // ThemeState. A provided value of any other type makes the cast throw.
                    val themeLocal: Dispatcher = ThemeProvider.dispatcher
                    // This is the only Text call here that passes a colour as its third argument;
                    // all other calls pass 0 there. It is also the only one whose final argument
                    // is 262138 rather than 262142.
                    Text.invoke("还没有创建活动，去活动广场创建一个吧", null, (composerImpl.consume(themeLocal) as ThemeState).hintColor, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
                    // endGroup(true) comes after the Text call, so the Text is emitted while the
                    // box node's group is open. It runs only on the execute path, the same path on
                    // which startReusableNode ran.
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Slots 2 and 3 follow one shape: a ButtonScope body whose label is resolved from a
            // string resource rather than written as a literal.
            2 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label is the result of i0_2.x applied to accountString23.value, cast to
                    // DataStoreValue. The cast throws if the value holds another type. The
                    // resource-based slots (2, 3, 4 and 23) pass 0 as the seventeenth Text
                    // argument, where the literal-label slots pass 6.
                    Text.invoke(i0_2.x(StringResources.accountString23.value as DataStoreValue, composer),
                        null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Same shape as slot 2; only the resource changes to uploadAvatar.
            3 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke(i0_2.x(StringResources4.uploadAvatar.value as DataStoreValue, composer),
                        null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Slot 4 is the only branch that folds the state of its scope into the change mask.
            // That is because it reads the scope to build its modifier.
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                // dirty is a var because the scope's state may be ORed into it before the
                // run-or-skip test.
                var dirty = p3 as Int
                // The scope is checked only when neither bit 2 nor bit 4 is already set. A caller
                // that passes dirty = 20 keeps it unchanged, and changed(scope) is never
                // consulted.
                if ((dirty and 6) == 0) {
                    // A changed scope adds 4 and an unchanged scope adds 2. For example, dirty 0
                    // with an unchanged scope becomes 2, and dirty 16 with a changed scope becomes
                    // 20.
                    dirty = dirty or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                val composerImpl = composer as ComposerImpl
                // The mask widens to 0x13 and the skip value to 18 so the scope bits count. Dirty
                // 16 with an unchanged scope becomes 18, and 18 and 0x13 is 18, so the body is
                // skipped. With a changed scope it becomes 20, and 20 and 0x13 is 16, so the body
                // runs. Dirty 2 gives 2, which runs.
                if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // The box modifier comes from scope.itemModifier. This read is why the scope's
                    // change state was merged into dirty above.
                    val boxModifier: Modifier2 = scope.itemModifier()
                    val measurePolicy: MeasurePolicy = BoxComposables.boxMeasure(AlignmentCompanion.center, false)
                    val keyHash: Int = composerImpl.compositeKeyHash.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val modifier3: Modifier2 = ColorLocal.colorModifier(composer, boxModifier)
                    val constructor: NodeConstructor = ComposeNodeKeys.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, ComposeNodeKeys.setLocalMap)
                    NodeUpdater.set(composer, keyHash, ComposeNodeKeys.setKeyHash)
                    NodeUpdater.update(composer, ComposeNodeKeys.updateNode)
                    NodeUpdater.set(composer, modifier3, ComposeNodeKeys.setModifier)
                    // The child label resolves submitFeedback through i0_2.x, using the same
                    // DataStoreValue cast as slots 2 and 3.
                    Text.invoke(i0_2.x(StringResources4.submitFeedback.value as DataStoreValue, composer),
                        null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    // This closes the node opened by startReusableNode in this branch, after the
                    // child Text, as in slot 1.
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Slot 5 delegates its whole body to LoadingPlaceholder. It passes no scope and 0 as
            // the last argument.
            5 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    BackupAndRestore.LoadingPlaceholder(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Identical to slot 0.
            6 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    BackupAndRestore.VerticalSpacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Slot 7 has no shouldExecute test, and changed is not read. It always runs and
            // returns a Modifier2 instead of emitting UI.
            7 -> {
                // Here p1 is the incoming modifier to extend, not a scope.
                val modifier = p1 as Modifier2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                // The fixed key opens a replaceable group around the remembered value. Its
                // matching endGroup(false) comes before the return, with no branch in between, so
                // the group is always closed.
                composerImpl.startReplaceableGroup(2038520515)
                // The colour comes from ContentColorLocal, cast to NicknameComplainRoute. Any
                // other provided type makes this cast throw.
                val color: Long = (composerImpl.consume(ContentColorLocal) as NicknameComplainRoute).color
                // changed(color) reports whether the colour differs from the value recorded at
                // this position last time.
                val invalid: Boolean = composerImpl.changed(color)
                // rememberedValue returns ComposerEmpty.Empty when nothing has been stored at this
                // position yet.
                var remembered: Any? = composerImpl.rememberedValue()
                // A new TintLambda is built only when the colour changed or nothing is stored, and
                // the sentinel is compared by identity. For example, two calls with the same
                // colour build the lambda once; the second call reuses the stored instance.
                if (invalid || remembered === ComposerEmpty.Empty) {
                    // The lambda captures the current colour plus a fixed 28.
                    remembered = TintLambda(color, 28)
                    // The new instance is stored so the next call with an unchanged colour takes
                    // the reuse path.
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDraw: Modifier2 = modifier.then(ImageResource.onDraw(ModifierCompanion, remembered as (Any?) -> Any?))
                composerImpl.endGroup(false)
                // This modifier is the branch's result and becomes the return value of invoke.
                onDraw
            }
            // Slots 8 through 22, 24 through 28 and else share this shape: a ButtonScope body with
            // a fixed literal label and 6 as the seventeenth Text argument. Only the string
            // differs between them.
            8 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only the label string varies among these slots. Everything else in the call
                    // stays the same.
                    Text.invoke("搜索", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("设置这些角色", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("打开体验功能", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试页面", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("Test UI", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试Room", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试异常上报", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试iOS native异常上报", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试iOS native时间函数", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试删除用户", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试upsert", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("创建运营账号", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试非主线程异常上报", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试主线程异常上报", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("测试Default异常上报", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Slot 23 is the only ButtonScope slot after slot 3 whose label comes from a resource,
            // StringResources2.title. It uses the resource-style arguments, with 0 rather than 6.
            23 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke(i0_2.x(StringResources2.title.value as DataStoreValue, composer),
                        null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("插入该草稿值", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("创建该草稿", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("运营账号登录", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("App角标设置", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.invoke("去所有页面", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The else branch still casts p1 to ButtonScope. An unknown slot called with a
                // LazyItemScope or Modifier2 argument therefore throws here rather than falling
                // back quietly.
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This label differs from slot 28's only by its trailing digit.
                    Text.invoke("去所有页面2", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
