/*
 * CryptoBase over a key whose CipherCache instances all share this session's state cache.
 */
package app.crypto2

import app.common.StateHolder
import app.cryptobase.CryptoBase
import javax.crypto.SecretKey

class CryptoSession(
    val state: StateHolder,
    val key: SecretKey
) : CryptoBase(key) {
    fun newCipher(): CipherCache = CipherCache(state, key)
}
