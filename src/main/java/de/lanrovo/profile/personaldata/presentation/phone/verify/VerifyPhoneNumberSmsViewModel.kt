/*
 * Connects the shared SMS code view model to the change process. start stores the args and starts
 * the countdown from their initial value. verify and resend both use the stored process id, so
 * start must come first.
 */
package de.lanrovo.profile.personaldata.presentation.phone.verify

import de.lanrovo.domain.repository.user.MobileNumberChangeRepository
import de.lanrovo.phonenumberinput.presentation.SmsCodeViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The code texted to the new phone number; a correct code completes the change.
 */
class VerifyPhoneNumberSmsViewModel @Inject constructor(
    private val mobileNumberChangeRepository: MobileNumberChangeRepository,
) : SmsCodeViewModel() {

    private lateinit var args: VerifyPhoneNumberSmsArgs

    fun start(args: VerifyPhoneNumberSmsArgs) {
        this.args = args
        start(args.initialCountdown)
    }

    /**
     * Runs only after start has set args; an earlier call would throw on the lateinit.
     */
    override fun verify(code: String): Completable = mobileNumberChangeRepository.sendSmsCode(args.processId, code)

    /**
     * The resend response is reduced to its countdownInSeconds, the Int the base class receives.
     */
    override fun resend(): Single<Int> = mobileNumberChangeRepository.resendSmsCode(args.processId).map { it.countdownInSeconds }
}
