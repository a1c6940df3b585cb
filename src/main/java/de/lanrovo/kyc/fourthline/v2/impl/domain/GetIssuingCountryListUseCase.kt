package de.lanrovo.kyc.fourthline.v2.impl.domain

import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.countrysearch.v2.domain.CountrySearchUseCase
import de.lanrovo.kyc.fourthline.domain.SupportedDocumentsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The countries whose documents the identification takes: those the backend supports a document
 * type of (as the first flow's issuing country search lists them), by name.
 */
class GetIssuingCountryListUseCase @Inject constructor(
    private val supportedDocumentsRepository: SupportedDocumentsRepository,
) : CountrySearchUseCase {

    override fun search(query: String): Single<List<CountryModel>> =
        supportedDocumentsRepository.supportedDocuments().map { supported ->
            val text = query.trim()
            supported.filter { it.documentTypes.isNotEmpty() }
                .map { it.nationality }
                .distinct()
                .map { CountryModel.CountryModelItem.Default(id = it.rawValue, name = it.countryName(), region = it) }
                .sortedBy { it.name }
                .filter { text.isEmpty() || it.name.contains(text, ignoreCase = true) || it.region.rawValue.equals(text, ignoreCase = true) }
        }
}
