/*
 * Routes touch gestures to one of several targets, with kind choosing the behaviour and target
 * cast to the type that kind expects. Kind 0 drives a camera layout: a double tap switches zoom
 * and a confirmed single tap focuses at the tapped point. Kind 2 forwards long presses to an n_2
 * target, and kind 3 zooms and pans a GestureCropImageView. Any other combination falls back to
 * the SimpleOnGestureListener defaults. A target whose type does not match its kind makes the cast
 * throw ClassCastException.
 */
package app.gesture

import A.B_2
import A.C0_2
import A.h0_2
import A.i0_2

import app.camera.CameraLayout
import app.focus.FocusTask

import C.w_2

import W7.n_2

import android.graphics.Point
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.lifecycle.D_2

import com.yalantis.ucrop.view.GestureCropImageView

import java.util.concurrent.TimeUnit

/** Handles gestures using SimpleOnGestureListener; [kind] selects how [target] reacts. */
class GestureHandler(
    val kind: Int,
    val target: Any,
) : GestureDetector.SimpleOnGestureListener() {

    private fun handleEvent(event: MotionEvent) {
    }

    override fun onDoubleTap(event: MotionEvent): Boolean =
        when (kind) {
            0 -> {
                val listener = (target as GestureTouchHandler).listener
                if (listener != null) {
                    event.x
                    event.y
                    val zoomState = listener.zoomState as D_2<*>
                    val cameraLayout = listener.cameraView as CameraLayout
                    // Nothing happens unless double-tap zoom is enabled and the zoom state holds a
                    // value. Kind 0 still returns true in that case, so the tap counts as handled.
                    if (cameraLayout.doubleTapZoomEnabled && zoomState.c() != null) {
                        // Zoomed in: reset the zoom, otherwise zoom to the middle.
                        if ((zoomState.c() as C0_2).c() > (zoomState.c() as C0_2).b()) {
                            cameraLayout.cameraControl.b(0.0f)
                        } else {
                            cameraLayout.cameraControl.b(0.5f)
                        }
                    }
                }
                true
            }
            1 -> {
                event.x
                event.y
                true
            }
            3 -> {
                val view = (target as GestureCropImageView)
                val doubleTapTargetScale = view.doubleTapTargetScale
                val x = event.x
                val y = event.y
                // The target scale is capped at maxScale. For example, a double-tap scale of 5
                // with maxScale 3 gives 3.
                val scale = if (doubleTapTargetScale > view.maxScale) {
                    view.maxScale
                } else {
                    doubleTapTargetScale
                }
                val currentScale = view.currentScale
                // The task receives the change in scale rather than the final scale. With
                // currentScale 1 and scale 3 it gets 2, applied around the tap point.
                val zoomTask = ia.b_2(view, currentScale, scale - currentScale, x, y)
                // The task is stored on the view before View.post queues it on the view's UI
                // thread.
                view.w0 = zoomTask
                view.post(zoomTask)
                // The zoom is queued, but the return value comes from the base listener, which is
                // false by default.
                super.onDoubleTap(event)
            }
            else -> super.onDoubleTap(event)
        }

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean = when (kind) {
        0 -> true
        2 -> {
            // The cast still throws for a target of the wrong type, even though the fling is
            // reported as not handled.
            target as n_2
            false
        }
        else -> super.onFling(event1, event2, velocityX, velocityY)
    }

    override fun onLongPress(event: MotionEvent) {
        when (kind) {
            0 -> {}
            2 -> {
                val attacher = (target as n_2)
                // The long press goes to k0's onLongClick with attacher.y and is skipped when k0
                // is null.
                attacher.k0?.onLongClick(attacher.y)
            }
            else -> super.onLongPress(event)
        }
    }

    override fun onScroll(
        event1: MotionEvent?,
        event2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean = when (kind) {
        3 -> {
            (target as GestureCropImageView).d(-distanceX, -distanceY)
            true
        }
        else -> super.onScroll(event1, event2, distanceX, distanceY)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean =
        when (kind) {
            0 -> {
                val listener = (target as GestureTouchHandler).listener
                if (listener != null) {
                    val x = event.x
                    val y = event.y
                    val cameraLayout = listener.cameraView as CameraLayout
                    if (cameraLayout.tapFocusEnabled) {
                        val meteringPointFactory: i0_2 = cameraLayout.previewView.meteringPointFactory
                        val factory = meteringPointFactory as Q.l_2
                        val coordinates = floatArrayOf(x, y)
                        // The factory's lock covers reading matrix d and mapping through it. If d
                        // is null, the block returns false without mapping anything.
                        val mapped = synchronized(factory) {
                            val matrix = factory.d ?: return@synchronized false
                            // mapPoints overwrites coordinates in place with the mapped x and y.
                            matrix.mapPoints(coordinates)
                            true
                        }
                        // Without a transform matrix the factory's fallback point is used.
                        val point = if (mapped) PointF(coordinates[0], coordinates[1]) else Q.l_2.e
                        val meteringPoint = h0_2()
                        meteringPoint.a = point.x
                        meteringPoint.b = point.y
                        meteringPoint.c = meteringPointFactory.a
                        val builder = B_2(meteringPoint)
                        // Field a of the builder is set to 3000 ms.
                        builder.a = TimeUnit.SECONDS.toMillis(3L)
                        val action = B_2(builder)
                        // The focus indicator starts and a result is awaited only when this check
                        // accepts the action.
                        if (cameraLayout.camera.b.b(action)) {
                            cameraLayout.cameraControl.c()
                            cameraLayout.focusView.setDisappear(false)
                            // The indicator is placed at the raw view coordinates, truncated to
                            // ints, not at the mapped point. For example, 120.7 becomes 120.
                            cameraLayout.focusView.startFocus(Point(x.toInt(), y.toInt()))
                            val future = (cameraLayout.cameraControl.d as w_2).e(action)
                            // FocusTask is registered on the future together with the layout's
                            // main executor.
                            future.a(FocusTask(listener, future, false, 2), cameraLayout.mainExecutor)
                        }
                    }
                }
                true
            }
            else -> super.onSingleTapConfirmed(event)
        }
}
