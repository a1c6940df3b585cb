/*
 * Exposes the Jurisdiction as a Single that emits once.
 */
package de.lanrovo.common.feature.domain.registration;

import de.lanrovo.common.feature.models.Jurisdiction;

import io.reactivex.rxjava3.core.Single;

public interface JurisdictionGetterUseCase {
    Single<Jurisdiction> jurisdiction();
}
