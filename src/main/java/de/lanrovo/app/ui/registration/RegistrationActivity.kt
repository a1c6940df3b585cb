/*
 * Entry activity of the registration flow, opened through intent or start with a StartScreen
 * extra. onCreate reads that extra, falling back to Intro with a logged error. It forces night
 * mode for some screens, then on a fresh start places the matching fragment into frameFragment.
 * StartScreen is a parcelable sealed class, and only EnterPin carries data.
 */
package de.lanrovo.app.ui.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate
import de.lanrovo.app.R
import de.lanrovo.app.core.developer.RegistrationTeleporter
import de.lanrovo.app.ui.registration.addressverification.documenttypes.RegistrationAddressVerificationDocumentTypesFragment
import de.lanrovo.app.ui.registration.intro.RegistrationIntroFragment
import de.lanrovo.app.ui.registration.phonenumber.RegistrationPhoneNumberFragment
import de.lanrovo.app.ui.registration.pin.RegistrationPinFragment
import de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment
import de.lanrovo.app.ui.registration.softflagged.RegistrationSoftFlaggedFragment
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.presentation.viewmodels.registration.progress.RegistrationProgressViewModelContract.ProgressState
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

class RegistrationActivity : BaseActivity(R.layout.activity_generic_fragment) {
  @Inject lateinit var registrationTeleporter: RegistrationTeleporter

  override val trackingScreenName: String = this::class.java.simpleName

  override fun onCreate(savedInstanceState: Bundle?) {
    val startScreen = getStartScreen(intent)

      // Night mode is set on the delegate before super.onCreate, so the first inflation already
      // uses the dark configuration instead of switching afterwards.
      if (isDarkTheme(startScreen)) {
          delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
      }

    super.onCreate(savedInstanceState)

    // After recreation the fragment manager restores the fragment tagged root_fragment by itself,
    // and replacing it again would throw away its restored state.
    if (savedInstanceState == null) {
      val fragment = fragmentForStartScreen(startScreen)
      supportFragmentManager.beginTransaction().replace(R.id.frameFragment, fragment, "root_fragment").commit()
    }
  }

  /**
   * The when over the sealed class is exhaustive, so adding a new StartScreen subclass will not
   * compile until a branch is added here.
   */
  private fun fragmentForStartScreen(startScreen: StartScreen): BaseFragment =
    when (startScreen) {
      is StartScreen.Intro -> RegistrationIntroFragment.newInstance()
      is StartScreen.RegistrationPhoneNumber -> RegistrationPhoneNumberFragment.newInstance()
      is StartScreen.EnterPin -> RegistrationPinFragment.newInstance(startScreen.processId)
      is StartScreen.CheckpointAccount -> {
        // Only this start screen calls the teleporter, passing the activity before the progress
        // fragment is built.
        registrationTeleporter.teleport(this)
        RegistrationProgressFragment.newInstance(ProgressState.CheckpointAccount)
      }
      is StartScreen.CheckpointPersonal -> RegistrationProgressFragment.newInstance(ProgressState.CheckpointPersonal)
      is StartScreen.CheckpointKyc -> RegistrationProgressFragment.newInstance(ProgressState.CheckpointKyc)
      is StartScreen.CheckpointSoftFlagged -> RegistrationSoftFlaggedFragment.newInstance()
      is StartScreen.AddressVerification -> RegistrationAddressVerificationDocumentTypesFragment.newInstance()
    }

  private fun isDarkTheme(startScreen: StartScreen): Boolean {
    // EnterPin is a data class with one instance per processId, so it is matched with is, while
    // Intro is an object and == suffices. For example, EnterPin("x") and Intro give true, and
    // CheckpointKyc gives false.
    return startScreen is StartScreen.EnterPin || startScreen == StartScreen.Intro
  }

  private fun getStartScreen(intent: Intent): StartScreen =
    intent.getParcelableExtra<StartScreen>(EXTRA_START_SCREEN) ?: run {
      Timber.e(IllegalStateException("No startScreen were passed to RegistrationActivity"))
      StartScreen.Intro
    }

  sealed class StartScreen : Parcelable {

    @Parcelize
    object Intro : StartScreen()

    @Parcelize
    object RegistrationPhoneNumber : StartScreen()

    @Parcelize
    object CheckpointAccount : StartScreen()

    @Parcelize
    object CheckpointPersonal : StartScreen()

    @Parcelize
    object CheckpointKyc : StartScreen()

    @Parcelize
    object CheckpointSoftFlagged : StartScreen()

    @Parcelize
    object AddressVerification : StartScreen()

    @Parcelize
    data class EnterPin(val processId: String) : StartScreen()
  }

  companion object {

    /**
     * The same key is written by intent and read by getStartScreen.
     */
    private const val EXTRA_START_SCREEN = "extra.string.start_screen"

    fun intent(context: Context, startScreen: StartScreen) =
      Intent(context, RegistrationActivity::class.java)
        .also { intent ->
          intent.putExtra(EXTRA_START_SCREEN, startScreen)
        }

    /**
     * The calling activity serves as the context for building the intent.
     */
    fun start(activity: Activity, startScreen: StartScreen) =
      activity.startActivity(intent(activity, startScreen))
  }
}
