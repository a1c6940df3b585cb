/*
 * Renders one experience question from a stream of UiModel pages: the title names the page's asset
 * class, and one row per ExperienceLevel, in declaration order, marks the current selection. A tap
 * reports its level through onExperienceSelected and back reports the page's index through
 * onClose; until the first page arrives a loading view is shown.
 */
package de.lanrovo.onboarding.v2.impl.experience.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceLevel
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceType
import io.reactivex.rxjava3.core.Observable

/**
 * One asset class's experience; closing the first one leaves the experience questions.
 */
class ExperienceLevelScreenNode(
    context: NodeContext,
    private val uiModel: Observable<ExperienceLevelViewModel.UiModel>,
    private val onExperienceSelected: (ExperienceLevel) -> Unit,
    private val onClose: (order: Int) -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        val model by uiModel.subscribeAsState(null)
        val page = model ?: return FeatureLoading(modifier)
        FeatureScreen(
            title = stringResource(
                when (page.type) {
                    ExperienceType.FUNDS -> R.string.onboarding_experience_funds
                    ExperienceType.STOCKS -> R.string.onboarding_experience_stocks
                    ExperienceType.DERIVATIVES -> R.string.onboarding_experience_derivatives
                }
            ),
            modifier = modifier,
            onBack = { onClose(page.index) },
        ) {
            ExperienceLevel.entries.forEach { level ->
                FeatureRow(
                    stringResource(
                        when (level) {
                            ExperienceLevel.NOVICE -> R.string.onboarding_experience_novice
                            ExperienceLevel.INTERMEDIATE -> R.string.onboarding_experience_intermediate
                            ExperienceLevel.EXPERT -> R.string.onboarding_experience_expert
                        }
                    ),
                    selected = page.selected == level,
                    onClick = { onExperienceSelected(level) }.takeIf { !page.sending },
                )
            }
            if (page.failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}
