/*
 * Lists the click targets that can be reported, each as a stateless singleton in a sealed
 * hierarchy. Objects carry no data, so two references to the same case are the same instance and
 * compare equal by identity. This makes them usable as map keys or in `when` branches without any
 * equals override.
 */
package de.lanrovo.coreandroid.tracking.parameter

/**
 * Sealed, so the set of cases is closed at compile time: an exhaustive `when` over this type needs
 * no else branch, and adding an object forces each such `when` to handle it.
 */
sealed class TrackingClickParameter {
    object ActionButton : TrackingClickParameter()
    object FatcaSwitch : TrackingClickParameter()
    object CopyButton : TrackingClickParameter()
    object OtherTaxResidenciesSwitch : TrackingClickParameter()
    object AddResidencyButton : TrackingClickParameter()
    object NextButton : TrackingClickParameter()
    object ResendButton : TrackingClickParameter()
    object CountrySelectButton : TrackingClickParameter()
    object AlertCancelButton : TrackingClickParameter()
    object AlertOkButton : TrackingClickParameter()
    object TermsOfServiceButton : TrackingClickParameter()
    object TaxIdRetrievalInfoButton : TrackingClickParameter()
    object AddressManualEntryButton : TrackingClickParameter()
    object ContinueLaterButton : TrackingClickParameter()
    object ContinueLaterEveningButton : TrackingClickParameter()
    object ContinueLaterSundayButton : TrackingClickParameter()
    object OrderConfirmed : TrackingClickParameter()
    object OrderSubmit : TrackingClickParameter()
    object OrderKid : TrackingClickParameter()
    object FatcaInfoButton : TrackingClickParameter()
    object ExperienceNoviceButton : TrackingClickParameter()
    object ExperienceIntermediateButton : TrackingClickParameter()
    object ExperienceExpertButton : TrackingClickParameter()
    object ExperienceMoreInfoButton : TrackingClickParameter()
    object InstrumentSell : TrackingClickParameter()
    object InstrumentBuy : TrackingClickParameter()
    object MarketClosedInfo : TrackingClickParameter()
    object OrderModeSelection : TrackingClickParameter()
    object OpenOrderAction : TrackingClickParameter()
}
