/*
 * Parcelable navigation targets for the saveback feature, each a stateless singleton object.
 */
package de.lanrovo.benefits.saveback.navigation

import de.lanrovo.navigation.node.compsitresolvers.PublicTarget
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over these targets can be exhaustive without an else branch.
 */
sealed class SavebackPublicTarget : PublicTarget {

    @Parcelize
    data object Overview : SavebackPublicTarget()

    @Parcelize
    data object Unknown : SavebackPublicTarget()

    @Parcelize
    data object InitialSetup : SavebackPublicTarget()

    @Parcelize
    data object UpdateConfiguration : SavebackPublicTarget()
}
