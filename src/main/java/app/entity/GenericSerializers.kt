/*
 * Builds a HistoryLog serializer from the serializer of its UserColumn type argument.
 */
package app.entity

import app.entity2.UserColumn
import kotlinx.serialization.KSerializer

class GenericSerializers {
    fun <T : UserColumn> serializer(typeSerial0: KSerializer<T>): KSerializer<HistoryLog<T>> = HistoryLogSerializer(typeSerial0)
}
