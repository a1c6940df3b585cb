/*
 * Runs the profile's navigation: a back stack of ProfileTargetFlow targets that begins with the
 * menu, where resolve turns each target into its node. init pushes the requested destination only
 * on a fresh start, since a restored stack already holds it. Child flows with their own stacks get
 * a new BackStack seeded from the same saved state. The personal data and statements flows receive
 * pop, so they can close themselves.
 */
package de.lanrovo.profile.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.navigation.composable.Elements
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.node
import de.lanrovo.profile.documents.presentation.ProfileDocumentsRootNode
import de.lanrovo.profile.navigation.ProfileTargetFlow
import de.lanrovo.profile.otherservices.ProfileOtherServicesNode
import de.lanrovo.profile.personaldata.presentation.PersonalDataRootNode
import de.lanrovo.profile.presentation.main.ProfileMainNode
import de.lanrovo.profile.security.presentation.ProfileSecurityRootNode
import de.lanrovo.profile.statements.presentation.StatementsFlowNode
import de.lanrovo.tax.presentation.ProfileTaxRootNode
import timber.log.Timber

/**
 * The profile: its main menu with the destinations opened over it on a back stack, starting on [target] (a destination
 * other than the menu, or the menu's [ProfileTargetFlow.Main.params]' one, opens over the menu). Each destination's end
 * pops it; back on the menu closes the profile.
 */
class ProfileRootNode(
    context: NodeContext,
    target: ProfileTargetFlow,
    private val backStack: BackStack<ProfileTargetFlow> = BackStack(ProfileTargetFlow.Main(), context.savedState),
) : NavigationNode<ProfileTargetFlow>(context, backStack) {

    /**
     * A restored stack is used as it is; pushing again would add the destination twice. A Main
     * target pushes its params' openTarget if there is one, or nothing. Any other target is pushed
     * directly, so Documents gives the stack [Main, Documents].
     */
    init {
        if (context.savedState == null) {
            (if (target is ProfileTargetFlow.Main) target.params?.openTarget else target)?.let(backStack::push)
        }
    }

    override fun resolve(target: ProfileTargetFlow, context: NodeContext): NavNode = when (target) {
        is ProfileTargetFlow.Main -> ProfileMainNode(context, backStack::push)
        is ProfileTargetFlow.PersonalData -> PersonalDataRootNode(context, target, navigateBack = backStack::pop)
        // The security flow starts on its security screen.
        ProfileTargetFlow.SecurityAndPrivacy ->
            ProfileSecurityRootNode(context, BackStack(ProfileSecurityRootNode.Target.SecurityScreenNode, context.savedState))
        // The documents flow gets no way to pop itself from here.
        ProfileTargetFlow.Documents -> ProfileDocumentsRootNode(context)
        // Leaving the statements flow pops it, back to whatever lies below on this stack.
        ProfileTargetFlow.Statements.Account -> StatementsFlowNode(context, jumpToParent = backStack::pop)
        is ProfileTargetFlow.Tax -> ProfileTaxRootNode(
            context,
            BackStack(
                when (target) {
                    // Each tax target maps to the matching first screen of the tax flow;
                    // identification carries its args over.
                    ProfileTargetFlow.Tax.Main -> ProfileTaxRootNode.Target.Main
                    ProfileTargetFlow.Tax.TaxOverview -> ProfileTaxRootNode.Target.TaxOverview
                    is ProfileTargetFlow.Tax.TaxIdentification -> ProfileTaxRootNode.Target.TaxInformation(target.args)
                },
                context.savedState,
            ),
        )
        // The transfer of securities opens over the other services' list, which its end returns to.
        is ProfileTargetFlow.OtherServices -> ProfileOtherServicesNode(
            context,
            BackStack<ProfileOtherServicesNode.Target>(ProfileOtherServicesNode.Target.OtherServicesScreen, context.savedState).apply {
                // The saved-state check keeps a restored stack from getting the transfer screen
                // pushed a second time.
                if (target == ProfileTargetFlow.OtherServices.TransferSecurities && context.savedState == null) {
                    push(ProfileOtherServicesNode.Target.TransferSecurities)
                }
            },
        )
        // Not in the build, and not on the menu.
        ProfileTargetFlow.NotificationCenter, ProfileTargetFlow.Appearance -> {
            // Logs an error with the target and shows an empty node in its place.
            Timber.e("The screens of %s are not in the build yet", target)
            node(context) {}
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Shows the back stack full-size, with a sliding transition between its entries.
        Elements(backStack, modifier.fillMaxSize(), rememberBackstackSlider())
    }
}
