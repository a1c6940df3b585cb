package de.lanrovo.presentation.viewmodels.settings.changetaxid

import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region

import javax.inject.Inject

/**
 * Factory to determine the appropriate validation strategy for the user's region.
 */
class TaxIdValidationStrategyFactory @Inject constructor() {

    fun createFor(jurisdiction: Jurisdiction): TaxIdValidationStrategy {
        // Only a jurisdiction equal to Jurisdiction(Region.DE) gets German checks; every other
        // jurisdiction gets the non-German strategy.
        return if (jurisdiction == Jurisdiction(Region.DE)) {
            GermanTaxIdValidationStrategy()
        } else {
            NonGermanTaxIdValidationStrategy()
        }
    }
}
