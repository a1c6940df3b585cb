/*
 * Lists the customer's citizenships from args and sends each edit through a country search pushed
 * onto the shared back stack; the node keeps no state of its own. A row tap replaces that entry,
 * and the add link searches for an extra one. Continue reports ProofSelection through finishAction
 * with the regions held in Editable args, and back reports Back. With Current args no row is
 * marked and Continue stays disabled.
 */
package de.lanrovo.profile.personaldata.presentation.citizenship

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R

/**
 * The customer's citizenships. One can be changed or one added, each through the country search;
 * the edited list is then confirmed, and the proof of the new citizenship is asked for.
 */
class ProfilePersonalDataChangeCitizenshipMainNode(
    context: NodeContext,
    private val args: ChangeCitizenshipArgs,
    private val backStack: BackStack<ProfilePersonalDataChangeCitizenshipRootNode.Target>,
    private val finishAction: (ProfilePersonalDataChangeCitizenshipMainResult) -> Unit,
    private val backButtonVisible: Boolean = true,
) : Node(context) {

    /**
     * A getter, but args is a val, so each read gives the same list: userDefaultCountries for
     * Current, currentCitizenships for Editable.
     */
    private val citizenships: List<Region>
        get() = when (args) {
            is ChangeCitizenshipArgs.Current -> args.userDefaultCountries
            is ChangeCitizenshipArgs.Editable -> args.currentCitizenships
        }

    /**
     * The search target gets the whole list, the entry to replace (null when adding) and whether
     * that entry is the first one.
     */
    private fun search(oldRegion: Region?, isMain: Boolean) = backStack.push(
        ProfilePersonalDataChangeCitizenshipRootNode.Target.CountrySearchScreen(citizenships, oldRegion, isMain)
    )

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(
            title = stringResource(R.string.profile_citizenship_title),
            subtitle = stringResource(R.string.profile_citizenship_subtitle),
            modifier = modifier,
            onBack = { finishAction(ProfilePersonalDataChangeCitizenshipMainResult.Back) }.takeIf { backButtonVisible },
        ) {
            // Index 0 counts as the main citizenship, so tapping the second of two rows pushes
            // that region with isMain false. A row is marked only when it equals
            // Editable.newRegion.
            citizenships.forEachIndexed { index, region ->
                FeatureRow(
                    title = region.countryName(),
                    subtitle = stringResource(R.string.profile_citizenship_change),
                    selected = (args as? ChangeCitizenshipArgs.Editable)?.newRegion == region,
                    onClick = { search(region, index == 0) },
                )
            }
            // Adding passes no old region and isMain false, so it never stands for the first
            // entry.
            FeatureLink(stringResource(R.string.profile_citizenship_add)) { search(null, false) }
            val editable = args as? ChangeCitizenshipArgs.Editable
            // The null check inside repeats the enabled rule, so a click never reports with
            // Current args.
            FeatureButton(stringResource(R.string.feature_continue), enabled = editable != null) {
                if (editable != null) {
                    finishAction(ProfilePersonalDataChangeCitizenshipMainResult.ProofSelection(editable.newRegion, editable.oldRegion))
                }
            }
        }
    }
}
