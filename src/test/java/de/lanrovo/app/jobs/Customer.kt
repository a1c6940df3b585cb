package de.lanrovo.app.jobs

import android.content.Intent
import android.view.View
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.host.backend.Account
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.testing.AppTask
import java.math.BigDecimal
import org.robolectric.RuntimeEnvironment

/** A customer of the backend stand-in with an active account, who logs in with the PIN on the app's lock screen. */
class Customer(val standIn: BackendStandIn, cash: BigDecimal = BigDecimal("1000.00")) {
    val phone = "+49151" + (10_000_000..99_999_999).random()
    val account: Account = standIn.openAccount(phone, PIN, cash)
    val task = AppTask()
    val app = RuntimeEnvironment.getApplication()

    fun tap(id: Int) = task.tap(id)

    /** Enters [pin] on the screen's PIN pad. */
    fun enterPin(pin: String) = task.enterPin(pin)

    /** Logs in on the lock screen and waits for the home screen. */
    fun logIn(): Customer {
        task.start(Intent(RuntimeEnvironment.getApplication(), LockScreenActivity::class.java).putExtra("extra.string.phone_number", phone))
        task.runUntil("the lock screen") { view<View>(R.id.pinPad) != null }
        enterPin(PIN)
        task.runUntil("the home screen") { top is HomeActivity }
        return this
    }

    /** Places a buy order (market, or limit at [limit]) in the stand-in's bank, as if from another device. */
    fun buy(isin: String, size: Int, mode: String = "market", limit: BigDecimal? = null) = synchronized(standIn.bank) {
        standIn.bank.placeOrder(account, isin, "", "buy", mode, BigDecimal(size), limit, null, "gfd", null)
    }

    companion object {
        const val PIN = "1357"
    }
}
