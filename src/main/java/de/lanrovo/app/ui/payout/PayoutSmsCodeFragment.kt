/*
 * Runs the SMS code step of a payout. The fragment hands the process id, phone number, amount and
 * countdown to PayoutSmsCodeViewModel. When the view model signals the next screen, it sets the
 * payout amount as RESULT_OK data on the host activity and finishes that activity. The argument
 * keys used in newInstance must match the keys read back later.
 */
package de.lanrovo.app.ui.payout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels

import de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.presentation.viewmodels.smscode.PayoutSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.SmsCodeViewModelContract

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

import java.math.BigDecimal

import timber.log.Timber

class PayoutSmsCodeFragment : BaseSmsCodeFragment() {

    /**
     * The viewModels delegate creates the view model lazily through viewModelFactory. It is typed
     * as PayoutSmsCodeViewModel but exposed only through its contract.
     */
    override val viewModel: SmsCodeViewModelContract by viewModels<PayoutSmsCodeViewModel> { viewModelFactory }

    override val trackingScreenName: String = this::class.java.simpleName

    @Throws(IllegalArgumentException::class)
    override fun setParameters() {
        // The payout parameters are sent first, and the initial countdown is set after them.
        viewModel.input.setParameters(SmsCodeViewModelContract.SmsCodeViewModelParameters.PayoutParameters(
            processId = processId,
            phoneNumber = phoneNumber,
            amount = amount
        ))
        viewModel.input.initialCountdown = countdown
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        disposables += viewModel.output.startNextScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it as SmsCodeViewModelContract.SmsCodeSuccessParameters.Payout }
            .subscribe(
                { parameters ->
                    val resultIntent = Intent().apply {
                        putExtra("extra.string.valuePayoutAmount", parameters.amount)
                    }
                    with(requireActivity()) {
                        setResult(Activity.RESULT_OK, resultIntent)
                        // Finishing delivers RESULT_OK and the amount to the activity that started
                        // this one for a result.
                        finish()
                    }
                },
                Timber::e
            )
    }

    private val amount: BigDecimal
        get() = arguments?.getDouble("extra.double.amount", 0.0)?.toScaledBigDecimal()
            ?: 0.0.toScaledBigDecimal()

    companion object {
        fun newInstance(
            processId: String,
            phoneNumber: String,
            countdown: Int,
            amount: BigDecimal
        ) =
            PayoutSmsCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("extra.string.process_id", processId)
                    putString("extra.string.phone_number", phoneNumber)
                    putInt("extra.int.countdown", countdown)
                    // A BigDecimal of 12.50 is stored as 12.5 and rescaled when read back.
                    putDouble("extra.double.amount", amount.toDouble())
                }
            }
    }
}
