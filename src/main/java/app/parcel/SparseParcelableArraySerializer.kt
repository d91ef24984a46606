/*
 * Stores a SparseArray of Parcelables directly in an Android Bundle through kotlinx.serialization.
 * It works only when the encoder or decoder is a BundleWriter or BundleReader, which supplies the
 * bundle and key; any other one throws IllegalArgumentException. Reading picks the Bundle getter
 * by SDK level, and a null result goes to missingKeyError.
 */
package app.parcel

import android.os.Build
import android.os.Parcelable
import android.util.SparseArray
import app.bundle.BundleReader
import app.bundle.BundleWriter
import app.state.missingKeyError
import app.util7.unsupportedDecoderMessage
import app.util7.unsupportedEncoderMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SparseParcelableArraySerializer : KSerializer<SparseArray<Parcelable>> {
    /**
     * The descriptor declares no elements; its serialName is used only in the error messages.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("android.util.SparseArray<android.os.Parcelable>")

    override fun deserialize(decoder: Decoder): SparseArray<Parcelable> {
        val reader = decoder as? BundleReader
            ?: throw IllegalArgumentException(unsupportedDecoderMessage(descriptor.serialName, decoder))
        val bundle = reader.bundle
        val key = reader.key
        val type = Parcelable::class.java
        return if (Build.VERSION.SDK_INT >= 34) {
            bundle.getSparseParcelableArray(key, type)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSparseParcelableArray(key)
        } ?: missingKeyError(key)
    }

    override fun serialize(encoder: Encoder, value: SparseArray<Parcelable>) {
        val writer = encoder as? BundleWriter
            ?: throw IllegalArgumentException(unsupportedEncoderMessage(descriptor.serialName, encoder))
        val bundle = writer.bundle
        val key = writer.key
        // Any value already stored under this key in the bundle is replaced.
        bundle.putSparseParcelableArray(key, value)
    }
}
