/*
 * Root navigation node for the tax profile area: it keeps a back stack of Target values that
 * starts at Main, turns each target into a child node, and draws the visible part of the stack
 * with transitions. onCreate has to inject the lateinit dependencies from the registered
 * TaxComponent before deep links are registered, because registration reads the resolver. Deep
 * links push TaxOverview or TaxInformation. Those children jump the stack back to its root when
 * they finish. View chooses each child's transition and the status-bar padding from the children's
 * layout kinds.
 */
package de.lanrovo.tax.presentation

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

import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.operations.NodeRouter
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.navigationdeeplinks.DeepLinkResolver
import de.lanrovo.navigationdeeplinks.data.DeepLinkExtras
import de.lanrovo.navigationdeeplinks.graph.DeepLink
import de.lanrovo.tax.di.TaxComponent
import de.lanrovo.tax.presentation.ProfileTaxRootNode.Target.Main
import de.lanrovo.tax.presentation.ProfileTaxRootNode.Target.TaxInformation
import de.lanrovo.tax.presentation.ProfileTaxRootNode.Target.TaxOverview
import de.lanrovo.tax.presentation.entry.EntryNode
import de.lanrovo.tax.presentation.information.TaxInformationArgs
import de.lanrovo.tax.presentation.information.navigation.TaxInformationChatNodeFactory
import de.lanrovo.tax.presentation.overview.TaxOverviewFlowNode

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

public class ProfileTaxRootNode(
    context: NodeContext,
    private val backStack: BackStack<de.lanrovo.tax.presentation.ProfileTaxRootNode.Target> = BackStack(Main, savedState = context.savedState)
) : NavigationNode<de.lanrovo.tax.presentation.ProfileTaxRootNode.Target>(context, backStack) {
  @Inject
  public lateinit var deepLinkResolver: DeepLinkResolver

  @Inject
  public lateinit var taxInformationChatNodeFactory: TaxInformationChatNodeFactory

  override fun onCreate() {
    // single() throws if no TaxComponent.ParentComponent is registered, or if more than one is.
    val component =
        DiComponentRegistry.components.filterIsInstance<TaxComponent.ParentComponent>().single()
    val factory = component.taxComponentFactory
    // Injection must come before initDeepLinks, which reads deepLinkResolver; reading a lateinit
    // field before injection throws UninitializedPropertyAccessException.
    factory.create().inject(this)
    super.onCreate()
    initDeepLinks()
  }

  private fun initDeepLinks() {
    // The lambda returns true only when it pushed a target for the link, and false otherwise.
    deepLinkResolver.resolve {
        node: DeepLink,
        extra: DeepLinkExtras ->
      if (node == DeepLink.Tax.TaxOverview) {
        backStack.push(TaxOverview)
        true
      } else if (node == DeepLink.Tax.TaxInformation) {
        // A missing extra gives null and the link is declined; a stored value of another type
        // would make this cast throw.
        val taxInfoArgs = extra.get(node) as TaxInformationArgs?
        if (taxInfoArgs != null) {
          backStack.push(TaxInformation(taxInfoArgs))
          true
        } else false
      } else false
    }
  }

  /**
   * The when is exhaustive over the sealed Target, so each new subclass needs a branch here.
   */
  override fun resolve(target: de.lanrovo.tax.presentation.ProfileTaxRootNode.Target,
      context: NodeContext): NavNode = when (target) {
    Main -> {
      EntryNode(context, backStack)
    }
    TaxOverview -> {
      // The finish callback jumps back to the root entry (Main) using NodeRouter.PopDirection.
      TaxOverviewFlowNode(context) {
        backStack.jumpToRoot(NodeRouter.PopDirection)
      }
    }
    is TaxInformation -> {
     taxInformationChatNodeFactory.create(context, target.args) {
       backStack.jumpToRoot(NodeRouter.PopDirection)
      }
    }
  }

  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  override fun View(modifier: Modifier) {
    val boxModifier = Modifier.fillMaxSize()
    val transitionHandler = rememberBackstackSlider()
    val density = LocalDensity.current
    // The size stays 0x0 until the first onSizeChanged, so transitions created before that see a
    // zero size.
    var parentSize by remember { mutableStateOf(IntSize(0, 0)) }
    // Keyed on parentSize, so each resize rebuilds the value; for example, 1080x1920 px at density
    // 3 becomes 360x640 dp.
    val parentDpSize by remember(parentSize) {
      derivedStateOf { with(density) { parentSize.toSize().toDpSize() } }
    }
    val screenState by backStack.screenState.subscribeAsState(null)

    // The topmost entry is the last visible one; the value is false when there is no state, the
    // list is empty, or that child is not created yet.
    val fullScreen = screenState?.visible?.lastOrNull()?.key?.let { key ->
      getChild(key)?.let { isFullScreen(it) }
    } ?: false

    // In full screen the box gets only status-bar padding and no fillMaxSize; otherwise it fills
    // the parent.
    Box(modifier = Modifier.then(
        if (fullScreen) {
          Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
        } else {
          boxModifier
        }
    ).onSizeChanged { size -> parentSize = size }) {
      screenState?.let { state ->
        state.visible.forEach { element ->
          key(element.key.id) {
            // Fit-height children, and the element below the next one if that fits its height,
            // use the plain transition instead of the slider.
            val transition = run {
              val fitHeightSize = getChild(element.key)?.let { isFitHeightSize(it) } ?: false
              val index = state.visible.indexOf(element)
              val size = state.visible.size

              // For a non-last element only the next element's flag counts. With visible [A, B]
              // and B fit-height, A (index 0, size 2) checks B and takes the plain transition, and
              // B as the last element uses its own flag.
              return@run if (size <= index + 1) {
                fitHeightSize
              } else {
                getChild(state.visible[index + 1].key)?.let { isFitHeightSize(it) }
                ?: false
              }
            }.let {
              if (it) {
                AnimatedTransition()
              } else {
                transitionHandler
              }
            }
            val elementParentSize = parentDpSize
            // The child is cached per key id, so recompositions reuse the same node.
            val child = remember(element.key.id) {
              getOrCreateChild(element.key)
            }
            // When the animation ends, the element's id is reported to the stack.
            transition.handle(
                transitionState = remember(element) {
                  TransitionState(elementParentSize, element.sourceState, element.destinationState)
                },
                onTransitionFinished = {
                  stack.onTransitionFinished(element.key.id)
                }
            ).also {
              Box(modifier = it.transitionModifier) {
                child.Compose()
              }
            }
          }
        }
      }
    }
  }

  public sealed class Target : Parcelable {
    @Parcelize
    public data object Main : Target()
    @Parcelize
    public data object TaxOverview : Target()
    @Parcelize
    public data class TaxInformation(val args: TaxInformationArgs) : Target()
  }
}
