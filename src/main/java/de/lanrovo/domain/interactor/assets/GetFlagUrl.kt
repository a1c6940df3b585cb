package de.lanrovo.domain.interactor.assets

import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.repository.AssetsRepository

import java.util.Locale

import javax.inject.Inject

class GetFlagUrl @Inject constructor(
    private val assetsRepository: AssetsRepository
) {

    /**
     * Lowercases with the device's default locale, so under a Turkish locale "I" becomes dotless.
     */
    operator fun invoke(region: Region) =
        assetsRepository.getFlagUrl(region.rawValue.lowercase(Locale.getDefault()))
}
