/*
 * Supplies the merge step for combined flows: each invoke stores the two latest values and at once
 * runs invokeSuspend, whose caseId branch turns them into a new value for owner. Cases 0 to 2 copy
 * a view model's current UI state with two content relations. Case 3 pairs message summaries with
 * their authors, case 4 sets meSections and selectedSection, and any other caseId chooses between
 * two w4.z_2 values. No branch suspends, so every call returns its result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.publish

import app.cache.relation.ContentWithAuthors
import app.content.MessageSummary
import app.entity.UserEntity
import app.me.ContentViewModel
import app.me.MeSection
import app.content3.MeViewState
import app.model.ApiException
import app.model.ObjectStringPair
import app.model.ObjectStringPairFirst
import app.model.ObjectStringPairSecond
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * owner is cast per caseId to StageSevenContinuation, PublishViewModel, PageViewModel, a List of
 * MessageSummary, ContentViewModel or a w4.H_2; a wrong pairing throws ClassCastException.
 */
class FlowMergeLambda(
    val owner: Any,
    completion: Continuation<Any?>?,
    val caseId: Int,
) : SuspendLambda(3, completion),
    Function3<Any?, Any?, Continuation<Any?>, Any?> {

    private var first: Any? = null
    private var second: Any? = null

    override fun invoke(firstValue: Any?, secondValue: Any?, completion: Continuation<Any?>): Any? {
        // A fresh instance is built for each call, so the stored pair belongs to that call alone
        // and the receiving instance's fields are never touched.
        return FlowMergeLambda(owner, completion, caseId).apply {
            first = firstValue
            second = secondValue
        }.run { invokeSuspend(Result.success(Unit)) }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            0 -> {
                val collection = first as ContentWithAuthors
                val optional = second as ContentWithAuthors
                // Rethrows a failed resume; through invoke the result is always success, so this
                // passes.
                result.throwOnFailure()
                (owner as StageSevenContinuation).uiState.flow.value.copy(collection, optional)
            }

            1 -> {
                val collection = first as ContentWithAuthors
                val optional = second as ContentWithAuthors
                result.throwOnFailure()
                (owner as PublishViewModel).uiState.flow.value.copy(collection, optional)
            }

            2 -> {
                val collection = first as ContentWithAuthors
                val optional = second as ContentWithAuthors
                result.throwOnFailure()
                (owner as PageViewModel).uiState.flow.value.copy(collection, optional)
            }

            3 -> {
                val optional = first as ObjectStringPair<*>
                val collection = second as List<*>
                result.throwOnFailure()
                // Success data: each summary at index i is matched to the user with the same id
                // and to collection[i]. Summaries without a matching user are dropped, so the
                // output can be shorter than owner, while collection needs at least as many
                // entries as owner.
                if (optional is ObjectStringPairSecond<*>) {
                    ObjectStringPairSecond(
                        (owner as List<MessageSummary>).mapIndexedNotNull { i, summary ->
                            val user = (optional.data as List<UserEntity>?)?.find {
                                it.id == summary.userId
                            }
                            if (user != null) {
                                Triple(user, collection[i], summary.count)
                            } else {
                                null
                            }
                        },
                        null,
                    )
                } else if (optional is ApiException) {
                    // The error is rebuilt with its message, and a null message becomes empty
                    // text.
                    ApiException(optional.message ?: "")
                } else {
                    // Any other pair kind resets to an ObjectStringPairFirst with both fields
                    // null.
                    ObjectStringPairFirst(null, null)
                }
            }

            4 -> {
                val collection = first as List<*>
                val selected = second as MeSection
                result.throwOnFailure()
                (owner as ContentViewModel).uiState.flow.value.copy(
                    meSections = collection,
                    selectedSection = selected,
                )
            }

            else -> {
                result.throwOnFailure()
                val previous = first as w4.z_2
                val next = second as w4.z_2
                val loadType = owner as w4.H_2
                // The newer generation wins; within one generation the hint decides.
                if (next.a > previous.a ||
                    (next.a >= previous.a && w4.y.f(next.b, previous.b, loadType))
                ) {
                    next
                } else {
                    previous
                }
            }
        }
    }
}
