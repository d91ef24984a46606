/*
 * Holds a major.minor.patch version triple. Ordering compares major, then minor, then patch.
 * equals and hashCode use the same three numbers, so equal versions compare as 0.
 */
package app.entity

class Version2(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<Version2> {
    fun compareVersion(other: Version2): Int {
        if (this === other) return 0
        // The result is a difference, so only its sign is meaningful. For example, 1.4.0 against
        // 1.2.9 returns 2, from the minor parts.
        if (major != other.major) return major - other.major
        if (minor != other.minor) return minor - other.minor
        return patch - other.patch
    }

    override fun compareTo(other: Version2): Int {
        return compareVersion(other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version2) return false
        return major == other.major && minor == other.minor && patch == other.patch
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        // Gives "1.4.0" for major 1, minor 4 and patch 0.
        return "$major.$minor.$patch"
    }
}
