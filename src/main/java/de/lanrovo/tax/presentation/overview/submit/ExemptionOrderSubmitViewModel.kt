/*
 * Submits a tax exemption order and then checks the SMS code for it, reporting progress as a Step.
 * onSubmitOrder sends the amount and an end date derived from the chosen validity. It stores the
 * process id from the answer and starts the inherited code countdown. verify and resend reuse that
 * process id, so they only work after a successful submit. The screen follows currentStep.
 */
package de.lanrovo.tax.presentation.overview.submit

import de.lanrovo.domain.interactor.exemption.SetOrderExemptionUseCase
import de.lanrovo.domain.repository.user.ExemptionOrderRepository
import de.lanrovo.phonenumberinput.presentation.SmsCodeViewModel
import de.lanrovo.tax.domain.model.TaxExemptionOrderValidUntil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import javax.inject.Inject

/**
 * Gives the exemption order; the backend then texts a code, which confirms it.
 */
class ExemptionOrderSubmitViewModel @Inject constructor(
    private val setOrderExemptionUseCase: SetOrderExemptionUseCase,
    private val exemptionOrderRepository: ExemptionOrderRepository,
) : SmsCodeViewModel() {

    enum class Step { SUMMARY, SUBMITTING, CODE, FAILED }

    private val step = BehaviorSubject.createDefault(Step.SUMMARY)
    private var processId: String? = null

    val currentStep: Observable<Step> = step

    fun onSubmitOrder(args: TaxExemptionOrderSubmitArgs, today: LocalDate = LocalDate.now()) {
        // Ignores a second submit while one is running or once the code has been requested; from
        // SUMMARY and FAILED a new order goes out.
        if (step.value == Step.SUBMITTING || step.value == Step.CODE) return
        step.onNext(Step.SUBMITTING)
        // firstOrError uses only the first answer; a stream that ends without one becomes an
        // error, and so FAILED.
        setOrderExemptionUseCase(args.amount, validUntil(args.type, today)).firstOrError().observe(
            { result ->
                processId = result.processId
                start(result.countdownInSeconds)
                step.onNext(Step.CODE)
            },
            { step.onNext(Step.FAILED) },
        )
    }

    /**
     * processId!! throws while no submit has succeeded.
     */
    override fun verify(code: String): Completable = exemptionOrderRepository.validateCode(processId!!, code)

    override fun resend(): Single<Int> = exemptionOrderRepository.resendSmsCode(processId!!).map { it.countdownInSeconds }

    companion object {

        /**
         * The end of the year of [today] for an order that applies to this year; none for one
         * that applies until another is given.
         */
        fun validUntil(type: TaxExemptionOrderValidUntil, today: LocalDate): Date? = when (type) {
            // The last moment of December 31 of the year of today, at LocalTime.MAX in the device
            // zone; Date keeps milliseconds, so any day in March gives that year's last
            // millisecond.
            TaxExemptionOrderValidUntil.EndOfYear -> Date.from(
                LocalDate.of(today.year, 12, 31).atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant()
            )
            TaxExemptionOrderValidUntil.GiveAnotherOrder -> null
        }
    }
}
