/*
 * Collects PIN digits one at a time in a BehaviorSubject held UiModel and passes the full PIN to
 * the subclass's onPinComplete. Subclasses report problems through fail, which empties the PIN and
 * sets the error.
 */
package de.lanrovo.pininput

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A PIN typed on the PIN pad; once its four digits are in, the screen decides what happens with it.
 */
abstract class NewPinViewModel : BaseViewModel() {

    enum class Error { TOO_EASY, DOES_NOT_MATCH, FAILED }

    data class UiModel(val pin: String = "", val error: Error? = null, val loading: Boolean = false)

    protected val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    protected abstract fun onPinComplete(pin: String)

    fun onDigit(digit: Int) {
        val now = state.value!!
        // Digits are ignored while loading and once PIN_LENGTH is reached. Each new UiModel built
        // here drops any earlier error and loading flag.
        if (now.loading || now.pin.length >= PIN_LENGTH) return
        val pin = now.pin + digit
        state.onNext(UiModel(pin))
        if (pin.length == PIN_LENGTH) onPinComplete(pin)
    }

    fun onDelete() {
        val now = state.value!!
        if (!now.loading) state.onNext(UiModel(now.pin.dropLast(1)))
    }

    /**
     * The PIN is reset to empty together with setting the error, so the next try starts from no
     * digits.
     */
    protected fun fail(error: Error) = state.onNext(UiModel(error = error))

    companion object {
        fun isTooEasy(pin: String): Boolean = pin in PinViewModelContract.pinBlacklist
    }
}
