/*
 * Sealed set of navigation targets; the only one is the main screen, which carries a token.
 */
package de.lanrovo.pinresetrequired

import de.lanrovo.navigation.node.compsitresolvers.PublicTarget
import kotlinx.parcelize.Parcelize

sealed class PinResetRequiredPublicTarget : PublicTarget {
    @Parcelize
    data class PinResetRequiredMainScreen(val token: String): PinResetRequiredPublicTarget()
}
