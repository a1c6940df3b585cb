/*
 * One object serves as its own input and output. onFlowFinished pushes a Consumable into a
 * PublishSubject that is exposed as onFinish. A PublishSubject keeps nothing for late subscribers,
 * so the host has to subscribe before the KYC flow can finish.
 */
package de.lanrovo.kyccommon.rekyc.presentation.parent

import androidx.lifecycle.ViewModel
import de.lanrovo.common.tooling.rx.Consumable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

interface ReKycHostViewModel {
    val input: Input
    val output: Output

    interface Input {
        /** The KYC flow of the re-KYC is done. */
        fun onFlowFinished()
    }

    interface Output {
        /** The re-KYC is complete and its host closes. */
        val onFinish: Observable<Consumable<Unit>>
    }
}

class ReKycHostViewModelImpl @Inject constructor() :
    ViewModel(), ReKycHostViewModel, ReKycHostViewModel.Input, ReKycHostViewModel.Output {

    override val input: ReKycHostViewModel.Input = this
    override val output: ReKycHostViewModel.Output = this

    /**
     * Emits only to observers subscribed at the time of onNext.
     */
    private val finish = PublishSubject.create<Consumable<Unit>>()

    override val onFinish: Observable<Consumable<Unit>> = finish

    override fun onFlowFinished() = finish.onNext(Consumable(Unit))
}
