/*
 * Encrypts Token values into Base64 strings for storage and decrypts them back, using AES-GCM with
 * a key taken from a CryptoSession. Both directions get the session from the same synchronized
 * lazy CipherCache; decrypt reads it through lazyKeyset. Each call borrows a Cipher from the
 * session pool with a PoolLease and runs doFinal through CipherWrapper. A null input gives a null
 * result in both directions.
 */
package app.data.schema

import app.crypto.ProviderRegistry
import app.crypto.algorithms.Algorithms
import app.crypto2.ActionHolder
import app.crypto2.CipherCache
import app.crypto2.CryptoSession
import app.crypto3.CipherWrapper
import app.digest.PoolLease
import app.entity.Token
import app.io.checkBounds
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
object TokenConverter {
    /**
     * The cache is built once, under a lock, on first use by either encrypt or decrypt.
     */
    private val lock: Lazy<CipherCache> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            newEncryptedKeyset()
        }

    private val lazyKeyset: Lazy<CryptoSession> =
        lazy { lock.value.cipher }

    val lazyCipherFactory =
        lazy { newCipherFactory() }

    val aeadPrimitive: ActionHolder =
        ProviderRegistry.provider.value.get(Algorithms.AES_GCM)

    // Output is Base64(12-byte random IV + AES-GCM ciphertext).
    fun encrypt(token: Token?): String? =
        token?.let { notNullToken ->
            val session = lock.value.cipher
            val bytes = notNullToken.token.toByteArray(Charsets.UTF_8)
            // A fresh random 12-byte nonce per call means the same token encrypts to a different
            // string each time.
            val iv = ByteArray(12)
            val random: SecureRandom = session.random.value
            random.nextBytes(iv)
            val lease = PoolLease(session.pool)
            val cipher: Cipher = checkNotNull(lease.resource) { "Already closed" }
            // The tag length is 128 bits, and GCM appends the 16-byte tag to the ciphertext
            // returned by doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, session.key, GCMParameterSpec(128, iv), random)
            val encrypted = CipherWrapper(lease).doFinal(bytes, 0, bytes.size)
            // copyOf zero-pads the IV to the full length, and the ciphertext is then copied in
            // after it; a 5-byte token gives 21 ciphertext bytes and 33 bytes in all.
            val output = iv.copyOf(12 + encrypted.size)
            System.arraycopy(encrypted, 0, output, 12, encrypted.size)
            Base64.Default.encode(output)
        }

    // Accepts standard Base64 and falls back to the URL-safe alphabet.
    fun decrypt(dbValue: String?): Token? =
        dbValue?.let { notNullDbValue ->
            val session = lazyKeyset.value
            // If standard decoding throws, the URL-safe alphabet is tried, and a failure there
            // propagates.
            val data = runCatching { Base64.Default.decode(notNullDbValue) }
                .getOrElse { Base64.UrlSafe.decode(notNullDbValue) }
            val length = data.size
            checkBounds(data.size, 0, length)
            // Input shorter than 12 bytes fails here, before any cipher is leased.
            require(length >= 12) { "Not enough data to read iv (expected 12, got $length)" }
            val lease = PoolLease(session.pool)
            val cipher: Cipher = checkNotNull(lease.resource) { "Already closed" }
            // The IV is read from the first 12 bytes, matching the layout written by encrypt.
            cipher.init(Cipher.DECRYPT_MODE, session.key, GCMParameterSpec(128, data, 0, 12), session.random.value)
            // A wrong key or altered data fails the GCM tag check and throws.
            val text = CipherWrapper(lease).doFinal(data, 12, length - 12).decodeToString()
            Token(token = text)
        }
}
