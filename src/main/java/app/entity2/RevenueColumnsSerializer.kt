/*
 * Declares RevenueColumnsSerializer, a serializable IndexedColumnBase singleton over BlobColumn,
 * with argument 4.
 */
package app.entity2

import kotlinx.serialization.Serializable

@Serializable
public object RevenueColumnsSerializer : IndexedColumnBase<BlobColumn>(4)
