/*
 * Builds the ordered list of section view models for one instrument screen from the instrument's
 * type, and owns their lifetime. The first instrument value from the use case becomes a list held
 * in a behavior subject that the output exposes. Each section is cleared together with this view
 * model.
 */
package de.lanrovo.presentation.viewmodels.instrumentV2

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.base.InstrumentSectionViewModel
import de.lanrovo.domain.interactor.instrument.GetEtfDetailsUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.domain.repository.instrument.ExchangeRepository
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelMapper
import de.lanrovo.presentation.viewmodels.instrumentV2.sections.coredata.CoreDataViewModel
import de.lanrovo.presentation.viewmodels.instrumentV2.sections.disclaimer.DisclaimerViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import okhttp3.internal.toImmutableList

class InstrumentViewModelV2 @Inject constructor(
    @Named("instrumentId") private val instrumentId: String,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    private val jurisdictionUseCase: JurisdictionGetterUseCase,
    private val exchangeRepository: ExchangeRepository,
    private val instrumentViewModelMapper: InstrumentViewModelMapper,
    private val getEtfDetailsUseCase: GetEtfDetailsUseCase,
    private val featureFlagProvider: FeatureFlagProvider
) :
    BaseViewModel(),
    InstrumentViewModelContractV2.Output,
    InstrumentViewModelContractV2 {
    override fun getOutput() = this

    private val instrumentSectionsOutput =
        BehaviorSubject.create<List<InstrumentSectionViewModel>>()
    override fun getInstrumentSections(): Observable<List<InstrumentSectionViewModel>> =
        instrumentSectionsOutput

    init {
        bind(
            getInstrumentUseCase(instrumentId).take(1).map {
                buildList {
                    // Example: a FUND yields [core data, disclaimer], while a STOCK or any other
                    // type yields only [disclaimer].
                    when (it.typeId) {
                        InstrumentType.STOCK -> {}
                        InstrumentType.FUND -> add(createCoreDataSection())
                        else -> {}
                    }
                    // Added last in every case, so the disclaimer always ends the list.
                    add(createDisclaimerSection())
                }.toImmutableList()
            },
            instrumentSectionsOutput
        )
    }

    /**
     * Sections are constructed here rather than injected, sharing this screen's instrument id and
     * dependencies, so this class has to clear them itself.
     */
    private fun createDisclaimerSection() =
        DisclaimerViewModel(
            instrumentId,
            getInstrumentUseCase,
            jurisdictionUseCase,
            exchangeRepository,
            instrumentViewModelMapper
        )

    private fun createCoreDataSection() =
        CoreDataViewModel(
            instrumentId,
            getInstrumentUseCase,
            getEtfDetailsUseCase,
            instrumentViewModelMapper,
            featureFlagProvider
        )

    override fun onCleared() {
        super.onCleared()
        // value is null when no list has been emitted yet, for example before the instrument
        // loaded. In that case no section exists to clear.
        instrumentSectionsOutput.value?.forEach(InstrumentSectionViewModel::onCleared)
    }
}
