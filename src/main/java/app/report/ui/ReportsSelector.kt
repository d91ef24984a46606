/*
 * Function object whose invoke casts its untyped input to what the chosen selector expects and
 * returns a key, a new object or Unit. Selectors 0 and 2 read an id from a pair's first element,
 * 21 to 24 and 28 read Endpoint or FeedItem keys and ids, and 1 and 20 build objects, ignoring
 * their CreationExtras. Selectors 25 to 27 rebuild values from saved forms. A wrong input type
 * throws ClassCastException, so each caller must pair its selector with the matching input.
 */
package app.report.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.LoadType
import api.Endpoint
import coil3.compose.AsyncImagePainter
import date.Birthday
import date.parse
import app.entity.Contributor
import entity.UserEntity
import entity.feed.FeedItem
import app.sync2.NotificationQueries
import app.content.TestRecord
import app.cache.relation.ContentWithAuthors
import ui.LocalDefaults

// Small callbacks sharing one class; [selector] picks the body.
class ReportsSelector(val selector: Int) : (Any?) -> Any? {
    /**
     * Selectors that only cast and return Unit still throw when given the wrong type, and selector
     * 5 throws on a null input.
     */
    override fun invoke(input: Any?): Any? = when (selector) {
        0 -> ((input as Pair<*, *>).first as ContentWithAuthors).content.id
        1 -> {
            input as CreationExtras
            SettingsViewModel()
        }
        2 -> ((input as Pair<*, *>).first as UserEntity).id
        3 -> {
            val client = input as va.c_2
            Ba.q_2.a
            client.g.g(La.e_2.j, Ba.m_2(3, null, 0))
            val pipeline = client.w
            val phase = Na.b_2.k
            pipeline.g(phase, Ba.p_2(client, null, 0))
            pipeline.g(phase, Ba.m_2(3, null, 1))
            Unit
        }
        4 -> {
            input as za.b_2
            Unit
        }
        5 -> {
            input!!
            Unit
        }
        6 -> {
            input as va.d_2
            Unit
        }
        7 -> {
            (input as Function0<*>).invoke()
            Unit
        }
        8 -> {
            val state = input as w4.d_2
            val blocked = w4.a_2.REQUIRES_REFRESH
            state.d(LoadType.APPEND, blocked)
            state.d(LoadType.PREPEND, blocked)
            Unit
        }
        9 -> {
            (input as w4.d_2).d = true
            Unit
        }
        10 -> (input as w4.d_2).c()
        11 -> (input as w4.d_2).c.firstOrNull { (it as w4.b_2).a == LoadType.REFRESH }?.let { (it as w4.b_2).b }
        12 -> (input as TestRecord).id
        13 -> {
            input as h2.l_2
            Unit
        }
        14 -> {
            input as AsyncImagePainter.State.Error
            Unit
        }
        15 -> {
            input as h2.l_2
            LocalDefaults
            Unit
        }
        16 -> input as Long
        17 -> {
            input as String
            Unit
        }
        18 -> {
            val receiver = input as SemanticsPropertyReceiver
            R1.z_2.a(receiver)
            Unit
        }
        19 -> {
            input as String
            Unit
        }
        20 -> {
            input as CreationExtras
            NotificationQueries()
        }
        21 -> (input as Endpoint).key
        22 -> (input as Endpoint).id
        23 -> (input as Endpoint).key
        24 -> (input as Endpoint).id
        25 -> {
            val raw = input as String
            // runCatching turns any parse failure into null, so a malformed birthday string yields
            // null instead of an exception.
            runCatching { Birthday.parse(raw) }.getOrNull()
        }
        26 -> {
            // userId and contentId must be present as Long values or the cast throws, while a
            // missing or null order or desc simply becomes null.
            val map = input as Map<*, *>
            Contributor(
                map["userId"] as Long,
                map["contentId"] as Long,
                map["order"] as Int?,
                map["desc"] as String?,
            )
        }
        27 -> {
            // Two saved ints packed back into one long.
            val list = input as List<*>
            // An empty list means nothing was saved and yields null; a one-element list throws
            // when index 1 is read.
            if (list.isEmpty()) {
                null
            } else {
                // The first int fills the high 32 bits and the masked second int fills the low 32,
                // so a negative second value cannot set the high bits. For example, [1, -1] packs
                // to 0x1FFFFFFFF.
                val packed = ((list[0] as Number).toInt().toLong() shl 32) or
                    ((list[1] as Number).toInt().toLong() and 0xffffffffL)
                h2.l_2(packed)
            }
        }
        28 -> (input as FeedItem).key
        else -> {
            val builder = input as uc.s_2
            builder.i = false
            builder.j = false
            builder.f = true
            Unit
        }
    }
}
