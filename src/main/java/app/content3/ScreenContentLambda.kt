/*
 * Works as a single two-argument function whose behavior is chosen by kind. Most kinds take the
 * first argument as a composer and the second as change flags, then either emit one piece of
 * screen content or skip the group. Kinds 6, 15 and 19 also get a view model from the current
 * store owner, collect its state and wrap it in ScreenScaffold with a remembered body lambda.
 * Kinds 20 to 23 forward to MeScreens cards, kind 24 serializes a node list, and every kind
 * outside 0 to 28 returns a user's id.
 */
package app.content3

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import app.config.AppSettings
import app.config.SerialModules
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.defaults.DefaultLambda
import app.dispatch.ListSerializer
import app.effects.LifecycleEffectLambda
import app.entity.UserEntity
import app.extras.DefaultExtras
import app.factory.ViewModelFactories
import app.icons.BackArrowIcon
import app.layout.ArrangementHolder
import app.layout.ColumnLayout
import app.lifecycle.LifecycleLocals
import app.loader.ViewModelLoader
import app.nav.NavLocals
import app.navigation.NavigationController
import app.node.NodeSetters
import app.paging.PagingCollectors
import app.profile.screen.ProfileSheetLambda
import app.resources.TextResource
import app.screens.ScreenBodyLambda
import app.semantics.ResourceStrings
import app.state.NodeListState
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources3
import app.strings.StringResources4
import app.support.FactoryLambda
import app.text.StringConcat
import app.ui.actions.ActionButtonsKt
import app.ui.actions.ComposeLambda
import app.ui2.AppBarKt
import app.ui2.BadgeKt
import app.ui2.IconKt
import app.ui2.TextKt
import app.ui3.UiComponentsKt
import app.ui4.AlignmentCompanion
import app.ui4.ComposedModifiers
import app.ui4.ModifierCompanion
import app.ui6.ComposableFactory
import app.ui6.Function0
import app.ui6.Function1
import app.ui6.Function2
import app.ui6.Unit
import app.users.UserIdLambda
import app.vectors.RefreshIcon
import app.viewmodel.ViewModelStoreOwnerLocal
import app.websocket.PlayerState
import document.model.Node

// 依 kind 分派到各個可組合內容
class ScreenContentLambda(
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    // 第一個參數不使用，只取 kind
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Returns Unit.INSTANCE for every composing kind. If kind matches no branch, the else branch
     * casts the second argument to UserEntity, so a non-user argument there throws
     * ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument casts throw ClassCastException if a caller passes a non-Composer
                // first or a non-Int second argument to this kind.
                val composer = o1 as Composer
                val flags = o2 as Int
                // changed is false only when the low two bits of flags equal 2. For example, flags
                // 2 or 6 give false, while 0, 1 or 3 give true; lowBit carries bit 0 alongside it.
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                // Needs the concrete ComposerImpl; any other Composer implementation throws
                // ClassCastException here, before anything is emitted.
                val impl = composer as ComposerImpl
                // When shouldExecute returns false, none of the body runs and skipToGroupEnd is
                // called instead, so no child calls are made for this group on that run.
                if (impl.shouldExecute(lowBit, changed)) {
                    // 以 Column 節點承載徽章與文字
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(ArrangementHolder.top, AlignmentCompanion.start, composer, 0)
                    // The key hash, current locals and materialized modifier are gathered here and
                    // written onto the node by the updateNode calls below.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val modifier = ComposedModifiers.materialize(composer, ModifierCompanion.INSTANCE)
                    val factory = NodeSetters.nodeConstructor
                    // startReusableNode has to come before createNode or useNode, and
                    // endNode(true) closes it. The Badge and Text calls in between are emitted
                    // inside this node.
                    impl.startReusableNode()
                    // A new node is built from nodeConstructor only while inserting; otherwise the
                    // node already in place is used and then updated.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash,
                    // reconcile, then modifier.
                    ComposerKt.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerKt.updateNode(composer, localMap, NodeSetters.setLocals)
                    ComposerKt.updateNode(composer, keyHash, NodeSetters.setKeyHash)
                    ComposerKt.reconcileNode(composer, NodeSetters.reconcile)
                    ComposerKt.updateNode(composer, modifier, NodeSetters.setModifier)
                    // The badge content comes from MeScreens.badgeContent and is emitted before
                    // the text, so it comes first inside the node.
                    BadgeKt.Badge(null, 0L, 0L, MeScreens.badgeContent, composer, 3072, 7)
                    // The position value is cast to a nullable Long and put before the escaped
                    // suffix. A position of 5 gives the digit 5 followed by the suffix, and a null
                    // value gives the text null followed by it.
                    TextKt.Text("${PlayerState.position.value as Long?}\u5ba1\u6838\u5185\u5bb9", null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    // Closes the node opened by startReusableNode; removing it would leave the
                    // node open for whatever the composer emits next.
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            1 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // The content description given to Icon is the value returned for
                    // StringResources4.settings() with this composer.
                    IconKt.Icon(BackArrowIcon.vector(), androidx.datastore.preferences.protobuf.i0_2.x(StringResources4.settings(), composer), null, 0L, composer, 0,
                            12)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            2 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // The description is passed as a fixed escaped string rather than taken from a
                    // resource, and the first int argument is 48 instead of the 0 used by kind 1.
                    IconKt.Icon(RefreshIcon.vector(), "\u5237\u65b0", null, 0L, composer, 48, 12)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            3 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // Shows the value returned for stringThree(). Kinds 7, 8, 12, 13, 14, 16, 26
                    // and 27 follow the same pattern with other resources.
                    TextKt.Text(androidx.datastore.preferences.protobuf.i0_2.x(StringResources3.stringThree(), composer), null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            4 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // Kinds 4, 9, 10, 17 and 28 make this identical ActionButtons call, so a
                    // change meant for one of them has to be made in that branch alone.
                    ActionButtonsKt.ActionButtons(null, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            5 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // Title and navigation icon come from MeScreens fields. Kinds 11 and 18 make
                    // the same TopAppBar call with the second and third pairs.
                    AppBarKt.TopAppBar(MeScreens.firstAppBarTitle, null, MeScreens.firstAppBarNavigationIcon, null, 0.0f, null, null, null, composer, 390, 250)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            6 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // With no current user id this branch emits nothing at all and still returns
                    // Unit.
                    val userId = AppSettings.currentUserId()
                    if (userId != null) {
                        val uid: Long = userId
                        // The view model key joins the user id with a fixed text, so two different
                        // ids never produce the same key.
                        val key = StringConcat.concat(uid, "myActivities_")
                        // The initializer is rebuilt when uid differs from the value recorded on
                        // the last run, or when the slot is still empty, so it always holds the
                        // current id.
                        val uidChanged = impl.changed(uid)
                        var remembered = impl.rememberedValue()
                        if (uidChanged || remembered === ComposerEmpty.EMPTY) {
                            remembered = UserIdLambda(uid, 22)
                            impl.updateRememberedValue(remembered)
                        }
                        val initializer = remembered as Function1<Any?, Any?>
                        // Without a ViewModelStoreOwner in scope this throws IllegalStateException
                        // instead of composing the screen.
                        val owner = ViewModelStoreOwnerLocal.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        // Creation extras come from the owner's defaults when it implements
                        // HasDefaultViewModelProviderFactory, and DefaultExtras.EMPTY otherwise.
                        // The result is cast to MyActivitiesViewModel.
                        val vm = ViewModelLoader.obtain(MyActivitiesViewModel::class, owner, key,
                                ViewModelFactories.create(MyActivitiesViewModel::class.java, FactoryLambda(5), initializer),
                                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.EMPTY,
                                composer) as MyActivitiesViewModel
                        // uiState is collected into state, which goes with the navigation
                        // controller into the remembered ScreenBodyLambda that forms the scaffold
                        // body.
                        val state = ComposerKt.collectAsState(vm.uiState, composer)
                        val navController = impl.consume(NavLocals.localNavController) as NavigationController
                        // The scaffold gets the view model, the top bar from
                        // MeScreens.myActivitiesTopBar and the remembered body. No test tag
                        // modifier is passed here, unlike kinds 15 and 19.
                        UiComponentsKt.ScreenScaffold(vm, null, MeScreens.myActivitiesTopBar, null, null, null, 0L, 0L, null,
                                ComposableFactory.rememberLambda(2124770545, ScreenBodyLambda(23, state, navController), composer), composer, 805306752, 506)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            7 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // The value held by titleLabel is cast to TextResource; a value of any other
                    // type throws ClassCastException before Text runs.
                    TextKt.Text(androidx.datastore.preferences.protobuf.i0_2.x(StringResources2.titleLabel.value as TextResource, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            8 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    TextKt.Text(androidx.datastore.preferences.protobuf.i0_2.x(StringResources3.headerLabel.value as TextResource, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            9 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    ActionButtonsKt.ActionButtons(null, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            10 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    ActionButtonsKt.ActionButtons(null, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            11 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // Same shape as kind 5, using the second title and navigation icon pair from
                    // MeScreens.
                    AppBarKt.TopAppBar(MeScreens.secondAppBarTitle, null, MeScreens.secondAppBarNavigationIcon, null, 0.0f, null, null, null, composer, 390, 250)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            12 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    TextKt.Text(androidx.datastore.preferences.protobuf.i0_2.x(StringResources3.sectionLabel.value as TextResource, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            13 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    TextKt.Text(androidx.datastore.preferences.protobuf.i0_2.x(StringResources3.captionLabel.value as TextResource, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            14 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    TextKt.Text(androidx.datastore.preferences.protobuf.i0_2.x(StringResources3.hintLabel.value as TextResource, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            15 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // The non-null assertion throws NullPointerException when no current user is
                    // set. Kinds 6 and 19 instead emit nothing in that case.
                    val user = AppSettings.currentUser()!!
                    val context = impl.consume(LocalContext) as Context
                    val navController = impl.consume(NavLocals.localNavController) as NavigationController
                    // Remembered with no key, so the initializer is created on the first run only
                    // and reused on later runs.
                    var remembered = impl.rememberedValue()
                    val empty = ComposerEmpty.EMPTY
                    if (remembered === empty) {
                        remembered = DefaultLambda(13)
                        impl.updateRememberedValue(remembered)
                    }
                    val initializer = remembered as Function1<Any?, Any?>
                    val owner = ViewModelStoreOwnerLocal.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // A null key is passed here, so unlike kinds 6 and 19 the request to the
                    // loader carries no per-user key.
                    val vm = ViewModelLoader.obtain(ProfileEditViewModel::class, owner, null,
                            ViewModelFactories.create(ProfileEditViewModel::class.java, FactoryLambda(5), initializer),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.EMPTY,
                            composer) as ProfileEditViewModel
                    val state = ComposerKt.collectAsState(vm.uiState, composer)
                    // Tags the scaffold's modifier with ProfileEditScreen; kind 19 passes
                    // WatchHistoryScreen the same way.
                    val modifier = ResourceStrings.testTag(ModifierCompanion.INSTANCE, "ProfileEditScreen")
                    val topBar = MeScreens.profileEditTopBar
                    // The body lambda captures the navigation controller, user, view model,
                    // collected state and context gathered above.
                    val content = ComposableFactory.rememberLambda(1821064017, ProfileSheetLambda(navController, user, vm, state, context, 2), composer)
                    // The scaffold is emitted before provideLocal, so the onBack value below
                    // reaches only the ComposeLambda content, not the scaffold.
                    UiComponentsKt.ScreenScaffold(vm, modifier, topBar, null, null, null, 0L, 0L, null, content, composer, 805306800, 504)
                    val local = NavLocals.localOnBack
                    // Like the initializer, the onBack function is remembered once with no key and
                    // reused on later runs.
                    var onBack = impl.rememberedValue()
                    if (onBack === empty) {
                        onBack = io.ktor.client.plugins.auth.e_2(2)
                        impl.updateRememberedValue(onBack)
                    }
                    // Supplies onBack through localOnBack while the remembered ComposeLambda built
                    // from the view model is composed.
                    ComposerKt.provideLocal(local.provides(onBack as Function0<Any?>),
                            ComposableFactory.rememberLambda(-427095215, ComposeLambda(18, vm), composer), composer, 56)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            16 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    TextKt.Text(androidx.datastore.preferences.protobuf.i0_2.x(StringResources.defaultLabel(), composer), null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            17 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    ActionButtonsKt.ActionButtons(null, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            18 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    AppBarKt.TopAppBar(MeScreens.thirdAppBarTitle, null, MeScreens.thirdAppBarNavigationIcon, null, 0.0f, null, null, null, composer, 390, 250)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            19 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    val userId = AppSettings.currentUserId()
                    if (userId != null) {
                        val uid: Long = userId
                        // The navigation controller is read only after the user id check, so it is
                        // never consumed when there is no user.
                        val navController = impl.consume(NavLocals.localNavController) as NavigationController
                        // Built the same way as kind 6's key, with a different fixed text, so the
                        // two screens ask for separate keys for the same user.
                        val key = StringConcat.concat(uid, "watch_history_")
                        val uidChanged = impl.changed(uid)
                        var remembered = impl.rememberedValue()
                        val empty = ComposerEmpty.EMPTY
                        if (uidChanged || remembered === empty) {
                            // Same recreation rule as kind 6: a new UserIdLambda is stored
                            // whenever uid changes or no value is remembered yet.
                            remembered = UserIdLambda(uid, 23)
                            impl.updateRememberedValue(remembered)
                        }
                        val initializer = remembered as Function1<Any?, Any?>
                        val owner = ViewModelStoreOwnerLocal.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val vm = ViewModelLoader.obtain(WatchHistoryViewModel::class, owner, key,
                                ViewModelFactories.create(WatchHistoryViewModel::class.java, FactoryLambda(5), initializer),
                                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.EMPTY,
                                composer) as WatchHistoryViewModel
                        // pagingData is collected into lazy items, which the body lambda receives
                        // in place of a state value.
                        val items = PagingCollectors.collectAsLazyItems(vm.pagingData, composer)
                        val lifecycleOwner = impl.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner
                        // Uses or instead of ||, so both changedInstance calls run every time. The
                        // effect is rebuilt when either the view model or the lifecycle owner is a
                        // different instance.
                        val effectChanged = impl.changedInstance(vm) or impl.changedInstance(lifecycleOwner)
                        var effect = impl.rememberedValue()
                        if (effectChanged || effect === empty) {
                            effect = LifecycleEffectLambda(6, lifecycleOwner, vm)
                            impl.updateRememberedValue(effect)
                        }
                        // The disposable effect is keyed on lifecycleOwner and runs the remembered
                        // LifecycleEffectLambda built from that owner and the view model.
                        ComposerKt.disposableEffect(lifecycleOwner, effect as Function1<Any?, Any?>, composer)
                        // Scaffold flags here are 805306800 and 504, the same pair kind 15 passes,
                        // whereas kind 6 passes 805306752 and 506.
                        UiComponentsKt.ScreenScaffold(vm, ResourceStrings.testTag(ModifierCompanion.INSTANCE, "WatchHistoryScreen"), MeScreens.watchHistoryTopBar, null, null, null, 0L, 0L,
                                null, ComposableFactory.rememberLambda(-1609765263, ScreenBodyLambda(24, items, navController), composer), composer, 805306800, 504)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            20 -> {
                val composer = o1 as Composer
                // The second argument is ignored. The card receives the flags returned by
                // updateChangedFlags(1), and kinds 21 to 23 do the same for their cards.
                MeScreens.BackupCard(composer, ComposerKt.updateChangedFlags(1))
                Unit.INSTANCE
            }
            21 -> {
                val composer = o1 as Composer
                MeScreens.FeedbackCard(composer, ComposerKt.updateChangedFlags(1))
                Unit.INSTANCE
            }
            22 -> {
                val composer = o1 as Composer
                MeScreens.UpdateCard(composer, ComposerKt.updateChangedFlags(1))
                Unit.INSTANCE
            }
            23 -> {
                val composer = o1 as Composer
                MeScreens.LegalCard(composer, ComposerKt.updateChangedFlags(1))
                Unit.INSTANCE
            }
            24 -> {
                // 將節點清單序列化為 JSON 以便儲存
                val state = o2 as NodeListState
                // Only the second argument is used, cast to NodeListState. Its nodes are encoded
                // with a list serializer over Node, and whatever the call receiving that text
                // returns is the result for this kind.
                val json = SerialModules.json
                val nodes = state.nodes
                com.bumptech.glide.c_2.I(json.encodeToString(ListSerializer(Node.Companion.serializer(), 0), nodes))
            }
            25 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                // Emits no content for this kind; it only calls skipToGroupEnd when shouldExecute
                // returns false.
                if (!impl.shouldExecute(lowBit, changed)) {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            26 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // Same text pattern as kind 3; primaryLabel's value is cast to TextResource
                    // before use.
                    TextKt.Text(androidx.datastore.preferences.protobuf.i0_2.x(StringResources4.primaryLabel.value as TextResource, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            27 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    // Same as kind 26 but reads secondaryLabel; a non-TextResource value throws
                    // ClassCastException.
                    TextKt.Text(androidx.datastore.preferences.protobuf.i0_2.x(StringResources4.secondaryLabel.value as TextResource, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            28 -> {
                val composer = o1 as Composer
                val flags = o2 as Int
                val changed = (flags and 3) != 2
                val lowBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(lowBit, changed)) {
                    ActionButtonsKt.ActionButtons(null, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            // 清單項目的 key：取使用者的 id
            else -> (o2 as UserEntity).id
        }
    }
}
