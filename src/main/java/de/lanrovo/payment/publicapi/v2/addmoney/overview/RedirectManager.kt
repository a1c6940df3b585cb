package de.lanrovo.payment.publicapi.v2.addmoney.overview

import de.lanrovo.payment.publicapi.v2.addmoney.overview.adyen.AdyenRedirectData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the last 3DS redirect that came back into the app for the add money overview.
 */
@Singleton
class RedirectManager @Inject constructor() {

    private val redirects = BehaviorSubject.create<AdyenRedirectData>()

    fun observeRedirectData(): Observable<AdyenRedirectData> = redirects

    fun setRedirectData(data: AdyenRedirectData) {
        redirects.onNext(data)
    }
}
