/*
 * Builds the dependency graph of the onboarding screens for one host activity, from
 * OnboardingModule's API and OnboardingViewModelModule's view model map. The top-level
 * onboardingComponent function finds the parent component among AppDiHolder's registered
 * components and asks its factory for a new subcomponent. A node then calls the inject overload
 * for its own type, as DocumentTypesNode does in onCreate, to get its @Inject fields filled.
 */
package de.lanrovo.onboarding.v2.impl.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.onboarding.v2.impl.address.OnboardingAddressNode
import de.lanrovo.onboarding.v2.impl.address.autocomplete.AutocompleteAddressNode
import de.lanrovo.onboarding.v2.impl.address.manual.ManualAddressNode
import de.lanrovo.onboarding.v2.impl.birthplace.presentation.BirthplaceNode
import de.lanrovo.onboarding.v2.impl.birthplace.presentation.autocomplete.AutocompleteBirthplaceNode
import de.lanrovo.onboarding.v2.impl.birthplace.presentation.manual.ManualBirthplaceNode
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.ui.CountryResidenceNode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.CustomerDocumentUploadParentNode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.documenttypes.DocumentTypesNode
import de.lanrovo.onboarding.v2.impl.experience.presentation.ExperienceLevelNode
import de.lanrovo.onboarding.v2.impl.taxresidency.navigation.TaxResidencyFlowNode
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.list.TaxResidencyListNode
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.AddTaxResidencyRootNode
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin.EnterTinNode

/**
 * The graph of the onboarding's screens, built for the activity that hosts them. The registration
 * data comes from the app's registration repository, in the application's graph.
 */
@Subcomponent(modules = [OnboardingModule::class, OnboardingViewModelModule::class])
internal interface OnboardingComponent {

    fun inject(node: OnboardingAddressNode)
    fun inject(node: ManualAddressNode)
    fun inject(node: AutocompleteAddressNode)
    fun inject(node: BirthplaceNode)
    fun inject(node: ManualBirthplaceNode)
    fun inject(node: AutocompleteBirthplaceNode)
    fun inject(node: CountryResidenceNode)
    fun inject(node: CustomerDocumentUploadParentNode)
    fun inject(node: DocumentTypesNode)
    fun inject(node: ExperienceLevelNode)
    fun inject(node: TaxResidencyFlowNode)
    fun inject(node: TaxResidencyListNode)
    fun inject(node: AddTaxResidencyRootNode)
    fun inject(node: EnterTinNode)

    @Subcomponent.Factory
    interface Factory {
        // The activity becomes a binding of this graph, so anything in it may ask for
        // AppCompatActivity.
        fun create(@BindsInstance activity: AppCompatActivity): OnboardingComponent
    }

    /**
     * Implemented by the component that holds this subcomponent, so the lookup in
     * onboardingComponent can find it by type.
     */
    interface ParentComponent {
        val onboardingComponentFactory: Factory
    }
}

/**
 * single() throws when no registered component, or more than one, implements ParentComponent; each
 * call makes a new subcomponent, so nothing scoped to it carries over between calls.
 */
internal fun onboardingComponent(activity: AppCompatActivity): OnboardingComponent =
    AppDiHolder.components.filterIsInstance<OnboardingComponent.ParentComponent>().single()
        .onboardingComponentFactory.create(activity)
