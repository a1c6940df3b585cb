/*
 * RxJava mapper that returns only the overview's emailVerified flag, without the address itself.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object EmailVerifiedMapper : Function<SettingsOverview, Boolean> {
    override fun apply(overview: SettingsOverview): Boolean = overview.emailVerified
}
