/*
 * Zero-argument callback that dispatches on kind and reads first and second differently in each
 * branch. The branches navigate to a private chat or a content detail, drain an HTTP/2 reader
 * until it ends, toggle a draft id in a set, forward a value to a callback, build a message
 * string, launch view-model coroutines, or store a Byte into a MutableState. Each branch casts
 * without checks, so callers must pair kind with arguments of the matching types. The secondary
 * constructor fixes kind 2 and stores the reader first and the connection second.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.config.AppSettings
import app.config.ContentDetail
import app.config.PrivateChat
import app.content3.CacheTrimCoroutine
import app.content3.ContentViewModel
import app.content3.SaveItemsCoroutine
import app.content.Draft
import app.entity.Comment
import app.entity.ContentLocation
import app.entity.UserEntity
import app.nav.NavHelper
import app.text.StringChecks
import app.ui3.RouteNavigator
import app.userstate.InteractionWithContent
import kotlinx.coroutines.launch
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader
import java.io.IOException

internal class MultiAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any {

    constructor(socketObj: Http2Connection, readPage: Http2Reader) : this(2, readPage, socketObj)

    override fun invoke(): Any = when (kind) {
        0 -> {
            val menu = first as NavHelper
            val user = second as UserEntity
            // appId!! throws when AppSettings.appId is unset.
            RouteNavigator.navigate(menu, PrivateChat(AppSettings.appId!!, user.id))
            Unit
        }
        1 -> {
            val menu = first as NavHelper
            val content = second as Comment
            RouteNavigator.navigate(menu, ContentDetail(content.targetId, userId = null, commentId = content.id))
            Unit
        }
        2 -> {
            // Both codes start as INTERNAL_ERROR, so an exception other than IOException still
            // closes the connection with that code in finally.
            var closeError = ErrorCode.INTERNAL_ERROR
            var streamError = ErrorCode.INTERNAL_ERROR
            val socketObj = second as Http2Connection
            val readPage = first as Http2Reader
            var readPage3: IOException? = null
            try {
                // The first frame is read with true, and a false result is turned into an
                // IOException, which takes the PROTOCOL_ERROR path below.
                if (!readPage.nextFrame(true, socketObj.readerRunnable)) {
                    throw IOException("Required SETTINGS preface not received")
                }
                // Frames are read until nextFrame returns false. Only then is the close marked
                // clean, with NO_ERROR for the connection and CANCEL for streams.
                while (readPage.nextFrame(false, socketObj.readerRunnable)) {
                }
                closeError = ErrorCode.NO_ERROR
                streamError = ErrorCode.CANCEL
            } catch (e: IOException) {
                readPage3 = e
                closeError = ErrorCode.PROTOCOL_ERROR
                streamError = ErrorCode.PROTOCOL_ERROR
            } finally {
                // finally runs on every path, closing the connection with whichever codes were
                // last set and the captured exception, if any, before quietly closing the reader.
                socketObj.close(closeError, streamError, readPage3)
                readPage.closeQuietly()
            }
            Unit
        }
        3 -> {
            val currentSet = first as MutableSet<Long?>
            val draftContent = (second as Draft).id
            // add returns false for an id already present, so membership toggles: a missing id is
            // added and a present one is removed.
            if (!currentSet.add(draftContent)) {
                currentSet.remove(draftContent)
            }
            Unit
        }
        4 -> {
            val navigateTo = first as (ContentLocation) -> Unit
            val argc = second as ContentLocation
            navigateTo.invoke(argc)
            Unit
        }
        5 -> {
            val call = first as (String) -> Unit
            val argv = second as String
            call.invoke(argv)
            Unit
        }
        // This is the only branch that returns a String instead of Unit. For example, first A and
        // second B give "coroutine exception A B".
        6 -> "coroutine exception $first $second"
        7 -> {
            val settings = first as ContentViewModel
            val interactionId = (second as InteractionWithContent).interaction.id
            // Runs on viewModelScope, so the trim is cancelled once the view model is cleared.
            settings.viewModelScope.launch { CacheTrimCoroutine(settings, interactionId).run() }
            Unit
        }
        8 -> {
            val options = first as List<*>
            val list = ArrayList<Any?>()
            // Keeps only interactions whose content text passes StringChecks.isNotBlankSafe, then
            // collects their interaction ids in order. For example, three items with one blank
            // text yield two ids.
            for (next in options) {
                if (StringChecks.isNotBlankSafe((next as InteractionWithContent).content.text)) {
                    list.add(next)
                }
            }
            val arrayList = ArrayList<Long>(list.size)
            val iterator2 = list.iterator()
            while (iterator2.hasNext()) {
                arrayList.add((iterator2.next() as InteractionWithContent).interaction.id)
            }
            val viewModel = second as ContentViewModel
            // The id list is complete before launch and is not shared elsewhere, so the coroutine
            // works on a fixed set of ids.
            viewModel.viewModelScope.launch { SaveItemsCoroutine(viewModel, arrayList).run() }
            Unit
        }
        else -> {
            (second as MutableState<Byte?>).value = first as Byte?
            Unit
        }
    }
}
