/*
 * Looks up the CipherHolder stored in the state's cache under the AES/GCM/NoPadding transformation
 * name, or creates it on first use, so every CipherCache built on the same state shares one
 * holder.
 */
package app.crypto2

import app.cipher.CipherFactory
import app.cipher.CipherHolder
import app.common.StateHolder
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.SecretKey

class CipherCache(
    val state: StateHolder,
    val key: SecretKey,
) {
    @Suppress("UNCHECKED_CAST")
    val cache: CipherHolder = (state.cache as ConcurrentHashMap<String, Any>)
        .getOrPut("AES/GCM/NoPadding") { CipherHolder(CipherFactory(0)) }
            as CipherHolder
}
