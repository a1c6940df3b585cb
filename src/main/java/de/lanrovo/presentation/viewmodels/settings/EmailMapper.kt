/*
 * RxJava mapper that returns the overview's email unchanged; EmailVerifiedMapper supplies the
 * matching verification flag separately.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object EmailMapper : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview): String = overview.email
}
