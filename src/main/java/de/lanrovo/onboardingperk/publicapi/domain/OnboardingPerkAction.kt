/*
 * A closed set of parcelable actions that an onboarding perk can request. Every action is a
 * singleton except InstrumentDetail, which carries an id, so a when over them can be exhaustive.
 */
package de.lanrovo.onboardingperk.publicapi.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OnboardingPerkAction : Parcelable {
    @Parcelize object OrderManager : OnboardingPerkAction()

    @Parcelize object Search : OnboardingPerkAction()

    @Parcelize object PaymentMethodList : OnboardingPerkAction()

    @Parcelize data class InstrumentDetail(val id: String) : OnboardingPerkAction()

    @Parcelize object Unknown : OnboardingPerkAction()

    @Parcelize object StockPerkDetail : OnboardingPerkAction()
}
