/*
 * Supplies the registration address screen with a help-center link chosen from the user's
 * jurisdiction. The init block maps the jurisdiction stream's region to a string resource and
 * binds each result into a subject. helpCenterLink then returns that subject as the view's only
 * output here.
 */
package de.lanrovo.presentation.viewmodels.manualaddress

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class RegistrationManualAddressViewModel(
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : BaseViewModel(),
    RegistrationManualAddressViewModelContract,
    RegistrationManualAddressViewModelContract.Output {

    // Outputs
    override fun getOutput(): RegistrationManualAddressViewModelContract.Output = this

    /**
     * A BehaviorSubject replays its latest link, so a view that subscribes after the jurisdiction
     * has arrived still gets it.
     */
    private val helpCenterLinkOutput = BehaviorSubject.create<Text>()

    init {
        jurisdictionGetterUseCase
            .jurisdiction()
            .map { it.region }
            .map {
                // AT and FR each have their own URL resource, and any other region falls back to
                // the shared default.
                when (it) {
                    Region.AT -> Text.string(R.string.onboarding_address_info_url_at)
                    Region.FR -> Text.string(R.string.onboarding_address_info_url_fr)
                    else -> Text.string(R.string.onboarding_address_info_url)
                }
            }
            .bind(subject = helpCenterLinkOutput)
    }

    override fun helpCenterLink(): Observable<Text> = helpCenterLinkOutput
}
