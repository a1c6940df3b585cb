/*
 * Joins first and last name with one space, so "A" and "B" give "A B"; an empty part leaves a
 * stray space.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object FullNameMapper : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview) = "${overview.firstName} ${overview.lastName}"
}
