package app.task

import android.graphics.Bitmap
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.util.LongSparseArray
import androidx.activity.ComponentActivity
import audio.AudioStore
import back.BackCallback
import bitmaps.Bitmap2
import bitmaps.Event
import callbacks.ActionRunnable
import callbacks.Callback
import client.HttpClient
import core.Unit
import dispatch.Dispatcher
import effects.Marker
import effects.ViewHolder
import java.util.concurrent.Executor
import jobs.ActivityViewModel
import jobs.Command
import jobs.Dispatch
import jobs.ErrorTask
import jobs.Executor2
import jobs.FailureTask
import jobs.Forwarder
import jobs.Job
import jobs.Result
import jobs.ResultHolder
import keys.Key
import locks.Releasable
import metrics.EventCallback
import metrics.MetricsHolder
import network.AudioHelper
import network.Failure
import network.FunctionReference
import network.Looper2
import network.NetworkCallback
import network.NetworkMonitor
import network.Scheduler
import network.Task
import network.TelephonyCallback
import playback.MessageViewModel
import playback.Timeline
import player.CompositeTimeline
import player.ItemProcessor
import player.ItemState
import player.Lock
import player.Player
import app.publish.LifecycleObserverAdapter
import requests.OutputHost
import requests.Request
import requests.RequestRunnable
import resume.Host
import resume.Item
import sessions.Session
import sinks.Sink
import snap.Holder
import app.scroll.snap.Update
import source.MediaPeriodId
import transforms.Transform
import app.ui2.HashCombiner
import wrappers.Wrapper

/**
 * Runs one of many unrelated actions chosen by kind, so a single Runnable type can be posted for
 * every case. Each branch of run casts target and argument to the types that branch expects, so a
 * kind paired with the wrong objects throws ClassCastException when run, not when built. The pair
 * is fixed at construction and never changes, so running the same instance twice repeats the same
 * action.
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Always builds a kind 2 task, the branch that removes a view holder from a list. Only the
     * list and the holder are kept as target and argument.
     */
    constructor(target: java.util.ArrayList<*>?, argument: ViewHolder?, marker: Marker?) : this(2, target, argument)

    /**
     * Keeps the caller's kind and stores the job and exception as target and argument. The time
     * value is not stored in the instance.
     */
    constructor(target: Job?, argument: Exception?, time: Long, kind: Int) : this(kind, target, argument)

    override fun run() {
        // Any kind not listed below, including negative values, falls through to the final bitmap
        // draw branch.
        when (kind) {
            0 -> {
                val sh = target as ServiceHolder
                val callback = argument as Callback?
                val current = sh.callback
                // The reference check (===) clears the callback only if it is still the one this
                // task was made for. A different callback registered since then is kept. The
                // binding below is disposed in every case.
                if (current != null && current === callback) {
                    sh.callback = null
                    sh.callbackData = null
                }
                // Reading binding into a local first means dispose and the null assignment act on
                // the same object seen by the null check.
                val r = sh.binding
                if (r != null) {
                    r.dispose()
                    sh.binding = null
                }
            }
            1 -> {
                val h = target as Host
                val item = argument as Item?
                h.resume(item, Unit.INSTANCE)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = target as java.util.ArrayList<Any?>
                val view = argument as ViewHolder?
                if (list.contains(view)) {
                    list.remove(view)
                    // The owner's view receives the state carried by the removed holder.
                    val wca = view!!.owner
                    HashCombiner.applyState(wca.view, view.state)
                }
            }
            3 -> {
                val activity = target as ComponentActivity
                val callback = argument as BackCallback?
                activity.a.a(LifecycleObserverAdapter(1, callback, activity))
            }
            4 -> {
                val ctx = target as android.content.Context
                val helper = argument as AudioHelper?
                AudioStore.audioManager = ctx.getSystemService("audio") as AudioManager?
                helper!!.start()
            }
            5 -> {
                val holder = target as Holder
                val transform = argument as Transform
                // The holder's state is replaced before the liveness check below. If the poster
                // thread has died, the new state is still stored but no Task is posted.
                val newViews = transform.apply(holder.state)
                holder.state = newViews
                val task = Task(holder, newViews, 1)
                val looper = holder.poster as Looper2
                val handler = looper.handler
                val thread = handler.looper.thread
                // Posting to a handler whose looper thread has ended would not run, so the post
                // happens only while that thread is alive.
                if (thread.isAlive) {
                    looper.post(task)
                }
            }
            6 -> {
                val monitor = target as NetworkMonitor?
                val ctx = argument as android.content.Context
                val filter = android.content.IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // The receiver is built with mode 0 and the monitor. From then on, every
                // connectivity change broadcast reaches the monitor until the receiver is
                // unregistered elsewhere.
                val receiver = NetworkCallback(0, monitor)
                ctx.registerReceiver(receiver, filter)
            }
            7 -> {
                val network = target as NetworkCallback
                val ctx = argument as android.content.Context
                val monitor = network.owner as NetworkMonitor
                val cm = ctx.getSystemService("connectivity") as android.net.ConnectivityManager?
                // Connection type code derived from the active network and its subtype
                val type = run {
                    if (cm != null) {
                        val info = try {
                            cm.activeNetworkInfo
                        } catch (exc: java.lang.SecurityException) {
                            // The label return leaves only the run block with 0. The rest of this
                            // branch still executes and dispatches that 0.
                            return@run 0
                        }
                        if (info != null) {
                            if (info.isConnected) {
                                val networkType = info.type
                                when (networkType) {
                                    1 -> 2
                                    9 -> 7
                                    0, 4, 5 -> {
                                        val subType = info.subtype
                                        run {
                                            val localSubtype = subType
                                            when (localSubtype) {
                                                1, 2 -> 3
                                                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                                13 -> 5
                                                18 -> 2
                                                // Subtype 20 maps to 9 only on SDK 29 or later. On
                                                // older releases it gives 0, the same code as when
                                                // no manager is present.
                                                20 -> {
                                                    if (android.os.Build.VERSION.SDK_INT >= 29) {
                                                        9
                                                    } else {
                                                        0
                                                    }
                                                }
                                                else -> 6
                                            }
                                        }
                                    }
                                    6 -> 5
                                    else -> 8
                                }
                            } else {
                                1
                            }
                        } else {
                            1
                        }
                    } else {
                        0
                    }
                }
                // Only code 5 on SDK 31 or later takes the telephony path. In that path the
                // monitor receives no direct update unless registration throws. All other codes
                // are dispatched unchanged.
                if (android.os.Build.VERSION.SDK_INT >= 31 && type == 5) {
                    try {
                        val manager = ctx.getSystemService("phone") as android.telephony.TelephonyManager
                        val callback = TelephonyCallback(monitor)
                        // The callback is registered on the monitor's executor and removed again
                        // at once. The cast requires that executor to be a
                        // java.util.concurrent.Executor.
                        manager.registerTelephonyCallback(monitor.executor as Executor, callback)
                        manager.unregisterTelephonyCallback(callback)
                    } catch (exc: RuntimeException) {
                        // If either telephony call fails with a RuntimeException, the plain code 5
                        // is dispatched instead.
                        monitor.dispatchUpdate(5)
                    }
                } else {
                    monitor.dispatchUpdate(type)
                }
            }
            8 -> {
                val holder = target as Releasable
                val function = argument as Runnable?
                try {
                    // The finally block releases the holder even when the runnable throws or is
                    // null. The exception still propagates out of run after release.
                    function!!.run()
                } finally {
                    holder.release()
                }
            }
            9 -> {
                // The key and the LongSparseArray are passed straight through. Either may be null
                // at the cast.
                HttpClient.process(target as Key?, argument as LongSparseArray<*>?)
            }
            10 -> {
                val task = target as ErrorTask
                val exc = argument as Exception?
                task.callback.accept(MessageViewModel.failure(exc))
            }
            11 -> {
                val task = target as FailureTask
                val exc = argument as Exception?
                task.callback.accept(MessageViewModel.failure(exc))
            }
            12 -> {
                val result = target as Forwarder
                val holder = argument as ResultHolder
                // The holder's entry value is copied into the forwarder's output as it stands at
                // the moment this runs.
                result.output.set(holder.entry.value)
            }
            13 -> {
                val task = target as Result
                val exc = argument as InterruptedException?
                task.callback.accept(MessageViewModel.failure(exc))
            }
            14 -> {
                val task = target as Result
                val exc = argument as Exception?
                task.callback.accept(MessageViewModel.failure(exc))
            }
            15 -> {
                val task = target as Result
                val failure = argument as Failure?
                task.callback.accept(MessageViewModel.failure(failure))
            }
            16 -> {
                val task = target as Result
                val function = argument as FunctionReference
                // Both fields of the function reference are handed to update rather than wrapped
                // as a failure.
                task.callback.update(function.first, function.second)
            }
            17 -> {
                val task = target as Dispatch
                val exc = argument as Exception?
                task.callback.accept(if (exc is MessageViewModel) exc else MessageViewModel.failure(exc))
            }
            18 -> {
                val sink = target as Sink
                val message = argument as MessageViewModel?
                val model = sink.owner as ActivityViewModel
                // The message, possibly null, goes to the callback of the view model that owns the
                // sink.
                model.callback.accept(message)
            }
            19 -> {
                val task = target as Executor2
                val command = argument as Command?
                try {
                    // A null command throws NullPointerException here. Like any other Exception,
                    // it is routed to onError instead of escaping run.
                    command!!.run()
                } catch (exc: Exception) {
                    task.onError(exc)
                }
            }
            20 -> {
                val player = target as Player
                val eventMessage = argument as Update
                // The count from each update is subtracted, and the playback info is applied only
                // when the pending count reaches zero. For example, with 3 pending operations, an
                // update with count 2 leaves 1, so that update is only recorded.
                player.pendingOps -= eventMessage.count
                val nextPending = player.pendingOps
                // A position from any update is kept in pendingPosition even while other
                // operations are still pending, so a later update that brings the count to zero
                // can use it.
                if (eventMessage.hasPosition) {
                    val positionUs = eventMessage.position
                    player.pendingPosition = positionUs
                    player.hasPendingPosition = true
                }
                if (nextPending == 0) {
                    val messages = eventMessage.info
                    val timeline = (messages as ItemProcessor).timeline
                    // Going from a non-empty timeline to an empty one resets the current item
                    // index to -1 and the position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.currentItemIndex = -1
                        player.currentPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelines = (timeline as CompositeTimeline).timelines
                        val list = java.util.Arrays.asList(*timelines)
                        // There must be exactly one child timeline per player item, because each
                        // item's state is assigned the timeline at its own index.
                        network.Preconditions.check(list.size == player.items.size)
                        for (index in 0 until list.size) {
                            val state = player.items[index] as ItemState
                            state.timeline = list[index] as Timeline
                        }
                    }
                    // Starts at Long.MIN_VALUE + 1 and keeps that value unless a discontinuity
                    // below computes a position.
                    var pendingPosition: Long = -9223372036854775807L
                    var discontinuity = true
                    if (player.hasPendingPosition) {
                        val itemDesc = messages.startPosition
                        var matches = false
                        // The update counts as continuous only when both the period id and the
                        // start position equal those in the current playback info.
                        if (messages.periodId == player.playbackInfo.periodId) {
                            matches = (itemDesc == player.playbackInfo.position)
                        }
                        discontinuity = !matches
                        if (discontinuity) {
                            if (!timeline.isEmpty()) {
                                val window = messages.periodId
                                val isAd = window.isAd()
                                if (!isAd) {
                                    val periodId = messages.periodId
                                    val startPosition = messages.startPosition
                                    val period = periodId.uid
                                    val windowStub = player.window
                                    // getPeriod fills the player's shared window object, whose
                                    // positionOffset is then added. For example, start 5,000 plus
                                    // offset 2,000 gives 7,000. Ad periods and empty timelines use
                                    // the start position unchanged.
                                    timeline.getPeriod(period, windowStub)
                                    val durationUs = windowStub.positionOffset
                                    val sum = startPosition + durationUs
                                    pendingPosition = sum
                                } else {
                                    pendingPosition = messages.startPosition
                                }
                            } else {
                                pendingPosition = messages.startPosition
                            }
                        }
                    } else {
                        discontinuity = false
                    }
                    // The flag is cleared once the update is applied, so the next position must
                    // come from a new update.
                    player.hasPendingPosition = false
                    val playingPeriodUpdate = messages
                    // The stored pendingPosition and the locally computed discontinuity position
                    // are passed as separate arguments.
                    player.applyPlaybackInfo(
                        playingPeriodUpdate,
                        1,
                        discontinuity,
                        player.pendingPosition,
                        pendingPosition,
                        -1,
                        false
                    )
                }
            }
            21 -> {
                val holder = target as MetricsHolder
                val event = argument as TrackChangeEvent
                // Kinds 21 to 25 each pass one metrics event unchanged to the holder's playback
                // session, which reports it.
                holder.playbackSession.reportTrackChangeEvent(event)
            }
            22 -> {
                val holder = target as MetricsHolder
                val event = argument as NetworkEvent
                holder.playbackSession.reportNetworkEvent(event)
            }
            23 -> {
                val holder = target as MetricsHolder
                val event = argument as PlaybackErrorEvent
                holder.playbackSession.reportPlaybackErrorEvent(event)
            }
            24 -> {
                val holder = target as MetricsHolder
                val metrics = argument as PlaybackMetrics
                holder.playbackSession.reportPlaybackMetrics(metrics)
            }
            25 -> {
                val holder = target as MetricsHolder
                val event = argument as PlaybackStateEvent
                holder.playbackSession.reportPlaybackStateEvent(event)
            }
            26 -> {
                val claim = target as Session
                val lock = argument as Lock
                // Empty block: only acquires and releases the lock
                synchronized(lock) {}
                val monitor = claim.listener
                val handler = monitor.player.eventReporter
                // The event time is taken for the period tracker's current period id at the moment
                // of sending.
                handler.sendEvent(
                    handler.eventTimeFor(handler.periodTracker.currentPeriodId as MediaPeriodId?),
                    1013,
                    EventCallback(25)
                )
            }
            27 -> {
                val wrapper = target as Wrapper
                val message = argument as Request?
                val observer = (wrapper.owner as OutputHost).session
                val handler = observer.handler
                // With no handler, the request is dropped and nothing is posted.
                if (handler != null) {
                    handler.post(RequestRunnable(observer, message, 9))
                }
            }
            28 -> {
                val loop = target as Dispatcher
                val buffer = argument as Event?
                val scheduler = loop.scheduler as Scheduler
                val runnable = ActionRunnable(17, loop, buffer)
                // The dispatcher and event are wrapped as an action of kind 17, then handed to the
                // scheduler with -1 as the first argument.
                scheduler.schedule(-1, runnable)
            }
            else -> {
                // Reached for every kind outside 0 to 28. The bitmap may be null when it is passed
                // to draw.
                target as Bitmap2
                val bitmap = argument as Bitmap?
                target.draw(bitmap)
            }
        }
    }
}
