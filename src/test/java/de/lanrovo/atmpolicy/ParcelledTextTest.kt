/*
 * Checks that models survive a Parcel round trip. The shared roundTrip helper writes into a fresh
 * parcel, rewinds it and reads back. The first test sends a screen model whose texts are a string
 * resource and a literal string, and checks that both still resolve. The second test sends a
 * reference account with an IBAN.
 */
package de.lanrovo.atmpolicy

import android.os.Parcel
import de.lanrovo.atmpolicy.model.AtmPolicyUiModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.payment.publicapi.v2.payout.IBAN
import de.lanrovo.payment.publicapi.v2.payout.ReferenceAccount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParcelledTextTest {

    /**
     * Writing moves the data position to the end, so setDataPosition(0) has to run before reading.
     * The finally block recycles the parcel even when the read throws.
     */
    private inline fun <reified T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun `texts of a parcelled screen model resolve as before`() {
        val resources = RuntimeEnvironment.getApplication().resources
        // One Text refers to a resource id and the other carries a literal, so both kinds are
        // checked after the round trip.
        val model = AtmPolicyUiModel(
            title = Text.string(android.R.string.ok),
            description = Text.string("Withdrawals are free twice a month"),
        )
        val restored = roundTrip({ it.writeParcelable(model, 0) }) {
            // readParcelable needs the model's class loader to find the class named in the parcel.
            it.readParcelable<AtmPolicyUiModel>(AtmPolicyUiModel::class.java.classLoader)!!
        }
        assertEquals(model, restored)
        // The restored resource text has to be resolved against resources again; it is compared
        // with the string looked up directly.
        assertEquals(resources.getString(android.R.string.ok), restored.title.resolve(resources))
        assertEquals("Withdrawals are free twice a month", restored.description.resolve(resources))
    }

    @Test
    fun `a reference account keeps its IBAN through a parcel`() {
        val account = ReferenceAccount(IBAN("DE89370400440532013000"), "Bank", null)
        // writeToParcel writes no class name, unlike writeParcelable, so the read goes straight
        // through CREATOR to match.
        val restored = roundTrip({ account.writeToParcel(it, 0) }) { ReferenceAccount.CREATOR.createFromParcel(it) }
        assertEquals(account, restored)
    }
}
