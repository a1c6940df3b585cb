/*
 * Sets the Jurisdiction synchronously with no return value.
 */
package de.lanrovo.common.feature.domain.registration;

import de.lanrovo.common.feature.models.Jurisdiction;

public interface JurisdictionSetterUseCase {
    void setJurisdiction(Jurisdiction jurisdiction);
}
