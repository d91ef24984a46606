/*
 * Supplies a PaymentSerializer built from the given serializer of T.
 */
package app.entity2

import kotlinx.serialization.KSerializer

object PaymentSerializerFactory {
    fun <T:TargetEntity> serializer(typeSerial0:KSerializer<T>):KSerializer<Payment<T>> {
        return PaymentSerializer(typeSerial0)
    }
}
