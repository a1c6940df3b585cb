/*
 * RxJava mapper that returns the overview's birthdate string exactly as stored, with no parsing or
 * formatting.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object BirthdateMapper : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview): String = overview.birthdate
}
