package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument
import io.reactivex.rxjava3.core.Observable

/**
 * The document flow around the submission: a document of another issuing country is chosen by its
 * country, whose documents then take the place of the suggested ones.
 */
interface DocumentFlowViewModel {
    val input: Input
    val output: Output

    interface Input {
        fun setIssuingCountry(region: Region)
    }

    interface Output {
        /** The documents of the chosen issuing country. */
        val proceedToNextScreen: Observable<Consumable<List<SuggestedDocument>>>
    }
}
