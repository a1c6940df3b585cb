/*
 * Answers feature-flag queries from a fixed set. A flag absent from the set is always off; a flag
 * in the set uses its release default.
 */
package de.lanrovo.app.core.developer

import de.lanrovo.common.feature.flag.FeatureFlag
import de.lanrovo.common.feature.flag.FeatureFlagProvider

class ProductionFeatureFlagProvider(private val features: Set<FeatureFlag>) : FeatureFlagProvider {

    override fun isFeatureEnabled(feature: FeatureFlag): Boolean = when {
        // Membership alone does not enable a flag, because a listed flag whose release default is
        // false still reports false.
        !features.contains(feature) -> false
        else -> feature.defaultValueRelease
    }
}
