/*
 * Implements a two-argument function whose behaviour is fixed at construction by kind, with every
 * call dispatching through a single when. Most branches cast p1 to a Composer and p2 to an Int
 * flag word, then either emit one item (a text label, an icon or the action buttons) or skip the
 * group when the composer reports that no work is needed. Kind 5 instead returns the id of the
 * Draft passed as p2. Kind 8 builds the whole drafts screen: it resolves a per-user
 * CountdownViewModel, collects its state, remembers saveable UI flags and passes them into the
 * content lambdas, a conditional dialog and a back handler.
 */
package app.publish

import androidx.datastore.preferences.protobuf.i0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import api.CoverPreviewDefaults
import app.action.DefaultValueProvider
import app.common.CommonActionLambda
import app.common.CommonComposeLambda
import app.config.AppSettings
import app.content.Draft
import app.creation.CreationLambda
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.MutableState
import app.crop.StateCollector
import app.editor.EditorComposeLambda
import app.editor.EditorLambda
import app.extras.EmptyExtras
import app.factory.ViewModelFactories
import app.feed.FeedActionLambda
import app.feed.FeedLambda
import app.graphics.Colors
import app.lambda.ComposableLambdas
import app.layout.Sizing
import app.nav.NavHelper
import app.navigation.BackHandlerKt
import app.owner.LocalStoreOwner
import app.semantics.TestTags
import app.snapshot.SnapshotList
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources3
import app.strings.StringResources4
import app.sync.ContentLambda
import app.text.TextAlignment
import app.ui.actions.ActionButtons
import app.ui2.AsyncImageHost
import app.ui2.IconKt
import app.ui2.TextKt
import app.ui3.UiComponentsKt
import app.ui4.ModifierCompanion
import app.vmprovider.ViewModelResolver

/**
 * Composable content lambdas, selected by [kind].
 */
class ComposeContentLambda2(
    val kind: Int,
) : (Any?, Any?) -> Any {

    /**
     * Every branch except 5 returns Unit, and kind 5 returns the draft id. The casts are unchecked
     * at compile time, so if a caller passes arguments of the wrong type, the call fails at
     * runtime with a cast exception rather than returning a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        // Kinds 0 to 3, 7, 9, 12, 13, 17, 19 to 21, 23, 24, 26 and 27 differ only in the literal
        // passed to TextKt.text. The other arguments stay the same, so a new label can copy any of
        // these branches and change only the string.
        0 -> {
            val c = p1 as Composer; val sc = p2 as Int
            // The flag word is split into two inputs for shouldExecute. For sc = 2, the first
            // input is 0 and the second is false. For sc = 3, they are 1 and true. Every branch
            // runs this same check before emitting anything.
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("标题*", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                // When the check fails, the branch skips to the end of the current group instead
                // of emitting. This keeps the composer's group structure intact, even though
                // nothing is drawn on this pass.
                c.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("活动描述", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("活动描述(可选)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("Cupcake", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                // Kinds 4, 22 and 25 emit identical content, so a change here has to be repeated
                // in the other two branches to keep them alike.
                ActionButtons.content(null, c, 0)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // This branch ignores p1 and never touches a composer. It casts p2 to Draft and returns
        // its id, so a non-Draft p2 fails the cast.
        5 -> {
            // Item key: the draft's id
            val draft = p2 as Draft; draft.id
        }
        6 -> {
            val c = p1 as Composer;
            val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                // The icon comes from com.bumptech.glide.d_2.p() and is tinted with
                // Colors.iconTint. No modifier is passed.
                IconKt.icon(
                    com.bumptech.glide.d_2.p(),
                    null,
                    null,
                    Colors.iconTint,
                    c,
                    3120,
                    4
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("确认删除", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                // s is the same object as c. The rest of this branch uses s for every composer
                // call.
                val s = c
                // The NavHelper is read from the composer's local at the start and handed to
                // DraftsListContent as nt.
                val nt = s.consume(CoverPreviewDefaults.navHelper) as NavHelper
                val userIdentity = AppSettings.currentUserId()
                // Without a current user id, the branch opens and closes an empty group under a
                // different key, so nothing from the drafts screen is emitted.
                if (userIdentity != null) {
                    s.startReplaceGroup(-1187640512)
                    // The store key embeds the user id, so each user maps to a separate ViewModel
                    // entry. For example, id 42 gives "drafts_view_model_42".
                    val key = "drafts_view_model_" + userIdentity
                    val empty = ComposerEmpty.value
                    // The factory callback captures the user id, so it is rebuilt whenever
                    // changedLong reports a new id. Otherwise the previously remembered instance
                    // is reused.
                    val idChanged = s.changedLong(userIdentity)
                    var factoryCallback = s.rememberedValue()
                    if (idChanged || factoryCallback === empty) {
                        factoryCallback = FeedLambda(userIdentity, 11)
                        s.updateRememberedValue(factoryCallback)
                    }
                    // A missing store owner is a hard failure. The branch throws
                    // IllegalStateException instead of building the screen without a ViewModel.
                    val owner = LocalStoreOwner.current(s)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // The ViewModel is looked up by class, owner and the per-user key. When the
                    // owner implements HasDefaultViewModelProviderFactory, its default creation
                    // extras are passed along; otherwise EmptyExtras.instance is used.
                    val draftsViewModel = ViewModelResolver.resolve(
                        CountdownViewModel::class, owner, key,
                        ViewModelFactories.create(CountdownViewModel::class.java, CreationLambda(5), factoryCallback as (Any?) -> Any?),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance,
                        s
                    ) as CountdownViewModel
                    // Two flows are collected. draftsState supplies the list of drafts, and
                    // statusFlow is passed untouched into DraftsListContent as l.
                    val r_58 = StateCollector.collectAsState(draftsViewModel.draftsState, s)
                    val l = StateCollector.collectAsState(draftsViewModel.statusFlow, s)
                    // drafts may be null. Every later use either handles that case, as the id-set
                    // step does, or passes the list on as it is.
                    val list = (r_58.value as DraftsUiState).drafts
                    val listChanged = s.changed(list)
                    var idSet = s.rememberedValue()
                    // The id set is recomputed only when the list changes or nothing has been
                    // stored yet. A null list gives an empty set, and duplicate ids collapse to
                    // one entry. For example, drafts with ids 3, 7, 3 give {3, 7}.
                    if (listChanged || idSet === empty) {
                        idSet = list?.map { it.id }?.toSet() ?: emptySet<Long>()
                        s.updateRememberedValue(idSet)
                    }
                    val hash = idSet as Set<*>
                    var finishInit = s.rememberedValue()
                    // Each initializer lambda is created once and stored. The later
                    // rememberSaveable call therefore always receives the same initializer object.
                    if (finishInit === empty) {
                        finishInit = EditorLambda(28)
                        s.updateRememberedValue(finishInit)
                    }
                    // This saveable state is built from EditorLambda(28) with no inputs. Its first
                    // component is read as the Boolean saveLogs and its second is kept as
                    // isTurnLoading. Both are captured by the content lambdas and by the back
                    // handler.
                    val finish_state = DefaultValueProvider.rememberSaveable(emptyArray<Any>(), finishInit as () -> Any?, s, 48) as MutableState<Boolean>
                    val saveLogs = finish_state.component1() as Boolean
                    val isTurnLoading = finish_state.component2()
                    var dialogListInit = s.rememberedValue()
                    if (dialogListInit === empty) {
                        dialogListInit = EditorLambda(29)
                        s.updateRememberedValue(dialogListInit)
                    }
                    // This saveable state is built from EditorLambda(29) and cast to a
                    // SnapshotList of Long. It is shared by the content lambdas, the dialog and
                    // the back handler.
                    val showDramaDialog = DefaultValueProvider.rememberSaveable(emptyArray<Any>(), dialogListInit as () -> Any?, s, 48) as SnapshotList<Long>
                    var draftInfoInit = s.rememberedValue()
                    if (draftInfoInit === empty) {
                        draftInfoInit = PublishLambda(0)
                        s.updateRememberedValue(draftInfoInit)
                    }
                    // This Boolean state is built from PublishLambda(0). Its value decides whether
                    // the dialog below is shown. It is also passed to the second content lambda
                    // and to the dialog's own lambdas.
                    val currentDraftInfo = DefaultValueProvider.rememberSaveable(emptyArray<Any>(), draftInfoInit as () -> Any?, s, 48) as MutableState<Boolean>
                    // The screen is tagged "DraftsScreen" and receives three remembered composable
                    // lambdas. All three share the same list, flags and selection state, so a
                    // change to one state is visible in each of them.
                    UiComponentsKt.ViewModelContent(
                        draftsViewModel,
                        TestTags.testTag(ModifierCompanion.instance, "DraftsScreen"),
                        ComposableLambdas.rememberComposableLambda(-1443065229, ContentLambda(list, saveLogs, isTurnLoading, showDramaDialog), s),
                        ComposableLambdas.rememberComposableLambda(-1521055500, ContentLambda(saveLogs, hash, showDramaDialog, currentDraftInfo, 2), s),
                        null, null,
                        0L, 0L,
                        null,
                        ComposableLambdas.rememberComposableLambda(-1955948483, DraftsListContent(list, showDramaDialog, saveLogs, isTurnLoading, nt, l), s),
                        s, 805309872, 496
                    )
                    // The dialog is emitted only while currentDraftInfo holds true. The value is
                    // read on each pass, so setting it false removes the dialog on the next
                    // composition.
                    if (currentDraftInfo.value as Boolean) {
                        s.startReplaceGroup(-352435735)
                        // The dismiss callback captures currentDraftInfo and is rebuilt only when
                        // that state object changes or nothing has been stored yet.
                        val z_s = s.changed(currentDraftInfo)
                        var p_s = s.rememberedValue()
                        if (z_s || p_s === empty) {
                            p_s = FeedActionLambda(currentDraftInfo, 5)
                            s.updateRememberedValue(p_s)
                        }
                        // The dialog gets the dismiss callback, confirm content built from the
                        // ViewModel and the shared states, secondary content tied to
                        // currentDraftInfo, the PublishSingletons icon and title, and a body built
                        // from showDramaDialog.
                        AsyncImageHost.show(
                            p_s as () -> Unit,
                            ComposableLambdas.rememberComposableLambda(1561488842, EditorComposeLambda(draftsViewModel, showDramaDialog, isTurnLoading, currentDraftInfo, 1), s),
                            null, ComposableLambdas.rememberComposableLambda(-1286897588, PublishComposeLambda(currentDraftInfo, 0), s),
                            PublishSingletons.dialogIcon, PublishSingletons.dialogTitle,
                            ComposableLambdas.rememberComposableLambda(882973711, CommonComposeLambda(6, showDramaDialog), s),
                            null, 0L, 0L,
                            0L, 0L, 0.0f, null,
                            s, 1797168, 16260
                        )
                        // This closes the group opened under the dialog key. The else branch opens
                        // and closes its own group under a different key, so begin and end calls
                        // stay balanced whichever branch runs.
                        s.endGroup(false)
                    } else {
                        s.startReplaceGroup(-351178747)
                        s.endGroup(false)
                    }
                    // This uses `or` rather than `||`, so both changed checks run on every pass.
                    // The callback is rebuilt when either state object differs.
                    val z_s7 = s.changed(showDramaDialog) or s.changed(isTurnLoading)
                    var p_s7 = s.rememberedValue()
                    if (z_s7 || p_s7 === empty) {
                        p_s7 = CommonActionLambda(9, showDramaDialog, isTurnLoading)
                        s.updateRememberedValue(p_s7)
                    }
                    // The back handler is enabled by the saveLogs value read on this pass. Its
                    // callback acts on showDramaDialog and isTurnLoading.
                    BackHandlerKt.backHandler(saveLogs, p_s7 as () -> Unit, s, 0, 0)
                    // This closes the group opened after the user-id check. It must stay after the
                    // back handler so that everything built for a signed-in user sits inside that
                    // group.
                    s.endGroup(false)
                } else {
                    s.startReplaceGroup(-1186383524)
                    s.endGroup(false)
                }
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val c = p1 as Composer
            val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                // This label is a fixed literal, not a string resource, so it is the same for
                // every locale.
                TextKt.text("Swipe me left or right!", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val c = p1 as Composer;
            val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                // The text is resolved through i0_2.x from StringResources2.caption() with the
                // composer. This branch, like 14 to 16 and 18, passes 0 instead of 6 as the first
                // trailing argument.
                TextKt.text(i0_2.x(StringResources2.caption(), c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                // Unlike the plain label branches, this passes a full-width modifier and
                // TextAlignment(5), with different trailing arguments. The else branch repeats
                // this layout for StringResources4.heading().
                TextKt.text(i0_2.x(StringResources.heading.value, c), Sizing.fillWidth(ModifierCompanion.instance, 1.0f),
                    0L, 0L, null, null, 0L, TextAlignment(5), 0L, 0, false, 0, 0, null,
                    null, c, 48, 0, 261116)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val c = p1 as Composer
            val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("发布为重新编辑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("https://...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val c = p1 as Composer
            val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                // This resolves StringResources3.label through i0_2.x. Kinds 15, 16 and 18 do the
                // same with the primaryLabel, secondaryLabel and tertiaryLabel fields of
                // StringResources.
                TextKt.text(i0_2.x(StringResources3.label.value, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text(i0_2.x(StringResources.primaryLabel.value, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, c, 0, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val c = p1 as Composer;
            val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text(i0_2.x(StringResources.secondaryLabel.value, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("评论字数约束", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val c = p1 as Composer;
            val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text(i0_2.x(StringResources.tertiaryLabel.value, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, c, 0, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val c = p1 as Composer; val s = p2 as Int
            // This branch names the flag word s instead of sc, but the check is the same as in
            // every other branch.
            if ((c as ComposerImpl).shouldExecute(s and 1, (s and 3) != 2)) {
                TextKt.text("不保存草稿返回", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("粘贴外部 URL", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("发布动态", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                ActionButtons.content(null, c, 0)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("说点什么...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("发布单图", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                ActionButtons.content(null, c, 0)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("标题（可选）", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text("输入地名搜索", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 262142)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val c = p1 as Composer; val s = p2 as Int
            if ((c as ComposerImpl).shouldExecute(s and 1, (s and 3) != 2)) {
                // This icon takes a size-20 modifier and passes 0L where kind 6 passes
                // Colors.iconTint.
                IconKt.icon(com.bumptech.glide.f_2.l(), null, Sizing.size(ModifierCompanion.instance, 20), 0L, c, 432, 8)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Any kind not matched above lands here, including negative values and values above
            // 28. It emits a full-width heading from StringResources4.heading().
            val c = p1 as Composer; val sc = p2 as Int
            if ((c as ComposerImpl).shouldExecute(sc and 1, (sc and 3) != 2)) {
                TextKt.text(i0_2.x(StringResources4.heading(), c), Sizing.fillWidth(ModifierCompanion.instance, 1.0f),
                    0L, 0L, null, null, 0L, TextAlignment(5), 0L, 0, false, 0, 0, null,
                    null, c, 48, 0, 261116)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
    }
}
