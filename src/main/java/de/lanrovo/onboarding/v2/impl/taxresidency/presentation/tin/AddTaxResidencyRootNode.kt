/*
 * Runs the add-tax-residency flow: it opens on a country search and, depending on the chosen
 * country, either hands that country back through a callback or pushes a TIN entry screen. The
 * back stack holds Target values. resolve turns each Target into a child node, and View draws
 * every visible back stack entry inside its own transition. countrySearchUseCase is injected in
 * onCreate, and resolve reads it when it builds the country search.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin

import android.os.Parcelable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.onboarding.v2.impl.di.OnboardingComponent
import de.lanrovo.onboarding.v2.impl.taxresidency.domain.usecase.countrysearch.CountrySearchUseCase
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin.EnterTinArgs
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin.EnterTinNode

import javax.inject.Inject

import kotlinx.parcelize.Parcelize
import de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.AddTaxResidencyRootNode.Target

/**
 * The default back stack starts with a single CountrySearch entry that carries selectedRegion.
 * result receives the residency list from the TIN screen, backWithUs receives a FATCA-relevant
 * country, and back is called when the search is left.
 */
internal class AddTaxResidencyRootNode(
    nodeContext: NodeContext,
    private val selectedRegion: Region?,
    private val result: (List<TaxResidency>) -> Unit,
    private val backWithUs: (CountryModel.CountryModelItem) -> Unit,
    private val back: () -> Unit,
    private val backStack: BackStack<Target> = BackStack(Target.CountrySearch(selectedRegion)),
) : NavigationNode<AddTaxResidencyRootNode.Target>(nodeContext, backStack) {

    /**
     * This is a lateinit field, so reading it before the inject call in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var countrySearchUseCase: CountrySearchUseCase

    private fun resolveSearchResult(result: CountryModel.CountryModelItem) {
        // A FATCA-relevant country leaves this flow through backWithUs, and no TIN screen is
        // pushed.
        if (result.fatcaRelevance) {
            backWithUs(result)
        } else {
            // The args pair the region this node was created with and the region of the country
            // the user picked.
            val args = EnterTinArgs(selectedRegion, result.region)
            backStack.push(Target.EnterTin(args))
        }
    }

    sealed class Target : Parcelable {
        @Parcelize
        data class CountrySearch(val selectedRegion: Region?) : Target()

        @Parcelize
        data class EnterTin(val addTinArgs: EnterTinArgs) : Target()
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        val contentModifier = Modifier.fillMaxSize()
        val slider = rememberBackstackSlider()
        val density = LocalDensity.current
        // size is 0x0 until onSizeChanged reports the Box's measured pixels. dpSize is recomputed
        // whenever size changes. For example, 1080x2400 px at density 3 gives 360x800 dp.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        val dpSize by remember(size) {
            derivedStateOf { with(density) { size.toSize().toDpSize() } }
        }
        // The state stays null until the back stack first emits, and until then nothing is drawn.
        val screenState by backStack.screenState.subscribeAsState(null)
        // Only the topmost visible entry, the last one in the list, decides fullscreen. If no
        // child exists for its key, the value is false.
        val isNodeFullscreen =
            screenState?.visible?.lastOrNull()?.key
                ?.let { getChild(it) }
                ?.let { isFullScreen(it) }
                ?: false
        // In fullscreen the Box gets only status bar inset padding. Otherwise it fills the
        // available size.
        val boxModifier =
            if (isNodeFullscreen) Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
            else contentModifier
        Box(modifier = Modifier.then(boxModifier).onSizeChanged { size = it }) {
            screenState?.let { state ->
                state.visible.forEach { element ->
                    key(element.key.id) {
                        val visible = state.visible
                        val isFitHeight = getChild(element.key)?.let { isFitHeightSize(it) } ?: false
                        // indexOf finds the first equal element. For visible [A, B], A gets
                        // nextIndex 1 and so follows B's fit-height check. B gets nextIndex 2,
                        // which equals the list size, so B follows its own check.
                        val nextIndex = visible.indexOf(element) + 1
                        // The element above this one, if any, decides how this one is animated
                        val useAnimatedTransition =
                            if (visible.size > nextIndex) {
                                getChild(visible[nextIndex].key)?.let { isFitHeightSize(it) } ?: false
                            } else {
                                isFitHeight
                            }
                        val transitionHandler: TransitionHandler<BackStack.State> =
                            if (useAnimatedTransition) AnimatedTransition() else slider
                        val elementSize = dpSize
                        // Keyed on the entry id, so each child node is created once per entry and
                        // reused across recompositions.
                        val child = remember(element.key.id) { getOrCreateChild(element.key) }
                        // This is rebuilt only when element changes. It captures dpSize at that
                        // moment, so a later resize does not update an existing transition state.
                        val transitionState = remember(element) {
                            TransitionState(elementSize, element.sourceState, element.destinationState)
                        }
                        // When the transition ends, the entry id is reported back so the stack can
                        // finish its state change.
                        Box(
                            modifier = transitionHandler
                                .handle(transitionState) { stack.onTransitionFinished(element.key.id) }
                                .transitionModifier,
                        ) {
                            child.Compose()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // single() throws if no OnboardingComponent.ParentComponent is registered, or if more than
        // one is. Injection runs before super.onCreate.
        DiComponentRegistry.components.filterIsInstance<OnboardingComponent.ParentComponent>().single()
            .onboardingComponentFactory
            .create(interop.activity)
            .inject(this)
        super.onCreate()
    }

    /**
     * The country search receives the region as an Optional and sends its selection to
     * resolveSearchResult. The TIN screen passes its result straight out and pops back to the
     * search on back.
     */
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.CountrySearch ->
                CountrySearchNode(
                    context,
                    target.selectedRegion.toOptional(),
                    countrySearchUseCase,
                    { resolveSearchResult(it) },
                    { back() },
                )
            is Target.EnterTin ->
                EnterTinNode(
                    context,
                    target.addTinArgs,
                    { result(it) },
                    backStack::pop,
                )
        }
}
