/*
 * Packs many small composable content blocks into one Function3 object, and the count fixed at
 * construction picks which block each call runs. Every call passes a receiver in p1 (a
 * ButtonScope, LazyItemScope or PaddingValues, depending on the branch), the composer in p2 and
 * change flags in p3, and the branch casts each one. Each branch first asks the composer whether
 * it must run; if so it emits its content, else it calls skipToGroupEnd so the composer keeps what
 * the last run emitted. Most branches emit one Text built from a loaded string resource or an
 * inline literal; the rest emit a spacer, an empty-inbox view, or a column node that holds a
 * document view or a settings item. Branches 13 and 15 read remembered slots, so they depend on
 * the composer's call order staying the same between runs.
 */
package app.account.screen

import androidx.datastore.preferences.protobuf.ResourceStrings
import app.color.ColorTokens
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.NodeUpdater
import app.layout.Arrangements
import app.layout.ButtonScope
import app.layout.ColorStateFactory
import app.layout.PaddingValues
import app.layout.columnMeasurePolicy
import app.layout.padding
import app.lazy.layout.LazyItemScope
import app.node.ComposeNodeKeys
import app.resource.DataStoreValue
import app.scroll.rememberScrollState
import app.scroll.verticalScroll
import app.settings2.SettingsScreens
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources3
import app.strings.StringResources4
import app.ui.AlignmentCompanion
import app.ui.ModifierCompanion
import app.ui.materializeModifier
import app.ui2.AppSettingsHolder
import app.ui2.AppSettingsLocals
import app.ui2.Text
import app.ui3.EmptyInboxState
import app.ui3.VerticalSpacer
import app.ui3.buildPhotoUrl
import app.viewer.DocumentView
import io.ktor.client.plugins.auth.IndexedAction
import ui.state.DocumentStates

/**
 * Composable content lambdas; [count] selects which content is emitted.
 */
class CountLambda(
    @JvmField val count: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Each branch casts p1, p2 and p3 itself, so a call throws ClassCastException before anything
     * is emitted if p1 does not match that branch's receiver type, p2 is not a ComposerImpl or p3
     * is not an Int. Every branch ends with an explicit return of Unit, and none falls through
     * into another.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Counts 0 through 28 each have their own branch; any other value, negative ones included,
        // takes the else branch. Branches 6 and 7 emit the same text, and so do 5 and 21, so both
        // counts in such a pair give the same output.
        when (count) {
            0 -> {
                // The ButtonScope receiver is cast but never read in this branch, so only the
                // $changed flags decide whether it runs.
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                // The composer gets two inputs: the low bit of $changed, and whether $changed
                // masked with 0x11 is anything but exactly 16. For example, $changed = 16 passes
                // (0, false), 17 passes (1, true) and 0 passes (0, true). Most ButtonScope
                // branches below use this same check.
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Case 0 is the only branch that passes a text style. It reads the style from
                    // the composer through AppSettingsLocals.local and casts it to
                    // AppSettingsHolder, and that cast throws if the local holds any other type.
                    // The label is an inline literal and is not loaded through ResourceStrings.
                    Text(
                        "去绑定支付宝账号", null, 0, 0, null,
                        null, 0, null, 0, 0,
                        false, 0, 0, null,
                        (`$composer`.consume(AppSettingsLocals.local) as AppSettingsHolder).textStyle,
                        `$composer`, 6, 0, 131070
                    )
                } else {
                    // When the composer reports that no run is needed, this leaves the group's
                    // earlier output in place instead of emitting the Text again.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // The label comes from ResourceStrings.load with the composer.
                    // accountString3.value must be a DataStoreValue, or the cast throws before
                    // loading.
                    Text(
                        ResourceStrings.load(
                            (StringResources.accountString3.value as DataStoreValue),
                            `$composer`
                        ),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Same pattern as case 1, but it loads accountString7 for a plain Button.
                    Text(
                        ResourceStrings.load(
                            (StringResources.accountString7.value as DataStoreValue),
                            `$composer`
                        ),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val `$this$ElevatedButtonNeedConfirm` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads accountString6 for the confirm-style button's label. The receiver is
                    // still a ButtonScope even though the scope's name differs.
                    Text(
                        ResourceStrings.load(
                            (StringResources.accountString6.value as DataStoreValue),
                            `$composer`
                        ),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // This branch and branches 5 and 21 are content for list items and receive a
                // LazyItemScope instead of a ButtonScope.
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as ComposerImpl
                var `$dirty` = p3 as Int
                // The composer is asked whether the scope changed only when the caller left both
                // bits of mask 6 clear. The branch then sets 4 if the scope changed or 2 if not,
                // so the next check sees a definite answer. This extra step appears only in
                // branches 4, 13 and 15, because those are the branches that read their first
                // argument.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or if (`$composer`.changed(`$this$item`)) 4 else 2
                }
                // The mask widens to 0x13, so the scope bits now count too. An incoming 16 with an
                // unchanged scope becomes 18, which matches and passes false. With a changed scope
                // it becomes 20, and 20 & 0x13 = 16, so true is passed. The low bit is 0 in both
                // cases.
                if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x13) != 18)) {
                    // The modifier is derived from the item scope through fillParentModifier,
                    // which is why this branch tracks changes to the scope.
                    EmptyInboxState(
                        LazyItemScope.fillParentModifier(`$this$item`),
                        `$composer`,
                        0,
                        0
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                // The item scope goes unused, so the plain 0x11 check is enough here; branch 21 is
                // identical.
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    VerticalSpacer(
                        200,
                        `$composer`,
                        6
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads StringResources2.textButtonText. Branch 7 emits exactly the same Text.
                    Text(
                        ResourceStrings.load((StringResources2.textButtonText.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    Text(
                        ResourceStrings.load((StringResources2.textButtonText.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads StringResources2.buttonText; the value must be a DataStoreValue.
                    Text(
                        ResourceStrings.load((StringResources2.buttonText.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads StringResources2.actionText for this button's label.
                    Text(
                        ResourceStrings.load((StringResources2.actionText.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // optionText() is called as a function and its result goes straight to
                    // ResourceStrings.load, so this branch has no DataStoreValue cast that could
                    // throw.
                    Text(
                        ResourceStrings.load((StringResources2.optionText()), `$composer`),
                        null, 0, 0, null, null, 0,
                        null,
                        0, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads StringResources4.skipThisVersion for the text button's label.
                    Text(
                        ResourceStrings.load((StringResources4.skipThisVersion.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val `$this$ButtonNeedConfirm` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // This branch alone passes ColorTokens.confirmTextColor in the third argument
                    // slot. Its trailing flag values differ from the plain-label branches to match
                    // that extra argument.
                    Text(
                        ResourceStrings.load((StringResources.accountCancellation.value as DataStoreValue), `$composer`),
                        null, ColorTokens.confirmTextColor, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 384, 0, 262138
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                // This branch and branch 15 receive the inner padding as their first argument, as
                // a PaddingValues, instead of a button or item scope.
                val `innerPadding$iv` = p1 as PaddingValues
                val `$composer` = p2 as ComposerImpl
                var `$dirty` = p3 as Int
                if ((`$dirty` and 6) == 0) {
                    // The padding is read below to build the modifier, so whether it changed is
                    // resolved here the same way as in branch 4.
                    `$dirty` = `$dirty` or if (`$composer`.changed(`innerPadding$iv`)) 4 else 2
                }
                if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x13) != 18)) {
                    // The chain is built padding first, then fillElement, and then wrapped by
                    // verticalScroll. The same fillElement object is also handed to DocumentView
                    // below.
                    val paddedModifier = padding(ModifierCompanion, `innerPadding$iv`)
                    val fillModifier = ColorStateFactory.fillElement
                    // rememberScrollState goes through the composer, so its place in this branch's
                    // call order has to stay fixed between runs for it to get back the same
                    // remembered state.
                    val scrollModifier = verticalScroll(
                        paddedModifier.then(fillModifier),
                        rememberScrollState(`$composer`),
                        true
                    )
                    val horizontalAlignment = AlignmentCompanion.centerHorizontally
                    // Children stack from the top and are centered horizontally.
                    val measurePolicy = columnMeasurePolicy(Arrangements.top, horizontalAlignment, `$composer`, 48)
                    // The key hash, the current composition locals and the materialized modifier
                    // are all computed before the node is opened. The setters below then apply
                    // them to the node.
                    val keyHash = `$composer`.compoundKeyHash.hashCode()
                    val localMap = `$composer`.currentCompositionLocalMap()
                    val nodeModifier = materializeModifier(`$composer`, scrollModifier)
                    val factory = ComposeNodeKeys.factory
                    // Emit the column layout node and apply its properties
                    `$composer`.startReusableNode()
                    // On insertion a new node is built from ComposeNodeKeys.factory. Otherwise the
                    // existing node is reused, and the setters below update it.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    // The setters must run after the node is created or reused and before any
                    // child content. That way the column has its measure policy, locals, key hash
                    // and modifier before DocumentView emits into it. The init call sits between
                    // the key hash and the modifier.
                    NodeUpdater.set(`$composer`, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdater.set(`$composer`, localMap, ComposeNodeKeys.setCompositionLocalMap)
                    NodeUpdater.set(`$composer`, keyHash, ComposeNodeKeys.setCompositeKeyHash)
                    NodeUpdater.init(`$composer`, ComposeNodeKeys.initializer)
                    NodeUpdater.set(`$composer`, nodeModifier, ComposeNodeKeys.setModifier)
                    // The document state comes from rememberDocument. It is given the URL that
                    // buildPhotoUrl builds from the file name cancellation_agreement.html, and it
                    // is sized with the shared fillElement.
                    DocumentView(
                        DocumentStates.rememberDocument(
                            buildPhotoUrl(
                                "cancellation_agreement.html",
                                `$composer`,
                                6
                            ), `$composer`
                        ),
                        fillModifier,
                        false,
                        null,
                        null,
                        null,
                        `$composer`,
                        56
                    )
                    // Closes the node opened by startReusableNode. The run path always reaches
                    // this call, so start and end stay paired.
                    `$composer`.endNode(true)
                } else {
                    // On the skip path no node is started, so there is nothing to close.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }


            14 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads StringResources4.settingComplete for this button's label.
                    Text(
                        ResourceStrings.load((StringResources4.settingComplete.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val `innerPadding$iv` = p1 as PaddingValues
                val `$composer` = p2 as ComposerImpl
                var `$dirty` = p3 as Int
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or if (`$composer`.changed(`innerPadding$iv`)) 4 else 2
                }
                if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x13) != 18)) {
                    // Unlike branch 13, this column is not wrapped in verticalScroll, and its
                    // children align to the start instead of the center.
                    val columnModifier = padding(ModifierCompanion, `innerPadding$iv`).then(ColorStateFactory.fillElement)
                    val measurePolicy = columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, `$composer`, 0)
                    val keyHash = `$composer`.compoundKeyHash.hashCode()
                    val localMap = `$composer`.currentCompositionLocalMap()
                    val nodeModifier = materializeModifier(`$composer`, columnModifier)
                    // The node is emitted the same way as in branch 13: created or reused, given
                    // the same four properties and the initializer, then closed after its child.
                    val factory = ComposeNodeKeys.factory
                    // Emit the column layout node and apply its properties
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    NodeUpdater.set(`$composer`, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdater.set(`$composer`, localMap, ComposeNodeKeys.setCompositionLocalMap)
                    NodeUpdater.set(`$composer`, keyHash, ComposeNodeKeys.setCompositeKeyHash)
                    NodeUpdater.init(`$composer`, ComposeNodeKeys.initializer)
                    NodeUpdater.set(`$composer`, nodeModifier, ComposeNodeKeys.setModifier)
                    // The title is loaded inside the column node, before the click handler is
                    // resolved.
                    val title = ResourceStrings.load((StringResources3.settingItemText.value as DataStoreValue), `$composer`)
                    // On the first run the remembered slot holds ComposerEmpty.instance, so an
                    // IndexedAction(2) is created and stored. Later runs get that stored instance
                    // back, so settingItem receives the same handler object on every
                    // recomposition.
                    var onClick = `$composer`.rememberedValue()
                    if (onClick === ComposerEmpty.instance) {
                        onClick = IndexedAction(2)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    // If the remembered value is not a Function0, the cast throws
                    // ClassCastException. Its Unit return type cannot be checked at runtime, so
                    // the warning is suppressed.
                    @Suppress("UNCHECKED_CAST")
                    SettingsScreens.settingItem(
                        title,
                        null,
                        onClick as () -> Unit,
                        `$composer`,
                        384,
                        2
                    )
                    // Closes the column node after settingItem has emitted into it.
                    `$composer`.endNode(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }


            16 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads StringResources3.buttonText. This is a different resource from
                    // StringResources2.buttonText in case 8.
                    Text(
                        ResourceStrings.load((StringResources3.buttonText.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val `$this$OutlinedButtonNeedConfirm` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads accountString13 for the outlined confirm-style button.
                    Text(
                        ResourceStrings.load((StringResources.accountString13.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads StringResources3.primaryButtonText for this button's label.
                    Text(
                        ResourceStrings.load((StringResources3.primaryButtonText.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val `$this$Button` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Inline literal label that is not loaded through ResourceStrings. Branches 23
                    // to 28 and the else branch follow the same literal pattern.
                    Text(
                        "去解封",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        6,
                        0,
                        262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val `$this$OutlinedButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Loads StringResources3.outlinedButtonText; the receiver is still cast to
                    // ButtonScope.
                    Text(
                        ResourceStrings.load((StringResources3.outlinedButtonText.value as DataStoreValue), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                // Same as branch 5: the scope is ignored and only $changed decides the skip.
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    VerticalSpacer(
                        200,
                        `$composer`,
                        6
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Like branch 10, the resource comes from a function call, textButtonText(),
                    // so no DataStoreValue cast is made here.
                    Text(
                        ResourceStrings.load((StringResources4.textButtonText()), `$composer`),
                        null, 0, 0, null, null, 0, null, 0,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Inline literal label, passed with the same trailing flags as branch 19.
                    Text(
                        "取消拉黑",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        6,
                        0,
                        262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Inline literal label. Its flags and arguments are identical to branch 23,
                    // and only the text differs.
                    Text(
                        "拉黑",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        6,
                        0,
                        262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Inline literal label for the text button; the scope is cast but not read.
                    Text(
                        "昵称违规不允许申诉",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        6,
                        0,
                        262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Inline literal label, emitted only when the composer reports a run is
                    // needed.
                    Text(
                        "昵称违规",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        6,
                        0,
                        262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Inline literal label, using the same run-or-skip check as every other
                    // ButtonScope branch.
                    Text(
                        "简介违规不允许申诉",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        6,
                        0,
                        262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    // Inline literal label. This is the last numbered branch, and every count
                    // above 28 goes to the else branch.
                    Text(
                        "简介违规",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        6,
                        0,
                        262142
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached for any count outside 0 to 28, and it still requires a ButtonScope in
                // p1. A count past the numbered branches therefore emits this literal label rather
                // than failing.
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
                    Text(
                        "头像违规不允许申诉",
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        6,
                        0,
                        262142
                    )
                } else {
                    // The skip path here keeps the earlier output, just like in every other
                    // branch.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
