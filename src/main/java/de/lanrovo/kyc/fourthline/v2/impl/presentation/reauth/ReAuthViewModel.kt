/*
 * Drives the re-authentication as a stack of targets. steps mirrors the screens shown, and each
 * input call changes it and sends one navigation event for the root. next chooses the following
 * step from the top of the stack, loading data first where a step needs it; back pops or leaves
 * the flow; restart starts over at the explainer. Events are wrapped in Consumable and sent
 * through a PublishSubject, which does not replay past events to later subscribers.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.reauth

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.kyc.fourthline.presentation.intro.IntroDataUseCase
import de.lanrovo.kyc.fourthline.v2.impl.domain.DataCollectionRepository
import de.lanrovo.kyc.fourthline.v2.impl.presentation.intro.suggestedDocuments
import de.lanrovo.kyc.fourthline.v2.impl.presentation.reauth.ReAuthFourthlineNodeRoot.Target
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineUploadMethod
import de.lanrovo.kyc.fourthline.v2.publicapi.ReAuthKey
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/** Where the re-authentication's root goes next. */
sealed class ReAuthNavigationEvent {
    data class Replace(val target: Target) : ReAuthNavigationEvent()
    data class Push(val target: Target) : ReAuthNavigationEvent()
    data object Pop : ReAuthNavigationEvent()
    data object Next : ReAuthNavigationEvent()
    data object Back : ReAuthNavigationEvent()
}

/**
 * The steps of a re-authentication: after the explainer the customer's data (start, personal data, supported
 * documents) is loaded for the upload, then the issuing country, the document, the selfie and the upload of both,
 * whose check ends it. [ReAuthKey.Verifying] an earlier process goes from the explainer straight to that check.
 */
class ReAuthViewModel internal constructor(
    private val key: ReAuthKey,
    private val introDataUseCase: IntroDataUseCase,
    private val dataCollectionRepository: DataCollectionRepository,
) : BaseViewModel() {

    interface Input {
        fun next()
        fun back()
        fun restart()
    }

    interface Output {
        val navigationEvent: Observable<Consumable<ReAuthNavigationEvent>>
    }

    private val events = PublishSubject.create<Consumable<ReAuthNavigationEvent>>()
    /**
     * Never empty: it starts with the explainer, back never removes its last entry, and replace
     * leaves exactly one target.
     */
    private val steps = mutableListOf<Target>(Target.ExplainerIntro)

    val output: Output = object : Output {
        override val navigationEvent: Observable<Consumable<ReAuthNavigationEvent>> = events
    }

    val input: Input = object : Input {
        override fun next() {
            when (steps.last()) {
                // Verifying replaces the whole stack with the upload, so a later back finds one
                // step and leaves the flow.
                Target.ExplainerIntro -> if (key == ReAuthKey.Verifying) {
                    replace(Target.Upload(FourthlineUploadMethod.Zip, isLastUpload = true, verificationInProcess = true))
                } else {
                    // All three parts of the loaded data are attached before the push, so the
                    // country step and the steps after it can read them from the repository.
                    introDataUseCase().observe {
                        dataCollectionRepository.attach(it.provider)
                        dataCollectionRepository.attach(it.personalData)
                        dataCollectionRepository.attach(it.supportedDocuments)
                        push(Target.IssuingCountrySelection)
                    }
            }
            // The suggested documents are derived from the attached data and travel with the
            // document flow target.
            Target.IssuingCountrySelection ->
                suggestedDocuments(dataCollectionRepository).observe { push(Target.DocumentFlow(it, true)) }
            is Target.DocumentFlow -> push(Target.SelfieStep.Intro(isBackEnabled = true))
            is Target.SelfieStep.Intro -> push(Target.SelfieStep.Selfie)
            Target.SelfieStep.Selfie ->
                push(Target.Upload(FourthlineUploadMethod.Zip, isLastUpload = true, verificationInProcess = false))
            is Target.Upload -> send(ReAuthNavigationEvent.Next)
            }
        }

        override fun back() {
            // For example, with steps [ExplainerIntro, IssuingCountrySelection], back removes the
            // second and sends Pop. A second back finds one step and sends Back without changing
            // the stack.
            if (steps.size == 1) return send(ReAuthNavigationEvent.Back)
            steps.removeAt(steps.lastIndex)
            send(ReAuthNavigationEvent.Pop)
        }

        override fun restart() = replace(Target.ExplainerIntro)
    }

    private fun push(target: Target) {
        steps += target
        send(ReAuthNavigationEvent.Push(target))
    }

    private fun replace(target: Target) {
        steps.clear()
        steps += target
        send(ReAuthNavigationEvent.Replace(target))
    }

    private fun send(event: ReAuthNavigationEvent) = events.onNext(Consumable(event))

    /** Makes the view model of a re-authentication; [provideFactory] gives it its [ReAuthKey]. */
    class Factory @Inject internal constructor(
        private val introDataUseCase: IntroDataUseCase,
        private val dataCollectionRepository: DataCollectionRepository,
    ) {
        // The key is a runtime value rather than an injected one, so it is handed in here
        // alongside the injected dependencies.
        fun create(key: ReAuthKey): ReAuthViewModel = ReAuthViewModel(key, introDataUseCase, dataCollectionRepository)
    }

    companion object {
        /**
         * Wraps the factory so that ViewModelProvider builds the view model with the given key
         * when its owner first asks for it.
         */
        fun provideFactory(factory: Factory, key: ReAuthKey): ViewModelProvider.Factory =
            viewModelFactory { initializer { factory.create(key) } }
    }
}
