/*
 * Joins the Jurisdiction getter and setter contracts into one interface.
 */
package de.lanrovo.common.feature.domain.registration;

public interface JurisdictionUseCase extends JurisdictionGetterUseCase, JurisdictionSetterUseCase {
}
