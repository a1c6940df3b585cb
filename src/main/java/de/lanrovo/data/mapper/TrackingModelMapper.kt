/*
 * Converts tracking events from the shared core module into the tracking parameter types of the
 * Android layer, with one extension function per event family: general, click, error and dialog
 * events. Each function is a single `when` expression with no `else` branch, so the compiler
 * requires every case of its source type to be listed. Adding an event therefore means adding a
 * branch here, or the build fails. The functions hold no state and can be called in any order.
 */
package de.lanrovo.data.mapper

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingDialogEvent
import de.lanrovo.common.core.tracking.TrackingErrorEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.coreandroid.tracking.parameter.TrackingClickParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingDialogParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingErrorParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingParameter

/**
 * The long flat branch list would trip the complexity rule named here. Each branch is a one-to-one
 * lookup with no nesting, so the suppression does not hide real control-flow depth.
 */
@Suppress("CyclomaticComplexMethod")
fun TrackingEvent.mapToTrackingParameter(): TrackingParameter = when (this) {
    // Most branches compare the receiver by equality against a value and return the matching
    // parameter with the same name. `WebIdWaiting` is the exception: it is matched with `is`
    // because it carries data, and it builds a new parameter by passing `position` and
    // `averageWaiting` positionally. Swapping those two arguments would still compile if their
    // types match, so their order must follow the parameter's constructor.
    TrackingEvent.PerformanceIndicatorUsed -> TrackingParameter.PerformanceIndicatorUsed
    TrackingEvent.PhonenumberProvided -> TrackingParameter.PhonenumberProvided
    TrackingEvent.PhonenumberConfirmed -> TrackingParameter.PhonenumberConfirmed
    TrackingEvent.PincodeSet -> TrackingParameter.PincodeSet
    TrackingEvent.PincodeConfirmed -> TrackingParameter.PincodeConfirmed
    TrackingEvent.NameProvided -> TrackingParameter.NameProvided
    TrackingEvent.EmailProvided -> TrackingParameter.EmailProvided
    TrackingEvent.PlaceOfBirthProvided -> TrackingParameter.PlaceOfBirthProvided
    TrackingEvent.NationalityChosen -> TrackingParameter.NationalityChosen
    TrackingEvent.TaxLiabilityChosen -> TrackingParameter.TaxLiabilityChosen
    TrackingEvent.TaxLiabilityOthersProvided -> TrackingParameter.TaxLiabilityOthersProvided
    TrackingEvent.IbanProvided -> TrackingParameter.IbanProvided
    TrackingEvent.DoublecheckConfirmed -> TrackingParameter.DoublecheckConfirmed
    // Targets are chosen by the branch, not by the name, which is why the casing can differ
    // between the two sides. Here `WebIdStarted` maps to `WebidStarted`. Searches across both
    // types must allow for this.
    TrackingEvent.WebIdStarted -> TrackingParameter.WebidStarted
    TrackingEvent.CameraAccessAllowed -> TrackingParameter.CameraAccessAllowed
    TrackingEvent.MicrophoneAccessAllowed -> TrackingParameter.MicrophoneAccessAllowed
    TrackingEvent.TradingKnowledgeProvided -> TrackingParameter.TradingKnowledgeProvided
    TrackingEvent.TermsAccepted -> TrackingParameter.TermsAccepted
    TrackingEvent.OnboardingCompleted -> TrackingParameter.OnboardingCompleted
    TrackingEvent.InviteFriendEvent -> TrackingParameter.InviteFriendEvent
    TrackingEvent.WebIdFailedInit -> TrackingParameter.WebIdFailedInit
    TrackingEvent.WebIdCallDisconnected -> TrackingParameter.WebIdCallDisconnected
    TrackingEvent.WebIdFailedUnknownError -> TrackingParameter.WebIdFailedUnknownError
    TrackingEvent.WebIdFailedInternalError -> TrackingParameter.WebIdFailedInternalError
    TrackingEvent.WebIdFailedHoldTheLineTimeoutReached -> TrackingParameter.WebIdFailedHoldTheLineTimeoutReached
    TrackingEvent.WebIdFailedCallAddressNotFound -> TrackingParameter.WebIdFailedCallAddressNotFound
    TrackingEvent.WebIdInCallWithAgent -> TrackingParameter.WebIdInCallWithAgent
    TrackingEvent.WebIdHungUpByAgent -> TrackingParameter.WebIdHungUpByAgent
    TrackingEvent.WebIdInQueue -> TrackingParameter.WebIdInQueue
    TrackingEvent.WebIdHungUpByUser -> TrackingParameter.WebIdHungUpByUser
    TrackingEvent.WebIdCallGetAnswered -> TrackingParameter.WebIdCallGetAnswered
    is TrackingEvent.WebIdWaiting -> TrackingParameter.WebIdWaiting(position, averageWaiting)
    // On this branch the source already uses the `Webid` casing, unlike its `WebId` neighbours, so
    // both sides match as written.
    TrackingEvent.WebidTanConfirmed -> TrackingParameter.WebidTanConfirmed
    TrackingEvent.WaitingEmailEntered -> TrackingParameter.WaitingEmailEntered
    TrackingEvent.WaitingEmailConfirmed -> TrackingParameter.WaitingEmailConfirmed
    TrackingEvent.WaitingInviteAccepted -> TrackingParameter.WaitingInviteAccepted
    TrackingEvent.WaitingInvitePressed -> TrackingParameter.WaitingInvitePressed
    TrackingEvent.SavingsPlanOrderExecutionExplanationTapped -> TrackingParameter.SavingsPlanOrderExecutionExplanationTapped
}

/**
 * Maps each click event to the click parameter of the same name. The order of branches has no
 * effect on the result, because each value matches exactly one branch.
 */
fun TrackingClickEvent.mapToTrackingClickParameter(): TrackingClickParameter = when (this) {
    TrackingClickEvent.ActionButton -> TrackingClickParameter.ActionButton
    TrackingClickEvent.AddResidencyButton -> TrackingClickParameter.AddResidencyButton
    TrackingClickEvent.AddressManualEntryButton -> TrackingClickParameter.AddressManualEntryButton
    TrackingClickEvent.AlertOkButton -> TrackingClickParameter.AlertOkButton
    TrackingClickEvent.AlertCancelButton -> TrackingClickParameter.AlertCancelButton
    TrackingClickEvent.ContinueLaterButton -> TrackingClickParameter.ContinueLaterButton
    TrackingClickEvent.ContinueLaterEveningButton -> TrackingClickParameter.ContinueLaterEveningButton
    TrackingClickEvent.ContinueLaterSundayButton -> TrackingClickParameter.ContinueLaterSundayButton
    TrackingClickEvent.CountrySelectButton -> TrackingClickParameter.CountrySelectButton
    TrackingClickEvent.CopyButton -> TrackingClickParameter.CopyButton
    TrackingClickEvent.ExperienceExpertButton -> TrackingClickParameter.ExperienceExpertButton
    TrackingClickEvent.ExperienceIntermediateButton -> TrackingClickParameter.ExperienceIntermediateButton
    TrackingClickEvent.ExperienceMoreInfoButton -> TrackingClickParameter.ExperienceMoreInfoButton
    TrackingClickEvent.ExperienceNoviceButton -> TrackingClickParameter.ExperienceNoviceButton
    TrackingClickEvent.FatcaInfoButton -> TrackingClickParameter.FatcaInfoButton
    TrackingClickEvent.FatcaSwitch -> TrackingClickParameter.FatcaSwitch
    TrackingClickEvent.InstrumentBuy -> TrackingClickParameter.InstrumentBuy
    TrackingClickEvent.InstrumentSell -> TrackingClickParameter.InstrumentSell
    TrackingClickEvent.MarketClosedInfo -> TrackingClickParameter.MarketClosedInfo
    TrackingClickEvent.NextButton -> TrackingClickParameter.NextButton
    TrackingClickEvent.OpenOrderAction -> TrackingClickParameter.OpenOrderAction
    TrackingClickEvent.OrderConfirmed -> TrackingClickParameter.OrderConfirmed
    TrackingClickEvent.OrderSubmit -> TrackingClickParameter.OrderSubmit
    TrackingClickEvent.OrderModeSelection -> TrackingClickParameter.OrderModeSelection
    TrackingClickEvent.OrderKid -> TrackingClickParameter.OrderKid
    TrackingClickEvent.OtherTaxResidenciesSwitch -> TrackingClickParameter.OtherTaxResidenciesSwitch
    TrackingClickEvent.ResendButton -> TrackingClickParameter.ResendButton
    TrackingClickEvent.TaxIdRetrievalInfoButton -> TrackingClickParameter.TaxIdRetrievalInfoButton
    TrackingClickEvent.TermsOfServiceButton -> TrackingClickParameter.TermsOfServiceButton
}

/**
 * Maps error events one to one. `UnknownError` is only the mapping for its own event, not a
 * fallback for others. With no `else` branch, no other event can reach it.
 */
fun TrackingErrorEvent.mapToTrackingErrorParameter(): TrackingErrorParameter = when (this) {
    TrackingErrorEvent.AdminLocked -> TrackingErrorParameter.AdminLocked
    TrackingErrorEvent.AuthError -> TrackingErrorParameter.AuthError
    TrackingErrorEvent.EntityNotSynced -> TrackingErrorParameter.EntityNotSynced
    TrackingErrorEvent.InvalidTaxId -> TrackingErrorParameter.InvalidTaxId
    TrackingErrorEvent.ProcessCanceled -> TrackingErrorParameter.ProcessCanceled
    TrackingErrorEvent.RegistrationImpossible -> TrackingErrorParameter.RegistrationImpossible
    TrackingErrorEvent.SignatureTimestampWrong -> TrackingErrorParameter.SignatureTimestampWrong
    TrackingErrorEvent.TooManyRequests -> TrackingErrorParameter.TooManyRequests
    TrackingErrorEvent.ValidationCodeGone -> TrackingErrorParameter.ValidationCodeGone
    TrackingErrorEvent.ValidationCodeInvalidated -> TrackingErrorParameter.ValidationCodeInvalidated
    TrackingErrorEvent.UnknownError -> TrackingErrorParameter.UnknownError
}

/**
 * Only two dialog events exist, and each maps to the parameter of the same name. A third event
 * would stop this expression from compiling until a branch is added for it.
 */
fun TrackingDialogEvent.mapToTrackingDialogParameter(): TrackingDialogParameter = when (this) {
    TrackingDialogEvent.OpenOrder -> TrackingDialogParameter.OpenOrder
    TrackingDialogEvent.Rating -> TrackingDialogParameter.Rating
}
