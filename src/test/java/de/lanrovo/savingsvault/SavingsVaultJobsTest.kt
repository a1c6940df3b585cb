/*
 * Runs the vault and add money screens in a Compose TreeHost inside a Robolectric activity,
 * against an account opened on BackendStandIn with 1000 EUR. View models come from a hand-written
 * factory over the real repositories and Retrofit APIs. Node components are proxies that fill each
 * injected node's setters from a fixed list of bindings. start logs in, registers the component
 * holders and shows the activity, and tearDown undoes all three. Each case waits for a text,
 * clicks it, and at the end checks the balances of the account on the backend.
 */
package de.lanrovo.savingsvault

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cashbreakdown.navigation.CashBreakdownNodeFactoryImpl
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.domain.model.profile.Cash
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.host.backend.Account
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.host.backend.StoredCard
import de.lanrovo.instrument.navigation.InstrumentFactoryImpl
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.v2.addmoney.AddMoneyNodeFactoryImpl
import de.lanrovo.payment.v2.addmoney.data.AddMoneyApi
import de.lanrovo.payment.v2.addmoney.data.AddMoneyRepository
import de.lanrovo.payment.v2.addmoney.di.AddMoneyComponents
import de.lanrovo.payment.v2.addmoney.presentation.initial.InitialViewModel
import de.lanrovo.payment.v2.addmoney.presentation.overview.OverviewViewModel
import de.lanrovo.remote.models.response.payment.BrandCodeApiModel
import de.lanrovo.savingsvault.data.SavingsVaultRepository
import de.lanrovo.savingsvault.data.api.SavingsVaultApi
import de.lanrovo.savingsvault.di.SavingsVaultRootComponent
import de.lanrovo.savingsvault.presentation.SavingsVaultRootNode
import de.lanrovo.savingsvault.presentation.amount.SavingsVaultAmountViewModel
import de.lanrovo.savingsvault.presentation.overview.SavingsVaultOverviewViewModel
import de.lanrovo.savingsvault.presentation.position.SavingsVaultPositionViewModel
import de.lanrovo.savingsvault.presentation.selector.SavingsVaultSelectorViewModel
import de.lanrovo.savingsvault.presentation.sell.SavingsVaultSellViewModel
import de.lanrovo.savingsvault.presentation.summary.SavingsVaultSummaryViewModel
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.close
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.type
import de.lanrovo.testing.StandInApis
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The savings vault jobs (open a vault, top it up, sell it) and adding money, through the vault's root node and the add
 * money flow as the app joins them, their view models, repositories and Retrofit APIs, on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavingsVaultJobsTest {

    /**
     * Robolectric creates this activity itself, so the node to show comes from the companion's
     * root rather than a constructor. root must be set before the activity is built, or root!!
     * fails.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so the window starts from an AppCompat
            // theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent { TreeHost(this, true, observer) { context -> root!!(context) } }
        }
    }

    private val standIn = BackendStandIn.start()
    private val apis = StandInApis(RuntimeEnvironment.getApplication())
    private val phone = "+49151" + (1_000_000..9_999_999).random()
    /**
     * A random number per instance keeps each case's account apart, with 1000 in cash. start logs
     * in with the same "1234".
     */
    private val account: Account = standIn.openAccount(phone, "1234", BigDecimal("1000"))

    /** The portfolio's cash topic (a websocket the node tests have no client for): the stand-in's account's cash, as it changes. */
    private val portfolioRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PortfolioRepository::class.java)) { _, method, _ ->
        check(method.name == "subscribeCash") { method.name }
        // Polls the account's cash every 50 ms, starting at once. distinctUntilChanged passes only
        // changed amounts, so screens see the cash move after a payment or a sale.
        Observable.interval(0, 50, TimeUnit.MILLISECONDS).map { account.cash }.distinctUntilChanged()
            .map { listOf(Cash(Currency.getInstance("EUR"), it)) }
    } as PortfolioRepository

    private val viewModelFactory = object : ViewModelProvider.Factory {
        // Both repositories are lazy, so their APIs are built on first use, and every view model
        // from this factory shares the same two.
        private val vaults by lazy { SavingsVaultRepository(apis.api(SavingsVaultApi::class.java)) }
        private val payments by lazy { AddMoneyRepository(apis.api(AddMoneyApi::class.java)) }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            SavingsVaultSelectorViewModel::class.java -> SavingsVaultSelectorViewModel(vaults)
            SavingsVaultOverviewViewModel::class.java -> SavingsVaultOverviewViewModel(vaults)
            SavingsVaultAmountViewModel::class.java -> SavingsVaultAmountViewModel(GetTotalCashUseCase(portfolioRepository))
            SavingsVaultSummaryViewModel::class.java -> SavingsVaultSummaryViewModel(vaults)
            SavingsVaultPositionViewModel::class.java -> SavingsVaultPositionViewModel(vaults)
            SavingsVaultSellViewModel::class.java -> SavingsVaultSellViewModel(vaults)
            InitialViewModel::class.java -> InitialViewModel(payments)
            OverviewViewModel::class.java -> OverviewViewModel(payments)
            else -> error(modelClass)
        } as T
    }

    /** What the graph injects: each node's setter of one of these types gets it. */
    private val bindings = listOf(
        viewModelFactory,
        CashBreakdownNodeFactoryImpl(portfolioRepository),
        InstrumentFactoryImpl(),
        AddMoneyNodeFactoryImpl(),
        FeatureFlagProvider { false },
    )

    /**
     * Every call on the component is treated as an injection into its first argument. Each public
     * one-parameter setter named set… gets the first binding that is an instance of its type, so
     * the order of bindings decides ties. A setter with no match is left alone.
     */
    private fun <C> component(type: Class<C>): C =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, args ->
            args[0].javaClass.methods.filter { it.name.startsWith("set") && it.parameterCount == 1 }.forEach { setter ->
                bindings.firstOrNull { setter.parameterTypes[0].isInstance(it) }?.let { setter.invoke(args[0], it) }
            }
        })

    /** The vault's and the add money flow's components as the application's graph hands them out. */
    private val parents = listOf(
        object : SavingsVaultRootComponent.Holder {
            // Each create returns a new proxy component.
            override val savingsVaultRootComponentFactory = object : SavingsVaultRootComponent.Factory {
                override fun create() = component(SavingsVaultRootComponent::class.java)
            }
        },
        object : AddMoneyComponents.AddMoneyComponent {
            override val addMoneyComponentFactory = object : AddMoneyComponents.AddMoneySubcomponent.Factory {
                override fun create() = component(AddMoneyComponents.AddMoneySubcomponent::class.java)
            }
        },
    )

    @After
    fun tearDown() {
        // The activity is closed first, then the holders leave the shared registry and root is
        // cleared, so nothing carries over to the next case.
        close(controller)
        DiComponentRegistry.components.removeAll(parents.toSet())
        root = null
    }

    /**
     * The activity on screen, which until searches for texts.
     */
    private var shown: HostActivity? = null
    private var controller: ActivityController<HostActivity>? = null

    /** Opens [node] (by default the savings vault, as its factory does: at the packages), logged in, with the graph registered. */
    private fun start(
        node: (NodeContext) -> NavNode = { SavingsVaultRootNode(it, ModalStack(SavingsVaultRootNode.Target.Selector, it.savedState)) },
    ): HostActivity {
        // Login comes first, so the screens' first requests already carry the session.
        apis.login(phone, "1234")
        // The holders are registered before the activity is built, so they are in place when its
        // nodes are created.
        DiComponentRegistry.components.addAll(parents)
        root = node
        // setup() takes the activity through create, start and resume, so TreeHost composes root
        // right away. settle runs once shown is set.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        return controller!!.get().also { shown = it; settle() }
    }

    /**
     * Waits on the shown activity until done holds.
     */
    private fun until(done: () -> Boolean) = NodeScreens.until(shown, done)

    /**
     * Opens the 3.10 % package and goes to the amount screen. It waits for the cash line in two
     * decimals, e.g. "Cash: 1000.00 EUR", before typing, so the screen knows the cash when
     * Continue is pressed.
     */
    private fun HostActivity.openNewVault(amount: String) {
        until { "3.10 % yield" in texts() }
        click("3.10 % yield")
        until { "Invest" in texts() }
        click("Invest")
        until { "Cash: ${account.cash.setScale(2)} EUR" in texts() }
        type(amount)
        click("Continue")
    }

    @Test
    fun `a vault is opened with cash and shows its position`() {
        val host = start()
        host.openNewVault("600")
        until { "Confirm" in host.texts() }
        host.click("Confirm")

        // 1000 - 600 leaves 400.00 in cash, and the vault holds 600.00.
        until { "Invested: 600.00 EUR" in host.texts() }
        assertTrue("Opened with 600.00 EUR" in host.texts())
        assertEquals(BigDecimal("400.00"), account.cash)
        assertEquals(BigDecimal("600.00"), account.savingsVaults.single().invested)
    }

    @Test
    fun `a top-up above the cash adds the difference with a stored card first`() {
        // The card is added before start, so it is on the account when the add money flow lists
        // cards.
        account.storedCards += StoredCard("card-1", BrandCodeApiModel.VISA, "4242", "Erika Muster")
        val host = start()
        // Opening with all 1000 leaves 0 in cash, which the top-up's amount screen then shows.
        host.openNewVault("1000")
        until { "Confirm" in host.texts() }
        host.click("Confirm")
        until { "Top up" in host.texts() }
        host.click("Top up")
        until { "Cash: 0.00 EUR" in host.texts() }
        // With no cash, the whole 250 is missing, so Continue leads into the add money flow.
        host.type("250")
        host.click("Continue")

        // The add money flow, for the 250.00 missing.
        until { "Visa •••• 4242" in host.texts() }
        host.click("Visa •••• 4242")
        // The amount starts at what is missing.
        until { "How much?" in host.texts() }
        host.click("Continue")
        // The 3.75 fee on top of the missing 250 gives the 253.75 to pay.
        until { "Fee: 3.75 EUR" in host.texts() }
        host.click("Pay 253.75 EUR")

        // Back at the amount, now covered by the cash. The amount beneath the add money flow shows that cash as soon as
        // the card is charged, before the flow has the payment's answer and leaves: wait until it has left.
        until { "Cash: 250.00 EUR" in host.texts() && "Fee: 3.75 EUR" !in host.texts() }
        // After the payment the 250 in cash covers the top-up. The vault then holds 1000 + 250 =
        // 1250, and the cash is back at 0.
        host.click("Continue")
        until { "Confirm" in host.texts() }
        host.click("Confirm")

        until { "Topped up with 250.00 EUR" in host.texts() }
        assertTrue("Invested: 1250.00 EUR" in host.texts())
        assertEquals(0, account.cash.signum())
    }

    @Test
    fun `a vault sold early pays back what was invested less the fee`() {
        val host = start()
        host.openNewVault("400")
        until { "Confirm" in host.texts() }
        host.click("Confirm")
        until { "Sell" in host.texts() }
        // The first Sell opens the sale and the second, after the fee is shown, confirms it.
        host.click("Sell")
        until { "Fee: 2.00 EUR" in host.texts() }
        host.click("Sell")

        // Back at the packages, the vault gone.
        until { account.savingsVaults.isEmpty() && "Invested: 400.00 EUR" !in host.texts() }
        // 1000 - 400 + (400 - 2.00) = 998.00.
        assertEquals(BigDecimal("998.00"), account.cash)
    }

    @Test
    fun `money is added by a bank transfer to the customer's own account`() {
        var added: BigDecimal? = null
        // The add money flow is shown on its own, and its completion callback stores the amount it
        // reports.
        val host = start { AddMoneyNodeFactoryImpl().create(it, null) { amount -> added = amount } }
        until { "Bank transfer" in host.texts() }
        host.click("Bank transfer")

        // The transfer details show the account's cash IBAN together with the holder's name.
        until { account.cashIban in host.texts() }
        assertTrue("Erika Muster" in host.texts())
        host.click("Done")
        // The flow ends with zero as its amount when Done is pressed after a bank transfer.
        assertEquals(BigDecimal.ZERO, added)
    }

    private companion object {
        /**
         * Static, so HostActivity, which Robolectric creates, can reach it. start sets it and
         * tearDown clears it.
         */
        var root: ((NodeContext) -> NavNode)? = null
    }
}
