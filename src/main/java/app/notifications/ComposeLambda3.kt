/*
 * Dispatches on a single integer id so that one Function2 class can stand in for many small
 * bodies. Most ids draw UI through a composer: titles, close buttons, top bars and two user-scoped
 * list screens. Ids 1–6 and 14 turn a list row Pair into a key, and id 22 computes a retry time.
 * Each call depends only on id and the two arguments, apart from values the composer remembers
 * between runs. Callers must pass argument types that match the id; a mismatch fails at the first
 * cast with ClassCastException.
 */
package app.notifications

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.nav.NavHelper
import app.cache.relation.CommentWithUser
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.config.AppSettings
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.collectAsState
import app.crop.updateChangedFlags
import app.factory.FactoryInitializer
import app.lifecycle.ViewModelLookup
import app.list.ObserveViewModel
import app.locals.localCoroutineScope
import app.locals.localNavStack
import app.net.RetryConfig
import app.preview.PreviewCloseButton
import app.random.RandomHolder
import app.res.Strings
import app.screens.ScreenSingletons
import app.ui2.TextKt
import app.ui2.TopBarDefaults
import app.ui2.ViewModelContent
import app.ui4.ModifierCompanion
import app.autofill.ComposableFactory
import app.strings.StringResources
import app.ui4.ViewModelStoreLocal
import app.vmfactory.ViewModelFactories
import app.notifications.DownloadsViewModel
import app.notifications.PageCacheViewModel
import app.notifications.LikeListSection
import kotlinx.coroutines.CoroutineScope
import kotlin.math.pow

// One class for many small lambdas; [id] selects which body runs.
class ComposeLambda3(val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Delegates with only the id, so an instance built this way behaves exactly like one built
     * with the same id through the primary constructor.
     */
    constructor(flags: Int, id: Int) : this(id)

    /**
     * Any instance created from a RetryConfig gets id 22, so invoke always runs the backoff branch
     * for it.
     */
    constructor(config: RetryConfig) : this(22)

    /**
     * The first argument is a composer for the drawing branches, and the second is either an Int
     * (a changed mask or retry count) or a row Pair. Drawing branches return Unit, key branches
     * return a String or the raw content id, and id 22 returns a Long.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? {
        // Every id not listed below, including negatives and anything above 28, falls through to
        // the final else branch, which draws a top bar with an overlay.
        when (id) {
            28 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                // Kotlin evaluates `and` before `!=`, so the second argument is `(changed and 3)
                // != 2`. For example, changed = 2 gives (0, false) and changed = 3 gives (1,
                // true); the same test is repeated in every composer branch below.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    PreviewCloseButton(null, composer, 0)
                } else {
                    // When the composer reports that nothing needs to run, its current group is
                    // skipped instead of being drawn.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Resolves the second screen's title resource through the composer and passes
                    // the result as the text. The flag argument here is 0, where the literal-text
                    // branches pass 6.
                    TextKt.Text(
                        androidx.datastore.preferences.protobuf.i0_2.x(Strings.secondScreenTitleRes.value, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Builds the first screen's top bar from the shared ScreenSingletons title and
                    // navigation icon, with no overlay.
                    ViewModelContent(
                        modifier = ScreenSingletons.firstScreenTitle,
                        popKey = null,
                        onBack = ScreenSingletons.firstScreenNavIcon,
                        excludeKey = null,
                        swipeBackEdgeWidth = 0.0f,
                        handleFile = null,
                        rightIcon = null,
                        overlay = null,
                        composer = composer,
                        i = 390,
                        i2 = 250
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    PreviewCloseButton(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    TextKt.Text(
                        androidx.datastore.preferences.protobuf.i0_2.x(Strings.firstScreenTitleRes.value, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                // A no-op branch: it ignores both arguments and only returns Unit.
                return Unit
            }

            22 -> {
                // Exponential backoff, capped at one minute
                val retryCount = a2 as Int
                // The delay doubles with each retry: a retryCount of 1 gives 1000 ms, 3 gives 4000
                // ms, and 7 would give 64000 ms but is capped at 60000. A count of 0 gives 500 ms.
                // A very large count overflows the double-to-long conversion, which saturates at
                // Long.MAX_VALUE, and the cap then still yields 60000.
                val backoffMs =
                    (1000L * 2.0.pow((retryCount - 1).toDouble())).toLong().coerceAtMost(60_000L)
                // The result is an absolute time: the backoff is added to whatever
                // RandomHolder.now() returns, and the sum is returned boxed as a Long.
                return RandomHolder.now() + backoffMs
            }

            21 -> {
                val composer = a1 as Composer
                val it = a2 as Int
                // This branch and the six after it each re-run one composable from this package
                // with updateChangedFlags(1). The Int second argument is read but has no effect on
                // the call.
                FloatingTopBar(composer, updateChangedFlags(1))
                return Unit
            }

            20 -> {
                val composer = a1 as Composer
                val it = a2 as Int
                OfflineIndicatorBar(composer, updateChangedFlags(1))
                return Unit
            }

            19 -> {
                val composer = a1 as Composer
                val it = a2 as Int
                WarningCircle(composer, updateChangedFlags(1))
                return Unit
            }

            18 -> {
                val composer = a1 as Composer
                val it = a2 as Int
                LoadingProgressBar(composer, updateChangedFlags(1))
                return Unit
            }

            17 -> {
                val composer = a1 as Composer
                val it = a2 as Int
                DownloadErrorWarning(composer, updateChangedFlags(1))
                return Unit
            }

            16 -> {
                val composer = a1 as Composer
                val it = a2 as Int
                AttachmentsWarning(composer, updateChangedFlags(1))
                return Unit
            }

            15 -> {
                val composer = a1 as Composer
                val it = a2 as Int
                EditingWarning(composer, updateChangedFlags(1))
                return Unit
            }

            14 -> {
                val row = a2 as Pair<*, *>
                val content = row.first as ContentSimpleWithAuthorsSimple
                // Unlike the string key branches, this returns the bare content id with no prefix,
                // taken from the row Pair's first element.
                return content.content.id
            }

            13 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Both locals are consumed before the user check, so they are read on every
                    // run of this branch, even when no user is signed in.
                    val coroutineScope = composer.consume(localCoroutineScope) as CoroutineScope
                    val navHelper = composer.consume(localNavStack) as NavHelper
                    val userId = AppSettings.currentUserId()
                    // With no current user id, the branch draws nothing and still returns Unit;
                    // skipToGroupEnd is not called in that case.
                    if (userId != null) {
                        val safeUserId = userId
                        // Putting the user id in the key gives each user a separate view model
                        // entry in the store, so switching users does not reuse the previous
                        // user's instance.
                        val vmKey = "new_reward_view_model_$safeUserId"
                        val changedKey = composer.changed(safeUserId)
                        var rememberedLambda = composer.rememberedValue()
                        // The factory lambda is rebuilt only on the first composition (the slot
                        // still holds Empty) or when the user id differs from the last run.
                        // Otherwise the remembered one is reused.
                        if (changedKey || rememberedLambda == ComposerEmpty.Empty) {
                            rememberedLambda = UserScopedInitializer(safeUserId, 5)
                            composer.updateRememberedValue(rememberedLambda)
                        }
                        val viewModelFactory = rememberedLambda as Function1<Any, Any>
                        // Without a ViewModelStoreOwner in scope, this branch throws rather than
                        // creating an unowned view model.
                        val viewModelOwner = ViewModelStoreLocal.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        // The per-user key, a factory wrapping the remembered initializer, and the
                        // extras below are passed together to ViewModelLookup, and the result is
                        // cast to PageCacheViewModel.
                        val viewModel = ViewModelLookup.viewModel(
                            kClass = PageCacheViewModel::class,
                            vmStore = viewModelOwner,
                            key = vmKey,
                            factory = ViewModelFactories.create(
                                PageCacheViewModel::class.java,
                                FactoryInitializer(5),
                                viewModelFactory
                            ),
                            extras = if (viewModelOwner is HasDefaultViewModelProviderFactory)
                                viewModelOwner.defaultViewModelCreationExtras
                            else
                                CreationExtras.Empty,
                            composer = composer
                        ) as PageCacheViewModel
                        // The collected readOnlyState, not the view model, is what LikeListSection
                        // receives as its list state.
                        val state = collectAsState(viewModel.readOnlyState, composer)
                        ObserveViewModel(
                            viewModel = viewModel,
                            popKey = StringResources.getString(ModifierCompanion.Default, "NewRewardScreen"),
                            onBack = singletonLambda39,
                            excludeKey = null,
                            handleFile = null,
                            rightIcon = null,
                            swipeBackEdgeWidth = 0L,
                            rowLeadingIconSize = 0L,
                            onRefresh = null,
                            content = ComposableFactory.rememberLambda(
                                -1614025490,
                                bindingFactory = LikeListSection(
                                    scope = coroutineScope,
                                    listState = state,
                                    rowType = 4
                                ),
                                composer = composer
                            ),
                            composer = composer,
                            i = 805306800,
                            i2 = 504
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Same top bar shape as branches 26 and 8, but built from this file's own
                    // singleton lambdas.
                    ViewModelContent(
                        modifier = singletonLambda43,
                        popKey = null,
                        onBack = singletonLambda45,
                        excludeKey = null,
                        swipeBackEdgeWidth = 0.0f,
                        handleFile = null,
                        rightIcon = null,
                        overlay = null,
                        composer = composer,
                        i = 390,
                        i2 = 250
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    PreviewCloseButton(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Draws a fixed literal title. The flag argument is 6, where the
                    // resource-based title branches pass 0.
                    TextKt.Text(
                        "新增打赏",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val navHelper = composer.consume(localNavStack) as NavHelper
                    val coroutineScope = composer.consume(localCoroutineScope) as CoroutineScope
                    val userId = AppSettings.currentUserId()
                    if (userId != null) {
                        val safeUserId = userId
                        // This key uses a different prefix from branch 13, so the two screens
                        // never share a view model entry even for the same user.
                        val vmKey = "new_like_favorite_view_model_$safeUserId"
                        val changedKey = composer.changed(safeUserId)
                        var rememberedLambda = composer.rememberedValue()
                        if (changedKey || rememberedLambda == ComposerEmpty.Empty) {
                            // The second initializer argument is 4 here and 5 in branch 13; the
                            // user id is captured in the same way.
                            rememberedLambda = UserScopedInitializer(safeUserId, 4)
                            composer.updateRememberedValue(rememberedLambda)
                        }
                        val viewModelFactory = rememberedLambda as Function1<Any, Any>
                        val viewModelOwner = ViewModelStoreLocal.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val viewModel = ViewModelLookup.viewModel(
                            kClass = DownloadsViewModel::class,
                            vmStore = viewModelOwner,
                            key = vmKey,
                            factory = ViewModelFactories.create(
                                DownloadsViewModel::class.java,
                                FactoryInitializer(5),
                                viewModelFactory
                            ),
                            extras = if (viewModelOwner is HasDefaultViewModelProviderFactory)
                                viewModelOwner.defaultViewModelCreationExtras
                            else
                                CreationExtras.Empty,
                            composer = composer
                        ) as DownloadsViewModel
                        // This branch collects `state`, whereas branch 13 collects `readOnlyState`
                        // from its view model.
                        val state = collectAsState(viewModel.state, composer)
                        ObserveViewModel(
                            viewModel = viewModel,
                            popKey = StringResources.getString(ModifierCompanion.Default, "NewLikeFavoriteScreen"),
                            onBack = newLikeFavoriteBackLambda,
                            excludeKey = null,
                            handleFile = null,
                            rightIcon = null,
                            swipeBackEdgeWidth = 0L,
                            rowLeadingIconSize = 0L,
                            onRefresh = null,
                            content = ComposableFactory.rememberLambda(
                                990448046,
                                bindingFactory = LikeListSection(
                                    scope = coroutineScope,
                                    listState = state,
                                    rowType = 3
                                ),
                                composer = composer
                            ),
                            composer = composer,
                            i = 805306800,
                            i2 = 504
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    ViewModelContent(
                        modifier = singletonLambda37,
                        popKey = null,
                        onBack = singletonLambda38,
                        excludeKey = null,
                        swipeBackEdgeWidth = 0.0f,
                        handleFile = null,
                        rightIcon = null,
                        overlay = null,
                        composer = composer,
                        i = 390,
                        i2 = 250
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    PreviewCloseButton(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val row = a2 as Pair<*, *>
                val content = row.first as CommentWithUser
                // Builds a key from the comment id rather than a content id. For example, comment
                // id 42 gives "oldCommentLike_42", which cannot collide with "newCommentLike_42"
                // from branch 3.
                return "oldCommentLike_" + content.comment.id
            }

            5 -> {
                val row = a2 as Pair<*, *>
                val content = row.first as ContentSimpleWithAuthorsSimple
                // The prefixes keep the like and favorite keys of old and new sections apart when
                // rows share a content id; content id 7 gives "oldFavorite_7" here.
                return "oldFavorite_" + content.content.id
            }

            4 -> {
                val row = a2 as Pair<*, *>
                val content = row.first as ContentSimpleWithAuthorsSimple
                // Content id 7 gives "oldLike_7"; the first element of the Pair is ignored as
                // anything other than the row.
                return "oldLike_" + content.content.id
            }

            3 -> {
                val row = a2 as Pair<*, *>
                val content = row.first as CommentWithUser
                // Reads the comment inside CommentWithUser; the second element of the row Pair is
                // not read by any key branch.
                return "newCommentLike_" + content.comment.id
            }

            2 -> {
                val row = a2 as Pair<*, *>
                val content = row.first as ContentSimpleWithAuthorsSimple
                // Same content id source as branch 1, with a distinct "newFavorite_" prefix.
                return "newFavorite_" + content.content.id
            }

            1 -> {
                val row = a2 as Pair<*, *>
                val content = row.first as ContentSimpleWithAuthorsSimple
                // Content id 7 gives "newLike_7"; the first invoke argument is not used in any key
                // branch.
                return "newLike_" + content.content.id
            }

            0 -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Another fixed literal title, drawn with the same flag value 6 as branch 10.
                    TextKt.Text(
                        "赞和收藏",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = a1 as ComposerImpl
                val changed = a2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Unlike the other ViewModelContent branches, this one adds an overlay from
                    // TopBarDefaults and passes 122 instead of 250 as the last flag value.
                    ViewModelContent(
                        modifier = ScreenSingletons.secondScreenTitle,
                        popKey = null,
                        onBack = ScreenSingletons.secondScreenNavIcon,
                        excludeKey = null,
                        swipeBackEdgeWidth = 0.0f,
                        handleFile = null,
                        rightIcon = null,
                        overlay = TopBarDefaults.overlay(composer),
                        composer = composer,
                        i = 390,
                        i2 = 122
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
