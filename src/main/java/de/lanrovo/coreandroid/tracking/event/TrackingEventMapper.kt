/*
 * Translates the app's tracking inputs into what gets reported. One extension turns each flow
 * parameter into a TrackingEvents value, and three others turn click, error and dialog parameters
 * into fixed snake_case identifier strings. Each function is a single exhaustive when, so it holds
 * no state, needs no call order and returns the same output for the same input. Object cases map
 * one to one onto singleton events or literals, while the two cases that carry data pass their
 * properties straight into the event they build.
 */
package de.lanrovo.coreandroid.tracking.event

import de.lanrovo.coreandroid.tracking.parameter.TrackingClickParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingDialogParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingErrorParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingParameter

/**
 * Maps events in the tracking parameter sealed class [TrackingParameter]
 * to the matching [TrackingEvents]
 */
fun TrackingParameter.mapToTrackingEvent(): TrackingEvents {
    // The when is the return value and has no else branch, so the compiler accepts it only while
    // every TrackingParameter case is covered. Adding a case without a branch here breaks the
    // build. Singleton cases match by equality, while WebIdWaiting and WaitingListAccessed are
    // matched with is because they carry values. Their position and averageWaiting, or their
    // country, are read from the parameter through the smart cast and passed into the new event.
    return when (this) {
        TrackingParameter.PerformanceIndicatorUsed -> TrackingEvents.PerformanceIndicatorUsed
        TrackingParameter.PhonenumberProvided -> TrackingEvents.PhoneNumberProvided
        TrackingParameter.PhonenumberConfirmed -> TrackingEvents.PhoneNumberConfirmed
        TrackingParameter.PincodeSet -> TrackingEvents.PinCodeSet
        TrackingParameter.PincodeConfirmed -> TrackingEvents.PinCodeConfirmed
        TrackingParameter.NameProvided -> TrackingEvents.NameProvided
        TrackingParameter.EmailProvided -> TrackingEvents.EmailProvided
        TrackingParameter.PlaceOfBirthProvided -> TrackingEvents.PlaceOfBirthProvided
        TrackingParameter.NationalityChosen -> TrackingEvents.NationalityChosen
        TrackingParameter.TaxLiabilityChosen -> TrackingEvents.TaxLiabilityChosen
        TrackingParameter.TaxLiabilityOthersProvided -> TrackingEvents.TaxLiabilityOthersProvided
        TrackingParameter.IbanProvided -> TrackingEvents.IbanProvided
        TrackingParameter.DoublecheckConfirmed -> TrackingEvents.DoubleCheckConfirmed
        TrackingParameter.WebidStarted -> TrackingEvents.WebIDStarted
        TrackingParameter.CameraAccessAllowed -> TrackingEvents.CameraAccessAllowed
        TrackingParameter.MicrophoneAccessAllowed -> TrackingEvents.MicrophoneAccessAllowed
        TrackingParameter.TradingKnowledgeProvided -> TrackingEvents.TradingKnowledgeProvided
        TrackingParameter.TermsAccepted -> TrackingEvents.TermsAccepted
        // Names differ across this mapping: the onboarding parameter produces the registration
        // event, and InviteFriendEvent below yields InviteFriendPressed. Searching for one name
        // will not find its counterpart.
        TrackingParameter.OnboardingCompleted -> TrackingEvents.RegistrationCompleted
        TrackingParameter.InviteFriendEvent -> TrackingEvents.InviteFriendPressed

        is TrackingParameter.WebIdWaiting -> TrackingEvents.WebIdWaiting(
            position,
            averageWaiting,
        )

        TrackingParameter.WebidTanConfirmed -> TrackingEvents.WebIdTanConfirmed
        TrackingParameter.WebIdFailedInit -> TrackingEvents.WebIdFailedInit
        TrackingParameter.WebIdCallDisconnected -> TrackingEvents.WebIdCallDisconnected
        TrackingParameter.WebIdFailedUnknownError -> TrackingEvents.WebIdFailedUnknownError
        TrackingParameter.WebIdFailedInternalError -> TrackingEvents.WebIdFailedInternalError
        TrackingParameter.WebIdFailedHoldTheLineTimeoutReached -> TrackingEvents.WebIdFailedHoldTheLineTimeoutReached
        TrackingParameter.WebIdFailedCallAddressNotFound -> TrackingEvents.WebIdFailedCallAddressNotFound
        TrackingParameter.WebIdInCallWithAgent -> TrackingEvents.WebIdInCallWithAgent
        TrackingParameter.WebIdHungUpByAgent -> TrackingEvents.WebIdHungUpByAgent
        TrackingParameter.WebIdInQueue -> TrackingEvents.WebIdInQueue
        TrackingParameter.WebIdHungUpByUser -> TrackingEvents.WebIdHungUpByUser
        TrackingParameter.WebIdCallGetAnswered -> TrackingEvents.WebIdCallGetAnswered

        is TrackingParameter.WaitingListAccessed -> TrackingEvents.WaitingListAccessed(country)
        TrackingParameter.WaitingEmailEntered -> TrackingEvents.WaitingEmailEntered
        TrackingParameter.WaitingEmailConfirmed -> TrackingEvents.WaitingEmailConfirmed
        TrackingParameter.WaitingInviteAccepted -> TrackingEvents.WaitingInviteAccepted
        TrackingParameter.WaitingInvitePressed -> TrackingEvents.WaitingInvitePressed

        TrackingParameter.SavingsPlanOrderExecutionExplanationTapped ->
            TrackingEvents.SavingsPlanOrderExecutionExplanationTapped

        TrackingParameter.SavingsPlanOrderFractionalShareDisclaimerTapped ->
            TrackingEvents.SavingsPlanOrderFractionalShareDisclaimerTapped
    }
}

/**
 * Maps events in the tracking click parameter sealed class [TrackingClickParameter]
 * to button id strings
 */
fun TrackingClickParameter.mapToButtonId(): String {
    // The same exhaustiveness rule applies, so each TrackingClickParameter case needs a branch.
    // The returned ids are lowercase snake_case literals, and several are shortened relative to
    // the case name, so the string cannot be rebuilt from the name.
    return when (this) {
        TrackingClickParameter.ActionButton -> "action"
        TrackingClickParameter.CopyButton -> "copy"
        TrackingClickParameter.NextButton -> "next"
        TrackingClickParameter.AlertOkButton -> "alert_ok"
        TrackingClickParameter.AlertCancelButton -> "alert_cancel"
        TrackingClickParameter.TermsOfServiceButton -> "terms_of_service"
        TrackingClickParameter.CountrySelectButton -> "country_select"
        TrackingClickParameter.ResendButton -> "resend"
        TrackingClickParameter.AddressManualEntryButton -> "address_manual_entry"
        TrackingClickParameter.FatcaSwitch -> "fatca_switch"
        // This is a shortened id: OtherTaxResidenciesSwitch yields "other_residencies_switch"
        // without the tax part, and TaxIdRetrievalInfoButton below yields "tax_id_ret_info".
        TrackingClickParameter.OtherTaxResidenciesSwitch -> "other_residencies_switch"
        TrackingClickParameter.FatcaInfoButton -> "fatca_info"
        TrackingClickParameter.TaxIdRetrievalInfoButton -> "tax_id_ret_info"
        TrackingClickParameter.AddResidencyButton -> "add_residency"
        TrackingClickParameter.ExperienceMoreInfoButton -> "experience_more_info"
        TrackingClickParameter.ExperienceExpertButton -> "experience_expert"
        TrackingClickParameter.ExperienceIntermediateButton -> "experience_intermediate"
        TrackingClickParameter.ExperienceNoviceButton -> "experience_novice"
        TrackingClickParameter.ContinueLaterButton -> "continue_later"
        // ContinueLater and its Evening and Sunday variants get distinct ids, each built from the
        // base "continue_later" plus a suffix, so the three buttons stay distinguishable in the
        // reported data.
        TrackingClickParameter.ContinueLaterEveningButton -> "continue_later_evening"
        TrackingClickParameter.ContinueLaterSundayButton -> "continue_later_sunday"
        TrackingClickParameter.MarketClosedInfo -> "market_closed_info"
        TrackingClickParameter.OpenOrderAction -> "open_order_action"
        TrackingClickParameter.InstrumentBuy -> "instrument_buy"
        TrackingClickParameter.InstrumentSell -> "instrument_sell"
        TrackingClickParameter.OrderConfirmed -> "order_confirmed"
        TrackingClickParameter.OrderSubmit -> "order_submit"
        TrackingClickParameter.OrderModeSelection -> "order_mode_selection"
        TrackingClickParameter.OrderKid -> "order_kid"
    }
}

/**
 * Maps the custom parameter [TrackingErrorParameter] to error dialog type strings
 */
fun TrackingErrorParameter.mapToErrorDialogType(): String {
    // Each error case maps to its own name in snake_case; for example, ValidationCodeGone gives
    // "validation_code_gone". UnknownError is an ordinary case here, not a fallback, so nothing
    // reaches it by default and any new error case must get its own branch to compile.
    return when (this) {
        TrackingErrorParameter.AdminLocked -> "admin_locked"
        TrackingErrorParameter.AuthError -> "auth_error"
        TrackingErrorParameter.EntityNotSynced -> "entity_not_synced"
        TrackingErrorParameter.InvalidTaxId -> "invalid_tax_id"
        TrackingErrorParameter.ProcessCanceled -> "process_canceled"
        TrackingErrorParameter.RegistrationImpossible -> "registration_impossible"
        TrackingErrorParameter.SignatureTimestampWrong -> "signature_timestamp_wrong"
        TrackingErrorParameter.TooManyRequests -> "too_many_requests"
        TrackingErrorParameter.ValidationCodeGone -> "validation_code_gone"
        TrackingErrorParameter.ValidationCodeInvalidated -> "validation_code_invalidated"
        TrackingErrorParameter.UnknownError -> "unknown_error"
    }
}

/**
 * Maps the dialog parameter [TrackingDialogParameter] to dialog identifier strings
 */
fun TrackingDialogParameter.mapToTrackingDialogIdentifiers(): String {
    // Only two dialog cases exist. OpenOrder yields the plural "open_orders", so this id does not
    // follow the case name exactly.
    return when (this) {
        TrackingDialogParameter.OpenOrder -> "open_orders"
        TrackingDialogParameter.Rating -> "rating"
    }
}
