/*
 * Coroutine context element that tags work with a random request ID, which is "req_" followed by
 * the hex of a fresh UUID's bytes. The KEY companion lets it be read back from a context. Two
 * instances are equal only when their IDs match.
 */
package app.util3

import app.encoding.toHex
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class TraceId : AbstractCoroutineContextElement(KEY) {

    val id: String = generateUuid()

    /**
     * Key for [TraceId] instances.
     */
    companion object KEY : CoroutineContext.Key<TraceId>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraceId) return false
        return this.id == other.id
    }

    /**
     * Hashes the same ID that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    @OptIn(ExperimentalUuidApi::class)
    private fun generateUuid(): String {
        val uuid = Uuid.random()
        // Most significant bits first, each half big-endian.
        val bytes = uuid.toByteArray()
        // The UUID is random each time, so every new TraceId has a different id.
        val uuidByte = bytes.toHex()
        return "req_$uuidByte"
    }

    override fun toString(): String {
        return "TraceId(id=$id)"
    }

}
