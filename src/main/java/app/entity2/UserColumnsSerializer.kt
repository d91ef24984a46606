/*
 * Declares UserColumnsSerializer, a serializable IndexedColumnBase singleton over IntColumn that
 * is also a ColumnSource.
 */
package app.entity2

import kotlinx.serialization.Serializable

@Serializable
public object UserColumnsSerializer : IndexedColumnBase<IntColumn>(200), ColumnSource
