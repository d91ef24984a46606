/*
 * Routes a three-argument call to one method on the bound receiver, with caseIndex choosing both
 * the receiver's expected type and the method. The receiver and the reference details live in the
 * FunctionReferenceImpl base. Each branch casts the receiver and the arguments before calling, so
 * a mismatch throws ClassCastException. Most branches read the first two arguments as Long and the
 * third as a no-argument callback, then return Unit; only branches 2 and 3 return their own
 * result. Any caseIndex above 21, or a negative one, falls to the UserWorksViewModel branch.
 */
package app.notifications

import android.content.res.Resources
import android.view.View
import app.channels.ErrorHolder
import app.channels.ReceiveResult
import app.content.ContentLoader
import app.content.ContentRowsReader
import app.contentdetail.ContentDetailViewModel
import app.contentcheck.ReviewViewModel
import app.db.RawQuery
import app.drag.DecorationShadowBuilder
import app.feed.FeedViewModel
import app.geometry.PackedSize
import app.state2.UserWorksViewModel
import app.ui5.ActivityDetailViewModel
import app.ui6.ContextChain
import app.ui6.Continuation
import app.comic.follow.FollowViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function references that share one class; [caseIndex] picks the target
 * method on the bound receiver.
 *
 * @param caseIndex discriminator for which invoke branch to use
 * @param receiver the bound receiver object
 */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped, so the casts in each branch are the only check that the caller's
     * values match the branch picked by caseIndex.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // MainViewModel: launchRequest(bound)
                val p1v = (p1 as Number).toLong()
                // Any Number is accepted and narrowed with toLong, so an Int 5 becomes 5L and a
                // Double 2.9 becomes 2L.
                val p2v = (p2 as Number).toLong()
                // launchRequest gets a leading 0 ahead of the two Longs and the callback, which
                // requestWithCallback branches do not pass.
                val p3v = p3 as (() -> Unit)
                (receiver as MainViewModel).launchRequest(0, p1v, p2v, p3v)
            }
            1 -> {
                // MainViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as MainViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            2 -> {
                // ContentLoader: read rows for the loader's variant
                val p1v = p1 as RawQuery
                (p2 as Number).toInt()
                val p3v = p3 as (Continuation<*>)
                val loader = receiver as ContentLoader
                // The loader's variant picks the ContentRowsReader mode: 0, 1 and 2 pass straight
                // through, and any other value, negative included, uses mode 3. This branch
                // returns whatever f_2.q produces instead of Unit.
                return when (loader.variant) {
                    0 -> {
                        val dao = loader.dao
                        // Each arm passes the dao's database, the caller's Continuation, the
                        // reader, and the flags true and false; only the reader's mode differs
                        // between arms.
                        com.bumptech.glide.f_2.q(dao.database, p3v, ContentRowsReader(p1v, dao, 0), true, false)
                    }
                    1 -> {
                        val dao = loader.dao
                        com.bumptech.glide.f_2.q(dao.database, p3v, ContentRowsReader(p1v, dao, 1), true, false)
                    }
                    2 -> {
                        val dao = loader.dao
                        com.bumptech.glide.f_2.q(dao.database, p3v, ContentRowsReader(p1v, dao, 2), true, false)
                    }
                    else -> {
                        val dao = loader.dao
                        com.bumptech.glide.f_2.q(dao.database, p3v, ContentRowsReader(p1v, dao, 3), true, false)
                    }
                }
            }
            3 -> {
                // View: start a drag whose shadow is drawn at the view's density
                // p1's type is never created, so only null gets through
                if (p1 != null) {
                    throw ClassCastException()
                }
                // p2 must be a PackedSize, and its packed value goes to the shadow builder
                // together with the callback from p3.
                val size = (p2 as PackedSize).packedValue
                val p3v = p3 as ((Any?) -> Unit)
                val view: View = receiver as app.platform.HostView
                // Density and font scale are read from the view's resources on every call, so the
                // shadow uses the display metrics in effect at that moment.
                val d: Resources = view.context.resources
                val dctx = app.density.DensityScope(
                    density = d.displayMetrics.density,
                    fontScale = d.configuration.fontScale
                )
                val shadow = DecorationShadowBuilder(dctx, size, p3v)
                // This branch returns the result of ContentLayout.measure for the view and the
                // shadow rather than Unit.
                return app.platform.ContentLayout.measure(view, null, shadow)
            }
            4 -> {
                // ErrorHolder: hand the element to its callback
                p1 as Throwable
                // p1 must be a Throwable, and a null p1 fails the cast as well; the element in p2
                // is passed on unchanged.
                val p2v = p2
                val p3v = p3 as ContextChain
                // elementCallback must be set on the ErrorHolder, or the !! throws
                // NullPointerException before ErrorHandler.handle runs.
                app.delivery.ErrorHandler.handle((receiver as ErrorHolder).elementCallback!!, p2v, p3v)
            }
            5 -> {
                // ErrorHolder: hand the element held by the result to its callback
                p1 as Throwable
                // Here p2 is a ReceiveResult whose raw value is unwrapped with elementOrNull; if
                // it holds no element, the !! below throws NullPointerException.
                val p2v = (p2 as ReceiveResult).value
                val p3v = p3 as ContextChain
                app.delivery.ErrorHandler.handle((receiver as ErrorHolder).elementCallback!!, ReceiveResult.elementOrNull(p2v)!!, p3v)
            }
            6 -> {
                // ContentDetailViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ContentDetailViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            7 -> {
                // ContentDetailViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ContentDetailViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            8 -> {
                // ContentDetailViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ContentDetailViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            // Branches 6 to 9 and 12 make the same ContentDetailViewModel call and differ only in
            // their caseIndex.
            9 -> {
                // ContentDetailViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ContentDetailViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            10 -> {
                // ActivityDetailViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ActivityDetailViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            11 -> {
                // ActivityDetailViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ActivityDetailViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            12 -> {
                // ContentDetailViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ContentDetailViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            13 -> {
                // FeedViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as FeedViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            14 -> {
                // FollowViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as FollowViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            15 -> {
                // FollowViewModel: launchRequest(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as FollowViewModel).launchRequest(0, p1v, p2v, p3v)
            }
            16 -> {
                // FollowDetailViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as app.comic.follow.FollowDetailViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            17 -> {
                // FollowDetailViewModel: launchRequest(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as app.comic.follow.FollowDetailViewModel).launchRequest(0, p1v, p2v, p3v)
            }
            18 -> {
                // ReviewViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ReviewViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            19 -> {
                // ReviewViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ReviewViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            20 -> {
                // ReviewViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as ReviewViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
            21 -> {
                // UserWorksViewModel: launchRequest(bound)
                val p1v = (p1 as Number).toLong()
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as UserWorksViewModel).launchRequest(0, p1v, p2v, p3v)
            }
            else -> {
                // UserWorksViewModel: requestWithCallback(bound)
                val p1v = (p1 as Number).toLong()
                // In this fallback branch an unexpected caseIndex still casts the receiver to
                // UserWorksViewModel, and it throws ClassCastException if the receiver is any
                // other type.
                val p2v = (p2 as Number).toLong()
                val p3v = p3 as (() -> Unit)
                (receiver as UserWorksViewModel).requestWithCallback(p1 = p1v, p2 = p2v, p3 = p3v)
            }
        }
        // Every branch except 2 and 3, which return early, ends here, so their callers receive
        // Unit whatever the called method returns.
        return Unit
    }
}
