/*
 * Defines a closed set of parcelable public navigation targets, each a stateless singleton.
 */
package de.lanrovo.benefits.sparechange.navigation

import de.lanrovo.navigation.node.compsitresolvers.PublicTarget
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over these targets can be exhaustive without an else branch.
 */
sealed class RoundUpPublicTarget: PublicTarget {

    @Parcelize
    data object InitialSetup : RoundUpPublicTarget()

    @Parcelize
    data object UpdateConfiguration : RoundUpPublicTarget()

    @Parcelize
    data object Overview : RoundUpPublicTarget()

    @Parcelize
    data object Unknown : RoundUpPublicTarget()
}
