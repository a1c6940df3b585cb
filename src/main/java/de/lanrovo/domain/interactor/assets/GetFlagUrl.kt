package de.lanrovo.domain.interactor.assets

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.AssetsRepository

import java.util.Locale

import javax.inject.Inject

class GetFlagUrl @Inject constructor(
    private val assetsRepository: AssetsRepository
) {

    /**
     * Lowercases with the root locale, so the result does not depend on the device's locale.
     */
    operator fun invoke(region: Region) =
        assetsRepository.getFlagUrl(region.rawValue.lowercase(Locale.ROOT))
}
