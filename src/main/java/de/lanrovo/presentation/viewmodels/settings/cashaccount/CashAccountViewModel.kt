/*
 * Maps the user's jurisdiction region to a help-center link text and publishes it as an output
 * stream, starting the lookup at construction.
 */
package de.lanrovo.presentation.viewmodels.settings.cashaccount

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.R
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class CashAccountViewModel @Inject constructor(
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : BaseViewModel(), CashAccountViewModelContract, CashAccountViewModelContract.Output {

    /**
     * The view model serves as its own output, so callers reach helpCenterOutput through this.
     */
    override fun getOutput() = this

    // OUTPUT

    private val helpCenterOutput = BehaviorSubject.create<Text>()
    /**
     * A BehaviorSubject backs this, so late subscribers still receive the latest link text.
     */
    override fun helpCenterOutput(): Observable<Text> = helpCenterOutput

    // INIT

    init {
        jurisdictionGetterUseCase.jurisdiction()
            .map { it.region }
            .map {
                // Only FR gets its own link text; every other region gets the default one.
                when (it) {
                    Region.FR -> Text.string(R.string.cash_account_own_account_hint_desc_url_fr)
                    else -> Text.string(R.string.cash_account_own_account_hint_desc_url)
                }
            }
            .bind(subject = helpCenterOutput)
    }
}
