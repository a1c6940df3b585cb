/*
 * Lists the click targets reported to tracking as a closed set of singleton objects, so a when
 * over TrackingClickEvent can be exhaustive without an else branch.
 */
package de.lanrovo.common.core.tracking

/**
 * Every subtype is a stateless object, so events carry no parameters and compare by identity.
 * Adding a target means adding an object here and a branch to every exhaustive when over this
 * type.
 */
sealed class TrackingClickEvent {
    object ActionButton : TrackingClickEvent()
    object AddResidencyButton : TrackingClickEvent()
    object AddressManualEntryButton : TrackingClickEvent()
    object AlertOkButton : TrackingClickEvent()
    object AlertCancelButton : TrackingClickEvent()
    object ContinueLaterButton : TrackingClickEvent()
    /**
     * The evening and Sunday variants are separate events beside ContinueLaterButton, so each
     * choice is reported on its own.
     */
    object ContinueLaterEveningButton : TrackingClickEvent()
    object ContinueLaterSundayButton : TrackingClickEvent()
    object CountrySelectButton : TrackingClickEvent()
    object CopyButton : TrackingClickEvent()
    object ExperienceExpertButton : TrackingClickEvent()
    object ExperienceIntermediateButton : TrackingClickEvent()
    object ExperienceMoreInfoButton : TrackingClickEvent()
    object ExperienceNoviceButton : TrackingClickEvent()
    object FatcaInfoButton : TrackingClickEvent()
    object FatcaSwitch : TrackingClickEvent()
    object InstrumentBuy : TrackingClickEvent()
    object InstrumentSell : TrackingClickEvent()
    object MarketClosedInfo : TrackingClickEvent()
    object NextButton : TrackingClickEvent()
    object OpenOrderAction : TrackingClickEvent()
    object OrderConfirmed : TrackingClickEvent()
    object OrderSubmit : TrackingClickEvent()
    object OrderModeSelection : TrackingClickEvent()
    object OrderKid : TrackingClickEvent()
    object OtherTaxResidenciesSwitch : TrackingClickEvent()
    object ResendButton : TrackingClickEvent()
    object TaxIdRetrievalInfoButton : TrackingClickEvent()
    object TermsOfServiceButton : TrackingClickEvent()
}
