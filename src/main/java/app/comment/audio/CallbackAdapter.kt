/*
 * Dispatches a one-argument callback by [kind]. Each branch casts the bound receiver and the
 * argument to the types that branch expects, then forwards the call to a view model, an opener or
 * a helper. It returns either Unit or the result of that call. The secondary constructor binds
 * kind 0 to updateCommentState on a content detail view model. Pairing a kind with a receiver of
 * another type fails with ClassCastException at the cast.
 */
package app.comment.audio

import android.view.KeyEvent
import app.cache.relation.CommentWithUser
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.chat.ChatViewModel
import app.contentdetail.ContentDetailViewModel
import app.editor.EditorViewModel
import app.feed.FeedFilter
import app.feed.FeedSearchViewModel
import app.feed.FeedViewModel
import app.form.FormViewModel
import app.opener.ContentOpener
import app.scope.CloseableScope
import app.settings.SettingsSection
import app.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Function reference bound to [boundReceiver]; [kind] selects which target member is invoked.
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Builds the kind 0 adapter, so invoking it with a comment list launches the comment-state
     * update on the view model's scope.
     */
    constructor(viewModel: ContentDetailViewModel) : this(
        1,
        viewModel,
        ContentDetailViewModel::class.java,
        "updateCommentState",
        "updateCommentState(Ljava/util/List;)V",
        0,
        0,
    )

    override fun invoke(o: Any?): Any? {
        // Kinds that share a branch, such as 20 to 23, run the same code, and any kind not listed
        // falls through to the last branch.
        when (kind) {
            0 -> {
                val comments = o as List<*>
                val viewModel = boundReceiver as ContentDetailViewModel
                (viewModel.scopeHolder.scope as CloseableScope).launch { UpdateCommentStateJob(comments).run() }
                return Unit
            }
            1 -> return (boundReceiver as bc.r_2).a(o) as ac.a_2
            2 -> {
                val directive = boundReceiver as bc.m_2
                val spec = directive.a
                val value = (spec.a.a(o) as Number).toInt()
                val names = directive.b
                // The argument maps to an int, which is offset by spec.b before it indexes names,
                // so with spec.b 1 and value 3 the result is names[2]. A value below spec.b or
                // past the end of the list gives the descriptive message string instead of null.
                return names.getOrNull(value - spec.b)
                    ?: "The value $value of ${spec.d} does not have a corresponding string representation"
            }
            3 -> return (boundReceiver as bc.r_2).a.get(o)
            4 -> return (boundReceiver as bc.q_2).test(o)
            5 -> return true
            6, 7 -> return (boundReceiver as bc.r_2).a(o) as Int?
            8, 9, 10, 11, 13, 16 -> {
                (boundReceiver as Gb.g).set(o as CommentWithUser?)
                return Unit
            }
            12 -> {
                (boundReceiver as ContentDetailViewModel).onCommentTextChanged(o as String)
                return Unit
            }
            14, 15 -> {
                (boundReceiver as Gb.g).set(o as Boolean)
                return Unit
            }
            // Returns whatever h gives for the continuation, unlike most branches, which return
            // Unit.
            17 -> return (boundReceiver as io.ktor.utils.io.J_2).h(o as Continuation<*>)
            18 -> {
                (boundReceiver as FeedSearchViewModel).onSearchQueryChanged(o as String)
                return Unit
            }
            19 -> {
                (boundReceiver as FeedViewModel).filter.value = o as FeedFilter
                return Unit
            }
            20, 21, 22, 23 -> {
                (boundReceiver as ContentOpener).open(o as ContentSimpleWithAuthorsSimple)
                return Unit
            }
            24 -> {
                val keyEvent: KeyEvent = (o as B1.b_2).a
                val input = boundReceiver as q0.u0_2
                val undoState = input.f
                val editable = input.d
                // consumed starts true and is cleared on every path that does not handle the
                // event, and it is returned as the Boolean result.
                var consumed = true
                // A key that yields a code point becomes typed text, and all other keys fall
                // through to the command lookup.
                val typed = if (q0.C_2.B(keyEvent)) {
                    val codePoint = input.i.a(keyEvent)
                    if (codePoint != null) Z1.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1) else null
                } else {
                    null
                }
                if (typed != null) {
                    if (editable) {
                        input.a(listOf(typed))
                        // After the typed text is committed, undoState.a is reset to null.
                        undoState.a = null
                    } else {
                        // On a read-only input the typed text is not applied and the event stays
                        // unconsumed.
                        consumed = false
                    }
                } else if (B1.c_2.c(keyEvent) == 2) {
                    val command = input.j.b(keyEvent)
                    // A command whose a flag is set runs only on an editable input, while other
                    // commands run regardless.
                    if (command != null && (!command.a || editable)) {
                        // The action may clear this flag, and its final value becomes the returned
                        // consumed value.
                        val handled = Ref.BooleanRef()
                        handled.element = true
                        val action = d0.E_2(command, input, handled, 10)
                        val value = input.c
                        val selection = E0.P0_2(value, input.g, input.a.d(), undoState)
                        action.invoke(selection)
                        // Report the new value only when selection or text changed.
                        if (!U1.X_2.c(selection.f, value.b) || selection.g != value.a) {
                            input.k.invoke(Z1.x_2.a(value, selection.g, selection.f, 4))
                        }
                        input.h?.e = true
                        consumed = handled.element
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                return consumed
            }
            25 -> {
                (boundReceiver as EditorViewModel).onTextChanged(o as String)
                return Unit
            }
            26 -> {
                (boundReceiver as SettingsViewModel).selectedSection.value = o as SettingsSection
                return Unit
            }
            27 -> {
                (boundReceiver as ChatViewModel).onMessageChanged(o as String)
                return Unit
            }
            28 -> {
                val text = o as String
                (boundReceiver as FormViewModel).uiState.update { it.copy(text = text, error = null, isLoading = false) }
                return Unit
            }
            else -> {
                val position = (o as o1.b_2).a
                val node = boundReceiver as w0.i_2
                // The launch happens only when this lookup finds a value, and otherwise the branch
                // just returns Unit.
                val local = J1.l_2.h(node, x0.g.a) as x0.f_2?
                if (local != null) {
                    val callback = w0.g(node, position)
                    node.coroutineScope.launch(
                        block = w0.h_2(node, position, local, callback, null) as suspend CoroutineScope.() -> Unit,
                    )
                }
                return Unit
            }
        }
    }
}
