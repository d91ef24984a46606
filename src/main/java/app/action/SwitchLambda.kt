/*
 * Packs up to four untyped values and a case number into one no-argument callable. Its invoke
 * dispatches on caseIndex to one of twenty-three numbered branches, or to a fallback for any other
 * number. Each branch casts the four arguments to the types it expects, so the creator must pass
 * values that match its case or invoke throws ClassCastException. Branches update Compose state,
 * call screen helpers, or launch a coroutine task on a given scope or a view model's
 * viewModelScope, sometimes with a completion handler attached. The secondary constructors only
 * reorder typed parameters into the four slots and, for some, fix the case number.
 */
package app.action

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.animation.AnimatedOffset
import app.animation.AnimationSource
import app.animation.LoopingAnimationState
import app.animation.MotionSpec
import app.animation.TargetAnimation
import app.callbacks.CompletionCallbacks
import app.components.AnimateOffsetTask
import app.ui2.ClosedStateHolder
import app.components.HideTask
import app.action.ImageUploadViewModel
import app.components.NavigationActions
import app.components.PartialExpandTask
import app.components.SheetPosition
import app.config.AppDefaults
import app.core.BaseViewModel
import app.core.JsonProvider
import app.core.UserCashOutEntity
import app.dashboard.RepositoryCallLambda
import app.dates.Birthday
import app.entity2.IndexedColumnM
import app.entity2.IndexedColumnP
import app.entity2.IndexedColumnX
import app.entity2.UserTarget
import app.founder.state.AdminViewModel
import app.founder.state.DispatchRequestCoroutine
import app.founder.state.ManagerViewModel
import app.founder.state.PermissionChangeCoroutine
import app.founder.state.PermissionsUnchangedNotifier
import app.founder.state.SaveGroupCoroutine
import app.jobs.JobCallbacks
import app.layout.SheetLayout
import app.lazy.layout.ScrollPosition
import app.maintenance.ReaderViewModel
import app.maintenance.SubmitMaintenanceCoroutine
import app.entity.Content
import app.entity.ContentConfig
import app.model.FetchCommandState
import app.entity.Feedback
import app.model.FlagRule
import app.entity.Manager
import app.entity.Media
import app.entity.Rule
import app.model.UserEntity
import app.model.UserEntityPartial
import app.nav.NavHelper
import app.platform.TextClipboard
import app.profile.screen.DetailScreens
import app.profiles.ContentSource
import app.publish.CountdownViewModel
import app.publish.FilterCleanupTask
import app.publish.HealthCheckRunner
import app.publish.PublishSession
import app.publish.PublishViewModel
import app.publish.UploadContentTask
import app.ui3.AccountScreensKt
import app.screens.ContextUtils
import app.ui3.ShowStatusToast
import app.search.CollapseTask
import app.search.ScopedCallback
import app.settings2.FlagUpdateHandler
import app.settings2.SettingsFlow
import app.settings2.SettingsFlowCoroutine
import app.settings2.SettingsViewModel
import app.snapshots.ObservableSet
import app.snapshots.PublishRequest
import app.snapshots.SnapshotRecords
import app.storage.DatabaseConstants
import app.storage.StoredNameUtilsKt
import app.tags.ListHeadSearch
import app.text.RichText
import app.util2.GeneralUtils
import app.validation.FeedbackChecks
import app.validation.Validation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The four values are stored unchecked, and their meaning depends entirely on caseIndex. A branch
 * may read them in any slot order; for example, case 9 reads firstArg as the Boolean setter and
 * thirdArg as the code string.
 */
class SwitchLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseIndex: Int
) : Function0<Any?> {

    /**
     * Builds case 7. extraSpec is accepted but not stored, so only the first four values reach the
     * branch.
     */
    constructor(
        firstArg: ClosedStateHolder,
        secondArg: SheetLayout,
        thirdArg: MotionSpec,
        fourthArg: MotionSpec,
        extraSpec: MotionSpec
    ) : this(firstArg, secondArg, thirdArg, fourthArg, 7)

    /**
     * Runs exactly one branch per call, and calling it again reruns that branch with the same
     * captured values. Because the else branch is a fallback, a caseIndex outside 0..22 ends up
     * there and casts firstArg to SettingsViewModel.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Feedback submission: every URI must have a detectable file type. The first
                // failure sets an error, and nothing is submitted.
                val videoUris = firstArg as PublishRequest<String>
                val createContent = secondArg as FeedbackViewModel
                val mediaType = thirdArg as String
                val title = fourthArg as String
                
                // 1. 文件类型检测
                val detectedUris = mutableListOf<String>()
                var hasTypeError = false
                // break stops at the first URI without a type, so detectedUris keeps the input
                // order only up to that point.
                for (rawUri in videoUris) {
                    val videoType = GeneralUtils.detectFileType(rawUri)
                    if (videoType.isNotEmpty()) {
                        // 2. 生成stored name
                        val storedName = StoredNameUtilsKt.toStoredName(videoType)
                        detectedUris.add(storedName)
                    } else {
                        hasTypeError = true
                        break
                    }
                }
                
                if (hasTypeError) {
                    createContent.setError("文件格式错误")
                } else {
                    val userId = UserCashOutEntity.currentUserId()
                    val mediaIdsString = detectedUris.joinToString(",")
                    // A title that is not a plain number, such as "abc", gives null here instead
                    // of throwing; "42" gives 42L.
                    val mediaConfig = title.toLongOrNull()
                    
                    val content = Feedback(0L, userId, mediaType, mediaIdsString, mediaConfig, 0L, null, 0)
                    
                    // When no URI failed, the passed list holds the original URIs followed by
                    // their stored names in the same order. For two inputs it has four entries,
                    // and entry i pairs with entry i+2.
                    val orderedUris = videoUris + detectedUris
                    // JobCallbacks with code 14 runs when the submit job completes, whether
                    // normally, by failure or by cancellation.
                    createContent.viewModelScope
                        .launch(block = SubmitFeedbackTask(createContent, content, orderedUris, null))
                        .invokeOnCompletion(JobCallbacks(14, createContent))
                }
            }

            1 -> {
                val adminViewModel = firstArg as CountdownViewModel
                val listViewModel = secondArg as ObservableSet<*>
                val setShowEditRoleDialog = thirdArg as (Boolean) -> Unit
                val isSelectionMode = fourthArg as MutableState<Boolean>
                
                // The selected ids are taken before the set is cleared below. The cleanup task is
                // then launched, the dialog closed and selection mode left, without waiting for
                // the task.
                val selectedIds = SnapshotRecords.current(listViewModel).items
                adminViewModel.viewModelScope.launch(block = FilterCleanupTask(selectedIds, adminViewModel, null))
                listViewModel.clear()
                setShowEditRoleDialog(false)
                isSelectionMode.value = false
            }

            2 -> {
                // Content publishing: URIs already in stored-name form are kept as they are, and
                // the others are typed and converted. A URI with no detectable type stops the
                // loop, and this branch then publishes nothing and reports no error.
                val videoUris = firstArg as PublishRequest<String>
                val adminViewModel = secondArg as HealthCheckRunner
                val targetUri = thirdArg as String
                val context = fourthArg as ContentConfig
                
                val cloudUris = mutableListOf<String>()
                var hasTypeError = false
                for (rawUri in videoUris) {
                    val finalUri = if (StoredNameUtilsKt.isStoredName(rawUri)) {
                        rawUri
                    } else {
                        val videoType = GeneralUtils.detectFileType(rawUri)
                        if (videoType.isNotEmpty()) {
                            val storedName = StoredNameUtilsKt.toStoredName(videoType)
                            storedName
                        } else {
                            hasTypeError = true
                            // This break inside the if expression leaves the for loop, so no
                            // finalUri is added for the failing URI.
                            break
                        }
                    }
                    cloudUris.add(finalUri)
                }
                
                if (!hasTypeError) {
                    // 所有文件格式检测通过后构建Content
                    val mediaIdsString = cloudUris.joinToString(",")
                    // The media config is a FlagRule encoded as JSON through the Rule serializer,
                    // with true as its first argument.
                    val mediaConfig = JsonProvider.json.encodeToString(Rule.serializer(), FlagRule(true, null))
                    val feedbackConfig = context.encode()
                    val newContent = Content(
                        0L,
                        DatabaseConstants.contentKind,
                        targetUri,
                        "",
                        mediaIdsString,
                        null,
                        null,
                        0,
                        0,
                        null,
                        feedbackConfig,
                        null,
                        mediaConfig,
                        1442840521
                    )
                    // Only URIs that still need uploading are passed on. For inputs [stored,
                    // local], the task receives [local], while mediaIdsString names both.
                    val orderedUris = videoUris.filter { uri -> !StoredNameUtilsKt.isStoredName(uri) }
                    // JobCallbacks with code 20 runs once the upload job completes.
                    adminViewModel.viewModelScope
                        .launch(block = UploadContentTask(adminViewModel, newContent, orderedUris, null))
                        .invokeOnCompletion(JobCallbacks(20, adminViewModel))
                }
            }

            3 -> {
                // Passes the input string, the address setter and the session's GPS and error
                // callbacks to processGpsInput. When each callback is called is decided by that
                // helper.
                val context = firstArg as Context
                val setAddress = secondArg as (String) -> Unit
                val stateHolder = thirdArg as String
                val reelAction = fourthArg as PublishSession
                AccountScreensKt.processGpsInput(
                    context,
                    stateHolder,
                    setAddress,
                    reelAction::onGpsExtracted,
                    reelAction::setError,
                )
            }

            4 -> {
                // Same shape as case 3 but without a GPS callback, using processInput and the view
                // model's setError.
                val context = firstArg as Context
                val setAddress = secondArg as (String) -> Unit
                val stateHolder = thirdArg as String
                val reelAction = fourthArg as PublishViewModel
                AccountScreensKt.processInput(
                    context,
                    stateHolder,
                    setAddress,
                    reelAction::setError,
                )
            }

            5 -> {
                // Stores three motion specs on the view model in the order enter, exit, settle.
                val viewModel = firstArg as ImageUploadViewModel
                val list = secondArg as MotionSpec
                val path = thirdArg as MotionSpec
                val state = fourthArg as MotionSpec
                viewModel.enterSpec = list
                viewModel.exitSpec = path
                viewModel.settleSpec = state
            }

            6 -> {
                // When the sheet is expanded and has a partially expanded anchor, it animates the
                // offset and moves to partial expansion. Otherwise it hides the sheet and attaches
                // a completion handler built from the callback user.
                val viewModel = firstArg as ImageUploadViewModel
                val scope = secondArg as CoroutineScope
                val appState = thirdArg as AnimatedOffset
                val user = fourthArg as () -> Unit
                if (viewModel.currentValue == SheetPosition.Expanded &&
                    viewModel.dragState.anchors.positions.containsKey(SheetPosition.PartiallyExpanded)
                ) {
                    // These two launches are independent, and neither waits for the other.
                    scope.launch(block = AnimateOffsetTask(appState, null))
                    scope.launch(block = PartialExpandTask(viewModel, null))
                } else {
                    // The handler gets user together with code 4 and runs only after the hide job
                    // has completed.
                    scope.launch(block = HideTask(viewModel, null))
                        .invokeOnCompletion(CompletionCallbacks(4, user))
                }
            }

            7 -> {
                // The case used by the five-argument constructor: it publishes the layout through
                // layoutState, then sets the enter and exit specs.
                val viewModel = firstArg as ClosedStateHolder
                val list = secondArg as SheetLayout
                val path = thirdArg as MotionSpec
                val state = fourthArg as MotionSpec
                viewModel.layoutState.value = list
                viewModel.enterSpec = path
                viewModel.exitSpec = state
            }

            8 -> {
                // Copies the thirdArg text to the clipboard synchronously, then shows a toast with
                // fourthArg from a coroutine launched on the given scope.
                val navHostController = firstArg as TextClipboard
                val backStackEntry = thirdArg as String
                val scope = secondArg as CoroutineScope
                val reply = fourthArg as String
                navHostController.setText(RichText(backStackEntry))
                scope.launch { ShowStatusToast(reply).show() }
            }

            9 -> {
                // Clears the password state, validates the thirdArg code string, reports the
                // result through firstArg, then calls secondArg.
                val setHasUnsavedChanges = secondArg as (String) -> Unit
                val setPassword = fourthArg as MutableState<String>
                val setConfirmPassword = thirdArg as String
                val setHasUnsavedChanges2 = firstArg as (Boolean) -> Unit
                
                setPassword.value = ""
                
                // For a code like "7" whose pattern rejects the empty string, isValid is false. If
                // patternsByCode has no entry for 7, isValid is true.
                val passwordStrength = Validation.numberPattern.matches(setConfirmPassword)
                // thirdArg.toInt() runs only after the numberPattern check has passed. A
                // code with no pattern counts as valid.
                val emptyError = passwordStrength &&
                    (Validation.patternsByCode[setConfirmPassword.toInt()]?.matches("") ?: true)
                val isValid = passwordStrength && emptyError
                
                // 更新状态
                setHasUnsavedChanges2(isValid)
                // secondArg receives an empty string here whatever the validation result.
                setHasUnsavedChanges("")
            }

            10 -> {
                // Calls the four-argument callback with true and the three state values in the
                // order thirdArg, fourthArg, secondArg. With height 10, width 20 and offsetY 5, it
                // receives (true, 10, 20, 5).
                val setExpanded = firstArg as (Boolean, Int?, Int?, Int?) -> Unit
                val offsetY = secondArg as State<Int>
                val height = thirdArg as State<Int>
                val width = fourthArg as State<Int>
                val selected = true
                val left = height.value
                val top = width.value
                val right = offsetY.value
                setExpanded(selected, left, top, right)
            }

            11 -> {
                // Retargets a looping animation. Only when the new start or end differs from the
                // stored values does it rebuild the TargetAnimation and flag a restart. Passing 0
                // and 100 twice rebuilds only on the first call.
                val oldEndOffset = firstArg as Number
                val oldStartOffset = secondArg as LoopingAnimationState
                val newEndOffset = thirdArg as Number
                val newStartOffset = fourthArg as AnimationSource
                // Comparison uses equals on Number, so an Int 1 and a Double 1.0 count as
                // different and trigger a rebuild.
                if (oldEndOffset != oldStartOffset.initialValue || newEndOffset != oldStartOffset.targetValue) {
                    oldStartOffset.initialValue = oldEndOffset
                    oldStartOffset.targetValue = newEndOffset
                    val typeConverter = oldStartOffset.converter
                    oldStartOffset.animation =
                        TargetAnimation(newStartOffset, typeConverter, oldEndOffset, newEndOffset, null)
                    // The owner's refresh flag, done=false and restartPending are set together,
                    // after the new animation is in place.
                    oldStartOffset.owner.needsRefresh.value = true
                    oldStartOffset.done = false
                    oldStartOffset.restartPending = true
                }
            }

            12 -> {
                // If the holder is open, this collapses it. Otherwise it toggles active, and when
                // active was already true it first moves the activity's task to the back.
                val stateHolder = firstArg as ClosedStateHolder
                val coroutineScope = secondArg as CoroutineScope
                val searchBackStackEntry = thirdArg as Context
                val active = fourthArg as MutableState<Boolean>
                
                if (stateHolder.isOpen()) {
                    coroutineScope.launch(block = CollapseTask(stateHolder, null))
                } else {
                    // 已激活时再次触发则把应用退到后台
                    if (active.value) {
                        val debugContext =
                            searchBackStackEntry

                        // findActivity may return null. Then the move is skipped, but active is
                        // still toggled below.
                        val activity = ContextUtils.findActivity(debugContext)

                        activity?.moveTaskToBack(true)
                    }

                    active.value = !active.value
                }
            }

            13 -> {
                // Without a current user id, this opens the login requirement through
                // NavigationActions. With one, it hands the selection to processSelection with a
                // ScopedCallback bound to fourthArg's scope.
                val textToAdd = thirdArg as Context
                val imeVisible = secondArg as NavHelper
                val navigate = firstArg as PublishRequest<*>
                val navController = fourthArg as CoroutineScope
                
                if (UserCashOutEntity.currentUserId() == null) {
                    NavigationActions.requireLogin(null, 15, imeVisible, null, 6)
                } else {
                    AccountScreensKt.processSelection(
                        textToAdd,
                        navigate,
                        ScopedCallback(navController, 1),
                    )
                }
            }

            14 -> {
                // setActive(false) runs before submitInput, and setActive is also passed on, so
                // the helper can change it again.
                val setActive = firstArg as (Boolean) -> Unit
                val expanded = secondArg as CoroutineScope
                val isError = thirdArg as MutableState<String>
                val setExpanded = fourthArg as (Boolean) -> Unit
                
                setActive(false)
                DetailScreens.submitInput(
                    expanded,
                    isError,
                    setExpanded,
                    setActive,
                )
            }

            15 -> {
                // Adds the trimmed input to the list and clears the field only when it has
                // non-whitespace text. "  a " adds "a", while "   " changes nothing and launches
                // nothing.
                val newBody = thirdArg as MutableState<String>
                val newTitle = secondArg as CoroutineScope
                val pagerState = firstArg as PublishRequest<String>
                val topAppBarScrollBehavior = fourthArg as ScrollPosition
                if (!newBody.value.isBlank()) {
                    pagerState.add(newBody.value.trim())
                    newBody.value = ""
                    // The search task is launched after the add, so it is given the list that
                    // already holds the new entry.
                    newTitle.launch(
                        block = ListHeadSearch(
                            topAppBarScrollBehavior,
                            pagerState,
                            null,
                        )
                    )
                }
            }

            16 -> {
                // Reads the three field values when invoked and passes those strings to the
                // maintenance submission. Later edits to the fields do not reach this launch.
                val userID = firstArg as ReaderViewModel
                val newBody = thirdArg as MutableState<String>
                val newTitle = secondArg as MutableState<String>
                val pagerState = fourthArg as MutableState<String>
                val title = newTitle.value
                val body = newBody.value
                val duration = pagerState.value

                userID.viewModelScope.launch(
                    block = SubmitMaintenanceCoroutine(userID, title, body, duration, null)
                )
            }

            17 -> {
                // Updates one user attribute: true maps to "FEMALE" and false to "MALE". The value
                // is sent as a single Media record that carries the user's id twice and
                // IndexedColumnP.
                val appState = firstArg as ContentSource
                val mockState = secondArg as UserEntity
                val username = fourthArg as Boolean
                val postId = thirdArg as String
                val grade = if (username) "FEMALE" else "MALE"
                
                appState.updateAttributes(
                    postId,
                    listOf(
                        Media(
                            mockState.id,
                            UserTarget,
                            mockState.id,
                            IndexedColumnP,
                            null,
                            null,
                            null,
                            grade,
                            null,
                            3681
                        )
                    )
                )
            }

            18 -> {
                // Same update as case 17, but with IndexedColumnM and the birthday's toString()
                // text as the value.
                val appState = firstArg as ContentSource
                val mockState = secondArg as UserEntity
                val newState = fourthArg as Birthday
                val postId = thirdArg as String
                val grade = newState.toString()
                
                appState.updateAttributes(
                    postId,
                    listOf(
                        Media(
                            mockState.id,
                            UserTarget,
                            mockState.id,
                            IndexedColumnM,
                            null,
                            null,
                            null,
                            grade,
                            null,
                            3681
                        )
                    )
                )
            }

            19 -> {
                // Computes manager role changes. Roles selected but not yet assigned get a new
                // Manager row for the current user. Assignments related to any selected role are
                // queued for removal.
                val targetUserId = secondArg as ManagerViewModel
                val selectedUserIds = firstArg as PublishRequest<Int>
                val scope = thirdArg as CoroutineScope
                val context = fourthArg as UserEntity
                val rolesToAdd = mutableListOf<Manager>()
                val roleIdsToRemove = mutableListOf<Int>()
                val assignments = targetUserId.assignments
                
                // 新选中的角色：移除与其相关的现有分配，并为当前用户生成新分配
                for (selectedRoleId in selectedUserIds - assignments.keys) {
                    roleIdsToRemove.addAll(
                        assignments.filterKeys { FeedbackChecks.isRelated(selectedRoleId, it) }.values
                    )
                    // With no signed-in user, this returns from invoke inside the loop, so nothing
                    // is launched even if removals were already collected.
                    val safeUserId = UserCashOutEntity.currentUserId() ?: return Unit
                    val assignment = Manager(safeUserId, selectedRoleId, context.id)
                    rolesToAdd.add(assignment)
                }

                // 与任一选中角色相关的现有分配同样移除
                for ((roleId, assignedId) in assignments) {
                    // An id already queued in the first loop can be queued again here, so
                    // roleIdsToRemove may hold duplicates.
                    if (selectedUserIds.any { FeedbackChecks.isRelated(roleId, it) }) {
                        roleIdsToRemove.add(assignedId)
                    }
                }
                
                // When nothing changes, a notifier coroutine runs on scope instead of a save.
                if (rolesToAdd.isEmpty() && roleIdsToRemove.isEmpty()) {
                    scope.launch(block = PermissionChangeCoroutine(2, null))
                } else {
                    val managerChanges = Pair(rolesToAdd, roleIdsToRemove)
                    
                    targetUserId.viewModelScope.launch(
                        block = SaveGroupCoroutine(targetUserId, managerChanges, null)
                    )
                }
            }

            20 -> {
                // Same plan for admin records. New selections get a UserEntityPartial whose role
                // type is looked up from the role table. Existing records that neither equal nor
                // relate to any selection are removed.
                val targetAdminId = secondArg as AdminViewModel
                val selectedAdminIds = firstArg as PublishRequest<Int>
                val scope = thirdArg as CoroutineScope
                val context = fourthArg as UserEntity
                val rolesToAdd = mutableListOf<UserEntityPartial>()
                val roleIdsToRemove = mutableListOf<Long>()
                val assignments = targetAdminId.assignments
                
                // 新选中的领域：移除与其相关的现有记录，并按角色表生成新记录
                for (targetRoleId in selectedAdminIds - assignments.keys) {
                    roleIdsToRemove.addAll(
                        assignments.filterKeys { FeedbackChecks.isRelated(targetRoleId, it) }.values
                    )
                    // first throws NoSuchElementException if no role key has a relation to
                    // targetRoleId, and !! throws if the role table is null.
                    val roleKey = UserCashOutEntity.roleTable()!!.keys.first {
                        FeedbackChecks.relationBetween(targetRoleId, it, FeedbackChecks.relations) != null
                    }
                    val rolesById = UserCashOutEntity.roleTable()!!
                    val roleType = com.bumptech.glide.d_2.o(roleKey, rolesById) as Int?
                    val item = UserEntityPartial(0L, roleType, context.id, targetRoleId, null, 0L, null, 0)
                    rolesToAdd.add(item)
                }
                
                // 与任何选中领域都不相同且不相关的现有记录需要删除
                for ((roleId, role) in assignments) {
                    val recordId = role.toLong()
                    // Records are kept when they match a selection exactly or relate to one. For
                    // selection {3} and assigned keys {3, 9}, key 9 is removed unless it is
                    // related to 3.
                    if (selectedAdminIds.any { it == roleId || FeedbackChecks.isRelated(it, roleId) }) {
                        continue
                    }
                    roleIdsToRemove.add(recordId)
                }

                if (rolesToAdd.isEmpty() && roleIdsToRemove.isEmpty()) {
                    scope.launch(block = PermissionsUnchangedNotifier(2, null))
                } else {
                    val managerChanges = Pair(rolesToAdd, roleIdsToRemove)
                    
                    // The dispatch object is created and run inside the launched coroutine, not
                    // before the launch.
                    targetAdminId.viewModelScope.launch(
                        block = { DispatchRequestCoroutine(targetAdminId, managerChanges).run() }
                    )
                }
            }

            21 -> {
                // beginRequest runs synchronously before launch is called for the repository call
                // with the two strings.
                val viewModel = firstArg as DashboardViewModel
                val list = secondArg as CoroutineScope
                val path = thirdArg as String
                val state = fourthArg as String
                viewModel.beginRequest()
                list.launch(block = RepositoryCallLambda(viewModel, path, state, null))
            }

            22 -> {
                val scope = firstArg as CoroutineScope
                // Launches the settings load on the given scope with the fetch state, the view
                // model and the context.
                val loadCallback = secondArg as FetchCommandState
                val homeSettingsState = thirdArg as SettingsViewModel
                val setError = fourthArg as Context
                scope.launch(block = SettingsFlow(loadCallback, homeSettingsState, setError, null))
            }

            else -> {
                // Fallback for any other caseIndex. It builds one Media record for the current
                // user with IndexedColumnX, "0" and the default value as text, then launches the
                // settings coroutine and attaches FlagUpdateHandler to its completion.
                val viewModel = firstArg as SettingsViewModel
                val list = secondArg as () -> Unit
                val path = fourthArg as CoroutineScope
                val state = thirdArg as String
                // currentUserId()!! throws NullPointerException when no user is signed in, before
                // anything is launched.
                val data = listOf(
                    Media(
                        UserCashOutEntity.currentUserId()!!,
                        UserTarget,
                        UserCashOutEntity.currentUserId()!!,
                        IndexedColumnX,
                        null,
                        null,
                        "0",
                        AppDefaults.initialValue.toString(),
                        null,
                        3681
                    )
                )
                viewModel.viewModelScope.launch(block = SettingsFlowCoroutine(viewModel, data, list, state, path, null))
                    .invokeOnCompletion(FlagUpdateHandler(viewModel, 1))
            }
        }
        // Every branch ends here with Unit, and the early return in case 19 also yields Unit.
        return Unit
    }

    /**
     * Overload that takes the String as its fourth parameter. The named values land in their
     * matching slots, so only the parameter order differs.
     */
    constructor(firstArg: Any?, secondArg: Any?, fourthArg: Any?, thirdArg: String, caseIndex: Int) :
        this(firstArg, secondArg, thirdArg, fourthArg, caseIndex)

    /**
     * Overload that takes the String second; the values are again placed into the slots their
     * names give.
     */
    constructor(firstArg: Any?, thirdArg: String, secondArg: Any?, fourthArg: Any?, caseIndex: Int) :
        this(firstArg, secondArg, thirdArg, fourthArg, caseIndex)

    /**
     * Builds case 9 from a code string, a validity setter, a string callback and the password
     * state.
     */
    constructor(
        thirdArg: String,
        firstArg: (Boolean) -> Unit,
        secondArg: (String) -> Unit,
        fourthArg: MutableState<String>
    ) : this(firstArg, secondArg, thirdArg, fourthArg, 9)

    /**
     * Matches the argument layout of cases 19 and 20. The view model is taken as BaseViewModel,
     * and the chosen branch casts it to its own type.
     */
    constructor(
        secondArg: BaseViewModel,
        firstArg: PublishRequest<Int>,
        thirdArg: CoroutineScope,
        fourthArg: UserEntity,
        caseIndex: Int
    ) : this(firstArg, secondArg, thirdArg, fourthArg, caseIndex)

    /**
     * Builds case 13; the scope goes into fourthArg, where the branch uses it for the
     * ScopedCallback.
     */
    constructor(
        secondArg: NavHelper,
        thirdArg: Context,
        firstArg: PublishRequest<*>,
        fourthArg: CoroutineScope
    ) : this(firstArg, secondArg, thirdArg, fourthArg, 13)
}
