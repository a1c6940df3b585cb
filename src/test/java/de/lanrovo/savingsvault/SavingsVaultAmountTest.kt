/*
 * Builds SavingsVaultAmountViewModel on GetTotalCashUseCase over a proxy PortfolioRepository whose
 * every method returns the given amounts as EUR cash. The view model's next is then called with
 * typed amounts, and its returned events are checked.
 */
package de.lanrovo.savingsvault

import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.domain.model.profile.Cash
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.savingsvault.presentation.amount.SavingsVaultAmountFlowEvent
import de.lanrovo.savingsvault.presentation.amount.SavingsVaultAmountViewModel
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A vault's buy amount is paid from all the customer's cash; what the cash lacks is to be added first. */
class SavingsVaultAmountTest {

    /**
     * load() runs before any call to next, so the cash is known when amounts are checked.
     */
    private fun viewModel(vararg cash: String) = SavingsVaultAmountViewModel(GetTotalCashUseCase(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PortfolioRepository::class.java)) { _, _, _ ->
            Observable.just(cash.map { Cash(Currency.getInstance("EUR"), BigDecimal(it)) })
        } as PortfolioRepository,
    )).apply { load() }

    @Test
    fun `an amount above the cash asks for the difference, one within it goes on, and no amount is refused`() {
        val viewModel = viewModel("100.50", "49.50")
        // The cash totals 100.50 + 49.50 = 150.00, so 250 lacks 100. compareTo ignores scale, so
        // the check passes whether the amount is 100 or 100.00.
        assertEquals(0, (viewModel.next("250") as SavingsVaultAmountFlowEvent.TopUp).requiredAmount.compareTo(BigDecimal("100")))
        // "150,00" with a decimal comma is read as 150.00, which equals the cash, so no top-up is
        // needed.
        assertEquals(SavingsVaultAmountFlowEvent.SavingsVaultNextClicked(BigDecimal("150.00")), viewModel.next("150,00"))
        // A zero amount and a text that is no number both give null.
        assertNull(viewModel.next("0"))
        assertNull(viewModel.next("abc"))
    }
}
