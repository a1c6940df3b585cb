package de.lanrovo.common.feature.models

data class Jurisdiction(
    val region: Region
) {

    /**
     * Not a constructor property, so equals and toString leave it out.
     */
    val rawValue: String
        get() = region.rawValue
}
