/*
 * Keeps the phone number that the screen sets and shows it in international format. It also turns
 * each tap on change into a start-change-process event. The screen should call setPhoneNumber
 * before it reads mobileNumber, because the formatting happens when mobileNumber is called.
 */
package de.lanrovo.presentation.viewmodels.settings.currentphonenumber

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None

import de.lanrovo.common.utils.PhoneNumberFormatter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class CurrentPhoneNumberViewModel @Inject constructor(
    private val phoneNumberFormatter: PhoneNumberFormatter
) : ViewModel(),
    CurrentPhoneNumberViewModelContract,
    CurrentPhoneNumberViewModelContract.Input,
    CurrentPhoneNumberViewModelContract.Output {

    override fun getInput(): CurrentPhoneNumberViewModelContract.Input = this
    override fun getOutput(): CurrentPhoneNumberViewModelContract.Output = this

    private var phoneNumber = ""
    /**
     * A PublishSubject keeps no history, so a click sent before anything subscribes to
     * startChangeProcess is lost.
     */
    private val startChangeProcessSubject = PublishSubject.create<None>()

    fun getPhoneNumber(): String = phoneNumber

    override fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    override fun changeClicked() {
        startChangeProcessSubject.onNext(None)
    }

    /**
     * Observable.just formats the number as soon as mobileNumber is called, so a later
     * setPhoneNumber does not reach streams already handed out.
     */
    override fun mobileNumber(): Observable<String> = Observable.just(phoneNumberFormatter.formatInternational(phoneNumber))

    override fun startChangeProcess(): Observable<None> = startChangeProcessSubject

    /**
     * This stream completes at once and never emits, so the bar never shows.
     */
    override fun progressBarIsVisible(): Observable<Boolean> = Observable.empty<Boolean>()
}
