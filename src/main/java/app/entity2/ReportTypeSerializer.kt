/*
 * Builds a polymorphic serializer for ReportType that maps each listed class to the serializer at
 * the same position, so the two arrays must stay in matching order.
 */
package app.entity2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object ReportTypeSerializer {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ReportType> {

        // A new serializer is created on each call, and a class absent from these arrays cannot be
        // encoded or decoded through it.
        return SealedClassSerializer<ReportType>(
            "com.soltanix.entity.common.ReportType",
            ReportType::class,
            arrayOf(
                ReportCommentCard::class,
                ColumnSetSerializer::class,
                MessageTarget::class,
                UserTarget::class
            ),
            arrayOf(
                ReportCommentCard.serializer(),
                ColumnSetSerializer.serializer(),
                MessageTarget.serializer(),
                UserTarget.serializer()
            )
        )
    }
}
