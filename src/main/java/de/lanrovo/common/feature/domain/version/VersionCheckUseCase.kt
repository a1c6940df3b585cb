/*
 * Exposes version limits read from PreferenceRepository, parsing the stored recommended and
 * deprecated strings into VersionNumber and passing the last-seen timestamp straight through.
 */
package de.lanrovo.common.feature.domain.version

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository

class VersionCheckUseCase(private val preferenceRepository: PreferenceRepository) {

    /**
     * Null when the stored text does not parse, for example "1.2".
     */
    val recommendedVersion: VersionNumber?
        get() = preferenceRepository.getRecommendedVersion().toVersionNumber()

    var recommendedVersionLastSeen: Long
        get() = preferenceRepository.getRecommendedVersionLastSeen()
        set(value) = preferenceRepository.setRecommendedVersionLastSeen(value)

    val deprecatedVersion: VersionNumber?
        get() = preferenceRepository.getDeprecatedVersion().toVersionNumber()
}
