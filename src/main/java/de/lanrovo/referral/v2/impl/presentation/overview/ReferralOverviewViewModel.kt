/*
 * Holds the referral overview state in a BehaviorSubject, so a subscriber gets the latest UiModel
 * at once.
 */
package de.lanrovo.referral.v2.impl.presentation.overview

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.referral.v2.impl.data.ReferralOverview
import de.lanrovo.referral.v2.impl.data.ReferralRepository
import de.lanrovo.referral.v2.publicapi.ReferralEntrySource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class ReferralOverviewViewModel @Inject constructor(private val referralRepository: ReferralRepository) : BaseViewModel() {

    data class UiModel(val overview: ReferralOverview? = null, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    fun load(source: ReferralEntrySource) {
        // Unlike the account statements load, nothing is reset first; the state changes only when
        // the request answers, with the overview or a failure.
        referralRepository.getOverview(source).observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }
}
