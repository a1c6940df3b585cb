package de.lanrovo.tax.presentation.overview.entry

import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.model.user.TaxInformation
import de.lanrovo.domain.repository.user.TaxInformationRepository
import de.lanrovo.domain.repository.user.TaxResidenciesRepository
import de.lanrovo.tax.presentation.overview.TaxOverviewEvent
import de.lanrovo.tax.presentation.overview.create.CreateTaxExemptionOrderArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The tax overview: the exemption order with what is used of it, and the loss set-offs. The main
 * tax residency (the first) decides how a new exemption order starts.
 */
class MainScreenViewModel @Inject constructor(
    private val taxInformationRepository: TaxInformationRepository,
    private val taxResidenciesRepository: TaxResidenciesRepository,
) : BaseViewModel() {

    data class UiModel(
        val information: TaxInformation? = null,
        val mainTaxResidency: TaxResidency? = null,
        val failed: Boolean = false,
    )

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    fun load() {
        Single.zip(taxInformationRepository.getTaxInformationOverview(), taxResidenciesRepository.getTaxResidencies()) { info, residencies ->
            UiModel(info, residencies.firstOrNull())
        }.observe(state::onNext) { state.onNext(state.value!!.copy(failed = true)) }
    }

    companion object {

        /**
         * A new exemption order needs the main tax residency's tax id; without one it is asked
         * for first.
         */
        fun changeExemptionOrder(main: TaxResidency): TaxOverviewEvent =
            main.tin?.takeIf { it.isNotBlank() }
                ?.let { TaxOverviewEvent.StartExemptionOrder(CreateTaxExemptionOrderArgs(it, main.region), replace = false) }
                ?: TaxOverviewEvent.AddTaxId(main.region, main)
    }
}
