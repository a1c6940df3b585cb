/*
 * Hosts the PIN reset flow in one fragment container and picks the first fragment from the
 * start-screen extra: SMS code entry, new PIN entry or success. The process id, phone number,
 * reset token, countdown and PUK flag are read from the intent and handed to the chosen fragment's
 * newInstance.
 */
package de.lanrovo.app.ui.reset.pin

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.base.NonLockableScreen

class ResetPinActivity : BaseActivity(R.layout.activity_generic_fragment), NonLockableScreen {

    override val trackingScreenName: String = ResetPinActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the forced night mode below is already set when the
        // activity is created. A missing extra gives 0, which maps to Start.
        val startScreen = StartScreen.getType(intent.getIntExtra("extra.int.start_screen", 0))

        if (startScreen == StartScreen.EnterPin) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES; // forces Dark Mode
        }

        super.onCreate(savedInstanceState)

        val processId = intent.getStringExtra("extra.string.process_id").orEmpty()
        val phoneNumber = intent.getStringExtra("extra.string.phone_number")
        val resetToken = intent.getStringExtra("extra.string.token")
        val countdown = intent.getIntExtra("extra.int.countdown", 0)
        val pukRequired = intent.getBooleanExtra("extra.boolean.puk_required", false)

        // Runs only on first creation. After recreation the fragment manager restores the root
        // fragment itself, so replacing it again would rebuild the screen and drop its state.
        if (savedInstanceState == null) {
            val fragment: BaseFragment = when (startScreen) {
                StartScreen.Start -> PinResetSmsCodeFragment.newInstance(phoneNumber.orEmpty(), countdown, processId, pukRequired)
                StartScreen.EnterPin -> ResetPinFragment.newInstance(processId, resetToken, phoneNumber)
                StartScreen.Success -> PinResetSuccessFragment.newInstance(phoneNumber.orEmpty())
            }

            supportFragmentManager.beginTransaction().replace(R.id.frameFragment, fragment, "root_fragment").commit()
        }
    }

    sealed class StartScreen(val id: Int) {
        companion object {
            /**
             * Maps an extra value to a screen. For example, 1 gives EnterPin and 7 falls back to
             * Start.
             */
            fun getType(id: Int) =
                when (id) {
                    Start.id -> Start
                    EnterPin.id -> EnterPin
                    Success.id -> Success
                    // Unknown ids fall back to the start screen
                    else -> Start
                }
        }
        object Start : StartScreen(0)

        object EnterPin : StartScreen(1)

        object Success : StartScreen(2)
    }
}
