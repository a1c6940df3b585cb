/*
 * RxJava mapper that returns the overview's reference account string unchanged, with its spacing
 * and format exactly as stored.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object ReferenceAccountMapper : Function<SettingsOverview, String> {
    override fun apply(overview: SettingsOverview): String = overview.referenceAccount
}
