/*
 * Offers to change the phone number after a PIN reset; the prompt sends one of three NavEvents to
 * its flow. The button reads the stored number through SecurePhoneNumberUseCase and splits it with
 * libphonenumber into a region and a national number, then sends UpdatePhoneNumber. The link sends
 * Skip, and back sends Close. UpdatePhoneNumberConfig is the result listener key, with a Unit
 * result.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.updatephonenumberprompt

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.accountrecovery.resetpin.di.resetPinComponent
import de.lanrovo.app.R
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.NodeResultListener
import javax.inject.Inject

/**
 * The key the phone number change after an account recovery is started for a result with.
 */
object UpdatePhoneNumberConfig : NodeResultListener<Unit>

interface UpdatePhoneNumberPromptContract {

    sealed class NavEvent {
        /** Change the phone number, starting from the current one. */
        data class UpdatePhoneNumber(val region: Region, val phoneNumber: String) : NavEvent()

        data object Skip : NavEvent()

        data object Close : NavEvent()
    }
}

/**
 * After the PIN is reset, the customer may bring the phone number up to date.
 */
class UpdatePhoneNumberPromptNode(
    context: NodeContext,
    private val onNavEvent: (UpdatePhoneNumberPromptContract.NavEvent) -> Unit,
) : Node(context) {

    /**
     * Both fields are set by resetPinComponent in onCreate, before the view can call
     * currentNumber.
     */
    @Inject
    lateinit var securePhoneNumberUseCase: SecurePhoneNumberUseCase

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    override fun onCreate() {
        resetPinComponent(interop.activity).inject(this)
        super.onCreate()
    }

    /**
     * The stored phone number, split into its country and national number.
     */
    private fun currentNumber(): UpdatePhoneNumberPromptContract.NavEvent.UpdatePhoneNumber {
        // A missing number becomes an empty string, which parse rejects, so it ends in the
        // fallback below.
        val number = securePhoneNumberUseCase.read().orEmpty()
        return try {
            // With no default region, parse accepts only numbers in international form with a
            // leading plus. For example, +49 30 1234567 gives region DE and national number
            // 301234567.
            val parsed = phoneNumberUtil.parse(number, null)
            UpdatePhoneNumberPromptContract.NavEvent.UpdatePhoneNumber(
                Region(phoneNumberUtil.getRegionCodeForNumber(parsed)),
                phoneNumberUtil.getNationalSignificantNumber(parsed),
            )
        } catch (e: NumberParseException) {
            // A number that fails to parse is passed on whole, with Region.DE as its country.
            UpdatePhoneNumberPromptContract.NavEvent.UpdatePhoneNumber(Region.DE, number)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Back reaches the flow as Close, distinct from the Skip link.
        FeatureScreen(
            title = stringResource(R.string.reset_pin_update_phone_title),
            subtitle = stringResource(R.string.reset_pin_update_phone_subtitle),
            modifier = modifier,
            onBack = { onNavEvent(UpdatePhoneNumberPromptContract.NavEvent.Close) },
        ) {
            // The stored number is read at the moment of the tap, not when the screen is drawn.
            FeatureButton(stringResource(R.string.reset_pin_update_phone_button)) { onNavEvent(currentNumber()) }
            FeatureLink(stringResource(R.string.reset_pin_update_phone_skip)) { onNavEvent(UpdatePhoneNumberPromptContract.NavEvent.Skip) }
        }
    }
}
