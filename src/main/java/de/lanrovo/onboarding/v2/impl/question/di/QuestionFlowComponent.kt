package de.lanrovo.onboarding.v2.impl.question.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.onboarding.v2.impl.di.OnboardingModule
import de.lanrovo.onboarding.v2.impl.question.domain.data.QuestionFlowControllerState
import de.lanrovo.onboarding.v2.impl.question.navigation.QuestionFlowNodeRoot
import de.lanrovo.onboarding.v2.impl.question.navigation.QuestionFlowViewModel

/**
 * The graph of one run of the onboarding questions, built with its controller state; the flow's
 * node holds it in the registry while it runs.
 */
@Subcomponent(modules = [QuestionFlowComponent.QuestionFlowModule::class, OnboardingModule::class])
interface QuestionFlowComponent {

    fun inject(node: QuestionFlowNodeRoot)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance controllerState: QuestionFlowControllerState): QuestionFlowComponent
    }

    interface Provider {
        val questionFlowComponentFactory: Factory
    }

    @Module
    abstract class QuestionFlowModule {
        @Binds
        @IntoMap
        @ViewModelKey(QuestionFlowViewModel::class)
        abstract fun bindQuestionFlowViewModel(viewModel: QuestionFlowViewModel): ViewModel
    }
}
