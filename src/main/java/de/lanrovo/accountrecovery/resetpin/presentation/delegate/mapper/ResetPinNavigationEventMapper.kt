/*
 * Turns the chosen way of resetting the PIN into the flow args that start it. The email way starts
 * on its instructions, while the PUK and identity check ways carry their args over unchanged.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.delegate.mapper

import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinFlowArgs
import de.lanrovo.accountrecovery.resetpin.presentation.delegate.ResetPinNavigationEvent

/**
 * The PIN reset flow that a chosen reset way starts.
 */
fun ResetPinNavigationEvent.toFlowArgs(): ResetPinFlowArgs = when (this) {
    ResetPinNavigationEvent.OpenEmailFlow -> ResetPinFlowArgs.EmailFlow.EmailInstruction
    is ResetPinNavigationEvent.OpenPukFlow -> ResetPinFlowArgs.PukFlow(args)
    is ResetPinNavigationEvent.OpenKycFlow -> ResetPinFlowArgs.KycFlow(args)
}
