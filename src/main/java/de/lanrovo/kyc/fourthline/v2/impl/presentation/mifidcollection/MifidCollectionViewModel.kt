package de.lanrovo.kyc.fourthline.v2.impl.presentation.mifidcollection

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import io.reactivex.rxjava3.core.Observable

/**
 * The MiFID identifier of a country: checked against the pattern that the backend gives for the
 * country (any text where it gives none), then sent.
 */
interface MifidCollectionViewModel {
    val input: Input
    val output: Output

    interface Input {
        fun start(issueCountry: Region)

        fun onMifidChange(mifid: String)

        fun submit()
    }

    interface Output {
        val isValid: Observable<Boolean>
        val failed: Observable<Boolean>
        val submitted: Observable<Consumable<Unit>>
    }
}
