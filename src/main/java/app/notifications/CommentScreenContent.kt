/*
 * Renders one of several screens chosen by caseIndex, each driven by entityId, through a single
 * two-argument invoke whose first argument is cast to the composer type and whose second is cast
 * to an Int of change bits. Cases 0, 2 and 5 obtain a view model through Bb.a_2.D with a creation
 * callback built from entityId, read its state flows, keep local editable state seeded by
 * initializer objects, and hand everything to AppScaffold.Screen as content lambdas. Case 0 also
 * maps comment ids to list positions for scrolling, and it lays an image pager over the screen
 * once its preview state is set. Cases 3, 4 and the default branch forward entityId to other
 * screen functions, and case 1 draws an icon that is built once and kept in a static field.
 */
package app.notifications

import app.publish.ConstantProvider
import app.publish.DraftEditorContent
import app.publish.MediaPreviews
import activityedit.ReEditStateInitializer
import app.publish.ScaffoldContent2
import app.publish.StatusViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import callback.DraftIdCallback
import common.AppScaffold
import common.ImagePreviews
import common.MessageEffects
import common.PreviewImage
import draft.DraftContent
import draft.DraftScreens
import draft.DraftStateInitializer
import draft.DraftUiState
import draft.DraftViewModel
import effect.CommentEffects
import entity.UserEntity
import ext.ActivityEntityExt
import locals.AppLocals
import M0.d2
import model.ImageCategory
import app.cache.relation.CommentWithUser
import state.TextStateInitializer
import theme.AppColors
import toggle.FlagStateInitializer

/**
 * entityId feeds view model keys, creation callbacks and delegated screens, and caseIndex selects
 * the branch that invoke runs; both are vals, so one instance always renders the same branch.
 */
class CommentScreenContent(val entityId: Long, val caseIndex: Int) : zb.e_2 {

    /**
     * The first argument is not stored; the instance is built from entityId and caseIndex alone.
     */
    constructor(arity: Int, caseIndex: Int, entityId: Long) : this(entityId, caseIndex)

    /**
     * Each branch casts o1 and o2 itself, so a caller must pass the composer type and an Int, and
     * any other type raises ClassCastException.
     */
    override operator fun invoke(o1: Any?, o2: Any?): Any? {
        val interactionModifier = h1.o_2.a
        // Values returned by S are compared with empty by identity to decide whether a new object
        // has to be built and passed to o0.
        val empty = Q0.j_2.a
        when (caseIndex) {
            0 -> {
                val composer = o1 as Q0.k
                val changed = o2 as Int
                // Only the two low bits matter: a value of 2 gives false and 0, 1 or 3 give true;
                // for example changed = 6 has low bits 2, so it gives false, while changed = 7
                // gives true.
                val shouldCompose = (changed and 3) != 2
                // Bit 0 alone, so changed = 7 gives 1 and changed = 6 gives 0.
                val forceFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                // When V returns false, the branch builds nothing and only calls Y.
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    val controller = composerImpl.a(AppLocals.localController) as r4.z_2
                    val coroutineScope = composerImpl.a(AppLocals.localCoroutineScope) as Mb.B_2
                    // The key includes entityId, so id 42 gives "new_comment_replay_view_model_42"
                    // and a different id gives a different key.
                    val viewModelKey = "new_comment_replay_view_model_$entityId"
                    val idChanged = composerImpl.g(entityId)
                    var creationCallback = composerImpl.S()
                    // A new callback is built when g reports a changed entityId or when nothing is
                    // stored yet; otherwise the object returned by S is reused, so the factory
                    // uses the current id.
                    if (idChanged || creationCallback === empty) {
                        creationCallback = IdCreationCallback(entityId, 8)
                        composerImpl.o0(creationCallback)
                    }
                    val onCreate = creationCallback as zb.c_2
                    // A missing owner throws before any view model is requested.
                    val owner = b3.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Creation extras come from the owner when it implements
                    // HasDefaultViewModelProviderFactory; otherwise a3.a_2.b is passed.
                    val commentReplayViewModel = Bb.a_2.D(
                        NewCommentReplyViewModel::class, owner, viewModelKey,
                        o3.n_2.c(NewCommentReplyViewModel::class.java, C4.C_2(5), onCreate),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else a3.a_2.b,
                        composer
                    ) as NewCommentReplyViewModel
                    val uiState = Q0.q_2.m(commentReplayViewModel.uiState, composer)
                    val replyComment = commentReplayViewModel.replyComment
                    // The property reference lets setReplyComment write back into the view model,
                    // while replyComment above is the value read on this pass.
                    val replyCommentProperty = commentReplayViewModel::replyComment
                    val propertyChanged = composerImpl.j(replyCommentProperty)
                    var setter = composerImpl.S()
                    // The setter is rebuilt when j reports a different property reference.
                    if (propertyChanged || setter === empty) {
                        setter = replyCommentProperty::set
                        composerImpl.o0(setter)
                    }
                    val setReplyComment = setter as Gb.f_2
                    val listState = j0.z_2.a(composer)
                    // This is null when there is no reply target, and it is passed to
                    // ScrollToComment unchanged.
                    val replyCommentId = replyComment?.comment?.id
                    CommentEffects.ScrollToComment(replyCommentId, listState, composer, 0)

                    // Flatten the reply lists of every comment group
                    val commentGroups = (uiState.value as NewCommentUiState).comments
                    val emptyComments = emptyList<Any?>()
                    val comments = ArrayList<Pair<*, *>>()
                    // A null comments list counts as empty; groups [(a, [x, y]), (b, [z])] flatten
                    // to [x, y, z].
                    for (group in (commentGroups ?: emptyComments) as Iterable<Pair<*, *>>) {
                        // Each group's second must be a List of Pair; anything else fails the
                        // cast.
                        comments.addAll(group.second as List<Pair<*, *>>)
                    }
                    val commentsChanged = composerImpl.h(comments)
                    var rememberedIndex = composerImpl.S()
                    if (commentsChanged || rememberedIndex === empty) {
                        // The key is the comment id of the CommentWithUser in each pair's second,
                        // and the value is its flattened position; with duplicate ids the later
                        // index wins, so ids [7, 9, 7] give {7=2, 9=1}.
                        val indexById = comments.withIndex().associate { (index, pair) ->
                            (pair.second as CommentWithUser).comment.id to index
                        }
                        composerImpl.o0(indexById)
                        rememberedIndex = indexById
                    }
                    val commentsById = rememberedIndex as Map<*, *>
                    // Kotlin's or does not short-circuit, so all four checks run on every pass,
                    // even after one reports a change.
                    val effectKeysChanged = composerImpl.h(listState) or composerImpl.j(commentsById) or
                            composerImpl.j(comments) or composerImpl.j(commentReplayViewModel)
                    var scrollEffect = composerImpl.S()
                    if (effectKeysChanged || scrollEffect === empty) {
                        // The effect is rebuilt when any of its four inputs changes, and it is
                        // handed to Q0.q_2.g together with those same inputs.
                        val effect = CommentScrollEffect(listState, commentsById, comments, commentReplayViewModel, null)
                        composerImpl.o0(effect)
                        scrollEffect = effect
                    }
                    Q0.q_2.g(listState, commentsById, comments, scrollEffect as zb.e_2, composer)

                    val noInputs = arrayOfNulls<Any>(0)
                    var commentIdInitializer = composerImpl.S()
                    // The preview initializers have no inputs and are built only when nothing is
                    // stored, so they are never rebuilt on later passes.
                    if (commentIdInitializer === empty) {
                        commentIdInitializer = CommentStateInitializer(4)
                        composerImpl.o0(commentIdInitializer)
                    }
                    // Read as Long?; the pager below needs it to be non-null.
                    val previewCommentId = d1.j_2.f(noInputs, commentIdInitializer as zb.a_2, composer, 48) as Q0.a0_2
                    var rememberedImages = composerImpl.S()
                    if (rememberedImages === empty) {
                        // Seeded with the empty list, so previewImages starts empty and the pager
                        // stays hidden until it is filled.
                        rememberedImages = Q0.q_2.A(emptyComments)
                        composerImpl.o0(rememberedImages)
                    }
                    val previewImages = rememberedImages as Q0.a0_2
                    val noIndexInputs = arrayOfNulls<Any>(0)
                    var indexInitializer = composerImpl.S()
                    if (indexInitializer === empty) {
                        indexInitializer = CommentStateInitializer(5)
                        composerImpl.o0(indexInitializer)
                    }
                    // The pager shows only once this value is 0 or more.
                    val previewIndex = d1.j_2.f(noIndexInputs, indexInitializer as zb.a_2, composer, 48) as Q0.a0_2

                    // Box node that holds the screen and the image viewer
                    val measurePolicy = h0.q_2.d(h1.c_2.a, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = h1.a_2.c(composer, interactionModifier)
                    val nodeFactory = J1.g.b
                    // The node opened here is configured by the J and F calls below and closed by
                    // q(true) at the end of the branch; the S field chooses between l(nodeFactory)
                    // and r0.
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, localMap, J1.g.e)
                    Q0.q_2.J(composer, compositeKeyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materializedModifier, J1.g.d)
                    // The modifier is tagged "NewCommentScreen".
                    val screenModifier = K1.L_2.v(interactionModifier, "NewCommentScreen")
                    val topBar = NewCommentSingletons.topBar
                    val bottomBar = a1.i_2.d(
                        -1431095513,
                        NewCommentBottomBar(replyComment, setReplyComment, commentReplayViewModel, 0),
                        composer
                    )
                    // The content lambda receives the same three preview states that gate the
                    // pager below, plus the scope, list state and reply setter.
                    val content = NewCommentContent(
                        coroutineScope, listState, uiState, replyComment, setReplyComment,
                        commentReplayViewModel, controller, previewCommentId, previewIndex, previewImages
                    )
                    AppScaffold.Screen(
                        commentReplayViewModel, screenModifier, topBar, bottomBar, null, null, 0L, 0L, null,
                        a1.i_2.d(1729470462, content, composer), composer, 805309872, 496
                    )
                    // All three conditions must hold: index 0, comment id 5 and images ["a", "b"]
                    // show the pager at the first image, while index -1 or an empty list hides it.
                    if ((previewIndex.value as Number).toInt() >= 0 && (previewCommentId.value as Long?) != null &&
                        !(previewImages.value as List<*>).isEmpty()
                    ) {
                        // Each branch pairs an e0 call with q(false), so the calls stay balanced
                        // whichever branch runs.
                        composerImpl.e0(607592793)
                        val imageUrls = previewImages.value as List<*>
                        val images = ArrayList<PreviewImage>(imageUrls.size)
                        // Each url becomes a PreviewImage with the same comment id and the
                        // CommentImg category; the !! relies on the null check above.
                        for (url in imageUrls as Iterable<String>) {
                            val commentId = previewCommentId.value as Long?
                            images.add(PreviewImage(commentId!!, ImageCategory.CommentImg, url))
                        }
                        val startIndex = (previewIndex.value as Number).toInt()
                        val indexChanged = composerImpl.h(previewIndex)
                        var onDismiss = composerImpl.S()
                        // The dismiss callback is built from previewIndex and rebuilt when h
                        // reports that it changed.
                        if (indexChanged || onDismiss === empty) {
                            onDismiss = PreviewIndexReset(previewIndex, 0)
                            composerImpl.o0(onDismiss)
                        }
                        ImagePreviews.ImagePager(
                            images, startIndex, onDismiss as zb.a_2, null, null, 0.0f, 0.0f, 0.0f, null, null,
                            composer, 0, 1016
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(607818628)
                        composerImpl.q(false)
                    }
                    // Closes the node opened before the scaffold, after the pager so that the
                    // pager sits inside the same node.
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }

            1 -> {
                val composer = o1 as Q0.k
                val changed = o2 as Int
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    // The icon is kept in the static field v7.a_2.a, so the path below is built on
                    // the first pass only and reused after that.
                    var chatIcon = v7.a_2.a
                    // Build and cache the chat icon on first use
                    if (chatIcon == null) {
                        // The builder is named by the given string and sized 24 by 24.
                        val builder = w1.e_2("AutoMirrored.Filled.Chat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val fill = p1.Z_2(p1.u_2.b)
                        val path = C.r0_2(12, false)
                        path.v(20.0f, 2.0f)
                        path.t(4.0f, 2.0f)
                        path.m(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.t(2.0f, 22.0f)
                        path.u(4.0f, -4.0f)
                        path.s(14.0f)
                        path.m(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.t(22.0f, 4.0f)
                        path.m(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.j()
                        path.v(6.0f, 9.0f)
                        path.s(12.0f)
                        path.G(2.0f)
                        path.t(6.0f, 11.0f)
                        path.t(6.0f, 9.0f)
                        path.j()
                        path.v(14.0f, 14.0f)
                        path.t(6.0f, 14.0f)
                        path.G(-2.0f)
                        path.s(8.0f)
                        path.G(2.0f)
                        path.j()
                        path.v(18.0f, 8.0f)
                        path.t(6.0f, 8.0f)
                        path.t(6.0f, 6.0f)
                        path.s(12.0f)
                        path.G(2.0f)
                        path.j()
                        // Adds the finished path with the solid fill; e then produces the icon,
                        // which is stored in the static field.
                        w1.e_2.d(builder, path.a, fill, 1.0f, 2, 1.0f)
                        chatIcon = builder.e()
                        v7.a_2.a = chatIcon
                    }
                    d2.b(
                        chatIcon, null, null,
                        if (p1.u_2.c(entityId, p1.u_2.m)) AppColors.iconTint else entityId,
                        composer, 48, 4
                    )
                } else {
                    composerImpl.Y()
                }
            }

            2 -> {
                val composer = o1 as Q0.k
                val changed = o2 as Int
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    val activityId = this.entityId
                    // Id 42 gives the key "reEditActivity_42", so each activity id gets its own
                    // key.
                    val viewModelKey = "reEditActivity_$activityId"
                    val idChanged = composerImpl.g(activityId)
                    var creationCallback = composerImpl.S()
                    if (idChanged || creationCallback === empty) {
                        // Built with activityId and rebuilt when g reports that the id changed,
                        // following the same pattern as case 0.
                        creationCallback = IdCreationCallback(activityId, 14)
                        composerImpl.o0(creationCallback)
                    }
                    val onCreate = creationCallback as zb.c_2
                    val owner = b3.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val reEditVM = Bb.a_2.D(
                        StatusViewModel::class, owner, viewModelKey,
                        o3.n_2.c(StatusViewModel::class.java, C4.C_2(5), onCreate),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else a3.a_2.b,
                        composer
                    ) as StatusViewModel
                    // statusState goes to ScaffoldContent2 for the top bar.
                    val statusState = Q0.q_2.m(reEditVM.status, composer)
                    // When activityDetail is null, this branch renders nothing and shows no
                    // message.
                    val rawActivity = (Q0.q_2.m(reEditVM.uiState, composer).value as ConstantProvider).activityDetail
                    if (rawActivity != null) {
                        val titleInputs = arrayOfNulls<Any>(1)
                        val activityEntity = rawActivity.activity
                        val title = activityEntity.title
                        // The original title is the input for the title state, and h re-checks it
                        // so that a changed original gets a new initializer seeded with it.
                        titleInputs[0] = title
                        val content = activityEntity.content
                        val description = activityEntity.description
                        val isOpen = ActivityEntityExt.isOpen(activityEntity)
                        val titleChanged = composerImpl.h(title)
                        var titleInitializer = composerImpl.S()
                        if (titleChanged || titleInitializer === empty) {
                            titleInitializer = TextStateInitializer(title, 10)
                            composerImpl.o0(titleInitializer)
                        }
                        val titleState = d1.j_2.f(titleInputs, titleInitializer as zb.a_2, composer, 0) as Q0.a0_2
                        val editedTitle = titleState.c() as String
                        val onTitleChange = titleState.a()
                        // Content, description and the open flag follow the same pattern as the
                        // title, each seeded from its original value.
                        val contentInputs = arrayOf<Any?>(content)
                        val contentChanged = composerImpl.h(content)
                        var contentInitializer = composerImpl.S()
                        if (contentChanged || contentInitializer === empty) {
                            contentInitializer = TextStateInitializer(content, 11)
                            composerImpl.o0(contentInitializer)
                        }
                        val contentState = d1.j_2.f(contentInputs, contentInitializer as zb.a_2, composer, 0) as Q0.a0_2
                        val editedContent = contentState.c() as String
                        val onContentChange = contentState.a()
                        val descriptionInputs = arrayOf<Any?>(description)
                        val descriptionChanged = composerImpl.h(description)
                        var descriptionInitializer = composerImpl.S()
                        if (descriptionChanged || descriptionInitializer === empty) {
                            descriptionInitializer = TextStateInitializer(description, 12)
                            composerImpl.o0(descriptionInitializer)
                        }
                        val descriptionState =
                            d1.j_2.f(descriptionInputs, descriptionInitializer as zb.a_2, composer, 0) as Q0.a0_2
                        val editedDescription = descriptionState.c() as String
                        val onDescriptionChange = descriptionState.a()
                        val openInputs = arrayOf<Any?>(isOpen)
                        // The Boolean open flag is checked with i, whereas the String fields use
                        // h.
                        val openChanged = composerImpl.i(isOpen)
                        var openInitializer = composerImpl.S()
                        if (openChanged || openInitializer === empty) {
                            openInitializer = FlagStateInitializer(isOpen, 7)
                            composerImpl.o0(openInitializer)
                        }
                        val openState = d1.j_2.f(openInputs, openInitializer as zb.a_2, composer, 0) as Q0.a0_2
                        val editedOpen = openState.c() as Boolean
                        val onOpenChange = openState.a()
                        val confirmInputs = arrayOfNulls<Any>(0)
                        var confirmInitializer = composerImpl.S()
                        // The confirm and discard dialog flags have no inputs and are created
                        // once, so they do not reset when the activity changes.
                        if (confirmInitializer === empty) {
                            confirmInitializer = ReEditStateInitializer(9)
                            composerImpl.o0(confirmInitializer)
                        }
                        val confirmState = d1.j_2.f(confirmInputs, confirmInitializer as zb.a_2, composer, 48) as Q0.a0_2
                        val showConfirmDialog = confirmState.c() as Boolean
                        val onConfirmDialogChange = confirmState.a()
                        val discardInputs = arrayOfNulls<Any>(0)
                        var discardInitializer = composerImpl.S()
                        if (discardInitializer === empty) {
                            discardInitializer = ReEditStateInitializer(10)
                            composerImpl.o0(discardInitializer)
                        }
                        val discardState = d1.j_2.f(discardInputs, discardInitializer as zb.a_2, composer, 48) as Q0.a0_2
                        val showDiscardDialog = discardState.c() as Boolean
                        val onDiscardDialogChange = discardState.a()
                        // True only when all four edited values equal the originals; editing the
                        // title from "A" to "B" makes it false.
                        val unchanged = editedTitle == title && editedContent == content &&
                                editedDescription == description && editedOpen == isOpen
                        // The top bar gets the originals, the edited values, the dialog flags and
                        // unchanged, while the content lambda gets the edited values and their
                        // change handlers.
                        AppScaffold.Screen(
                            reEditVM, K1.L_2.v(interactionModifier, "ReEditActivityScreen"),
                            a1.i_2.d(
                                1309847971,
                                ScaffoldContent2(
                                    editedDescription, description, activityEntity, editedOpen, editedTitle,
                                    editedContent, reEditVM, showConfirmDialog, showDiscardDialog, unchanged,
                                    statusState
                                ),
                                composer
                            ),
                            null, null, null, 0L, 0L, null,
                            a1.i_2.d(
                                1194708461,
                                DraftEditorContent(
                                    editedTitle, onTitleChange, onConfirmDialogChange, activityId, description,
                                    editedDescription, onDescriptionChange, reEditVM, editedContent,
                                    onContentChange, onDiscardDialogChange, editedOpen, onOpenChange
                                ),
                                composer
                            ),
                            composer, 805306800, 504
                        )
                        // Passes a fixed message string for reEditVM; this runs only while
                        // activityDetail is non-null.
                        MessageEffects.ShowMessage(reEditVM, "活动已更新", composer, 48)
                    }
                } else {
                    composerImpl.Y()
                }
            }

            3 -> {
                val composer = o1 as Q0.k
                // The change bits are cast but not used; entityId and Q0.q_2.M(1) go straight to
                // the delegated screen.
                o2 as Int
                MediaPreviews.Screen(entityId, composer, Q0.q_2.M(1))
            }

            4 -> {
                val composer = o1 as Q0.k
                o2 as Int
                // Same forwarding as case 3, but to ImagePreviews.Screen.
                ImagePreviews.Screen(entityId, composer, Q0.q_2.M(1))
            }

            5 -> {
                val composer = o1 as Q0.k
                val changed = o2 as Int
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    val draftId = this.entityId
                    val idChanged = composerImpl.g(draftId)
                    var creationCallback = composerImpl.S()
                    if (idChanged || creationCallback === empty) {
                        // The callback carries draftId and is rebuilt when g reports that the id
                        // changed.
                        creationCallback = DraftIdCallback(draftId, 1)
                        composerImpl.o0(creationCallback)
                    }
                    val onCreate = creationCallback as zb.c_2
                    val owner = b3.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // A null key is passed here, whereas cases 0 and 2 pass keys built from the
                    // id.
                    val draftViewModel = Bb.a_2.D(
                        DraftViewModel::class, owner, null,
                        o3.n_2.c(DraftViewModel::class.java, C4.C_2(5), onCreate),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else a3.a_2.b,
                        composer
                    ) as DraftViewModel
                    val uiState = Q0.q_2.m(draftViewModel.uiState, composer)
                    // When draft is null, nothing is rendered in this branch.
                    val draft: UserEntity? = (uiState.value as DraftUiState).draft
                    if (draft != null) {
                        val textInputs = arrayOfNulls<Any>(0)
                        var textInitializer = composerImpl.S()
                        if (textInitializer === empty) {
                            // The text and flag states have no inputs and are created once, so
                            // they are not reseeded when draft changes.
                            textInitializer = DraftStateInitializer(25)
                            composerImpl.o0(textInitializer)
                        }
                        val textState = d1.j_2.f(textInputs, textInitializer as zb.a_2, composer, 48) as Q0.a0_2
                        val text = textState.c() as String
                        val onTextChange = textState.a()
                        val flagInputs = arrayOfNulls<Any>(0)
                        var flagInitializer = composerImpl.S()
                        if (flagInitializer === empty) {
                            flagInitializer = DraftStateInitializer(26)
                            composerImpl.o0(flagInitializer)
                        }
                        val flagState = d1.j_2.f(flagInputs, flagInitializer as zb.a_2, composer, 48) as Q0.a0_2
                        val flag = flagState.c() as Boolean
                        val onFlagChange = flagState.a()
                        // DraftContent receives both local states, their change handlers, draftId
                        // and uiState itself.
                        AppScaffold.Screen(
                            draftViewModel, null, DraftScreens.topBar, null, null, null, 0L, 0L, null,
                            a1.i_2.d(
                                -1442499086,
                                DraftContent(draftViewModel, draft, text, onTextChange, onFlagChange, draftId, flag, uiState),
                                composer
                            ),
                            composer, 805306752, 506
                        )
                    }
                } else {
                    composerImpl.Y()
                }
            }

            else -> {
                val composer = o1 as Q0.k
                o2 as Int
                DraftScreens.Screen(entityId, composer, Q0.q_2.M(1))
            }
        }
        // Every branch ends here, so the result is Unit whatever case ran.
        return Unit
    }
}
