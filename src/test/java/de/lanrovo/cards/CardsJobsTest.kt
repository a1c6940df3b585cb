/*
 * Runs the card flows end to end inside a plain Compose host activity. start logs the apis in,
 * registers the cards' parent component, stores the chosen root node in the companion and builds
 * the activity, whose TreeHost calls that root. When a node asks the proxied subcomponent to
 * inject it, the subcomponent hands it viewModelFactory. The factory builds every view model on
 * one lazily created CardsRepository backed by the Retrofit apis. Tests drive the screens by
 * visible text, then check the cards that the account holds. tearDown undoes each of these steps
 * so that later tests start clean.
 */
package de.lanrovo.cards

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import de.lanrovo.addressinput.presentation.autocomplete.AddressAutocompleteViewModel
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.data.api.CardsApi
import de.lanrovo.cards.impl.di.CardsDiModule
import de.lanrovo.cards.impl.navigation.CardsNodeRoot
import de.lanrovo.cards.impl.presentation.management.ManagementViewModel
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.CardsConfirmPinViewModel
import de.lanrovo.cards.impl.presentation.management.settings.setcardpin.CardsCreatePinViewModel
import de.lanrovo.cards.impl.presentation.management.settings.setspendinglimit.SetSpendingLimitViewModel
import de.lanrovo.cards.impl.presentation.management.settings.spendinglimits.SpendingLimitsViewModel
import de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet.ConfirmationViewModel
import de.lanrovo.cards.impl.presentation.management.terminate.reason.ReasonViewModel
import de.lanrovo.cards.impl.presentation.order.addressinput.manual.CardsManualAddressViewModel
import de.lanrovo.cards.impl.presentation.order.confirmpin.CardsOrderConfirmPinViewModel
import de.lanrovo.cards.impl.presentation.order.enterpin.CardsOrderEnterPinViewModel
import de.lanrovo.cards.impl.presentation.order.finalizeorder.FinalizeOrderViewModel
import de.lanrovo.cards.impl.presentation.order.selection.CardSelectionViewModel
import de.lanrovo.cards.navigation.CardFlow
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.data.datasources.user.CountriesDataSource
import de.lanrovo.data.datasources.user.RegistrationCountriesDataSource
import de.lanrovo.data.repositories.user.RegistrationRepositoryImpl
import de.lanrovo.domain.interactor.registration.address.GetAddressByIdUseCase
import de.lanrovo.domain.interactor.registration.address.GetAutocompleteAddressUseCase
import de.lanrovo.host.backend.Account
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.host.backend.Card
import de.lanrovo.host.backend.CardIssuer
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.personaldata.data.api.PersonalDataApi
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import de.lanrovo.remote.apis.DocumentUploadApi
import de.lanrovo.remote.apis.RegistrationApi
import de.lanrovo.remote.datasources.RegistrationRemoteDataSource
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.nodes
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.close
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.type
import de.lanrovo.testing.StandInApis
import java.lang.reflect.Proxy
import java.math.BigDecimal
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
 * The card jobs through the card nodes as the app joins them, their view models and the app's card repository and
 * Retrofit API, on the backend stand-in's card issuer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardsJobsTest {

    /**
     * Robolectric creates this activity without arguments, so it gets its root from the companion
     * instead of through a constructor.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before super.onCreate, because AppCompatActivity needs an
            // AppCompat theme when it creates its window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // root is read when the content is composed, so it has to be set before the activity
            // is built, as start does.
            setContent { TreeHost(this, true, observer) { context -> root!!(context) } }
        }
    }

    private val standIn = BackendStandIn.start()
    private val apis = StandInApis(RuntimeEnvironment.getApplication())
    /**
     * A random seven-digit suffix gives each test its own account.
     */
    private val phone = "+49151" + (1_000_000..9_999_999).random()
    /**
     * The account is opened with PIN "1234" and a zero balance; start logs in with the same PIN.
     */
    private val account: Account = standIn.openAccount(phone, "1234", BigDecimal.ZERO)

    private val viewModelFactory = object : ViewModelProvider.Factory {
        // The repository is created lazily on first use and then shared by every view model in one
        // test.
        private val repository by lazy { CardsRepository(apis.api(CardsApi::class.java)) }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            CardsCreatePinViewModel::class.java -> CardsCreatePinViewModel(repository)
            CardsConfirmPinViewModel::class.java -> CardsConfirmPinViewModel(repository)
            ReasonViewModel::class.java -> ReasonViewModel(repository)
            ConfirmationViewModel::class.java -> ConfirmationViewModel(repository)
            CardSelectionViewModel::class.java -> CardSelectionViewModel(repository, PersonalDataRepository(apis.api(PersonalDataApi::class.java)))
            CardsOrderEnterPinViewModel::class.java -> CardsOrderEnterPinViewModel()
            CardsOrderConfirmPinViewModel::class.java -> CardsOrderConfirmPinViewModel(repository)
            FinalizeOrderViewModel::class.java -> FinalizeOrderViewModel(repository)
            ManagementViewModel::class.java -> ManagementViewModel(repository)
            SpendingLimitsViewModel::class.java -> SpendingLimitsViewModel(repository)
            SetSpendingLimitViewModel::class.java -> SetSpendingLimitViewModel(repository)
            // The address search gets its two use cases from one registration repository.
            AddressAutocompleteViewModel::class.java -> registration().let { AddressAutocompleteViewModel(GetAutocompleteAddressUseCase(it), GetAddressByIdUseCase(it)) }
            CardsManualAddressViewModel::class.java -> CardsManualAddressViewModel()
            else -> error(modelClass)
        } as T
    }

    private fun registration() = RegistrationRepositoryImpl(
        RegistrationRemoteDataSource(apis.api(RegistrationApi::class.java), apis.api(RegistrationApi.PersonalApi::class.java), apis.api(DocumentUploadApi::class.java)),
        proxy(CountriesDataSource::class.java), proxy(RegistrationCountriesDataSource::class.java), proxy(CountriesDataSource::class.java),
    )

    /** The cards' component as the application's graph hands it out: it gives each node the view model factory. */
    private val parent = object : CardsDiModule.ParentComponent {
        // Each subcomponent is a dynamic proxy. For any call, it looks up setViewModelFactory on
        // the first argument and calls it with this factory, so a node gets the factory when it
        // asks to be injected.
        override val cardsComponentFactory = object : CardsDiModule.CardsSubcomponent.Factory {
            override fun create(): CardsDiModule.CardsSubcomponent =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardsDiModule.CardsSubcomponent::class.java)) { _, _, args ->
                    args[0].javaClass.methods.firstOrNull { it.name == "setViewModelFactory" }?.invoke(args[0], viewModelFactory)
                } as CardsDiModule.CardsSubcomponent
        }
    }

    /**
     * Closes the shown screens, which ends their view models' calls: an answer that reached an IO thread after the test
     * would write its screen's state then, and the Compose dispatch that this posts, dropped when Robolectric resets the
     * main looper, would leave Compose's main dispatcher stopped for the later tests of the JVM.
     */
    @After
    fun tearDown() {
        close(controller)
        // The registry is shared across tests, so parent is removed and root cleared before the
        // next test's start adds them again.
        DiComponentRegistry.components.remove(parent)
        root = null
    }

    /** Starts [node] in a host activity, logged in, with the cards' graph registered. */
    private fun start(node: (NodeContext) -> NavNode): HostActivity {
        // Logging in comes before the activity, so the nodes' first backend calls already carry
        // the session.
        apis.login(phone, "1234")
        DiComponentRegistry.components.add(parent)
        root = node
        // setup takes the activity through create, start and resume, so the tree is composed
        // before settle runs.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        // shown must be set before any until call, because until checks that activity.
        return controller!!.get().also { shown = it; settle() }
    }

    private fun until(done: () -> Boolean) = NodeScreens.until(shown, done)

    private var controller: ActivityController<HostActivity>? = null
    private var shown: HostActivity? = null

    /**
     * Each digit is clicked as the key showing that digit, so "2580" becomes four clicks.
     */
    private fun HostActivity.pin(pin: String) = pin.forEach { click(it.toString()) }

    /**
     * single throws unless exactly one issuer product has the given id. The new card also replaces
     * the account's current card.
     */
    private fun giveCard(productId: String) = Card("card-1", CardIssuer.products.single { it.id == productId }, "Erika Muster", null)
        .also { account.card = it }

    @Test
    fun `a card PIN is set in the card settings once it is entered twice the same`() {
        val card = giveCard("virtual")
        val host = start { CardsNodeRoot(it, CardFlow.CardSettings.Main) }

        host.click("Set card PIN")
        // First PIN, then a repeat that differs in one digit and must show the mismatch. Entering
        // 2580 again must then be accepted as a match.
        host.pin("2580")
        until { "Repeat your card PIN" in host.texts() }
        host.pin("2581")
        until { "The PINs do not match" in host.texts() }
        host.pin("2580")

        until { "Repeat your card PIN" !in host.texts() }
        // card is the object held by the account, so the PIN stored through the backend is read
        // straight from it.
        assertEquals("2580", card.pin)
        assertTrue("Card settings" in host.texts())
    }

    @Test
    fun `a damaged card is replaced by a newly ordered one`() {
        // The account's address is set so the shipping step offers it without any input.
        account.apply { street = "Hauptstraße"; houseNo = "5"; zip = "10115"; city = "Berlin"; country = "DE" }
        val card = giveCard("physical")
        val host = start { CardsNodeRoot(it, CardFlow.CardSettings.Main) }

        host.click("Replace card")
        until { "My card is damaged" in host.texts() }
        host.click("My card is damaged")
        host.click("Order replacement")
        until { "Virtual card" in host.texts() }
        host.click("Card")
        // The new card's PIN is entered twice, to set it and to confirm it.
        host.pin("1357")
        host.pin("1357")
        until { "Where should we send your card?" in host.texts() }
        host.click("Continue")
        host.click("Order card")

        // until the order's screens close on the backend's answer: the answer writes its screen's state on an IO
        // thread, and one still on its way when the test ends would reach Compose after the test (see tearDown)
        until { "Order card" !in host.texts() }
        // The old card object stays terminated with the reason chosen, while the account's card is
        // now the new one holding the new PIN.
        assertEquals("TERMINATED", card.status.name)
        assertEquals("DAMAGED", card.terminationReason)
        assertEquals("1357", account.card!!.pin)
    }

    @Test
    fun `a spending limit is raised up to its maximum`() {
        val card = giveCard("physical")
        // Through the card's management and its settings, as the main screen's card opens them.
        val host = start { CardsNodeRoot(it, CardFlow.CardManagement) }

        until { "Card settings" in host.texts() }
        host.click("Card settings")
        until { "Spending limits" in host.texts() }
        host.click("Spending limits")
        until { "Payments per day" in host.texts() }
        host.click("Payments per day")
        // 9000 is over the limit's maximum, so the save must show the error and keep the screen
        // open for a new amount.
        host.type("9000")
        host.click("Save limit")
        until { "This is above the maximum" in host.texts() }
        host.type("2500")
        host.click("Save limit")

        // The summary shows the new limit with nothing used yet, formatted to two decimals.
        until { "0.00 € of 2500.00 € used" in host.texts() }
        // Limits are keyed by a (type, period) pair, and compareTo ignores BigDecimal scale.
        assertEquals(0, java.math.BigDecimal(2500).compareTo(card.limits.getValue("SPEND" to "DAY")))
    }

    @Test
    fun `a card is terminated with the customer's own reason`() {
        val card = giveCard("physical")
        val host = start { CardsNodeRoot(it, CardFlow.CardManagement) }

        until { "Card ending in ${card.lastFourPan}" in host.texts() }
        host.click("Terminate card")
        until { "Another reason" in host.texts() }
        assertTrue("My card is lost" in host.texts())
        host.click("Another reason")
        // The spaces around the typed reason do not matter to the assert: a free-text reason is
        // stored as "OTHER".
        host.type("  Moving abroad ")
        host.click("Continue")
        host.click("Terminate card")

        // The flow ends by finishing the host activity, not by moving to another screen.
        until { host.isFinishing }
        assertEquals("TERMINATED", card.status.name)
        assertEquals("OTHER", card.terminationReason)
    }

    @Test
    fun `a physical card is ordered with its PIN to the customer's address`() {
        account.apply { street = "Hauptstraße"; houseNo = "5"; zip = "10115"; city = "Berlin"; country = "DE" }
        val host = start { CardsNodeRoot(it, CardFlow.CardOrder) }

        // "Card" is the physical product's label; the virtual one must also be offered.
        until { "Card" in host.texts() }
        assertTrue("Virtual card" in host.texts())
        host.click("Card")
        host.pin("1357")
        host.pin("1357")
        until { "Where should we send your card?" in host.texts() }
        // The shipping step shows the account's own address, starting with street and house
        // number.
        assertTrue(host.texts().any { it.startsWith("Hauptstraße 5") })
        // The text typed on the address step is stored as the shipping address's care-of line.
        host.type("Ring twice")
        host.click("Continue")
        host.click("Order card")

        // The management screen, showing the new card's last digits, appears only after the order
        // is done.
        until { host.texts().any { it.startsWith("Card ending in") } }
        val card = account.card!!
        assertEquals("physical", card.product.id)
        assertEquals("1357", card.pin)
        assertEquals("Berlin", card.shippingAddress!!.city)
        assertEquals("Ring twice", card.shippingAddress!!.careOfLine)
    }

    @Test
    fun `a physical card is sent to another address picked in the address search`() {
        account.apply { street = "Hauptstraße"; houseNo = "5"; zip = "10115"; city = "Berlin"; country = "DE" }
        val host = start { CardsNodeRoot(it, CardFlow.CardOrder) }

        until { "Card" in host.texts() }
        host.click("Card")
        host.pin("1357")
        host.pin("1357")
        until { "Where should we send your card?" in host.texts() }
        host.click("Use another address")
        // The search field is filled by calling the last node that has a SetText action directly,
        // so the autocomplete gets the text without a keyboard.
        host.nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Gartenweg 7, 80331 München"))
        until { "Gartenweg 7, 80331 München" in host.texts() }
        host.click("Gartenweg 7, 80331 München")
        until { "Your address" in host.texts() }
        host.click("Continue")
        // After the picked address is confirmed, the order's address step shows it in place of the
        // account's.
        until { host.texts().any { it.startsWith("Gartenweg 7") } }
        host.click("Continue")
        host.click("Order card")

        until { host.texts().any { it.startsWith("Card ending in") } }
        val address = account.card!!.shippingAddress!!
        // Postal code, city and country come from the picked suggestion, not from the account.
        assertEquals(listOf("80331", "München", "DE"), listOf(address.postalCode, address.city, address.countryCode))
        assertTrue(address.address1.startsWith("Gartenweg 7"))
    }

    private companion object {
        /**
         * Static, so the host activity created by Robolectric can reach the node chosen by start.
         */
        var root: ((NodeContext) -> NavNode)? = null

        @Suppress("UNCHECKED_CAST")
        fun <T> proxy(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    }
}
