package de.lanrovo.app.jobs

import android.app.Activity
import de.lanrovo.app.R
import de.lanrovo.cards.impl.navigation.CardsNodeRoot
import de.lanrovo.cards.navigation.CardFlow
import de.lanrovo.host.AppHost
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.enter
import de.lanrovo.testing.NodeScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The card order of a logged-in customer, on the app's graph against the backend stand-in: the card nodes in a host
 * of their own, as the app's modal would show them.
 */
@RunWith(AppHost::class)
class CardOrderJobsTest : NodeScreenJobs() {
    init {
        synchronized(standIn.bank) { customer.account.apply { street = "Hauptstraße"; houseNo = "5"; zip = "10115"; city = "Berlin"; country = "DE" } }
    }

    @Test
    fun theCardGoesToAnAddressAbroadWhoseCountryIsPickedInTheCountrySearch() {
        customer.logIn()
        val screen = open { CardsNodeRoot(it, CardFlow.CardOrder) }
        screen.waitFor("Card")
        screen.click("Card")
        "13571357".forEach { screen.click(it.toString()) }
        screen.waitFor(app.getString(R.string.cards_order_delivery_title))
        screen.click(app.getString(R.string.cards_order_delivery_change))
        screen.enter("Mariahilfer Straße 1, 1060 Wien")
        screen.waitFor("Mariahilfer Straße 1, 1060 Wien")
        screen.click("Mariahilfer Straße 1, 1060 Wien")

        // The address search took it for a German one: the country search, with the countries the app serves, mends that.
        screen.waitFor(app.getString(R.string.address_title))
        screen.click("Germany")
        screen.waitFor(app.getString(R.string.country_search_title))
        screen.waitFor("Austria")
        screen.click("Austria")
        screen.waitFor(app.getString(R.string.address_title))
        screen.waitFor("Austria")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { screen.texts().any { it.startsWith("Mariahilfer Straße 1") } }
        screen.click(app.getString(R.string.feature_continue))
        screen.click(app.getString(R.string.cards_order_finalize_confirm))

        NodeScreens.until(screen) { synchronized(standIn.bank) { customer.account.card != null } }
        val address = synchronized(standIn.bank) { customer.account.card!!.shippingAddress!! }
        assertEquals(listOf("1060", "Wien", "AT"), listOf(address.postalCode, address.city, address.countryCode))
    }
}
