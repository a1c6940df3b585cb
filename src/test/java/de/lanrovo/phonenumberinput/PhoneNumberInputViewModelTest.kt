/*
 * Tests the phone number view model through a subclass that replaces submit with a Completable the
 * test chooses. Screen's result decides the outcome: completion by default, or an error to test
 * the failed state. The number is recorded only when the Completable is subscribed, so submitted
 * lists exactly what the view model sent.
 */
package de.lanrovo.phonenumberinput

import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.common.feature.models.Region
import de.lanrovo.phonenumberinput.presentation.PhoneNumberInputViewModel
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class PhoneNumberInputViewModelTest {

    /**
     * PhoneNumberUtil.getInstance() supplies libphonenumber's real metadata, so validity and
     * calling codes come from the library rather than from the test.
     */
    private class Screen(var result: Completable = Completable.complete()) : PhoneNumberInputViewModel(PhoneNumberUtil.getInstance()) {
        val submitted = mutableListOf<String>()
        override fun submit(e164PhoneNumber: String): Completable = result.doOnSubscribe { submitted += e164PhoneNumber }
    }

    @Test
    fun `only a mobile number of the chosen country is submitted, in E164 form`() {
        val screen = Screen()
        screen.start(Region("DE"), "030 1234567")
        // A fixed-line number of the chosen region is not valid, so the submit click that follows
        // sends nothing.
        assertFalse(screen.uiModel.blockingFirst().valid)
        screen.input.onSubmitButtonClicked()
        assertEquals(emptyList<String>(), screen.submitted)

        screen.input.onPhoneNumberFieldTextChanged("0151 23456789")
        assertEquals(49, screen.uiModel.blockingFirst().callingCode)
        screen.input.onSubmitButtonClicked()
        assertEquals(listOf("+4915123456789"), screen.submitted)

        // Switching the region to AT makes the same German mobile number invalid.
        screen.input.onRegionSelected(Region("AT"))
        assertFalse(screen.uiModel.blockingFirst().valid)
    }

    @Test
    fun `a failed submission is shown and may be repeated`() {
        val screen = Screen(Completable.error(IOException()))
        screen.start(Region("DE"), "+49 151 23456789")
        screen.input.onSubmitButtonClicked()
        // After the error, failed is set and submitting is cleared, so the button can be pressed
        // again.
        assertTrue(screen.uiModel.blockingFirst().failed)
        assertFalse(screen.uiModel.blockingFirst().submitting)
    }
}
