/*
 * Hosts the waiting list flow in a single fragment container and picks its first screen from the
 * launching intent. onCreate reads the start screen id and switches to night mode for the position
 * screen before calling super. It then builds the matching fragment, passing on the country and
 * email extras. The fragment is only added on a fresh start, so a restored activity keeps the
 * fragments the system brings back.
 */
package de.lanrovo.waitinglist.presentation.intro

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.waitinglist.R
import de.lanrovo.waitinglist.presentation.confirm.WaitinglistConfirmEmailFragment
import de.lanrovo.waitinglist.presentation.email.WaitinglistEmailFragment
import de.lanrovo.waitinglist.presentation.position.WaitinglistPositionFragment
import de.lanrovo.waitinglist.presentation.success.WaitinglistSuccessFragment

class WaitinglistActivity : BaseActivity(R.layout.activity_generic_fragment) {
	override val trackingScreenName: String = WaitinglistActivity::class.java.simpleName

	override fun onCreate(savedInstanceState: Bundle?) {
		// The intent is read before super.onCreate because the start screen decides the night
		// mode.
		val starterIntent = getIntent()
		val startScreen = getStartScreen(starterIntent)
		// The night mode has to be set before the super call to take effect
		if (isDarkTheme(startScreen)) {
			delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES)
		}
		super.onCreate(savedInstanceState)
		// Missing extras become empty strings; only the confirm screen receives the email.
		val country = starterIntent.getStringExtra(EXTRA_COUNTRY) ?: ""
		val email = starterIntent.getStringExtra(EXTRA_EMAIL) ?: ""

		if (savedInstanceState == null) {
			val firstFragment: BaseFragment = when (startScreen) {
				StartScreen.EnterEmail -> WaitinglistEmailFragment.newInstance(country)
				StartScreen.ConfirmEmail -> WaitinglistConfirmEmailFragment.newInstance(email, country)
				StartScreen.Position -> WaitinglistPositionFragment.newInstance()
				StartScreen.Success -> WaitinglistSuccessFragment.newInstance()
			}

			supportFragmentManager.beginTransaction()
					.replace(R.id.frameFragment, firstFragment, ROOT_FRAGMENT_TAG)
					.commit()
		}
	}

	private fun isDarkTheme(startScreen: StartScreen): Boolean {
		return startScreen == StartScreen.Position
	}

	private fun getStartScreen(intent: Intent): StartScreen {
		// Without the extra, or with an unknown id, the flow starts at EnterEmail.
		return StartScreen.getType(intent.getIntExtra(EXTRA_START_SCREEN, StartScreen.EnterEmail.id))
	}

	sealed class StartScreen(val id: Int) {
		companion object {
			/**
			 * Maps a stored id back to its screen: for example, 2 gives Position and 7 falls back
			 * to EnterEmail.
			 */
			fun getType(id: Int): StartScreen {
				return when (id) {
					EnterEmail.id -> EnterEmail
					ConfirmEmail.id -> ConfirmEmail
					Position.id -> Position
					Success.id -> Success
					else -> EnterEmail
				}
			}
		}

		object EnterEmail : StartScreen(0)
		object ConfirmEmail : StartScreen(1)
		object Position : StartScreen(2)
		object Success : StartScreen(3)
	}

	companion object {
		const val EXTRA_START_SCREEN = "extra.string.start_screen"
		const val EXTRA_COUNTRY = "extra.string.country"
		const val EXTRA_EMAIL = "extra.string.email"

		private const val ROOT_FRAGMENT_TAG = "root_fragment"
	}
}
