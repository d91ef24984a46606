/*
 * Exception carrying a message and a retryable flag that callers can inspect after a storage
 * failure.
 */
package app.content

class StorageException(
    message: String,
    val retryable: Boolean,
) : Exception(message)
