/*
 * Exposes one property of a receiver object as a Kotlin mutable property reference, with
 * accessorKind choosing the property. The constructor hands receiver, ownerClass, name, signature
 * and flags to MutablePropertyReference0Impl. get and set then cast receiver to the class that
 * kind expects and read or write the matching member. Several kinds share a target: 2 and 3 both
 * use CounterHolder.count, while 13 to 17 and every unknown kind use ContentDetailViewModel's
 * comment state.
 */
package app.notifications

import app.cache.relation.CommentWithUser
import app.config.PlayerViewModel
import app.contentdetail.ContentDetailViewModel
import app.counter.CountersBundle
import app.counter.CounterHolder
import app.counter.TripleCounters
import app.crop.MutableState
import app.crop.SnapshotValue
import app.profile.screen.ViewModelState
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * 可变属性引用：按 accessorKind 读写接收者上的对应属性。
 */
class ReceiverPropertyAccessor(flags: Int, val accessorKind: Int, ownerClass: Class<*>, receiver: Any?, name: String, signature: String) : MutablePropertyReference0Impl(
    receiver, ownerClass, name, signature, flags
) {
    /**
     * Each kind casts receiver, so a receiver of the wrong class throws ClassCastException. Kind 0
     * reads handleHolder.current(), while set writes handleHolder.state directly.
     */
    override fun get(): Any? = when (accessorKind) { 0 -> (receiver as MessageSettingRoute).handleHolder.current()
            1 -> (receiver as MutableState).value
            2 -> (receiver as CounterHolder).count
            3 -> (receiver as CounterHolder).count
            4 -> (receiver as CounterHolder).total
            5 -> (receiver as TripleCounters).first
            6 -> (receiver as TripleCounters).second
            7 -> (receiver as TripleCounters).third
            8 -> (receiver as CounterHolder).bundle.first
            9 -> (receiver as CountersBundle).first
            10 -> (receiver as CountersBundle).second
            11 -> (receiver as CountersBundle).third
            12 -> (receiver as TripleCounters).fourth
            13 -> (receiver as ContentDetailViewModel).commentState.current()
            14 -> (receiver as ContentDetailViewModel).commentState.current()
            15 -> (receiver as ContentDetailViewModel).commentState.current()
            16 -> (receiver as ContentDetailViewModel).commentState.current()
            17 -> (receiver as ContentDetailViewModel).commentState.current()
            // The stored value is cast to Boolean, so a non-Boolean value in loading2 throws on
            // read.
            18 -> (receiver as ViewModelState).loading2.value as Boolean
            19 -> (receiver as PlayerViewModel).isBuffering()
            else -> (receiver as ContentDetailViewModel).commentState.current()
    }

    /**
     * Kind numbers match those in get. Kind 0 writes through handleHolder.state cast to
     * SnapshotValue, and kind 19 writes buffering while get reads isBuffering().
     */
    override fun set(value: Any?) { when (accessorKind) { 0 -> ((receiver as MessageSettingRoute).handleHolder.state as SnapshotValue).setValue(value as CommentWithUser)
            1 -> (receiver as MutableState).setValue(value)
            // Counter kinds cast to Int?, so null is accepted and stored, while the kinds that
            // cast to CommentWithUser or Boolean fail on null.
            2 -> (receiver as CounterHolder).count = value as Int?
            3 -> (receiver as CounterHolder).count = value as Int?
            4 -> (receiver as CounterHolder).total = value as Int?
            5 -> (receiver as TripleCounters).first = value as Int?
            6 -> (receiver as TripleCounters).second = value as Int?
            7 -> (receiver as TripleCounters).third = value as Int?
            8 -> (receiver as CounterHolder).bundle.first = value as Int?
            9 -> (receiver as CountersBundle).first = value as Int?
            10 -> (receiver as CountersBundle).second = value as Int?
            11 -> (receiver as CountersBundle).third = value as Int?
            12 -> (receiver as TripleCounters).fourth = value as Int?
            13 -> (receiver as ContentDetailViewModel).setComment(value as CommentWithUser)
            14 -> (receiver as ContentDetailViewModel).setComment(value as CommentWithUser)
            15 -> (receiver as ContentDetailViewModel).setComment(value as CommentWithUser)
            16 -> (receiver as ContentDetailViewModel).setComment(value as CommentWithUser)
            17 -> (receiver as ContentDetailViewModel).setComment(value as CommentWithUser)
            18 -> (receiver as ViewModelState).loading2.setValue(value as Boolean)
            19 -> (receiver as PlayerViewModel).buffering.setValue(value as Boolean)
            else -> (receiver as ContentDetailViewModel).setComment(value as CommentWithUser)
     }
            }
}
