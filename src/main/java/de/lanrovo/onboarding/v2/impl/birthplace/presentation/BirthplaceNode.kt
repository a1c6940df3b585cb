/*
 * Hosts the birthplace step as a modal stack of screens. The stack starts on manual entry. Events
 * from the manual screen either call the parent's next/back callbacks or push an autocomplete city
 * search or a country search on top. Those pushed screens pop themselves off when they close. The
 * country search use case is injected in onCreate, and resolve passes it to the CountrySearch
 * target. Targets are Parcelable, so the stack can be rebuilt from the node's saved state.
 */
package de.lanrovo.onboarding.v2.impl.birthplace.presentation

import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.addressinput.presentation.manual.CountrySearchType
import de.lanrovo.addressinput.presentation.navigation.AddressInputArgs
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.mlp.ModalElements
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.onboarding.v2.impl.birthplace.domain.usecase.CountrySearchUseCase
import de.lanrovo.onboarding.v2.impl.birthplace.presentation.autocomplete.AutocompleteBirthplaceNode
import de.lanrovo.onboarding.v2.impl.birthplace.presentation.manual.ManualBirthplaceEvent
import de.lanrovo.onboarding.v2.impl.birthplace.presentation.manual.ManualBirthplaceNode
import de.lanrovo.onboarding.v2.impl.di.OnboardingComponent
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * By default the stack opens on ManualBirthplace, or restores the saved entries from
 * context.savedState when there are any.
 */
class BirthplaceNode(
    context: NodeContext,
    private val next: () -> Unit,
    private val back: () -> Unit,
    private val backStack: ModalStack<BirthplaceNode.Target> = ModalStack(
        initialElement = BirthplaceNode.Target.ManualBirthplace,
        savedState = context.savedState,
    ),
) : NavigationNode<BirthplaceNode.Target>(
    context = context,
    stack = backStack,
) {

    // region DI
    @Inject
    lateinit var countrySearchUseCase: CountrySearchUseCase

    /**
     * single() throws unless exactly one OnboardingComponent.ParentComponent is registered, so the
     * parent component must be in DiComponentRegistry before this node is created.
     */
    override fun onCreate() {
        DiComponentRegistry.components
            .filterIsInstance<OnboardingComponent.ParentComponent>()
            .single()
            .onboardingComponentFactory
            .create(interop.activity)
            .inject(this)

        // Injection runs before super.onCreate, so countrySearchUseCase is set by then. Reading
        // the lateinit field before injection throws UninitializedPropertyAccessException.
        super.onCreate()
    }
    // endregion DI

    sealed interface Target: Parcelable {
        /**
         * Every target must stay Parcelable, because ModalStack writes its entries into
         * savedState.
         */
        @Parcelize
        data object ManualBirthplace: Target

        @Parcelize
        data class AutocompleteBirthplace(
            val params: AddressInputArgs.AutocompleteAddressArgs,
        ): Target

        @Parcelize
        data class CountrySearch(
            val selectedCountry: Region,
        ): Target
    }

    @Composable
    override fun View(modifier: Modifier) {
        // ModalElements draws the entries of backStack, so push and pop calls in resolve decide
        // what is on screen.
        ModalElements(
            modifier = modifier.fillMaxSize(),
            modalStack = backStack,
        )
    }

    /**
     * Each stack entry is turned into its child node here, and the child's close callbacks are
     * wired back to backStack.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode {
        return when (target) {
            is Target.ManualBirthplace -> ManualBirthplaceNode(
                context = context,
                onEvent = { event ->
                    when (event) {
                        // Forward and back from the manual screen leave this node through the
                        // parent's callbacks instead of changing backStack.
                        ManualBirthplaceEvent.NextClicked -> next()
                        ManualBirthplaceEvent.BackClicked -> back()
                        is ManualBirthplaceEvent.CityClicked -> {
                            // If event.city is null, preselectedCity and jurisdictionToSearch are
                            // both null.
                            val args = AddressInputArgs.AutocompleteAddressArgs.AutocompleteByCityArgs(
                                preselectedCity = event.city,
                                jurisdictionToSearch = event.city?.country,
                            )

                            // The manual screen stays underneath, so backStack::pop in the
                            // autocomplete node returns to it.
                            backStack.push(Target.AutocompleteBirthplace(params = args))
                        }

                        is ManualBirthplaceEvent.CountryClicked -> {
                            // The country search node gets backStack.pop() for both of its
                            // callbacks, so either way of closing it returns to the manual screen.
                            backStack.push(Target.CountrySearch(event.selectedCountry))
                        }
                    }
                }
            )


            is Target.AutocompleteBirthplace -> AutocompleteBirthplaceNode(
                context,
                target.params,
                backStack::pop,
            ).startForResult(CountrySearchType.Autocomplete)


            is Target.CountrySearch -> CountrySearchNode(
                context,
                target.selectedCountry.toOptional(),
                countrySearchUseCase,
                { backStack.pop() },
                { backStack.pop() },
            ).startForResult(CountrySearchType.CountrySearch)
        }
    }
}
