/*
 * Wraps the nullable referral details in java.util.Optional because RxJava 3 streams cannot emit
 * null, so missing details become Optional.empty().
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.models.referral.ReferralDetails
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object ReferralDetailsOptionalMapper : Function<SettingsOverview, Optional<ReferralDetails>> {
    override fun apply(overview: SettingsOverview) = Optional.ofNullable(overview.referralDetails)
}
