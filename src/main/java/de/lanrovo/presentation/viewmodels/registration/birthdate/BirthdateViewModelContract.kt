/*
 * Defines the birthdate step of registration as two sides. Its Input validates or submits a
 * ValidationDate. Its Output, which extends the shared registration output, streams per-field
 * invalid flags, an overall ValidationState and a signal to show the next fragment.
 */
package de.lanrovo.presentation.viewmodels.registration.birthdate

import com.gojuno.koptional.None

import de.lanrovo.common.models.ValidationState
import de.lanrovo.presentation.models.ValidationDate
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput

import io.reactivex.rxjava3.core.Observable

interface BirthdateViewModelContract {

    /**
     * Failures the validation can report. The too-young cases carry the age and the years left,
     * while UnlikelyAge carries the age and the birth year.
     */
    sealed class ValidationError {
        object InvalidDate : ValidationError()
        object InvalidDay : ValidationError()
        object InvalidMonth : ValidationError()
        data class UnlikelyAge(val age: Int,val birthYear:Int) : ValidationError()
        data class TooYoungOneYearOld(val age : Int,val yearsLeft : Int) : ValidationError()
        data class TooYoungNextYear(val age : Int,private val yearsLeft : Int) : ValidationError()
        data class TooYoungMultipleYears(val age : Int,val yearsLeft : Int) : ValidationError()
        object DateInFuture : ValidationError()
    }

    interface Input {
        fun validateBirthdate(birthdate : ValidationDate)
        fun submitBirthdate(birthdate: ValidationDate)
    }

    interface Output : RegistrationViewModelOutput {
        fun dayIsInvalid(): Observable<Boolean>
        fun monthIsInvalid(): Observable<Boolean>
        fun yearIsInvalid(): Observable<Boolean>
        fun validationState(): Observable<ValidationState>
        fun showNextFragment():Observable<None>
    }

    val input: Input

    val output: Output
}
