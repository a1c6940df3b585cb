/*
 * Loads the settings overview once at creation, formats its securities account number as a TaxId
 * and publishes it through a BehaviorSubject. The view model is its own Output, so getOutput
 * returns this. Subscribers first see the placeholder dash and then the formatted number once
 * loading succeeds. The load subscription is kept in a CompositeDisposable that onCleared clears.
 */
package de.lanrovo.securitiestransfer.presentation

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.settings.domain.SettingsRepository
import de.lanrovo.common.utils.StringValueFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

internal class TransferInformationViewModel @Inject constructor(
    settingsRepository: SettingsRepository
) : ViewModel(), TransferInformationViewModelContract, TransferInformationViewModelContract.Output {

    override fun getOutput(): TransferInformationViewModelContract.Output = this

    private val disposables = CompositeDisposable()

    /**
     * BehaviorSubject replays its latest value, so a subscriber that arrives late still gets the
     * number. If loading fails, only the error is logged and the dash stays.
     */
    private val securityAccountNumberSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("—")
    override fun getSecurityAccountNumber(): Observable<String> = securityAccountNumberSubject

    init {
        settingsRepository.settingsOverview()
            .map {
                StringValueFormatter.format(
                    it.securitiesAccountNumber,
                    StringValueFormatter.FormatType.TaxId
                )
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    securityAccountNumberSubject.onNext(it)
                },
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
