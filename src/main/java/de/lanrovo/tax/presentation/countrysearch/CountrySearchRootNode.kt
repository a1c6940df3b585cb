/*
 * Runs a two-screen flow on a back stack: a country search screen, then an add-tax-ID screen for
 * the region the user picks. The stack starts at the search screen with the old region and
 * restores from the node's saved state. Picking a result pushes the add screen. Every result from
 * the add screen pops it before being passed to the parent's callbacks. View draws each visible
 * entry with a per-entry transition, and pads for the status bar when the top child is full
 * screen.
 */
package de.lanrovo.tax.presentation.countrysearch

import android.os.Parcelable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Box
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
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.extensions.toOptional
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.countrysearch.v2.presentation.ui.CountrySearchNode
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.tax.di.TaxComponent
import de.lanrovo.tax.domain.CountrySearchUseCase
import de.lanrovo.tax.presentation.add.AddTaxArgs
import de.lanrovo.tax.presentation.add.AddTaxIdNode
import de.lanrovo.tax.presentation.add.AddTaxMode
import de.lanrovo.tax.presentation.add.AddTaxContract.AddTaxEvent
import de.lanrovo.tax.presentation.confirmation.TaxChangeConfirmationType

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class CountrySearchRootNode(
  context: NodeContext,
  private val args: CountrySearchRootArgs,
  private val backStack: BackStack<Target> =
    BackStack(Target.CountrySearchScreen(args.oldRegion), savedState = context.savedState),
  private val onTaxIDSubmitted: () -> Unit,
  private val onTaxChangeConfirmed: (TaxChangeConfirmationType) -> Unit,
) : NavigationNode<CountrySearchRootNode.Target>(context, backStack) {

  /**
   * Set by the inject call in onCreate. Reading it earlier, for example by resolving a search
   * screen, throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var countrySearchUseCase: CountrySearchUseCase

  /**
   * single() throws unless exactly one TaxComponent.ParentComponent is registered. Injection runs
   * before super.onCreate, so the use case is set before the base class starts its work.
   */
  override fun onCreate() {
    (AppDiHolder.components.filterIsInstance<TaxComponent.ParentComponent>().single())
      .taxComponentFactory
      .create()
      .inject(this)
    super.onCreate()
  }

  override fun resolve(target: Target, context: NodeContext): NavNode =
    when (target) {
      is Target.CountrySearchScreen -> resolveCountrySearchNode(target, context)
      is Target.AddTaxIDScreen ->
        AddTaxIdNode(
          context,
          AddTaxArgs.Add(
            target.region,
            target.showBackButton,
            AddTaxMode.ADDITIONAL,
            args.mainTaxResidency,
          ),
          { event ->
            backStack.pop()
            // The pop above runs for every event, so the add screen is always removed before any
            // callback fires.
            when (event) {
              // Finishing only returns to the search screen, with no callback to the parent.
              AddTaxEvent.AddTaxFinishedEvent -> Unit
              is AddTaxEvent.AddTaxIdConfirmedEvent -> onTaxIDSubmitted()
              is AddTaxEvent.AddTaxCancelledEvent -> onTaxChangeConfirmed(event.type)
            }
          },
        )
    }

  /**
   * A null old region becomes an empty optional. A selection pushes the add screen, and back pops
   * this entry.
   */
  private fun resolveCountrySearchNode(
    target: Target.CountrySearchScreen,
    context: NodeContext,
  ): NavNode =
    CountrySearchNode(
      context,
      target.oldRegion.toOptional(),
      countrySearchUseCase,
      {
        // showBackButton is always true here because the search entry stays below the add screen
        // on the stack.
        backStack.push(Target.AddTaxIDScreen(it.region, true))
      },
      backStack::pop,
    )

  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  override fun View(modifier: Modifier) {
    val containerModifier = Modifier.fillMaxSize()
    val slider = rememberBackstackSlider()
    val density = LocalDensity.current
    // Stays 0x0 until the first onSizeChanged, so a TransitionState created on the first frame
    // captures a zero size.
    var size by remember { mutableStateOf(IntSize(0, 0)) }
    // Recomputed whenever size changes, turning pixels into dp with the current density.
    val dpSize by remember(size) { derivedStateOf { with(density) { size.toSize().toDpSize() } } }
    val screenState by backStack.screenState.subscribeAsState(null)
    // False when there is no state yet, no visible entry, or the top entry's child has not been
    // created.
    val showFullScreen =
      screenState?.visible?.lastOrNull()?.key?.let { getChild(it) }?.isFullScreen() ?: false

    Box(
      modifier =
        Modifier
          .then(
            if (showFullScreen) {
              // Full screen insets the status bar but does not fill the max size; otherwise the
              // box fills its parent.
              Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
            } else {
              containerModifier
            }
          )
          .onSizeChanged { size = it }
    ) {
      val state = screenState
      if (state != null) {
        for (element in state.visible) {
          key(element.key.id) {
            val isFitHeight = getChild(element.key)?.isFitHeightSize() ?: false
            val index = state.visible.indexOf(element)
            val count = state.visible.size
            val nextIndex = index + 1

            // The next child decides the transition if there is one, otherwise the current child does
            val transitionHandler: TransitionHandler<BackStack.State> =
              if (count > nextIndex) {
                val nextChild = getChild(state.visible[nextIndex].key)
                if (nextChild != null && nextChild.isFitHeightSize()) AnimatedTransition() else slider
              } else if (isFitHeight) {
                AnimatedTransition()
              } else {
                slider
              }

            val containerSize = dpSize
            // Created once per entry id and kept across recompositions of that key.
            val childNode = remember(element.key.id) { getOrCreateChild(element.key) }
            val transitionState =
              remember(element) {
                TransitionState(containerSize, element.sourceState, element.destinationState)
              }

            // When the transition ends, the stack is notified with this entry's id.
            val transitionModifier =
              transitionHandler
                .handle(transitionState, { stack.onTransitionFinished(element.key.id) })
                .transitionModifier

            Box(modifier = transitionModifier) {
              childNode.Compose()
            }
          }
        }
      }
    }
  }

  sealed class Target : Parcelable {
    @Parcelize data class CountrySearchScreen(val oldRegion: Region?) : Target()

    @Parcelize
    data class AddTaxIDScreen(val region: Region, val showBackButton: Boolean) : Target()
  }
}
