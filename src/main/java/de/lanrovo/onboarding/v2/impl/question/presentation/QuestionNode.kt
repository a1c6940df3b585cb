/*
 * Renders one onboarding question as a screen with a row per answer. It reports choices and back
 * taps to the callbacks the flow passes in.
 */
package de.lanrovo.onboarding.v2.impl.question.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestion
import de.lanrovo.onboarding.v2.impl.domain.question.model.UserAnswer

/**
 * One question with its answers; tapping an answer answers it.
 */
class QuestionNode(
    nodeContext: NodeContext,
    private val question: OnboardingQuestion,
    private val onQuestionAnswered: (UserAnswer) -> Unit,
    private val onBackClicked: () -> Unit,
) : Node(nodeContext) {

    @Composable
    override fun View(modifier: Modifier) {
        FeatureScreen(title = question.title, subtitle = question.subtitle, modifier = modifier, onBack = onBackClicked) {
            // Each answer carries the question's id, which QuestionFlowViewModel compares with the
            // question on top before taking it.
            question.body.forEach { answer ->
                FeatureRow(answer.text, onClick = { onQuestionAnswered(UserAnswer(question.id, answer.id)) })
            }
        }
    }
}
