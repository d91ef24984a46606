/*
 * Declares ColumnSetSerializer, a serializable singleton over ByteColumn that is also a
 * ColumnSource.
 */
package app.entity2

import kotlinx.serialization.Serializable

@Serializable
public object ColumnSetSerializer : IndexedColumnBase<ByteColumn>(100), ColumnSource
