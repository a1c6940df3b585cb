/*
 * Models a major.minor.patch version with an optional build-type suffix, giving it a text form,
 * ordering and value equality.
 */
package de.lanrovo.common.feature.domain.version

class VersionNumber(
    private val major: Int,
    private val minor: Int,
    private val patch: Int,
    private val buildType: String?
) {

    /**
     * A null or empty buildType adds no suffix: (1,2,3,"beta") gives 1.2.3-beta and (1,2,3,"")
     * gives 1.2.3.
     */
    override fun toString(): String =
        "$major.$minor.$patch" + (buildType?.takeIf { it.isNotEmpty() }?.let { "-$it" } ?: "")

    /**
     * Orders by major, then minor, then patch, and ignores buildType, so 1.2.3-beta compares as 0
     * against 1.2.3 while equals returns false.
     */
    operator fun compareTo(other: VersionNumber): Int {
        val compareMajor = major.compareTo(other.major)
        val compareMinor = minor.compareTo(other.minor)
        val comparePatch = patch.compareTo(other.patch)

        return when {
            compareMajor != 0 -> compareMajor
            compareMinor != 0 -> compareMinor
            else -> comparePatch
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionNumber) return false
        return major == other.major &&
                minor == other.minor &&
                patch == other.patch &&
                buildType == other.buildType
    }

    /**
     * Mixes the same four fields that equals checks, so equal versions share a hash.
     */
    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        result = 31 * result + (buildType?.hashCode() ?: 0)
        return result
    }
}
