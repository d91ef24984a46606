/*
 * Holds a channel, a byte array and a length, and passes all three to N_2.v when write runs.
 */
package app.io

import io.ktor.utils.io.N_2
import io.ktor.utils.io.m_2

class ByteArrayWriteTask(
    private val channel: m_2,
    private val bytes: ByteArray,
    private val length: Int,
) {
    suspend fun write() {
        N_2.v(channel, bytes, length)
    }
}
