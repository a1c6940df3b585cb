/*
 * Runs the caller's condition on each ValidationInput, telling it whether the input is a submit,
 * and turns the result into states.
 */
package de.lanrovo.common.models

import de.lanrovo.common.tooling.rx.delayFiltered
import de.lanrovo.common.tooling.rx.startWithIf
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> Observable<ValidationInput<T>>.validateOrSubmit(
    condition: (T, Boolean) -> ValidationState,
    skipValidation: Boolean = false,
    delayScheduler: Scheduler = Schedulers.computation()
): Observable<ValidationState> {
    // switchMap cancels the previous input's pending, possibly delayed, states when a new input
    // arrives.
    return switchMap { typedData ->
        Observable.just(condition(typedData.data, (typedData is ValidationInput.Submit)))
            .startWithIf(ValidationState.Unchecked) { it !is ValidationState.Valid<*> }
            .map {
                // On a submit, Valid becomes Submit(data) and Unchecked becomes GenericHint, so a
                // submit never leaves Unchecked; validate-only states pass through.
                when {
                    (typedData is ValidationInput.Submit && it is ValidationState.Valid<*>) -> ValidationState.Submit(it.data)
                    (typedData is ValidationInput.Submit && it is ValidationState.Unchecked) -> ValidationState.GenericHint
                    else -> it
                }
            }
            // Invalid and hint states are delayed only while validating without submitting
            .delayFiltered(delayScheduler = delayScheduler) {
                // When skipValidation is true, no state is delayed; submits and Valid states are
                // never delayed.
                skipValidation.not() && typedData is ValidationInput.ValidationOnly && (it is ValidationState.Invalid || it is ValidationState.GenericHint)
            }
    }
}
