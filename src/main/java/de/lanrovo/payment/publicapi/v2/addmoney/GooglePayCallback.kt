package de.lanrovo.payment.publicapi.v2.addmoney

import android.content.Intent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands the host activity's results (the payment sheet's among them) to the add money flow.
 */
@Singleton
class GooglePayCallback @Inject constructor() {

    data class Result(val requestCode: Int, val resultCode: Int, val data: Intent?)

    private val results = PublishSubject.create<Result>()

    fun observeResults(): Observable<Result> = results

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        results.onNext(Result(requestCode, resultCode, data))
    }
}
