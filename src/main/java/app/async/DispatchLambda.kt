/*
 * Runs one of thirty small callbacks behind a single function type, picked by the integer kind
 * fixed at construction, with target as the value each body works on. Each call casts target and
 * the argument to the types its branch expects, so passing the wrong kind or argument ends in a
 * ClassCastException. Several branches write a fresh UI state into a view model's state flow with
 * a compare-and-set loop, and others reset loading flags, link coroutine jobs, handle pointer
 * changes or read feedback rows from a database connection. Most branches return Unit; a few
 * return a computed value.
 */
package app.async

import android.content.ClipDescription
import app.action.DetailUiState
import app.action.DetailViewModel
import app.action.ImageUploadViewModel
import app.action.MainUiState
import app.action.MainViewModel
import app.action.PublishViewModel
import app.action.RegisterViewModel
import app.article.ProgressEmitter
import app.cache.relation.FeedbackWithOptionalUser
import app.config.SerialModules
import app.content.UserFeedbackDao
import app.entity.Feedback
import app.entity.UserEntity
import app.http.ClientSetupLambda
import app.model.ObjectStringPair
import app.notifications.DownloadsViewModel
import app.notifications.HomeViewModel
import app.notifications.NewLikeFavoriteState
import app.pages.CacheState
import app.pages.CacheStore
import app.pages.Json
import app.pages.JsonState
import app.pages.MapState
import app.pages.MapStateStore
import app.publish.DefaultSessionModel
import app.publish.LongPollViewModel
import app.publish.MediaUploadViewModel
import app.publish.ReEditViewModel
import app.sync2.LikeAndFavoriteResult
import data.track.TrackerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import selection.Duration
import selection.SelectionMode
import selection.TextLayoutCache

// Several small lambda bodies sharing one class; [kind] selects the body, [target] is its captured value.
class DispatchLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * Returns Any? because the branches return different things: Unit, a Boolean, a count or a
     * list. Kinds 0 to 28 have their own branch; any other kind, negative ones included, falls to
     * the last branch, which expects a Feedback target.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val command: Command = target as Command
                command.execute(p as Z1.g)
                return Unit
            }
            1 -> {
                val layoutState: LayoutBoundsState = target as LayoutBoundsState
                val coordinates: H1.z_2 = p as H1.z_2
                // A null bounds value is replaced by the constant e of the same type, so the call
                // on the return line always gets a non-null first argument.
                var value: o1.c_2? = layoutState.layout.bounds.value
                if (value == null) {
                    value = o1.c_2.e
                }
                // Without the layout's own coordinates the branch cannot go on: it passes the
                // message to g0.a_2.d and throws instead of returning.
                val ownCoordinates: H1.z_2 = layoutState.coordinates.current() ?: run {
                    g0.a_2.d("Required value was null.")
                    throw B2.h_2()
                }
                return w0.j_2.f(value, ownCoordinates, coordinates)
            }
            2 -> {
                val mediaTypes: AcceptedMediaTypes = target as AcceptedMediaTypes
                val clipDescription: ClipDescription? = (p as l1.d_2).a.getClipDescription()
                // The list is rebuilt on every call by invoking the target, so changes to the
                // accepted types apply to the next check.
                val iterable: Iterable<a0.a_2> = mediaTypes.invoke() as Iterable<a0.a_2>
                for (mediaType in iterable) {
                    // The entry equal to a0.a_2.c matches without looking at the clip; every other
                    // entry needs a clip description that reports its mime type. The first match
                    // returns true, and an empty list gives false.
                    val matchesAll: Boolean = mediaType == a0.a_2.c
                    if (matchesAll || (clipDescription != null && clipDescription.hasMimeType(mediaType.a))) {
                        return true
                    }
                }
                return false
            }
            3 -> {
                val viewModel: HomeViewModel = target as HomeViewModel
                viewModel.refreshing.value = false
                return Unit
            }
            4 -> {
                val viewModel: DownloadsViewModel = target as DownloadsViewModel
                val result: ObjectStringPair = p as ObjectStringPair
                val stateFlow = viewModel.uiState
                // Retries until the compare-and-set on the state flow succeeds.
                do {
                    val current = stateFlow.value
                    // A null payload sets all six fields to null, so the new state clears every
                    // like and favorite list. The payload is read again on each retry.
                    val data: LikeAndFavoriteResult? = result.data as LikeAndFavoriteResult?
                    val postLikes = if (data != null) data.postLikes else null
                    val postFavorites = if (data != null) data.postFavorites else null
                    val commentLikes = if (data != null) data.commentLikes else null
                    val commentFavorites = if (data != null) data.commentFavorites else null
                    val replyLikes = if (data != null) data.replyLikes else null
                    val replyFavorites = if (data != null) data.replyFavorites else null
                } while (!stateFlow.compareAndSet(current, NewLikeFavoriteState(postLikes, postFavorites, commentLikes, commentFavorites, replyLikes, replyFavorites)))
                return Unit
            }
            5 -> {
                val listener: ProgressEmitter = target as ProgressEmitter
                val response: Na.c_2 = p as Na.c_2
                return Oa.b_2.a(response.b(), response.e(), a6.a_2.j(response), listener)
            }
            6 -> {
                val setup: ClientSetupLambda = target as ClientSetupLambda
                setup.invoke(p as Ba.f_2)
                return Unit
            }
            7 -> {
                val requestJob: CompletableJob = target as CompletableJob
                // Used as a completion handler: a null cause means the engine job finished
                // normally.
                val cause: Throwable? = p as Throwable?
                val logger = Ba.P_2.a
                if (cause != null) {
                    logger.i("Cancelling request because engine Job failed with error: $cause")
                    // The engine's error is wrapped as the cause of the CancellationException, so
                    // whoever watches the request job can still reach the original failure.
                    requestJob.cancel(CancellationException("Engine failed", cause))
                } else {
                    logger.i("Cancelling request because engine Job completed")
                    // On normal completion the request job is completed rather than cancelled, so
                    // its own children decide when it finishes.
                    requestJob.complete()
                }
                return Unit
            }
            8 -> {
                val handle: DisposableHandle = target as DisposableHandle
                handle.dispose()
                return Unit
            }
            9 -> {
                val request: La.c_2 = target as La.c_2
                val cause: Throwable? = p as Throwable?
                val job: CompletableJob = request.e as CompletableJob
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                return Unit
            }
            10 -> {
                val job: Job = target as Mb.A0_2
                // A null cause cancels the job with the default cancellation exception.
                job.cancel(null)
                return Unit
            }
            11 -> {
                val database: C4.z_2 = target as C4.z_2
                // Stores the argument in field h of the target and replaces any earlier value.
                database.h = p as Q4.a_2
                return Unit
            }
            12 -> {
                val viewModel: MainViewModel = target as MainViewModel
                val result: ObjectStringPair = p as ObjectStringPair
                val stateFlow = viewModel.uiState
                do {
                    val current = stateFlow.value
                    // The previous state is used only as the value expected by compare-and-set;
                    // the new MainUiState is built from the payload list alone, and a null list is
                    // kept as null.
                    val items: List<*>? = result.data as List<*>?
                } while (!stateFlow.compareAndSet(current, MainUiState(items)))
                return Unit
            }
            13 -> {
                val viewModel: DetailViewModel = target as DetailViewModel
                val result: ObjectStringPair = p as ObjectStringPair
                val stateFlow = viewModel.uiState
                do {
                    val current = stateFlow.value
                    // Same replace-by-payload pattern as kind 12, but for the detail screen's
                    // state.
                    val items: List<*>? = result.data as List<*>?
                } while (!stateFlow.compareAndSet(current, DetailUiState(items)))
                return Unit
            }
            14 -> {
                val viewModel: PublishViewModel = target as PublishViewModel
                viewModel.loading.value = false
                return Unit
            }
            15 -> {
                val viewModel: ImageUploadViewModel = target as ImageUploadViewModel
                viewModel.updateLoading(false)
                return Unit
            }
            16 -> {
                val viewModel: RegisterViewModel = target as RegisterViewModel
                val loading = viewModel.loading
                do {
                    // The loop writes false whatever the current value is; compareAndSet fails
                    // only if another writer changes the flag between the read and the write.
                    val current = loading.value
                } while (!loading.compareAndSet(current, false))
                return Unit
            }
            17 -> {
                val detector: E0.r_2 = target as E0.r_2
                val change: D1.w_2 = p as D1.w_2
                // The change's a() is called only when detector.e accepts change.c; otherwise the
                // change is left as it is.
                if (detector.e(change.c)) {
                    change.a()
                }
                return Unit
            }
            18 -> {
                val flag: Ref.BooleanRef = target as Ref.BooleanRef
                // The flag is only ever cleared here, once the nested string has at least one
                // character; this branch never sets it back to true.
                if ((p as E0.E_2).f.a.a.b.length > 0) {
                    flag.element = false
                }
                return Unit
            }
            19 -> {
                val viewModel: DefaultSessionModel = target as DefaultSessionModel
                val loading = viewModel.loading
                do {
                    val current = loading.value
                } while (!loading.compareAndSet(current, false))
                return Unit
            }
            20 -> {
                val viewModel: LongPollViewModel = target as LongPollViewModel
                viewModel.loading.value = false
                return Unit
            }
            21 -> {
                val viewModel: MediaUploadViewModel = target as MediaUploadViewModel
                viewModel.loading.value = false
                return Unit
            }
            22 -> {
                val viewModel: ReEditViewModel = target as ReEditViewModel
                // The argument is only type-checked; the returned value is always built from 1 and
                // the view model.
                p as Q0.A_2
                return E0.V_2(1, viewModel)
            }
            23 -> {
                val tracker: TrackerState = target as TrackerState
                val change: D1.w_2 = p as D1.w_2
                val position: Long = change.c
                // Three outcomes: missing coordinates consume the change without touching the
                // selection; coordinates for which o() is false, or no selection for this id,
                // leave the change unconsumed; otherwise the selection is updated and the change
                // consumed.
                val coordinates = tracker.coordinatesProvider.invoke() as H1.z_2?
                if (coordinates != null) {
                    val registrar: Duration = tracker.registrar
                    val selectableId: Long = tracker.selectableId
                    if (coordinates.o() && TextLayoutCache.hasSelection(registrar, selectableId)) {
                        if (registrar.updateSelection(coordinates, position, tracker.lastPosition, SelectionMode.DEFAULT, false)) {
                            // lastPosition moves forward only when updateSelection reports true,
                            // so the next move is compared against the last position that was
                            // accepted.
                            tracker.lastPosition = position
                        }
                        change.a()
                    }
                } else {
                    change.a()
                }
                return Unit
            }
            24 -> {
                val query: C4.L_2 = target as C4.L_2
                val statement: P4.c_2 = p as P4.c_2
                // Binds the statement through the query's b callback before stepping it; the
                // result is q0 of the first row, or 0 when there is no row.
                query.b.invoke(statement)
                return if (statement.v0()) statement.q0() else 0
            }
            25 -> {
                val dao: UserFeedbackDao = target as UserFeedbackDao
                val connection: P4.a_2 = p as P4.a_2
                // Rows come newest first, by descending id.
                val statement: P4.c_2 = connection.z0("SELECT * FROM feedbacks ORDER BY id DESC")
                try {
                    // Column indices are looked up by name once, before any row is stepped.
                    val idIndex: Int = w5.a_2.n(statement, "id")
                    val userIdIndex: Int = w5.a_2.n(statement, "userId")
                    val contentIndex: Int = w5.a_2.n(statement, "content")
                    val imagesIndex: Int = w5.a_2.n(statement, "images")
                    val phoneNumIndex: Int = w5.a_2.n(statement, "phoneNum")
                    val createTimeIndex: Int = w5.a_2.n(statement, "createTime")
                    val updateTimeIndex: Int = w5.a_2.n(statement, "updateTime")
                    val stateIndex: Int = w5.a_2.n(statement, "state")
                    // First pass collects the referenced user ids, second pass builds the rows.
                    val usersById = U.v_2(null)
                    while (statement.v0()) {
                        // Rows with a null userId add no key, so they never cause a user lookup.
                        val userKey: Long? = if (statement.isNull(userIdIndex)) null else statement.getLong(userIdIndex)
                        if (userKey != null) {
                            usersById.g(userKey, null)
                        }
                    }
                    // Rewinds the statement so the second loop reads the same rows again from the
                    // start.
                    statement.reset()
                    val relation: UserFeedbackDao = dao
                    // The second pass looks users up in usersById by key, so fetchUsers is called
                    // between the two passes with the connection and the keys collected above.
                    relation.fetchUsers(connection, usersById)
                    val feedbacks: ArrayList<FeedbackWithOptionalUser> = ArrayList()
                    while (statement.v0()) {
                        val id = statement.getLong(idIndex)
                        val userId: Long? = if (statement.isNull(userIdIndex)) null else statement.getLong(userIdIndex)
                        val content = statement.c0(contentIndex)
                        val images: String? = if (statement.isNull(imagesIndex)) null else statement.c0(imagesIndex)
                        val phoneNum: Long? = if (statement.isNull(phoneNumIndex)) null else statement.getLong(phoneNumIndex)
                        val createTime = statement.getLong(createTimeIndex)
                        val updateTime: Long? = if (statement.isNull(updateTimeIndex)) null else statement.getLong(updateTimeIndex)
                        // The state column is read as a long and cut down to a Byte, so a stored
                        // 300 becomes 44 (300 minus 256).
                        val state: Byte = statement.getLong(stateIndex).toInt().toByte()
                        val feedback = Feedback(id, userId, content, images, phoneNum, createTime, updateTime, state)
                        val userKey: Long? = if (statement.isNull(userIdIndex)) null else statement.getLong(userIdIndex)
                        // Feedback with no userId is paired with a null user.
                        val user: UserEntity? = if (userKey != null) usersById.c(userKey) as UserEntity? else null
                        feedbacks.add(FeedbackWithOptionalUser(feedback, user))
                    }
                    return feedbacks
                } finally {
                    statement.close()
                }
            }
            26 -> {
                val store: CacheStore = target as CacheStore
                val result: ObjectStringPair = p as ObjectStringPair
                val stateFlow = store.uiState
                do {
                    val current = stateFlow.value
                    // Same replace-by-payload loop, building a CacheState from the payload map.
                    val entries: Map<*, *>? = result.data as Map<*, *>?
                } while (!stateFlow.compareAndSet(current, CacheState(entries)))
                return Unit
            }
            27 -> {
                val store: Json = target as Json
                val result: ObjectStringPair = p as ObjectStringPair
                val stateFlow = store.uiState
                do {
                    val current = stateFlow.value
                    // Same loop again, building a JsonState from the payload map.
                    val entries: Map<*, *>? = result.data as Map<*, *>?
                } while (!stateFlow.compareAndSet(current, JsonState(entries)))
                return Unit
            }
            28 -> {
                val store: MapStateStore = target as MapStateStore
                val result: ObjectStringPair = p as ObjectStringPair
                val stateFlow = store.uiState
                do {
                    val current = stateFlow.value
                    // Same loop again, building a MapState from the payload map.
                    val entries: Map<*, *>? = result.data as Map<*, *>?
                } while (!stateFlow.compareAndSet(current, MapState(entries)))
                return Unit
            }
            else -> {
                val feedback: Feedback = target as Feedback
                val parameters: ab.s_2 = p as Qa.N_2
                // Encodes the whole Feedback with the shared json instance from SerialModules and
                // stores the string under the key "feedback" through e on the argument.
                parameters.e("feedback", SerialModules.json.encodeToString(Feedback.serializer(), feedback))
                return Unit
            }
        }
    }
}
