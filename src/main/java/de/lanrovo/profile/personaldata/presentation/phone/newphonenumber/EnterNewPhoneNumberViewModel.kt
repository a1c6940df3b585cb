/*
 * Submits the new phone number in a mobile number change and reports the outcome to the screen.
 * start must run first: it stores the flow that submit reads, and it passes the region and number
 * to the base input view model. submit takes the process id from the flow: a ViaPUK flow already
 * carries one, and the PIN flow starts a new process. It then sends the E.164 number for that id
 * and publishes a CodeSent result with the countdown. The extra button publishes Cancel on the
 * same result stream.
 */
package de.lanrovo.profile.personaldata.presentation.phone.newphonenumber

import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository
import de.lanrovo.phonenumberinput.presentation.PhoneNumberInputViewModel
import de.lanrovo.profile.personaldata.data.datasource.MobileNumberChangeFlow
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import de.lanrovo.profile.personaldata.domain.model.PhoneNumberChangeResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The new phone number: sent for the change process (the PUK's, or one started now on the
 * PIN-unlocked session), which texts a code to it.
 */
class EnterNewPhoneNumberViewModel @Inject constructor(
    phoneNumberUtil: PhoneNumberUtil,
    private val personalDataRepository: PersonalDataRepository,
    private val mobileNumberChangeRepository: MobileNumberChangeRepository,
) : PhoneNumberInputViewModel(phoneNumberUtil) {

    /**
     * Set only by start; calling submit before start throws, because the lateinit property is
     * still uninitialised.
     */
    private lateinit var flow: MobileNumberChangeFlow
    /**
     * A PublishSubject, so a subscriber sees only results emitted after it subscribed.
     */
    private val resultSubject = PublishSubject.create<Consumable<PhoneNumberChangeResult>>()

    val result: Observable<Consumable<PhoneNumberChangeResult>> = resultSubject

    fun start(args: EnterNewPhoneNumberArgs) {
        flow = args.flow
        start(args.region, args.phoneNumber)
    }

    override fun submit(e164PhoneNumber: String): Completable {
        // The local val shadows the property so the smart cast to ViaPUK works; as an expression
        // without else, the when must cover every flow kind.
        val processId = when (val flow = flow) {
            is MobileNumberChangeFlow.ViaPUK -> Single.just(flow.processId)
            MobileNumberChangeFlow.ViaPIN -> personalDataRepository.startMobileNumberChange()
        }
        // Only the first emission of setNewMobileNumber is used, and an empty stream fails the
        // Single. The result is published only on success; errors reach the caller through the
        // returned Completable, which drops the value.
        return processId.flatMap { id ->
            mobileNumberChangeRepository.setNewMobileNumber(id, e164PhoneNumber).firstOrError().map { countdown ->
                PhoneNumberChangeResult.CodeSent(PhoneNumberChangeResult.Countdown(id, countdown.countdownInSeconds), e164PhoneNumber)
            }
        }.doOnSuccess { resultSubject.onNext(Consumable(it)) }.ignoreElement()
    }

    /**
     * Cancel travels on the same stream as CodeSent, so the subscriber tells them apart by type.
     */
    override fun onAdditionalButtonClick() = resultSubject.onNext(Consumable(PhoneNumberChangeResult.Cancel))
}
