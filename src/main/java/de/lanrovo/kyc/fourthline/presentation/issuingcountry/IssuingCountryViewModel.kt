/*
 * Lets the user pick the country that issued their identity document, shows its name and flag,
 * reports whether any supported document type exists for it, and on submit emits that country's
 * document types. The repository supplies the supported documents and a starting country. The
 * public calls push events into publish subjects. The init block passes each derived stream to
 * bind together with the behavior subject that feeds the view.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.domain.SupportedDocument
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class IssuingCountryViewModel @Inject constructor(
    getFlagUrl: GetFlagUrl,
    dataCollectionRepository: FourthlineDataCollectionRepository,
) : BaseViewModel(), IssuingCountryViewModelContract,
    IssuingCountryViewModelContract.Input,
    IssuingCountryViewModelContract.Output {

    override fun getInput(): IssuingCountryViewModelContract.Input = this
    override fun getOutput(): IssuingCountryViewModelContract.Output = this

    private val selectIssuingCountryInput = PublishSubject.create<Unit>()
    private val issuingCountryInput = PublishSubject.create<Region>()
    private val submitIssuingCountryInput = PublishSubject.create<Unit>()

    /**
     * Behavior subjects replay their latest value, so a view that subscribes again still gets the
     * current country, validity and pending events.
     */
    private val issuingCountryOutput = BehaviorSubject.create<IssuingCountry>()
    private val issuingCountryValidityOutput = BehaviorSubject.create<Boolean>()
    private val selectIssuingCountryOutput = BehaviorSubject.create<Consumable<List<Region>>>()

    private val submitIssuingCountryOutput =
        BehaviorSubject.create<Consumable<List<SupportedDocument.DocumentType>>>()

    override fun getIssuingCountry(): Observable<IssuingCountry> = issuingCountryOutput
    override fun getIssuingCountryValidity(): Observable<Boolean> = issuingCountryValidityOutput
    override fun getSelectIssuingCountry(): Observable<Consumable<List<Region>>> = selectIssuingCountryOutput
    override fun getSubmitIssuingCountry(): Observable<Consumable<List<SupportedDocument.DocumentType>>> = submitIssuingCountryOutput

    init {
        // These hold the latest supported documents and the current country. withLatestFrom drops
        // events that arrive before the other source has emitted, so nothing is derived until the
        // documents have loaded.
        val supportedDocumentsSubject = BehaviorSubject.create<List<SupportedDocument>>()
        val issuingCountrySubject = BehaviorSubject.create<Region>()

        bind(dataCollectionRepository.supportedDocuments(), supportedDocumentsSubject)
        // The repository's nationality is the starting country. Later picks arrive through
        // issuingCountryInput and replace it.
        bind(dataCollectionRepository.nationality(), issuingCountrySubject)

        // A country is valid when a supported document with at least one document type exists for it
        bind(
            issuingCountrySubject.withLatestFrom(
                supportedDocumentsSubject,
                { issuingCountry, supportedDocuments ->
                    supportedDocuments.any { it.documentTypes.isNotEmpty() && it.nationality == issuingCountry }
                }

            ), issuingCountryValidityOutput)

        // Each country change, whether the starting value or a pick, emits a new name and flag
        // URL.
        bind(issuingCountrySubject.map {
            IssuingCountry(
                countryName = it.countryName(),
                flagUrl = getFlagUrl(it),
            )
        }, issuingCountryOutput)
        // Each select request emits the nationality of every supported document, in list order,
        // taken from the latest documents list.
        bind(
            selectIssuingCountryInput
                .latestItemFrom(supportedDocumentsSubject)
                .mapList { it.nationality }.map { Consumable(it) }, selectIssuingCountryOutput
        )
        // A picked region becomes the current country, which triggers the validity and display
        // streams again.
        bind(issuingCountryInput, issuingCountrySubject)

        // On submit, this takes the first supported document whose nationality equals the current
        // country and emits its document types.
        bind(submitIssuingCountryInput.withLatestFrom(
            issuingCountrySubject,
            supportedDocumentsSubject,
            Function3<Unit, Region, List<SupportedDocument>, SupportedDocument> { _, issuingCountry, supportedDocuments ->
                supportedDocuments.first { it.nationality == issuingCountry }
            }
        ).map { Consumable(it.documentTypes) }, submitIssuingCountryOutput)
    }

    /**
     * These methods only push events; all results come back through the output observables.
     */
    override fun selectIssuingCountry() = selectIssuingCountryInput.onNext(Unit)

    override fun setIssuingCountry(region: Region) = issuingCountryInput.onNext(region)

    override fun submitIssuingCountry() = submitIssuingCountryInput.onNext(Unit)
}
