/*
 * Lists the three environments: DEV, STAGING and PRODUCTION.
 */
package de.lanrovo.common.feature.domain.environment;

public enum Environment {
    DEV,
    STAGING,
    PRODUCTION
}
