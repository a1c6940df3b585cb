/*
 * Fills a caller-supplied Intent with the underlying instrument id and a derivative product group,
 * changing the intent in place.
 */
package de.lanrovo.app.ui.instrument

import android.content.Intent
import de.lanrovo.domain.model.instrument.DerivativeInfo

class InstrumentFragmentShowDerivativesForIntent(
    private val instrumentId: String,
    private val productGroupType: DerivativeInfo.ProductGroupType
) : Function1<Intent, Unit> {
    override fun invoke(input: Intent) {
        input.putExtra(
            "extra.string.underlying_isin",
            instrumentId
        )
        // An enum value goes in as a Serializable extra, so it must be read back under this same
        // key.
        input.putExtra(
            "extra.enum.product_group_type",
            productGroupType
        )
    }

}
