/*
 * Holds the PUK screen's state and runs its two requests. The state lives in a BehaviorSubject
 * created with a default, so its value is never null; each method copies and replaces it. onSubmit
 * starts a change process with the trimmed PUK. On success it emits an EnterPukResult whose ViaPUK
 * flow carries the process id, along with the region and number from the args. onNoPukClicked
 * loads the reference account and customer data and emits them as params for the request screen. A
 * failure of either request sets failed.
 */
package de.lanrovo.profile.personaldata.presentation.phone.puk.enter

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository
import de.lanrovo.profile.personaldata.data.datasource.MobileNumberChangeFlow
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import de.lanrovo.profile.personaldata.presentation.phone.puk.request.PersonalDataRequestParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The PUK from the letter starts the phone number change. Without a letter, a new PUK can be
 * requested; that needs the reference account and the customer's data.
 */
class EnterPukViewModel @Inject constructor(
    private val mobileNumberChangeRepository: MobileNumberChangeRepository,
    private val personalDataRepository: PersonalDataRepository,
) : BaseViewModel() {

    /**
     * canSubmit blocks double submission: submitting stays true from the request until either
     * callback runs.
     */
    data class UiModel(val puk: String = "", val submitting: Boolean = false, val failed: Boolean = false) {
        val canSubmit: Boolean get() = puk.isNotBlank() && !submitting
    }

    private val state = BehaviorSubject.createDefault(UiModel())
    private val pukAccepted = PublishSubject.create<Consumable<EnterPukResult>>()
    private val requestPuk = PublishSubject.create<Consumable<PersonalDataRequestParams>>()

    val uiModel: Observable<UiModel> = state
    val pukAcceptedEvent: Observable<Consumable<EnterPukResult>> = pukAccepted
    val requestPukEvent: Observable<Consumable<PersonalDataRequestParams>> = requestPuk

    /**
     * The PUK is stored trimmed, so " 1234 " becomes "1234" and whitespace alone counts as blank;
     * any edit clears failed.
     */
    fun onPukChanged(puk: String) = state.onNext(state.value!!.copy(puk = puk.trim(), failed = false))

    fun onSubmit(args: ChangePhoneNumberArgs) {
        val now = state.value!!
        // Returns silently on a blank PUK or while a request runs, for example on a second tap.
        if (!now.canSubmit) return
        state.onNext(now.copy(submitting = true))
        // now.puk is the trimmed value captured before the request, and only the first emission of
        // the process is used.
        mobileNumberChangeRepository.startMobileNumberChangeProcess(now.puk).firstOrError().observe(
            { process ->
                state.onNext(state.value!!.copy(submitting = false))
                // submitting is cleared before the event, so the button is enabled again if the
                // user comes back to this screen.
                pukAccepted.onNext(Consumable(EnterPukResult(MobileNumberChangeFlow.ViaPUK(process.processId), args.region, args.phoneNumber)))
            },
            { state.onNext(state.value!!.copy(submitting = false, failed = true)) },
        )
    }

    /**
     * A customer without a reference account gets an empty list: the PUK screen then asks for
     * one first.
     */
    fun onNoPukClicked() {
        // Only a customer-data failure fails the zip and sets failed; a present reference account
        // becomes a one-element list.
        Single.zip(
            personalDataRepository.getReferenceAccount().map { listOf(it) }.onErrorReturnItem(emptyList()),
            personalDataRepository.getCustomerData(),
        ) { accounts, customer -> PersonalDataRequestParams(accounts, customer) }
            .observe({ requestPuk.onNext(Consumable(it)) }, { state.onNext(state.value!!.copy(failed = true)) })
    }
}
