/*
 * Multi-purpose holder whose four fields change meaning with the constructor used: an HMAC tag
 * function over a per-thread Mac, a queue of batched buffer edits over EffectBlocks, a reference
 * count guarding a handler thread, or a plain record of entry, message or flow settings. Each
 * method casts the fields to what one constructor stores, so transform needs the HMAC constructor,
 * and the offset, batch and length methods need the EffectBlocks one.
 */
package app.async

import android.content.Context
import android.os.Bundle
import android.os.HandlerThread
import assertions.Checks
import buffer.OverflowMode
import collection.ItemVector
import app.crypto.Cipher2
import app.ui2.HashCombiner
import hmac.ThreadLocalMac
import kotlinx.coroutines.flow.Flow
import media.AdapterFactory
import app.nav.BackStackEntry
import savedstate.ActionBridge
import selector.Selectors
import text.TextBuffer
import text.TextState
import undo.UndoBehavior
import util.Bundles
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext

class HmacPrimitive : OffsetTransform, Cipher2 {

    /**
     * Holds the ThreadLocalMac, the application context, the EffectBlocks, an id or a flow,
     * depending on the constructor; session also locks on it.
     */
    @JvmField
    val applicationContext: Any?

    @JvmField
    var networkMonitor: Any? = null

    /**
     * Holds the key, the selectors, the saved state, the queued edit actions, message bytes or a
     * coroutine context; session expects a HandlerThread here.
     */
    @JvmField
    var lifecycleScope: Any? = null

    /**
     * Holds the tag size for HMAC, the open batch levels or references, or else a destination id,
     * priority or capacity.
     */
    @JvmField
    var activityCount: Int = 0

    /**
     * Checks compatibility, then a key length of at least 16 bytes, then the name; the name must
     * match the uppercase spellings exactly, so "HmacSHA256" throws.
     */
    @Throws(GeneralSecurityException::class)
    constructor(name: String, key: SecretKeySpec) {
        this.applicationContext = ThreadLocalMac(this)
        if (!HashCombiner.isCompatible(2)) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        this.networkMonitor = name
        this.lifecycleScope = key
        if (key.encoded.size < 16) {
            throw InvalidAlgorithmParameterException("key size too small, need at least 16 bytes")
        }

        // Tag size in bytes of each supported HMAC algorithm.
        when (name) {
            "HMACSHA1" -> activityCount = 20
            "HMACSHA224" -> activityCount = 28
            "HMACSHA256" -> activityCount = 32
            "HMACSHA384" -> activityCount = 48
            "HMACSHA512" -> activityCount = 64
            else -> throw NoSuchAlgorithmException("unknown Hmac algorithm: $name")
        }
        (applicationContext as ThreadLocal<*>).get()
    }

    constructor(context: Context) {
        this.applicationContext = context.applicationContext
        this.networkMonitor = AdapterFactory()
        this.activityCount = -2000
        this.lifecycleScope = Selectors.DEFAULT
    }

    constructor() {
        this.applicationContext = Any()
        this.networkMonitor = null
        this.lifecycleScope = null
        this.activityCount = 0
    }

    constructor(state: Bundle) {
        applicationContext = ActionBridge.readString(state, "nav-entry-state:id")
        activityCount =
            ActionBridge.readInt(state, "nav-entry-state:destination-id")
        networkMonitor = ActionBridge.readBundle(state, "nav-entry-state:args")
        lifecycleScope = ActionBridge.readBundle(state, "nav-entry-state:saved-state")
    }

    /**
     * The empty bundle is stored before the saved-state controller fills it, so lifecycleScope
     * ends up holding the saved state.
     */
    constructor(entry: BackStackEntry, destinationId: Int) {
        applicationContext = entry.id
        activityCount = destinationId
        val entryState = entry.entryState
        networkMonitor = entryState.arguments()
        val savedState = Bundles.bundleOf()
        lifecycleScope = savedState
        entryState.savedStateController.performSave(savedState)
    }

    constructor(blocks: EffectBlocks?) {
        applicationContext = blocks
        lifecycleScope = ItemVector(0, arrayOfNulls<Function1<Any?, Any?>>(16))
    }

    /**
     * A null list becomes an empty one and any other list becomes a read-only view, so
     * networkMonitor is never null here.
     */
    constructor(
        destinationId: Int,
        id: String?,
        priority: Int,
        list: ArrayList<*>?,
        data: ByteArray?
    ) {
        applicationContext = id
        activityCount = priority
        networkMonitor = if (list != null)
            Collections.unmodifiableList(list)
        else Collections.emptyList<Any?>()
        lifecycleScope = data
    }

    constructor(
        capacity: Int,
        overflow: OverflowMode?,
        flow: Flow<*>?,
        context: CoroutineContext?
    ) {
        applicationContext = flow
        activityCount = capacity
        networkMonitor = overflow
        lifecycleScope = context
    }

    /**
     * Maps activityCount 3 to 512 and 2 to 2048; every other value gives 0.
     */
    fun getModeFlags() = when {
        activityCount == 3 -> 512
        activityCount == 2 -> 2048
        else -> 0
    }

    /**
     * Passes the position through unchanged unless EffectBlocks has a transformation;
     * adjustBackward mirrors this with mapBackward.
     */
    override fun adjustForward(position: Long): Long {
        val backStackEntry: EffectBlocks = applicationContext as EffectBlocks
        return if (backStackEntry.transformation != null) backStackEntry.mapForward(position)
        else position
    }

    override fun adjustBackward(position: Long): Long {
        val backStackEntry: EffectBlocks = applicationContext as EffectBlocks
        return if (backStackEntry.transformation != null) backStackEntry.mapBackward(position)
        else position
    }

    /**
     * Closes one batch level and returns true while levels remain. Example: at count 2, the first
     * call leaves 1 and returns true with nothing applied; the second reaches 0, runs each queued
     * action in order on the state's buffer, commits with MergeIfPossible, notifies and empties
     * the queue, then returns false.
     */
    fun endBatch(): Boolean {
        val effectBlocks: EffectBlocks = applicationContext as EffectBlocks
        val batchInfo: ItemVector = lifecycleScope as ItemVector
        activityCount -= 1
        // Applies the queued edits once the outermost batch has ended.
        if (activityCount == 0 && batchInfo.size != 0) {
            val state = effectBlocks.state
            val filter = effectBlocks.filter
            val undoBehavior = UndoBehavior.MergeIfPossible
            state.buffer.changes().clear()
            val buffer = state.buffer
            // Without a transformation, the live buffer is cached in networkMonitor, so length()
            // reads it directly afterwards.
            if (effectBlocks.transformation == null) {
                networkMonitor = buffer
            }
            val actions = batchInfo.items
            val actionCount = batchInfo.size
            for (i in 0 until actionCount) {
                @Suppress("UNCHECKED_CAST")
                (actions[i] as Function1<Any?, Any?>)(buffer)
            }
            effectBlocks.update(buffer)
            TextState.commit(state, filter, false, undoBehavior)
            state.notifyEdited(true)
            batchInfo.clear()
        }
        return activityCount > 0
    }

    override fun length(): Int {
        val buffer = networkMonitor as TextBuffer?
        return if (buffer != null) buffer.chars.length
        else (applicationContext as EffectBlocks).currentBuffer().chars.length
    }

    // Drops one reference; the last one stops the handler thread.
    fun session() = synchronized(
        applicationContext!!
    ) {
        // Runs under the lock on applicationContext; one call too many fails here instead of
        // taking the count negative.
        Checks.checkState(activityCount > 0)
        activityCount -= 1
        if (activityCount == 0 && lifecycleScope != null) {
            (lifecycleScope as HandlerThread).quit()
            lifecycleScope = null
            networkMonitor = null
        }
    }

    /**
     * doFinal also resets the thread's Mac for its next call, and the tag is cut to outputLength
     * bytes. Example: HMACSHA256 yields 32 bytes, so 16 keeps the first 16 and 33 throws.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    override fun transform(input: ByteArray, outputLength: Int): ByteArray {
        val mac: ThreadLocal<*> = applicationContext as ThreadLocalMac
        if (outputLength > activityCount) {
            throw InvalidAlgorithmParameterException("tag size too big")
        }
        (mac.get() as Mac).update(input)
        val tag = (mac.get() as Mac).doFinal()
        return tag.copyOf(outputLength)
    }
}
