package de.lanrovo.kyc.fourthline.domain

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.kyc.fourthline.api.FourthlineApi
import io.reactivex.rxjava3.core.Single

internal class SupportedDocumentsRepository(private val fourthlineApi: FourthlineApi) {

    /**
     * Any API error is swallowed and replaced by a German ID card and residence permit entry, so
     * subscribers never see onError.
     */
    fun supportedDocuments(): Single<List<SupportedDocument>> =
        fourthlineApi.getSupportedDocuments().mapList { it.toDomain() }
            .onErrorReturnItem(
                listOf(
                    SupportedDocument(
                        country = Region.DE,
                        listOf(
                            SupportedDocument.DocumentType.ID_CARD,
                            SupportedDocument.DocumentType.RESIDENCE_PERMIT
                        )
                    )
                )
            )
}
