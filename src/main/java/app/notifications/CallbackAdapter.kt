/*
 * Routes one-argument callbacks to a method on a stored receiver, with the integer kind choosing
 * both the method and the types. Each CallbackAdapter keeps its receiver in the
 * ReceiverFunctionReference base. invoke casts that receiver and p1 to whatever the chosen kind
 * expects. Most kinds pass a String to a view model's onInput or a Continuation to load. Others
 * save a message list, push a comment into a ValueSink, send table invalidations to observers,
 * apply a pull-to-refresh drag, report an error, or switch a clickable node's interaction state on
 * and off. The class holds no mutable fields of its own, so one adapter can be invoked any number
 * of times.
 */
package app.notifications

import app.activity.ReportViewModel
import app.cache.relation.CommentWithUser
import app.clickable.CancelCurrentTask
import app.clickable.CancelPressTask
import app.clickable.ClickableNode
import app.collections.ListUtils
import app.action.DetailViewModel
import app.config.MainViewModel
import app.config.PublishViewModel
import app.action.RegisterViewModel
import app.flow.ValueSink
import app.interaction.InteractionEvent
import app.publish.DefaultSessionModel
import app.publish.LongPollViewModel
import app.publish.MediaUploadViewModel
import app.publish.PageViewModel
import app.publish.PublishArticleViewModel
import app.publish.ReEditViewModel
import app.publish.SessionViewModel
import app.publish.StatusViewModel
import app.publish.VideoViewModel
import app.scope.LaunchScope
import app.tasks.SaveListTask
import app.tracker.InvalidationRegistry
import app.tracker.ObserverEntry
import app.ui.feed.Animator2
import app.ui6.Continuation
import app.ui6.Function1
import app.ui6.Unit
import app.util3.GpsCoordinate
import app.viewmodel.ContextScope
import app.viewmodel.CoroutineLauncher
import kotlin.jvm.internal.ReceiverFunctionReference

/**
 * kind is fixed at construction, and it alone picks the branch that invoke runs. The other
 * arguments go to the ReceiverFunctionReference base, whose receiver field every branch reads back
 * and casts. If a kind is paired with a receiver or argument of another type, the matching as-cast
 * throws ClassCastException when invoke runs.
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : ReceiverFunctionReference(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    /**
     * Most branches return Unit.INSTANCE. Kinds 9, 10, 16 and 19 return whatever load returns, and
     * kind 27 returns the consumed drag as a Float.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects a List and a MessageSettingRoute receiver; the cast checks only
                // that p1 is a List, not what its elements are.
                val messages: List<*> = p1 as List<*>
                val receiver: MessageSettingRoute = this.receiver as MessageSettingRoute
                val store = receiver.store
                // The save runs as a SaveListTask launched in the store's scope, cast to
                // LaunchScope. This branch returns Unit as soon as launch returns, so the result
                // says nothing about whether the list was saved.
                CoroutineLauncher.launch(store.scope as LaunchScope, null, null, SaveListTask(messages, null), 3)
                return Unit.INSTANCE
            }

            1 -> {
                // Kind 1 hands the CommentWithUser to the receiver's ValueSink as it is, with no
                // duplicate check here. A null p1 fails the cast to the non-null type.
                val comment: CommentWithUser = p1 as CommentWithUser
                (this.receiver as ValueSink).set(comment)
                return Unit.INSTANCE
            }

            2 -> {
                // Kind 2 receives the names of invalidated tables. The cast checks only that p1 is
                // a Set, so element types are not verified at this point.
                val tables = p1 as Set<String>
                val registry = this.receiver as InvalidationRegistry
                val lock = registry.lock
                // The observer list is built while the registry lock is held, and the lock is
                // released in finally, so an exception from toList cannot leave the registry
                // locked.
                lock.lock()
                val snapshot: Iterable<*> = try {
                    ListUtils.toList(registry.observers.values)
                } finally {
                    lock.unlock()
                }
                // Iteration starts after unlock, so every notifyByTableNames call runs without the
                // registry lock, on the list taken while it was held.
                val iterator = snapshot.iterator()
                // Each observer is told which of the invalidated tables it watches.
                while (iterator.hasNext()) {
                    (iterator.next() as ObserverEntry).notifyByTableNames(tables)
                }
                return Unit.INSTANCE
            }

            // Kinds 3 to 8, 11, 13, 15, 17, 18 and 20 to 26 all pass the String argument to the
            // receiver's onInput and return Unit. They differ only in the view model type the
            // receiver is cast to, and a null argument fails the non-null String cast in each of
            // them.
            3 -> {
                val url: String = p1 as String
                (this.receiver as MainViewModel).onInput(url)
                return Unit.INSTANCE
            }

            4 -> {
                val url: String = p1 as String
                (this.receiver as DetailViewModel).onInput(url)
                return Unit.INSTANCE
            }

            5 -> {
                val url: String = p1 as String
                (this.receiver as PublishViewModel).onInput(url)
                return Unit.INSTANCE
            }

            6 -> {
                val url: String = p1 as String
                (this.receiver as RegisterViewModel).onInput(url)
                return Unit.INSTANCE
            }

            7 -> {
                val url: String = p1 as String
                (this.receiver as DefaultSessionModel).onInput(url)
                return Unit.INSTANCE
            }

            8 -> {
                val url: String = p1 as String
                (this.receiver as PublishArticleViewModel).onInput(url)
                return Unit.INSTANCE
            }

            // Kinds 9, 10, 16 and 19 pass the Continuation to load and return its result unchanged
            // instead of Unit.
            9 -> {
                val res: Continuation<*> = p1 as Continuation<*>
                return (this.receiver as PublishArticleViewModel).load(res)
            }

            10 -> {
                val res: Continuation<*> = p1 as Continuation<*>
                return (this.receiver as PublishArticleViewModel).load(res)
            }

            11 -> {
                val url: String = p1 as String
                (this.receiver as LongPollViewModel).onInput(url)
                return Unit.INSTANCE
            }

            12 -> {
                // Kinds 12 and 14 both forward a GpsCoordinate to
                // MediaUploadViewModel.updateLocation and return Unit.
                val location: GpsCoordinate = p1 as GpsCoordinate
                (this.receiver as MediaUploadViewModel).updateLocation(location)
                return Unit.INSTANCE
            }

            13 -> {
                val url: String = p1 as String
                (this.receiver as MediaUploadViewModel).onInput(url)
                return Unit.INSTANCE
            }

            14 -> {
                val location: GpsCoordinate = p1 as GpsCoordinate
                (this.receiver as MediaUploadViewModel).updateLocation(location)
                return Unit.INSTANCE
            }

            15 -> {
                val url: String = p1 as String
                (this.receiver as MediaUploadViewModel).onInput(url)
                return Unit.INSTANCE
            }

            16 -> {
                val res: Continuation<*> = p1 as Continuation<*>
                return (this.receiver as VideoViewModel).load(res)
            }

            17 -> {
                val url: String = p1 as String
                (this.receiver as VideoViewModel).onInput(url)
                return Unit.INSTANCE
            }

            18 -> {
                val url: String = p1 as String
                (this.receiver as VideoViewModel).onInput(url)
                return Unit.INSTANCE
            }

            19 -> {
                val res: Continuation<*> = p1 as Continuation<*>
                return (this.receiver as VideoViewModel).load(res)
            }

            20 -> {
                val url: String = p1 as String
                (this.receiver as StatusViewModel).onInput(url)
                return Unit.INSTANCE
            }

            21 -> {
                val url: String = p1 as String
                (this.receiver as SessionViewModel).onInput(url)
                return Unit.INSTANCE
            }

            22 -> {
                val url: String = p1 as String
                (this.receiver as ReEditViewModel).onInput(url)
                return Unit.INSTANCE
            }

            23 -> {
                val url: String = p1 as String
                (this.receiver as ReEditViewModel).onInput(url)
                return Unit.INSTANCE
            }

            24 -> {
                val url: String = p1 as String
                (this.receiver as PageViewModel).onInput(url)
                return Unit.INSTANCE
            }

            25 -> {
                val url: String = p1 as String
                (this.receiver as PageViewModel).onInput(url)
                return Unit.INSTANCE
            }

            26 -> {
                val url: String = p1 as String
                (this.receiver as ReportViewModel).onInput(url)
                return Unit.INSTANCE
            }

            27 -> {
                // Kind 27 applies a pull delta to an Animator2 and returns how much of it was
                // consumed. While isRefreshing is true nothing is updated and 0.0 is returned. Any
                // Number is accepted as the delta and converted to Float.
                val delta: Float = (p1 as Number).toFloat()
                val pullState = this.receiver as Animator2
                val refreshing = pullState.isRefreshing()
                val pulled = pullState.distancePulled
                val threshold = pullState.threshold
                var result = 0.0f
                if (!refreshing) {
                    // The pulled distance never drops below zero. With 10 pulled and a delta of
                    // -30, newPulled is clamped to 0 and consumed is -10 rather than -30.
                    var newPulled = pulled.floatValue() + delta
                    if (newPulled < 0.0f) {
                        newPulled = 0.0f
                    }
                    // consumed is measured against the old pulled value before distancePulled is
                    // overwritten on the next line.
                    val consumed = newPulled - pulled.floatValue()
                    pulled.updateFloat(newPulled)
                    val position: Float
                    // Up to the threshold the indicator position is adjustedDistance itself; past
                    // it, the position grows more slowly than the distance.
                    if (pullState.adjustedDistance() <= threshold.floatValue()) {
                        position = pullState.adjustedDistance()
                    } else {
                        // overshoot past the threshold is clamped to [0, 2] and eased
                        val overshoot = Math.abs(pullState.adjustedDistance() / threshold.floatValue()) - 1.0f
                        if (!(overshoot < 0.0f)) {
                            result = overshoot
                        }
                        if (result > 2.0f) {
                            result = 2.0f
                        }
                        // Take threshold 100 and adjustedDistance 150: overshoot is 0.5, eased is
                        // 0.5 - 0.25/4 = 0.4375, and position is 100 * 0.4375 + 100 = 143.75. At
                        // adjustedDistance 300 or more, overshoot is held at 2, eased is 2 - 4/4 =
                        // 1, and position stops at 200, twice the threshold.
                        val eased = result - Math.pow(result.toDouble(), 2.0).toFloat() / 4
                        position = threshold.floatValue() * eased + threshold.floatValue()
                    }
                    pullState.position.updateFloat(position)
                    // result briefly held the clamped overshoot and is overwritten here, so the
                    // value returned is the consumed drag, not the easing input.
                    result = consumed
                }
                return result
            }

            28 -> {
                // Kind 28 passes the Throwable to the receiver's handleError and returns Unit.
                val th: Throwable = p1 as Throwable
                (this.receiver as ContextScope).handleError(th)
                return Unit.INSTANCE
            }

            else -> {
                // Every kind outside 0 to 28 lands here and switches a ClickableNode on or off.
                // true only calls onActivated. false cancels tracked interactions and then resets
                // the node.
                val active: Boolean = p1 as Boolean
                val node = this.receiver as ClickableNode
                val interactions = node.interactions
                if (active) {
                    node.onActivated()
                } else {
                    // Cancel tasks are launched only when interactionSource is non-null. The
                    // clear, the reset of currentInteraction and onDeactivated below run in either
                    // case.
                    if (node.interactionSource != null) {
                        // walk the occupied slots of the interaction map and cancel each one
                        val values = interactions.values
                        val metadata = interactions.metadata
                        // Each metadata Long is read as eight byte-sized slot entries, matching
                        // the values index i * 8 + j. lastIndex is size - 2, so with fewer than
                        // two words the scan is skipped and only the reset below runs.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Words that fail this mask test are skipped whole. In the others
                                // each byte is checked in turn from the low end, and a byte below
                                // 128 marks an occupied slot whose InteractionEvent is cancelled.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // slotCount is 8 for every word before lastIndex and 7 for the
                                    // word at lastIndex. For example, with lastIndex 2 and i = 1,
                                    // i - lastIndex is -1, its inv is 0 and ushr 31 gives 0. With
                                    // i = 2, inv(0) is -1, and ushr 31 gives 1.
                                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until slotCount) {
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot j of word i maps to values index i * 8 + j; for
                                            // example, word 1, slot 3 is index 11.
                                            val press = values[(i shl 3) + j] as InteractionEvent
                                            // Each press gets its own CancelPressTask in the
                                            // node's coroutine scope. These launches happen before
                                            // interactions.clear below, so each task already holds
                                            // its press object.
                                            CoroutineLauncher.launch(
                                                node.coroutineScope, null, null,
                                                CancelPressTask(node, press, null), 3,
                                            )
                                        }
                                        slot = slot shr 8
                                    }
                                    // A word with fewer than eight slots can only be the one at
                                    // lastIndex, so the scan ends there.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        val current = node.currentInteraction
                        if (current != null) {
                            // The current interaction, when present, is cancelled by its own
                            // CancelCurrentTask, separately from the presses held in the map.
                            CoroutineLauncher.launch(node.coroutineScope, null, null, CancelCurrentTask(node, current, null), 3)
                        }
                    }
                    // The map is cleared and currentInteraction is nulled before onDeactivated is
                    // called, so the node holds no tracked interactions by then.
                    interactions.clear()
                    node.currentInteraction = null
                    node.onDeactivated()
                }
                return Unit.INSTANCE
            }
        }
    }
}
