/*
 * A tree node that holds one FeatureData and its ordered child nodes. Companion slot 1 lazily
 * supplies the serializer used for the children list.
 */
package app.data.domain

import api.FeatureData
import app.strings.ServiceFactory
import kotlinx.serialization.Serializable

@Serializable(with = FeatureDataNodeSerializer::class)
data class FeatureDataNode(
    val data: FeatureData,
    val children: List<FeatureDataNode> = ArrayList()
) {
    companion object {
        val childSerializers: Array<Lazy<*>?> = arrayOf(null, lazy(LazyThreadSafetyMode.PUBLICATION, ServiceFactory(24)))
    }
}
