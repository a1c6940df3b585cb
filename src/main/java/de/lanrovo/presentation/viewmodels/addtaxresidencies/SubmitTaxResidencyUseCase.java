/*
 * Submits a tax identification number for a region, emitting a list of TaxResidency values as a
 * Single.
 */
package de.lanrovo.presentation.viewmodels.addtaxresidencies;

import de.lanrovo.common.feature.models.Region;
import de.lanrovo.common.feature.settings.domain.TaxResidency;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface SubmitTaxResidencyUseCase {
    Single<List<TaxResidency>> submit(String taxIdentificationNumber, Region region);
}
