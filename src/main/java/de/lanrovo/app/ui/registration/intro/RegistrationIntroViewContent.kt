/*
 * Wraps an already inflated intro screen: it looks up its views once at construction, forwards
 * taps to callback properties the owner assigns and fades the loader in. The owner then drives the
 * screen through the update methods, and showCountrySelectionSection swaps the loader for the
 * country section and call-to-action container.
 */
package de.lanrovo.app.ui.registration.intro

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.lanrovo.app.R
import de.lanrovo.presentation.viewmodels.registration.intro.RegistrationIntroViewModelContract
import timber.log.Timber

/**
 * Handles the views of the registration intro screen.
 */
class RegistrationIntroViewContent(root: View) {

    /**
     * Called on login button taps; while it is null, taps do nothing because the listener uses a
     * safe call.
     */
    var loginButtonClicked: (() -> Unit)? = null

    var waitingListButtonClicked: (() -> Unit)? = null

    var countrySelectorClicked: (() -> Unit)? = null

    // views
    private val loader = root.findViewById<ProgressBar>(R.id.loader)

    private val ctaContainer: FrameLayout = root.findViewById(R.id.cta_container)

    private val loginButton: Button = root.findViewById(R.id.intro_cta_login_button)

    private val waitingListButton: Button = root.findViewById(R.id.intro_cta_waitinglist_button)

    private val notAvailableLabel: TextView = root.findViewById(R.id.intro_not_available_label)

    private val countryOfResidenceLabel: TextView =
          root.findViewById(R.id.country_of_residence_label)

    private val countrySelector: LinearLayout = root.findViewById(R.id.country_res_selector)

    private val countryIcon: ImageView = root.findViewById(R.id.country_icon)

    private val countryName: TextView = root.findViewById(R.id.country_name)

    init {
        loginButton.setOnClickListener { loginButtonClicked?.invoke() }
        waitingListButton.setOnClickListener { waitingListButtonClicked?.invoke() }
        countrySelector.setOnClickListener { countrySelectorClicked?.invoke() }

        // Fades the loader's alpha up to 1 after a 500 ms delay and over another 500 ms, so it is
        // fully visible about one second after construction.
        loader.animate().alpha(1.0f).apply {
            startDelay = 500L
            duration = 500L }.start()
    }

    /**
     * At most one of the three views is VISIBLE, the one whose type matches, and the others are
     * GONE. For example, WaitingList leaves only the waiting-list button shown.
     */
    fun updateButtonVisibility(type: RegistrationIntroViewModelContract.ButtonType) {
        loginButton.visibility = if (type == RegistrationIntroViewModelContract.ButtonType.CreateAccount) View.VISIBLE else View.GONE
        waitingListButton.visibility = if (type == RegistrationIntroViewModelContract.ButtonType.WaitingList) View.VISIBLE else View.GONE
        notAvailableLabel.visibility = if (type == RegistrationIntroViewModelContract.ButtonType.Unavailable) View.VISIBLE else View.GONE
    }

    /**
     * Picasso loads the flag asynchronously. The icon is made visible only after a successful
     * load, and on failure it is hidden and the URL is logged.
     */
    fun loadCountryIcon(iconUrl: String) {
        Picasso.get().load(iconUrl).into(countryIcon, object : Callback {
            override fun onSuccess() {
                countryIcon.visibility = View.VISIBLE
            }

            override fun onError(e: Exception) {
                Timber.e(e,"Flag not found for url: $iconUrl")
                countryIcon.visibility = View.GONE
            }
        })
    }

    /**
     * The same name is also formatted into the not-available label's text, so the label names the
     * chosen country whenever updateButtonVisibility shows it.
     */
    fun selectedCountryName(countryName: String) {
        this.countryName.text = countryName
        notAvailableLabel.text = notAvailableLabel.resources.getString(R.string.onboarding_welcome_not_available_label, countryName)
    }

    fun showCountrySelectionSection() {
        loader.visibility = View.GONE
        countryOfResidenceLabel.visibility = View.VISIBLE
        countrySelector.visibility = View.VISIBLE
        ctaContainer.visibility = View.VISIBLE

    }
}
