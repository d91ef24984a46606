/*
 * Represents a three-part numeric version and orders versions by the first part, then the second,
 * then the third. parse builds one from a dotted string. Equality and hashing use the same three
 * numbers, so versions comparing as zero are also equal.
 */
package com.norsatix.meifeng.data.repository

class Version(
    val major: Int,
    val middle: Int,
    val minor: Int,
) : Comparable<Version> {

    override fun compareTo(other: Version): Int {
        return if (major != other.major) {
            // The difference's sign gives the order: 2.0.0 against 1.9.9 returns 2 - 1 = 1.
            major - other.major
        } else if (middle != other.middle) {
            middle - other.middle
        } else {
            minor - other.minor
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is Version) {
            if (major != other.major) {
                false
            } else if (middle != other.middle) {
                false
            } else {
                minor == other.minor
            }
        } else {
            false
        }
    }

    override fun toString(): String {
        return "Version($major.$middle.$minor)"
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals checks, so equal versions hash alike.
        return (major * 31 + middle) * 31 + minor
    }

    companion object {

        fun parse(version: String?): Version? {
            if (version == null) return null
            val list = version.split(".")
            val major = list.getOrNull(0)?.toIntOrNull()
            val middle = list.getOrNull(1)?.toIntOrNull()
            val minor = list.getOrNull(2)?.toIntOrNull()
            return if (major != null && middle != null && minor != null) {
                Version(major, middle, minor)
            } else {
                null
            }
        }
    }
}
