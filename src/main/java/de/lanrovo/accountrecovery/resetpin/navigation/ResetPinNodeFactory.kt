/*
 * Starts the PIN reset: create picks the first screen from the flow args and builds the root node
 * with it. onResult is passed through to receive the flow's outcome.
 */
package de.lanrovo.accountrecovery.resetpin.navigation

import de.lanrovo.accountrecovery.common.AccountRecoveryResult
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinFlowArgs
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.NodeResultListener
import javax.inject.Inject

/**
 * The results of the PIN reset's steps, by step.
 */
enum class ResetPinRequest : NodeResultListener<Any> {
    SmsCode,
}

/**
 * The PIN reset, started on the screen its way of resetting begins with.
 */
class ResetPinNodeFactory @Inject constructor() {

    fun create(context: NodeContext, args: ResetPinFlowArgs, onResult: (AccountRecoveryResult) -> Unit): NavNode =
        ResetPinNodeRoot(context, startTarget(args), next = onResult)

    companion object {
        // The when covers every args case. For example, a PukFlow starts on the SMS code screen
        // with its args, and the email flow without a question starts on the instructions screen.
        internal fun startTarget(args: ResetPinFlowArgs): ResetPinNodeRoot.Target = when (args) {
            ResetPinFlowArgs.EmailFlow.EmailInstruction -> ResetPinNodeRoot.Target.EmailInstructions
            is ResetPinFlowArgs.EmailFlow.SecurityQuestion -> ResetPinNodeRoot.Target.SecurityQuestions(args.args)
            is ResetPinFlowArgs.PukFlow -> ResetPinNodeRoot.Target.SmsCode(args.args)
            is ResetPinFlowArgs.KycFlow -> ResetPinNodeRoot.Target.KycFlow(args.args)
        }
    }
}
