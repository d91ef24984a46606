/*
 * Passes a single argument on to a wrapped callback, with the behaviour picked by the kind fixed
 * at construction. invoke casts the argument to the type its kind expects, may filter or convert
 * it, then calls callback. Most kinds return Unit, while a few return the callback's result or a
 * newly built object. An argument of the wrong type for its kind fails with ClassCastException.
 * Kind 6 builds a second adapter of kind 4 from the same callback.
 */
package app.notifications

import android.content.Context
import android.webkit.WebView
import app.factory.ValueWrapper
import app.foundation.GestureNode
import app.graphics.BitmapImage
import app.node.ModifierNode
import app.platform.InspectorData
import app.semantics.SemanticsReceiver
import app.semantics.StyleKeys
import app.snapshot.Snapshot
import app.snapshot.SnapshotRegistry
import app.snapshot.SnapshotSource
import app.source.SourceValue
import app.text.RichText
import app.text.TextLayoutInfo
import app.ui2.StateValue
import app.ui2.StateValueHandler
import app.unit.PackedSize
import app.web.CustomWebView
import coil3.Uri
import coil3.compose.AsyncImagePainter
import coil3.toBitmap
import coil3.toUri

/**
 * kind selects the branch in invoke and never changes; any value outside 0 to 28 takes the final
 * branch, which forwards a non-null String.
 */
class ActionCallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val b = callback
                val u = o as TextLayoutInfo
                // Kinds 0, 11 and 16 report only overflow: the callback gets true when the layout
                // overflows and is not called otherwise, so it never receives false.
                if (u.hasOverflow()) b.invoke(true)
                return Unit
            }
            1 -> {
                val b = callback
                val c = o as SourceValue
                b.invoke(ValueWrapper(c))
                return Unit
            }
            2 -> {
                val b = callback
                val s = o as String
                // Strings longer than 1000 characters are dropped without notice; a string of
                // exactly 1000 is still passed on.
                if (s.length <= 1000) b.invoke(s)
                return Unit
            }
            3 -> {
                val b = callback
                val s = o as String
                val uri = s.toUri()
                // Only scheme, authority and path are carried into the rebuilt Uri, so a query or
                // fragment in the input does not reach the callback.
                b.invoke(Uri(uri.scheme, uri.authority, uri.path).toString())
                return Unit
            }
            4 -> {
                val b = callback
                val richText = o as RichText
                b.invoke(richText.text)
                // Unlike most kinds this returns true after passing the plain text on; kind 6
                // hands an adapter of this kind to StyleKeys.textAction.
                return true
            }
            5 -> {
                val b = callback
                val b1 = o as Boolean
                b.invoke(b1)
                return Unit
            }
            6 -> {
                val b = callback
                val receiver = o as SemanticsReceiver
                // Wraps the same callback again as kind 4, so when that adapter is invoked with a
                // RichText, its text goes to the callback and true is returned.
                StyleKeys.textAction(receiver, ActionCallbackAdapter(4, b))
                return Unit
            }
            7 -> {
                val b = callback
                // Kinds 7, 8 and 9 accept null and skip the callback for it, whereas the String
                // kinds further down throw on a null argument.
                val s = o as String?
                if (s != null) b.invoke(s)
                return Unit
            }
            8 -> {
                val b = callback
                val s = o as String?
                if (s != null) b.invoke(s)
                return Unit
            }
            9 -> {
                val b = callback
                val s = o as String?
                if (s != null) b.invoke(s)
                return Unit
            }
            10 -> {
                val b = callback
                // The callback is not called here; a StateValueHandler holding the possibly null
                // value together with the callback is returned instead.
                val value = o as StateValue?
                return StateValueHandler(value, b)
            }
            11 -> {
                val b = callback
                val u = o as TextLayoutInfo
                if (u.hasOverflow()) b.invoke(true)
                return Unit
            }
            12 -> {
                val b = callback
                val s = o as String
                b.invoke(s)
                return Unit
            }
            13 -> {
                val b = callback
                val success = o as AsyncImagePainter.State.Success
                if (b != null) {
                    // Converts the successful result's image to a bitmap and passes it on wrapped
                    // in BitmapImage.
                    val bitmap = success.result.image.toBitmap()
                    b.invoke(BitmapImage(bitmap))
                }
                return Unit
            }
            14 -> {
                val b = callback
                val l1 = o as Long
                // The callback's own result is returned, not Unit.
                return b.invoke(l1)
            }
            15 -> {
                val b = callback
                // A null node also fails the !is check, so both null and non-gesture nodes throw
                // IllegalStateException.
                val modifierNode = o as ModifierNode?
                if (modifierNode !is GestureNode) {
                    throw IllegalStateException("Node is not a GestureNode instance")
                }
                val overallValue = modifierNode.handler
                // The callback's result must be a Boolean; any other value throws
                // ClassCastException.
                val b1 = b.invoke(overallValue) as Boolean
                return b1
            }
            16 -> {
                val b = callback
                val u = o as TextLayoutInfo
                if (u.hasOverflow()) b.invoke(true)
                return Unit
            }
            17 -> {
                val b = callback
                val success = o as AsyncImagePainter.State.Success
                val width = success.result.image.width
                val height = success.result.image.height
                // width in the high 32 bits, height in the low 32 bits
                val packed = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
                b.invoke(PackedSize(packed))
                return Unit
            }
            18 -> {
                val b = callback
                o as AsyncImagePainter.State.Error
                // An error result reports a size of 0L, which by the same packing reads as zero
                // width and zero height.
                b.invoke(PackedSize(0L))
                return Unit
            }
            19 -> {
                val b = callback
                // The callback creates the snapshot; its id is registered only after the callback
                // returns, so a throwing callback registers nothing.
                val source = o as SnapshotSource?
                val snapshot = b.invoke(source) as Snapshot
                // openSnapshots is replaced by a set including the new id while the shared lock is
                // held, so two registrations made under this lock cannot overwrite each other.
                synchronized(SnapshotRegistry.lock) {
                    SnapshotRegistry.openSnapshots = SnapshotRegistry.openSnapshots.including(snapshot.id())
                }
                return snapshot
            }
            20 -> {
                val b = callback
                val h = o as InspectorData
                // Fills the inspector data with the name "offset" and one property entry for the
                // callback.
                h.name = "offset"
                h.properties.put(b, "offset")
                return Unit
            }
            21 -> {
                val b = callback
                val webView = o as WebView
                b.invoke(webView)
                return Unit
            }
            22 -> {
                val b = callback
                val context = o as Context
                // Creates a CustomWebView for the context, lets the callback handle it, and
                // returns the callback's result, which must be a WebView.
                return b.invoke(CustomWebView(context)) as WebView
            }
            23 -> {
                val b = callback
                val s = o as String
                b.invoke(s)
                return Unit
            }
            24 -> {
                val b = callback
                val s = o as String
                b.invoke(s)
                return Unit
            }
            25 -> {
                val b = callback
                val s = o as String
                b.invoke(s)
                return Unit
            }
            26 -> {
                val b = callback
                val s = o as String
                b.invoke(s)
                return Unit
            }
            27 -> {
                val b = callback
                val s = o as String
                b.invoke(s)
                return Unit
            }
            28 -> {
                val b = callback
                val s = o as String
                b.invoke(s)
                return Unit
            }
            else -> {
                // Same as kinds 12 and 23 to 28: the argument must be a non-null String and goes
                // to the callback unchanged.
                val b = callback
                val s = o as String
                b.invoke(s)
                return Unit
            }
        }
    }
}
