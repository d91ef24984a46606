/*
 * Draws the re-edit screens for an existing article as a composable function object, and the value
 * of mode picks what a call does. Mode 0 builds the article editor and mode 2 builds the
 * single-image editor. Every other mode calls one ReEditScreens function with the stored ids and a
 * fixed changed mask. Both editing branches get a view model stored under a key built from the
 * article id, collect its UI state, and draw nothing until the loaded article has a non-empty body
 * (mode 0) or cover (mode 2). Once it does, each branch keeps saveable edited copies of the loaded
 * values and compares them with the originals to find unsaved edits, which drive the top bar, the
 * back handler and the exit dialog. The rememberedValue slots are read in a fixed order on each
 * composition, so that sequence has to stay the same on every pass.
 */
package app.publish

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.cache.relation.Author
import app.config.JsonConfig
import app.config.SaveConfig
import app.compose.BooleanStateInit
import app.compose.DisposeLambda
import app.compose.RestoreLambda
import app.compose.ShowDialogLambda
import app.compose.TextStateInit
import app.content.ContentChecks
import app.editor.BlockType
import app.editor.BodyParser
import app.entity.ContentConfig
import app.entity.Visibility
import app.navigation.AppLocals
import app.res.StringResource
import app.res.Strings
import app.ui.BackHandlers
import app.ui.PublishEffects
import app.ui.PublishScaffold
import interaction.InteractionSources
import interaction.InteractionStates
import interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import runtime.ComposableLambdas
import app.crop.Composer
import app.crop.ComposerImpl
import runtime.Composers
import runtime.Effects
import app.crop.MutableState
import saveable.RememberSaveable
import saveable.SaverImpl
import snapshot.SnapshotLists
import snapshot.SnapshotStateList
import ui.Modifier
import ui.testTag
import viewmodel.EmptyExtras
import viewmodel.InitializerLambda
import viewmodel.ViewModelFactories
import viewmodel.ViewModelOwners
import viewmodel.ViewModels

/**
 * Composable body shared by the re-edit screens; [mode] selects which screen is drawn
 * or which screen function is restarted on recomposition.
 */
@Suppress("UNCHECKED_CAST")
class ReEditContent(
    @JvmField val mode: Int,
    @JvmField val articleId: Long,
    @JvmField val draftId: Long?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the ids first and the mode last. The flags argument is not stored, so two instances
     * that differ only in flags behave the same.
     */
    constructor(articleId: Long, draftId: Long?, flags: Int, mode: Int) : this(mode, articleId, draftId)

    /**
     * o1 is the Composer and o2 is the changed bit mask; each path ends by returning Unit.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                // Only the low two bits are tested, and a value of 2 there lets the body be
                // skipped. For example, changed = 2 gives notSkipping false, while changed = 0 or
                // changed = 1 gives true; force is bit 0, so changed = 1 gives force 1.
                val notSkipping = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as ComposerImpl
                // When this is false, the whole editor is skipped through skipToGroupEnd at the
                // bottom of the branch.
                if (composerImpl.shouldExecute(force, notSkipping)) {
                    // Read from the composition but not used by this screen
                    val scope = composerImpl.consume(AppLocals.LocalCoroutineScope) as CoroutineScope
                    // The back action is read from the composition and passed only to the top bar,
                    // which gets it together with the unchanged flag.
                    val navigateBack = composerImpl.consume(AppLocals.LocalNavigateBack) as Function0<*>
                    val articleId = this.articleId
                    // Only the article id goes into the key, so article 42 gives
                    // "reedit_content_title_view_model_42" whatever draftId is; draftId reaches
                    // the view model only through the creator.
                    val key = "reedit_content_title_view_model_" + articleId
                    val draftId = this.draftId
                    // The non-short-circuit or makes both changed calls run on every pass, so the
                    // slots for articleId and draftId are both read and written each time.
                    val keysChanged = composerImpl.changed(articleId) or composerImpl.changed(draftId)
                    var creator = composerImpl.rememberedValue()
                    val empty = Composers.Empty
                    // The creator is rebuilt on the first composition, when the slot is still
                    // Composers.Empty, or when either id differs from the last pass.
                    if (keysChanged || creator === empty) {
                        creator = ReEditVmCreator(0, articleId, draftId)
                        composerImpl.updateRememberedValue(creator)
                    }
                    val createViewModel = creator as Function1<*, *>
                    // With no owner in the composition, the screen fails here with
                    // IllegalStateException instead of creating a view model.
                    val owner = ViewModelOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // The factory wraps the remembered creator, and the creation extras come from
                    // the owner when it has a default factory, otherwise from EmptyExtras.
                    val viewModel = ViewModels.get(
                        ReEditArticleVM::class,
                        owner,
                        key,
                        ViewModelFactories.create(ReEditArticleVM::class.java, InitializerLambda(5), createViewModel),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.INSTANCE,
                        composer,
                    ) as ReEditArticleVM
                    // Collecting the state ties this composition to the view model's uiState, so
                    // each new emission triggers a recomposition that reruns the checks below.
                    val uiState = Effects.collectAsState(viewModel.uiState, composer)
                    val article = (uiState.value as ReEditArticleState).article
                    // While the article is still null, no scaffold, dialog or back handler is
                    // composed.
                    if (article != null) {
                        val content = article.content
                        val authors = article.authors
                        val body = content.body
                        // An article whose body is empty is treated the same as a missing article,
                        // and nothing is drawn.
                        if (body.length != 0) {
                            val title = content.title
                            val cover = content.cover
                            // These two flags are the baselines that the edited toggles are later
                            // compared against.
                            val commentable = ContentChecks.isCommentable(content)
                            val isPrivate = content.visibility == Visibility.PRIVATE
                            val configJson = content.config
                            // Config falls back to ContentConfig.DEFAULT in two cases, so it is
                            // never null after this block: when the stored JSON is null, and when
                            // decodeOrNull returns null for a string that does not decode.
                            var config: ContentConfig?
                            if (configJson != null) {
                                config = JsonConfig.json.decodeOrNull(configJson, ContentConfig.serializer()) as ContentConfig?
                                if (config == null) {
                                    config = ContentConfig.DEFAULT
                                }
                            } else {
                                config = ContentConfig.DEFAULT
                            }

                            // The title initializer is replaced when the loaded title differs from
                            // the previous pass, or on the first pass.
                            val titleChanged = composerImpl.changed(title)
                            var titleInit = composerImpl.rememberedValue()
                            if (titleChanged || titleInit === empty) {
                                titleInit = TextStateInit(title, 13)
                                composerImpl.updateRememberedValue(titleInit)
                            }
                            // The inputs array is empty, and component1 and component2 give the
                            // current edited title and its setter.
                            val titleState = RememberSaveable.rememberSaveable(arrayOf(), titleInit as Function0<*>, composer, 0) as MutableState<Any?>
                            val editedTitle = titleState.component1() as String
                            val setTitle = titleState.component2()

                            // This slot has no key, so the initializer is created only once, on
                            // the first composition.
                            var expandedInit = composerImpl.rememberedValue()
                            if (expandedInit === empty) {
                                expandedInit = FalseStateInit(11)
                                composerImpl.updateRememberedValue(expandedInit)
                            }
                            // The expanded flag starts false and is passed to the top bar, while
                            // its setter goes to the body.
                            val expandedState = RememberSaveable.rememberSaveable(arrayOf(), expandedInit as Function0<*>, composer, 48) as MutableState<Any?>
                            val expanded = expandedState.component1() as Boolean
                            val setExpanded = expandedState.component2()

                            // Cover follows the same pattern as title, and the edited cover may be
                            // null because the loaded cover may be null.
                            val coverChanged = composerImpl.changed(cover)
                            var coverInit = composerImpl.rememberedValue()
                            if (coverChanged || coverInit === empty) {
                                coverInit = TextStateInit(cover, 14)
                                composerImpl.updateRememberedValue(coverInit)
                            }
                            val coverState = RememberSaveable.rememberSaveable(arrayOf(), coverInit as Function0<*>, composer, 0) as MutableState<Any?>
                            val editedCover = coverState.component1() as String?
                            val setCover = coverState.component2()

                            // The author ids are captured only while the slot is empty, so later
                            // changes to article.authors in the same composition do not update
                            // this baseline list.
                            var ids = composerImpl.rememberedValue()
                            if (ids === empty) {
                                ids = (authors as Iterable<Author>).map { it.id }
                                composerImpl.updateRememberedValue(ids)
                            }
                            val authorIds = ids as List<*>

                            // The save lambda is remembered without a key and is created once.
                            var save = composerImpl.rememberedValue()
                            if (save === empty) {
                                save = SaveLambda(15)
                                composerImpl.updateRememberedValue(save)
                            }
                            val saveFn = save as Function2<*, *, *>
                            // The restore lambda is also remembered without a key and is created
                            // once.
                            var restore = composerImpl.rememberedValue()
                            if (restore === empty) {
                                restore = RestoreLambda(15)
                                composerImpl.updateRememberedValue(restore)
                            }
                            val restoreFn = restore as Function1<*, *>
                            // The save and restore lambdas are combined into the saver that
                            // rememberSaveable uses for the edited author list.
                            val saver = SaverImpl(13, saveFn, restoreFn)
                            // changedInstance compares by identity, so a new list initializer is
                            // built only when a different list object arrives here. authorIds
                            // comes from a slot written once, which keeps its identity fixed after
                            // the first pass.
                            val listChanged = composerImpl.changedInstance(authorIds)
                            var listInit = composerImpl.rememberedValue()
                            if (listChanged || listInit === empty) {
                                listInit = AuthorListInit(authorIds, 2)
                                composerImpl.updateRememberedValue(listInit)
                            }
                            // The edited authors live in a snapshot list that is seeded from
                            // authorIds and saved through the saver above.
                            val editedAuthors = RememberSaveable.rememberSaveable(arrayOf(), saver, listInit as Function0<*>, composer, 0) as SnapshotStateList

                            // The toggles for commentable and private are seeded the same way,
                            // each re-keyed on its loaded value.
                            val commentableChanged = composerImpl.changed(commentable)
                            var commentableInit = composerImpl.rememberedValue()
                            if (commentableChanged || commentableInit === empty) {
                                commentableInit = BooleanStateInit(commentable, 8)
                                composerImpl.updateRememberedValue(commentableInit)
                            }
                            val commentableState = RememberSaveable.rememberSaveable(arrayOf(), commentableInit as Function0<*>, composer, 0) as MutableState<Any?>
                            val commentableValue = commentableState.component1() as Boolean
                            val setCommentable = commentableState.component2()

                            val privateChanged = composerImpl.changed(isPrivate)
                            var privateInit = composerImpl.rememberedValue()
                            if (privateChanged || privateInit === empty) {
                                privateInit = BooleanStateInit(isPrivate, 9)
                                composerImpl.updateRememberedValue(privateInit)
                            }
                            val privateState = RememberSaveable.rememberSaveable(arrayOf(), privateInit as Function0<*>, composer, 0) as MutableState<Any?>
                            val privateValue = privateState.component1() as Boolean
                            val setPrivate = privateState.component2()

                            // changed compares config by equality, so a newly decoded but equal
                            // config keeps the old initializer.
                            val configChanged = composerImpl.changed(config)
                            var configInit = composerImpl.rememberedValue()
                            if (configChanged || configInit === empty) {
                                configInit = ConfigStateInit(config, 2)
                                composerImpl.updateRememberedValue(configInit)
                            }
                            // Config is saved through its serializer instead of a plain saver,
                            // with SaveConfig.DEFAULT passed alongside.
                            val configState = RememberSaveable.rememberSerializable(
                                arrayOf(),
                                ContentConfig.serializer(),
                                SaveConfig.DEFAULT,
                                configInit as Function0<*>,
                                composer,
                            )
                            val editedConfig = configState.component1() as ContentConfig
                            val setConfig = configState.component2()

                            // The body is parsed into two separately remembered slots
                            var parsed = composerImpl.rememberedValue()
                            if (parsed === empty) {
                                val id: Long? = articleId
                                // The body is parsed only while the slot is empty, so a body that
                                // changes after the first composition is not parsed again here.
                                // This result stays as the baseline, initialBlocks.
                                parsed = BodyParser.parse(BlockType.ArticleBody, id, body).blocks
                                composerImpl.updateRememberedValue(parsed)
                            }
                            val initialBlocks = parsed as List<*>
                            var parsedAgain = composerImpl.rememberedValue()
                            if (parsedAgain === empty) {
                                val id: Long? = articleId
                                // This second, independent parse result feeds the editor state on
                                // the next line, apart from the baseline list.
                                parsedAgain = BodyParser.parse(BlockType.ArticleBody, id, body).blocks
                                composerImpl.updateRememberedValue(parsedAgain)
                            }
                            val editorState = android.support.v4.media.session.c_2.u(parsedAgain as List<*>, composer)

                            val remembered = composerImpl.rememberedValue()
                            // The source already stored in the slot is reused; otherwise one is
                            // obtained from rememberSource.
                            val interactionSource = (if (remembered === empty) InteractionSources.rememberSource(composerImpl) else remembered) as MutableInteractionSource
                            // The focus state is passed only to the bottom bar, together with the
                            // editor state.
                            val focused = InteractionStates.collectIsFocusedAsState(interactionSource, composer, 6)
                            // Both sides are copied with toList and compared element by element.
                            // The same blocks in the same order give true, while a reordering or a
                            // single edited block gives false.
                            val blocksUnchanged = editorState.blocks.toList() == initialBlocks.toList()
                            val unchanged: Boolean
                            // If either the title or the cover differs, unchanged is false right
                            // away and the rest is not evaluated.
                            if (editedTitle == title && editedCover == cover) {
                                // Config is part of this check, so changing only the config
                                // counts as a change here.
                                unchanged = SnapshotLists.readable(editedAuthors).list == authorIds.toList() &&
                                    commentableValue == commentable &&
                                    privateValue == isPrivate &&
                                    editedConfig == config &&
                                    blocksUnchanged
                            } else {
                                unchanged = false
                            }

                            // The exit dialog flag starts false and is remembered once without a
                            // key.
                            var dialogInit = composerImpl.rememberedValue()
                            if (dialogInit === empty) {
                                dialogInit = FalseStateInit(12)
                                composerImpl.updateRememberedValue(dialogInit)
                            }
                            val dialogState = RememberSaveable.rememberSaveable(arrayOf(), dialogInit as Function0<*>, composer, 48) as MutableState<Any?>
                            val showExitDialog = dialogState.component1() as Boolean
                            val setShowExitDialog = dialogState.component2()

                            // The test tag names this screen; the single-image branch uses its own
                            // tag.
                            val modifier = Modifier.testTag("ReEditArticle")
                            // The top bar needs the unchanged flag, the dialog setter, the back
                            // action, every edited value with its original, the editor state and
                            // the view model.
                            val topBar = ComposableLambdas.rememberComposableLambda(
                                1875258179,
                                ReEditArticleTopBar(
                                    unchanged, setShowExitDialog, navigateBack, editedCover, cover, initialBlocks,
                                    editorState, viewModel, editedTitle, title, commentableValue, editedConfig,
                                    privateValue, articleId, expanded,
                                ),
                                composer,
                            )
                            // Only the article branch has a bottom bar, and it is built from the
                            // editor state and the focus state.
                            val bottomBar = ComposableLambdas.rememberComposableLambda(
                                -1369839902,
                                ReEditArticleBottomBar(editorState, focused, 1),
                                composer,
                            )
                            // The content lambda gets the setters for title, cover, expanded,
                            // commentable, private and config, along with the collected uiState.
                            val body2 = ComposableLambdas.rememberComposableLambda(
                                -861982023,
                                ReEditArticleBody(
                                    editedTitle, title, setTitle, setExpanded, editedCover, cover, editorState,
                                    blocksUnchanged, interactionSource, commentableValue, setCommentable, setPrivate,
                                    viewModel, privateValue, editedConfig, setConfig, setCover, uiState,
                                ),
                                composer,
                            )
                            // The view model and the three remembered lambdas go into the scaffold
                            // as the top bar, the bottom bar and the content.
                            PublishScaffold.Scaffold(viewModel, modifier, topBar, bottomBar, null, null, 0L, 0L, null, body2, composer, 805309872, 496)
                            // Both branches open a replace group with its own key and close it, so
                            // showing or hiding the dialog swaps one group for the other. The
                            // empty else group keeps the group structure balanced.
                            if (showExitDialog) {
                                composerImpl.startReplaceGroup(1476094494)
                                ReEditScreens.ConfirmExitDialog(setShowExitDialog, composer, 0)
                                composerImpl.end(false)
                            } else {
                                composerImpl.startReplaceGroup(1476135817)
                                composerImpl.end(false)
                            }
                            // Leaving with unsaved edits asks for confirmation first
                            val hasEdits = !unchanged
                            // The back callback is rebuilt only when the dialog setter changes, or
                            // on the first pass.
                            val dialogSetterChanged = composerImpl.changed(setShowExitDialog)
                            var onBack = composerImpl.rememberedValue()
                            if (dialogSetterChanged || onBack === empty) {
                                onBack = ShowDialogLambda(14, setShowExitDialog)
                                composerImpl.updateRememberedValue(onBack)
                            }
                            // The back handler gets hasEdits from this pass as its first argument,
                            // so it follows the latest unchanged result.
                            BackHandlers.BackHandler(hasEdits, onBack as Function0<*>, composer, 0, 0)
                            // The message handler gets the view model and the string resolved from
                            // Strings.reEditArticle for this composition.
                            PublishEffects.MessageHandler(
                                viewModel,
                                androidx.datastore.preferences.protobuf.i0_2.x(Strings.reEditArticle.value as StringResource, composer),
                                composer,
                                0,
                            )
                        }
                    }
                } else {
                    // The skip path reads no state and adds no slots.
                    composerImpl.skipToGroupEnd()
                }
                // The article editor path returns here and does not reach the final return.
                return Unit
            }
            // This mode restarts the article screen. The incoming mask is cast but not used, and
            // the flags come from updateChangedFlags(1) instead.
            1 -> {
                val composer = o1 as Composer
                o2 as Int
                val flags = Effects.updateChangedFlags(1)
                ReEditScreens.ReEditArticleScreen(this.articleId, draftId, composer, flags)
                return Unit
            }
            // This is the single-image editor, gated by the same two low bits of changed as mode
            // 0.
            2 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val notSkipping = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as ComposerImpl
                val shouldRun = composerImpl.shouldExecute(force, notSkipping)
                val unit = Unit
                if (shouldRun) {
                    val navigateBack = composerImpl.consume(AppLocals.LocalNavigateBack) as Function0<*>
                    // The Android context is read here and passed only to the body lambda.
                    val context = composerImpl.consume(LocalContext) as Context
                    val articleId = this.articleId
                    val key = "reedit_content_title_view_model_" + articleId
                    val draftId = this.draftId
                    // As in mode 0, both changed calls run because the or does not short-circuit.
                    val keysChanged = composerImpl.changed(articleId) or composerImpl.changed(draftId)
                    var creator = composerImpl.rememberedValue()
                    val empty = Composers.Empty
                    if (keysChanged || creator === empty) {
                        // Here the creator is built with 1 instead of 0, and the same key prefix
                        // is used with the ReEditSingleImgVM class.
                        creator = ReEditVmCreator(1, articleId, draftId)
                        composerImpl.updateRememberedValue(creator)
                    }
                    val createViewModel = creator as Function1<*, *>
                    val owner = ViewModelOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // The ReEditSingleImgVM instance is looked up or created through the same
                    // owner and extras logic as mode 0.
                    val viewModel = ViewModels.get(
                        ReEditSingleImgVM::class,
                        owner,
                        key,
                        ViewModelFactories.create(ReEditSingleImgVM::class.java, InitializerLambda(5), createViewModel),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.INSTANCE,
                        composer,
                    ) as ReEditSingleImgVM
                    // This branch collects two flows: uiState for the article and its finished
                    // flag, and imageState, which goes only to the top bar.
                    val uiState = Effects.collectAsState(viewModel.uiState, composer)
                    val imageState = Effects.collectAsState(viewModel.imageState, composer)

                    // The loader is rebuilt when a different view model instance arrives.
                    val vmChanged = composerImpl.changedInstance(viewModel)
                    var loader = composerImpl.rememberedValue()
                    if (vmChanged || loader === empty) {
                        loader = LoadSingleImgDraft(viewModel, null)
                        composerImpl.updateRememberedValue(loader)
                    }
                    // The effect key is Unit, which never changes. The loader runs before the
                    // article check, so loading starts even while nothing is drawn.
                    Effects.launchedEffect(composer, unit, loader as Function2<*, *, *>)

                    // The dispose lambda is keyed on the view model instance in the same way,
                    // using a slot of its own.
                    val vmChangedAgain = composerImpl.changedInstance(viewModel)
                    var dispose = composerImpl.rememberedValue()
                    if (vmChangedAgain || dispose === empty) {
                        dispose = DisposeLambda(22, viewModel)
                        composerImpl.updateRememberedValue(dispose)
                    }
                    // The disposable effect is keyed by Unit as well and is set up before the
                    // article check.
                    Effects.disposableEffect(unit, dispose as Function1<*, *>, composer)

                    // Navigates back once the view model reports it is done
                    val finished = (uiState.value as ReEditSingleImgState).finished
                    // The callback is rebuilt when either the collected state object or the back
                    // action changes. Both changed calls run.
                    val finishKeysChanged = composerImpl.changed(uiState) or composerImpl.changed(navigateBack)
                    var onFinished = composerImpl.rememberedValue()
                    if (finishKeysChanged || onFinished === empty) {
                        // NavigateBackWhenDone is built with the back action and the collected
                        // state, so the same state object the screen reads is what it watches.
                        onFinished = NavigateBackWhenDone(navigateBack, uiState, null)
                        composerImpl.updateRememberedValue(onFinished)
                    }
                    // The effect is keyed by finished, so flipping it from false to true starts a
                    // new run.
                    Effects.launchedEffect(composer, finished, onFinished as Function2<*, *, *>)

                    // The finish effect above is composed before this check, so the screen can
                    // navigate away even when the article never loads.
                    val article = (uiState.value as ReEditSingleImgState).article
                    if (article != null) {
                        val content = article.content
                        val coverValue = content.cover
                        // A null cover or an empty one ("") draws nothing. The cover is the
                        // required field here, not the body.
                        if (coverValue != null && coverValue.length != 0) {
                            val title = content.title
                            val cover = content.cover
                            val commentable = ContentChecks.isCommentable(content)
                            val isPrivate = content.visibility == Visibility.PRIVATE
                            val configJson = content.config
                            var config: ContentConfig?
                            if (configJson != null) {
                                config = JsonConfig.json.decodeOrNull(configJson, ContentConfig.serializer()) as ContentConfig?
                                if (config == null) {
                                    config = ContentConfig.DEFAULT
                                }
                            } else {
                                config = ContentConfig.DEFAULT
                            }

                            // The title, expanded, cover, commentable, private and config values
                            // are seeded exactly as in mode 0, but with their own initializer
                            // numbers.
                            val titleChanged = composerImpl.changed(title)
                            var titleInit = composerImpl.rememberedValue()
                            if (titleChanged || titleInit === empty) {
                                titleInit = TextStateInit(title, 15)
                                composerImpl.updateRememberedValue(titleInit)
                            }
                            val titleState = RememberSaveable.rememberSaveable(arrayOf(), titleInit as Function0<*>, composer, 0) as MutableState<Any?>
                            val editedTitle = titleState.component1() as String
                            val setTitle = titleState.component2()

                            // The expanded flag is keyless, so it is created once and starts
                            // false.
                            var expandedInit = composerImpl.rememberedValue()
                            if (expandedInit === empty) {
                                expandedInit = FalseStateInit(14)
                                composerImpl.updateRememberedValue(expandedInit)
                            }
                            val expandedState = RememberSaveable.rememberSaveable(arrayOf(), expandedInit as Function0<*>, composer, 48) as MutableState<Any?>
                            val expanded = expandedState.component1() as Boolean
                            val setExpanded = expandedState.component2()

                            // The cover is read twice, and this read is the baseline that
                            // editedCover is compared against.
                            val coverChanged = composerImpl.changed(cover)
                            var coverInit = composerImpl.rememberedValue()
                            if (coverChanged || coverInit === empty) {
                                coverInit = TextStateInit(cover, 16)
                                composerImpl.updateRememberedValue(coverInit)
                            }
                            val coverState = RememberSaveable.rememberSaveable(arrayOf(), coverInit as Function0<*>, composer, 0) as MutableState<Any?>
                            val editedCover = coverState.component1() as String?
                            val setCover = coverState.component2()

                            // The commentable toggle is re-seeded only when the loaded value
                            // changes.
                            val commentableChanged = composerImpl.changed(commentable)
                            var commentableInit = composerImpl.rememberedValue()
                            if (commentableChanged || commentableInit === empty) {
                                commentableInit = BooleanStateInit(commentable, 11)
                                composerImpl.updateRememberedValue(commentableInit)
                            }
                            val commentableState = RememberSaveable.rememberSaveable(arrayOf(), commentableInit as Function0<*>, composer, 0) as MutableState<Any?>
                            val commentableValue = commentableState.component1() as Boolean
                            val setCommentable = commentableState.component2()

                            // The private toggle is re-seeded only when the loaded value changes.
                            val privateChanged = composerImpl.changed(isPrivate)
                            var privateInit = composerImpl.rememberedValue()
                            if (privateChanged || privateInit === empty) {
                                privateInit = BooleanStateInit(isPrivate, 10)
                                composerImpl.updateRememberedValue(privateInit)
                            }
                            val privateState = RememberSaveable.rememberSaveable(arrayOf(), privateInit as Function0<*>, composer, 0) as MutableState<Any?>
                            val privateValue = privateState.component1() as Boolean
                            val setPrivate = privateState.component2()

                            // Config uses the same equality-keyed initializer as mode 0.
                            val configChanged = composerImpl.changed(config)
                            var configInit = composerImpl.rememberedValue()
                            if (configChanged || configInit === empty) {
                                configInit = ConfigStateInit(config, 3)
                                composerImpl.updateRememberedValue(configInit)
                            }
                            // Saving again goes through ContentConfig.serializer and
                            // SaveConfig.DEFAULT.
                            val configState = RememberSaveable.rememberSerializable(
                                arrayOf(),
                                ContentConfig.serializer(),
                                SaveConfig.DEFAULT,
                                configInit as Function0<*>,
                                composer,
                            )
                            val editedConfig = configState.component1() as ContentConfig
                            val setConfig = configState.component2()

                            // As on the article screen, config is part of the comparison here, so
                            // config-only edits count as changes.
                            val unchanged = editedTitle == title && editedCover == cover &&
                                commentableValue == commentable && privateValue == isPrivate &&
                                editedConfig == config

                            // The exit dialog flag is remembered once and starts false.
                            var dialogInit = composerImpl.rememberedValue()
                            if (dialogInit === empty) {
                                dialogInit = FalseStateInit(13)
                                composerImpl.updateRememberedValue(dialogInit)
                            }
                            // The dialog flag and its setter go to the top bar and the back
                            // callback.
                            val dialogState = RememberSaveable.rememberSaveable(arrayOf(), dialogInit as Function0<*>, composer, 48) as MutableState<Any?>
                            val showExitDialog = dialogState.component1() as Boolean
                            val setShowExitDialog = dialogState.component2()

                            // This scaffold has no bottom bar. It gets a top bar that also takes
                            // the loaded content and the image state, and a body that takes the
                            // context and the article id.
                            PublishScaffold.Scaffold(
                                viewModel,
                                Modifier.testTag("ReEditSingleImg"),
                                ComposableLambdas.rememberComposableLambda(
                                    -1608719581,
                                    ReEditSingleImgTopBar(
                                        unchanged, setShowExitDialog, navigateBack, editedCover, cover, content,
                                        viewModel, commentableValue, editedConfig, privateValue, articleId,
                                        editedTitle, expanded, imageState,
                                    ),
                                    composer,
                                ),
                                null,
                                null,
                                null,
                                0L,
                                0L,
                                null,
                                ComposableLambdas.rememberComposableLambda(
                                    1250563225,
                                    ReEditSingleImgBody(
                                        editedTitle, setExpanded, setTitle, commentableValue, setCommentable,
                                        setPrivate, viewModel, privateValue, editedConfig, setConfig, uiState,
                                        editedCover, articleId, context, setCover,
                                    ),
                                    composer,
                                ),
                                composer,
                                805306800,
                                504,
                            )
                            // The dialog is shown inside keyed replace groups, and the empty else
                            // group keeps the composition structure balanced.
                            if (showExitDialog) {
                                composerImpl.startReplaceGroup(1622335006)
                                ReEditScreens.ConfirmExitDialog(setShowExitDialog, composer, 0)
                                composerImpl.end(false)
                            } else {
                                composerImpl.startReplaceGroup(1622376329)
                                composerImpl.end(false)
                            }
                            // Leaving with unsaved edits asks for confirmation first
                            val hasEdits = !unchanged
                            // The back callback is re-keyed on the dialog setter, as in mode 0.
                            val dialogSetterChanged = composerImpl.changed(setShowExitDialog)
                            var onBack = composerImpl.rememberedValue()
                            if (dialogSetterChanged || onBack === empty) {
                                onBack = ShowDialogLambda(17, setShowExitDialog)
                                composerImpl.updateRememberedValue(onBack)
                            }
                            // Back interception follows hasEdits, so an unedited screen passes
                            // false here.
                            BackHandlers.BackHandler(hasEdits, onBack as Function0<*>, composer, 0, 0)
                            // The message handler gets the view model and the string resolved from
                            // Strings.reEditSingleImage.
                            PublishEffects.MessageHandler(
                                viewModel,
                                androidx.datastore.preferences.protobuf.i0_2.x(Strings.reEditSingleImage.value as StringResource, composer),
                                composer,
                                0,
                            )
                        }
                    }
                } else {
                    // Skipping leaves both effects and all slots of this branch untouched.
                    composerImpl.skipToGroupEnd()
                }
                // This returns the same Unit value that was read into unit at the start of the
                // branch.
                return unit
            }
            // This mode restarts the single-image screen with the fixed mask and then falls
            // through to the final return.
            3 -> {
                val composer = o1 as Composer
                o2 as Int
                val flags = Effects.updateChangedFlags(1)
                ReEditScreens.ReEditSingleImgScreen(this.articleId, draftId, composer, flags)
            }
            // This mode restarts the multi-image screen with the ids stored in this instance.
            4 -> {
                val composer = o1 as Composer
                o2 as Int
                val flags = Effects.updateChangedFlags(1)
                ReEditScreens.ReEditMultiImgScreen(this.articleId, draftId, composer, flags)
            }
            // This mode makes the same call as mode 4.
            5 -> {
                val composer = o1 as Composer
                o2 as Int
                val flags = Effects.updateChangedFlags(1)
                ReEditScreens.ReEditMultiImgScreen(this.articleId, draftId, composer, flags)
            }
            else -> {
                // Any mode value not listed above, such as 6 or -1, also ends up in
                // ReEditMultiImgScreen.
                val composer = o1 as Composer
                o2 as Int
                val flags = Effects.updateChangedFlags(1)
                ReEditScreens.ReEditMultiImgScreen(this.articleId, draftId, composer, flags)
            }
        }
        // Modes 3 to 5 and the else branch have no return of their own and return Unit here.
        return Unit
    }
}
