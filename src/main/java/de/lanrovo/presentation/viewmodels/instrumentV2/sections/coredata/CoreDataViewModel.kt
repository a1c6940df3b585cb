/*
 * Builds the core-data section model for fund instruments. The instrument loaded by id is held in
 * a subject that feeds both an ETF-details lookup and a combining step, and the mapper's result
 * lands in a replaying subject read through getCoreData. Feature flags are checked on each
 * emission, not once at construction.
 */
package de.lanrovo.presentation.viewmodels.instrumentV2.sections.coredata

import de.lanrovo.common.feature.flag.FeatureFlag
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetails
import de.lanrovo.common.feature.flag.FeatureFlagEtfDetailsCoreData
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.tooling.kotlinextensions.orNull
import de.lanrovo.coreandroid.base.InstrumentSectionViewModel
import de.lanrovo.domain.interactor.instrument.GetEtfDetailsUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelMapper
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

class CoreDataViewModel(
    instrumentId: String,
    getInstrumentUseCase: GetInstrumentUseCase,
    getEtfDetailsUseCase: GetEtfDetailsUseCase,
    instrumentViewModelMapper: InstrumentViewModelMapper,
    private val featureFlagProvider: FeatureFlagProvider
) : CoreDataViewModelContract, InstrumentSectionViewModel(), CoreDataViewModelContract.Output {

    override fun getOutput(): CoreDataViewModel = this

    /**
     * BehaviorSubject keeps the latest model, so a subscriber that arrives after the model was
     * built still gets it at once.
     */
    private val coreDataOutput: BehaviorSubject<InstrumentModel.CoreDataUiModel> =
        BehaviorSubject.create()

    override fun getCoreData(): Observable<InstrumentModel.CoreDataUiModel> = coreDataOutput

    init {
        val instrumentSubject = BehaviorSubject.create<InstrumentOverview>()
        getInstrumentUseCase(instrumentId).bind(subject = instrumentSubject)

        // Starts with an empty Optional so this subject has a value before any details load.
        // Without it, the combination below would show nothing while the details flag is off or
        // the lookup has not emitted. switchMap drops a pending lookup when a newer instrument
        // arrives.
        val etfDetailsSubject = BehaviorSubject.create<Optional<EtfDetails>>()
        instrumentSubject
            .filter { etfDetailsFeatureEnabled() }
            .filter { instrument -> instrument.typeId == InstrumentType.FUND }
            .switchMap { instrument ->
                getEtfDetailsUseCase(instrument.isin)
            }
            .map { Optional.ofNullable(it) }
            .startWithItem(Optional.empty())
            .bind(subject = etfDetailsSubject)

        // Emits only for FUND instruments, and only if the core-data flag is on when a details
        // value passes. For example, a fund arrives while details are still empty, so the mapper
        // gets null details; when the details load, it emits again with them.
        Observable.combineLatest(
            instrumentSubject.filter { it.typeId == InstrumentType.FUND },
            etfDetailsSubject.filter { etfDetailsCoreDataFeatureEnabled() },
            BiFunction { instrumentOverview: InstrumentOverview, etfDetails: Optional<EtfDetails> ->
                instrumentViewModelMapper.mapToCoreDataUiModel(instrumentOverview, etfDetails.orNull())
            }
        ).bind(subject = coreDataOutput)
    }

    private fun isFeatureEnabled(featureFlag: FeatureFlag) = featureFlagProvider.isFeatureEnabled(featureFlag)
    private fun etfDetailsFeatureEnabled() = isFeatureEnabled(FeatureFlagEtfDetails.INSTANCE)
    private fun etfDetailsCoreDataFeatureEnabled() = isFeatureEnabled(FeatureFlagEtfDetailsCoreData.INSTANCE)
}
