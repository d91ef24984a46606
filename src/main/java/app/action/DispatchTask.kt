/*
 * Stores the arguments of one of several deferred UI actions in seven untyped fields and runs that
 * action when invoked. Each constructor sets a fixed kind and places its arguments into the fields
 * in a fixed layout, and invoke switches on kind to cast the fields back and run the matching
 * branch. The branches reset verification or publish state, pick a video, rebind a saved-state
 * holder, queue history logs, or validate and save a version record, and most hand their work to
 * viewModelScope or a supplied scope. The general constructor takes kind as a parameter, so the
 * caller must supply fields in the layout that branch casts to. Any kind without its own branch
 * falls through to the editor branch.
 */
package app.action

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.input.ImeOptions
import androidx.lifecycle.viewModelScope
import app.article.image.TextEditor
import app.comment.audio.ResetJob
import app.config.Platform
import app.config.Session
import app.content3.PageSyncJob
import app.content3.ReloadViewModel
import app.content3.StateUpdater
import app.contentcheck.ProfileViewModel
import app.contentcheck.RecordsStateUpdater
import app.entity2.IndexedColumn
import app.history.NameColumn
import app.entity2.UserTarget
import app.history.ValueColumn
import app.media.pickVideoWithThumbnail
import app.mime.MimeMapping
import app.entity.HistoryLog
import app.model.UserEntity
import app.entity.Version
import app.model.VersionDefaults
import app.publish.PublishRequest
import app.registry.EntryHandle
import app.state.BundleContext
import app.state.StateRegistry
import app.state.StateSaver
import app.userstate.UserStateRecordObject
import app.util2.GeneralUtils
import app.version.SaveVersionJob
import app.version.VersionViewModel
import app.versioning.VersionParser
import coil3.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Deferred action whose behaviour is selected by [kind]; the other fields hold
 * the values captured for that action.
 */
class DispatchTask : Function0<Any?> {

    /**
     * Selects the branch of invoke. Kinds 0 and 5 can only come from the general constructor, and
     * the other constructors each hard-code their own value.
     */
    @JvmField
    public val kind: Int
    /**
     * The six payload fields have no fixed meaning. Which argument lands in which field depends on
     * the constructor, and each branch of invoke casts them back, throwing ClassCastException if a
     * field holds the wrong type.
     */
    @JvmField
    public val callback: Any?
    @JvmField
    public val target: Any?
    @JvmField
    public val state: Any?
    @JvmField
    public val extra: Any?
    @JvmField
    public val text: Any?
    @JvmField
    public val other: Any?

    public constructor(
        scope: CoroutineScope,
        visibleState: MutableState<*>,
        resultState: MutableState<*>,
        request: PublishRequest,
        code: String,
        onTextChange: Function1<*, *>
    ) {
        // In the kind 2 layout, state holds the visible flag, which invoke casts to
        // MutableState<Boolean>, and other holds the result state handed to ResetJob.
        kind = 2
        callback = onTextChange
        target = request
        state = visibleState
        extra = scope
        text = code
        other = resultState
    }

    public constructor(
        context: Context,
        phone: String,
        onSuccess: Function1<*, *>,
        name: String,
        additionalFiles: Function1<*, *>,
        location: Function1<*, *>,
        scope: CoroutineScope
    ) {
        // In the kind 1 layout, the scope is kept in state, so invoke passes it as the first
        // argument to pickVideoWithThumbnail.
        kind = 1
        target = context
        text = phone
        callback = onSuccess
        extra = additionalFiles
        other = location
        state = scope
    }

    public constructor(
        holder: BundleContext,
        saver: StateSaver,
        registry: StateRegistry,
        key: String,
        value: Any?,
        inputs: Array<Any?>
    ) {
        // In the kind 3 layout, value is kept in callback as-is and copied into the holder when
        // the action runs.
        kind = 3
        target = holder
        extra = saver
        other = registry
        text = key
        callback = value
        state = inputs
    }

    public constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        stateHolder: MutableState<*>,
        kind: Int
    ) {
        // The caller chooses kind here. For kind 0 the fields must be RegisterViewModel, Long?,
        // phone String, code String, a function and MutableState<Int>. For kind 5 they must be
        // List, ProfileViewModel, UserEntity, a value whose toString is logged, IndexedColumn and
        // MutableState<Int?>.
        this.kind = kind
        target = first
        extra = second
        text = third
        other = fourth
        callback = fifth
        state = stateHolder
    }

    public constructor(
        path: String,
        records: Map<*, *>?,
        viewModel: ReloadViewModel,
        user: UserEntity,
        uriSet: Function1<*, *>,
        imageLoader: ImageLoader
    ) {
        // records may be null. In that case the logs built by invoke carry a null record id and
        // level.
        kind = 4
        text = path
        target = records
        extra = viewModel
        other = user
        callback = uriSet
        state = imageLoader
    }

    public constructor(
        latest: String,
        viewModel: VersionViewModel,
        minimum: String,
        platformName: String,
        code: String,
        file: String
    ) {
        // Every payload here is a String except the view model.
        kind = 6
        text = latest
        target = viewModel
        other = minimum
        extra = platformName
        callback = code
        state = file
    }

    public constructor(
        editor: TextEditor,
        cursorBrush: Brush,
        firstFlag: Boolean,
        imeOptions: ImeOptions,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        secondFlag: Boolean,
        scrollState: ScrollState
    ) {
        kind = 7
        target = editor
        extra = cursorBrush
        text = imeOptions
        other = keyboardOptions
        callback = keyboardActions
        state = scrollState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Every branch returns Unit. The result of invoke is used only for its side effects.
        return when (kind) {
            0 -> {
                val viewModel = target as RegisterViewModel
                val l = extra as Long?
                val phone = text as String
                val verifyCode = other as String
                val verifiedPhoneNumSet = callback as Function1<*, *>
                val resendTimer = state as MutableState<Int>
                // State is reset before either path runs. If l is null, a code is sent. Otherwise
                // only the resend counter advances.
                viewModel.resetState()
                if (l == null) {
                    // The literal 86 is prepended before parsing, so "13800000000" becomes
                    // 8613800000000. A phone with non-digits throws NumberFormatException.
                    val phoneNumber = "86$phone".toLong()
                    // invokeOnCompletion runs LoadingResetCallback once the job finishes, whether
                    // it succeeds, fails or is cancelled.
                    viewModel.viewModelScope
                        .launch(block = SendCodeJob(viewModel, phoneNumber, verifyCode, verifiedPhoneNumSet, null))
                        .invokeOnCompletion(LoadingResetCallback(viewModel, 1))
                } else {
                    // No request is sent on this path. The counter just goes up by one, for
                    // example from 2 to 3.
                    resendTimer.value = resendTimer.value + 1
                }
                Unit
            }
            1 -> {
                val context = target as Context
                val phone2 = text as String
                val onSuccess = callback as Function1<*, *>
                val additionalFiles = extra as Function1<*, *>
                val location = other as Function1<*, *>
                pickVideoWithThumbnail(state as CoroutineScope, context, phone2, onSuccess, additionalFiles, location)
                Unit
            }
            2 -> {
                val onTextChange = callback as Function1<String, Any?>
                val request = target as PublishRequest
                val checkResult = state as MutableState<Boolean>
                val scope2 = extra as CoroutineScope
                val code = text as String
                val captchaId = other as MutableState<*>
                // The steps run in order: the flag is cleared, the text is emptied through the
                // callback, and the request is cleared before ResetJob is launched with the code
                // and captcha state.
                checkResult.value = false
                onTextChange.invoke("")
                request.clear()
                scope2.launch(block = ResetJob(code, captchaId, null))
                Unit
            }
            3 -> {
                val holder = target as BundleContext
                val saver = extra as StateSaver
                val registry = other as StateRegistry
                val key = text as String
                val inputs = state as Array<Any?>
                var outdated = false
                // The registry is compared by identity and the key by equality. Only a change in
                // one of these marks the holder as outdated.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    outdated = true
                }
                if (holder.key != key) {
                    holder.key = key
                    outdated = true
                }
                // saver, value and inputs are always overwritten, but changing them never forces a
                // re-registration.
                holder.saver = saver
                holder.value = callback
                holder.inputs = inputs
                val entry = holder.entry
                // Re-registration happens only when an entry already exists and the registry or
                // key changed. The old entry is released first so that two registrations for the
                // holder never coexist.
                if (entry != null && outdated) {
                    (entry as EntryHandle).release()
                    holder.entry = null
                    holder.register()
                }
                Unit
            }
            4 -> {
                val path = text as String
                val records = target as Map<*, *>?
                val viewModel = extra as ReloadViewModel
                val user = other as UserEntity
                val uriSet = callback as Function1<*, *>
                val loader = state as ImageLoader
                // An empty suffix is treated as no suffix. In that case no file name is built and
                // no job is launched.
                val suffix = GeneralUtils.getPathSuffix(path).takeIf { it.isNotEmpty() }
                if (suffix != null) {
                    val fileName = MimeMapping.buildFileName(suffix)
                    // The id and level come from the key of the map's first entry. A null or empty
                    // map gives null for both.
                    val recordId = (records?.toList()?.firstOrNull()?.first as UserStateRecordObject?)?.record?.id
                    val recordLevel = (records?.toList()?.firstOrNull()?.first as UserStateRecordObject?)?.record?.level
                    // Each upload records two logs: one for the name column carrying the built
                    // file name, and one for the value column carrying the user's code as text.
                    val logs = listOf(
                        HistoryLog(user.id, UserTarget, user.id, NameColumn, recordId, recordLevel, user.name, fileName, null, 3585),
                        HistoryLog(user.id, UserTarget, user.id, ValueColumn, recordId, recordLevel, user.code.toString(), null, null, 3585)
                    )
                    // StateUpdater is attached with 0 and runs when PageSyncJob completes for any
                    // reason.
                    viewModel.viewModelScope
                        .launch(block = PageSyncJob(viewModel, fileName, logs, path, uriSet, loader, null))
                        .invokeOnCompletion(StateUpdater(viewModel, 0))
                }
                Unit
            }
            5 -> {
                val records = target as List<*>
                val viewModel = extra as ProfileViewModel
                val user = text as UserEntity
                val column = callback as IndexedColumn
                val selection = state as MutableState<Int?>
                // The id and level come from the list's first element, or are null when the list
                // is empty.
                val recordId = (records.firstOrNull() as UserStateRecordObject?)?.record?.id
                val recordLevel = (records.firstOrNull() as UserStateRecordObject?)?.record?.level
                val userId = Session.currentUserId()
                // Nothing is logged unless a session user exists and a selection is set.
                if (userId != null) {
                    val value = selection.value
                    if (value != null) {
                        // The selection goes through toByte before it becomes text, so 200 is
                        // logged as "-56", while values from -128 to 127 keep their value.
                        val logs = listOf(
                            HistoryLog(userId, UserTarget, user.id, column, recordId, recordLevel, other.toString(), value.toByte().toString(), null, 3585)
                        )
                        viewModel.viewModelScope.launch { RecordsStateUpdater(viewModel, logs).update() }
                    }
                }
                Unit
            }
            6 -> {
                val latest = text as String
                val viewModel = target as VersionViewModel
                val minimum = other as String
                val platformName = extra as String
                val code = callback as String
                val file = state as String
                // latest is checked first. If it is invalid, a message with its description is
                // shown and minimum is never parsed.
                val latestVersion = VersionParser.parse(latest)
                if (latestVersion == null) {
                    viewModel.showMessage("最新版本不合法：${VersionParser.describe(latest)}")
                } else {
                    val minimumVersion = VersionParser.parse(minimum)
                    if (minimumVersion == null) {
                        viewModel.showMessage("最低版本不合法：${VersionParser.describe(minimum)}")
                    } else {
                        val companion = Version.Companion
                        // This throws NullPointerException if no session user exists, and that
                        // check happens only after both versions have parsed.
                        val userId = Session.currentUserId()!!
                        // Only the exact string "android" maps to Android. Anything else,
                        // including "Android", becomes IOS.
                        val platform = if (platformName == "android") Platform.Android else Platform.IOS
                        // The stored version strings come from the parsed values' toString, not
                        // from the raw input.
                        val latestText = latestVersion.toString()
                        val minimumText = minimumVersion.toString()
                        val defaultCode = VersionDefaults.current
                        // code and file are passed through unchanged. The id and the remaining
                        // numeric fields start at zero.
                        val version = Version(0, userId, platform, latestText, minimumText, code, file, 0L, null, 0)
                        viewModel.viewModelScope.launch(block = SaveVersionJob(viewModel, version, null))
                    }
                }
                Unit
            }
            else -> {
                // This branch also handles every kind without its own case. It only casts its
                // fields, so a mismatched type throws here, and otherwise it returns Unit without
                // acting on them.
                val editor = target as TextEditor
                val cursorBrush = extra as Brush
                val imeOptions = text as ImeOptions
                val keyboardOptions = other as KeyboardOptions
                val keyboardActions = callback as KeyboardActions
                val scrollState = state as ScrollState
                Unit
            }
        }
    }
}
