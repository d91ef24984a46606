package com.norsatix.meifeng.data

import androidx.room.TypeConverter
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Room stores times as ISO-8601 text; a null value stays null.
 */
object DateTimeTypeConverters {
    @TypeConverter
    @JvmStatic
    fun fromOffsetDateTime(value: OffsetDateTime?): String? = value?.toString()

    @TypeConverter
    @JvmStatic
    fun toOffsetDateTime(value: String?): OffsetDateTime? = value?.let { OffsetDateTime.parse(it) }

    @TypeConverter
    @JvmStatic
    fun fromLocalDate(value: LocalDate?): String? = value?.toString()

    @TypeConverter
    @JvmStatic
    fun toLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }
}
