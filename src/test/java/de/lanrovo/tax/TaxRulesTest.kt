/*
 * Checks the tax rules that the screens' companion functions and one view model apply: which event
 * a request for a new exemption order leads to, when an order ends, which typed amounts are
 * accepted, and what the tax id field shows after a save. Most tests call a function directly with
 * plain values. The last one drives a TaxInformationViewModel over a repository whose save is a
 * hand-completed SingleSubject, so the test fixes the order of save, edit and answer.
 */
package de.lanrovo.tax

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.domain.repository.user.TaxResidenciesRepository
import de.lanrovo.tax.domain.model.TaxExemptionOrderValidUntil
import de.lanrovo.tax.presentation.information.TaxInformationArgs
import de.lanrovo.tax.presentation.information.TaxInformationViewModel
import de.lanrovo.tax.presentation.overview.TaxOverviewEvent
import de.lanrovo.tax.presentation.overview.create.CreateExemptionOrderNode
import de.lanrovo.tax.presentation.overview.create.CreateTaxExemptionOrderArgs
import de.lanrovo.tax.presentation.overview.entry.MainScreenViewModel
import de.lanrovo.tax.presentation.overview.submit.ExemptionOrderSubmitViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneId

class TaxRulesTest {

    private val germany = Region("DE")

    @Test
    fun `a new exemption order needs the main residency's tax id, else it is asked for first`() {
        assertEquals(
            TaxOverviewEvent.StartExemptionOrder(CreateTaxExemptionOrderArgs("12345678901", germany), replace = false),
            MainScreenViewModel.changeExemptionOrder(TaxResidency(germany, "12345678901")),
        )
        // A tax id of only a space leads to AddTaxId for the residency's region, with the
        // residency itself handed along, rather than to StartExemptionOrder.
        val withoutTin = TaxResidency(germany, " ")
        assertEquals(TaxOverviewEvent.AddTaxId(germany, withoutTin), MainScreenViewModel.changeExemptionOrder(withoutTin))
    }

    @Test
    fun `an exemption order for this year ends on its last day, one until the next has no end`() {
        // validUntil returns a nullable value, and EndOfYear from a day early in the year gives
        // one.
        val end = ExemptionOrderSubmitViewModel.validUntil(TaxExemptionOrderValidUntil.EndOfYear, LocalDate.of(2024, 3, 5))!!
        // The result is turned back into a calendar day in the system's zone before the
        // comparison, so only the day counts and not the time within it.
        assertEquals(LocalDate.of(2024, 12, 31), end.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        assertNull(ExemptionOrderSubmitViewModel.validUntil(TaxExemptionOrderValidUntil.GiveAnotherOrder, LocalDate.of(2024, 3, 5)))
    }

    @Test
    fun `the exemption amount takes a comma or a point and stays within the allowance`() {
        // The spaces around the input are dropped and the comma is read as the decimal point.
        // BigDecimal's equals also compares scale, so the parsed value must keep two places:
        // "500.5" would not match.
        assertEquals(BigDecimal("500.50"), CreateExemptionOrderNode.parseAmount(" 500,50 "))
        assertNull(CreateExemptionOrderNode.parseAmount("-1"))
        assertNull(CreateExemptionOrderNode.parseAmount("abc"))
        // One above MAX_EXEMPTION_ORDER is rejected; the maximum itself is not tried here.
        assertNull(CreateExemptionOrderNode.parseAmount(CreateExemptionOrderNode.MAX_EXEMPTION_ORDER.add(BigDecimal.ONE).toPlainString()))
    }

    @Test
    fun `a tax id typed while the last one is saved is kept, and not shown as saved`() {
        // The save answers only when the test completes this subject, after the edit that follows.
        val saving = SingleSubject.create<List<TaxResidency>>()
        val viewModel = TaxInformationViewModel(object : TaxResidenciesRepository {
            override fun addTaxResidencies(taxId: String, country: Region) = saving
            override fun deleteTaxResidencies(taxResidentId: Region) = Completable.never()
            override fun getTaxResidencies() = Single.never<List<TaxResidency>>()
        }).apply { start(TaxInformationArgs(germany, "12345678901")) }
        viewModel.onSave()
        viewModel.onTinChanged("12345678902")
        // The save answers only now, after the new tax id was typed. The expected model holds just
        // that id, with its other fields left at their defaults.
        saving.onSuccess(emptyList())
        assertEquals(TaxInformationViewModel.UiModel(tin = "12345678902"), viewModel.uiModel.blockingFirst())
    }
}
