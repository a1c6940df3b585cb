/*
 * Public navigation target that opens the login review main screen and needs a token string.
 */
package de.lanrovo.loginreview

import de.lanrovo.navigation.node.compsitresolvers.PublicTarget
import kotlinx.parcelize.Parcelize

sealed class LoginReviewPublicTarget : PublicTarget {

    @Parcelize
    data class LoginReviewMainScreen(
        val token: String
    ) : LoginReviewPublicTarget()
}
