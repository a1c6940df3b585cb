/*
 * Shows an address as read-only fields prefilled from the hosting activity's intent extras, with a
 * submit button that opens the address entry screen. onViewCreated does all the setup: it sets the
 * toolbar, fills and locks the fields, hides the info text and floating button, and sets the
 * header and button texts. registerSubscriptions then binds the view model's outputs. They fill
 * the country name, load a flag image and, when asked, put the street number before the street.
 * Each subscription is observed on the main thread, added to disposables, and logs errors with
 * Timber.
 */
package de.lanrovo.app.ui.settings.manualaddress

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import de.lanrovo.app.R
import de.lanrovo.app.ui.registration.address.AddressFragment
import de.lanrovo.app.ui.shared.manualaddress.StreetNumberFirstConstraints
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.ui.TRAppBarProgress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class ChangeAddressFragment : BaseFragment(R.layout.fragment_manual_address) {

    companion object {
        /**
         * Puts the address into the arguments under the key that ChangeAddressExtras uses.
         */
        fun newInstance(changeAddressExtras: ChangeAddressExtras) = ChangeAddressFragment().apply {
            arguments = changeAddressExtras.bundle()
        }
    }

    override val trackingScreenName: String = "change_postal_address"

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access with the injected factory, so viewModelFactory must be set before
     * viewModel is first read.
     */
    private val viewModelLazy by viewModels<ChangeAddressViewModel> { viewModelFactory }
    /**
     * Exposes the view model only through its contract; the cast throws unless
     * ChangeAddressViewModel implements ChangeAddressViewModelContract.
     */
    private val viewModel get() = viewModelLazy as ChangeAddressViewModelContract

    /**
     * Held for the fragment's lifetime and applied only when the view model emits true for
     * street-number-first order.
     */
    private val streetNumberFirstConstraints = StreetNumberFirstConstraints()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(requireView().findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)
        // Reads the address from the activity's intent, not from this fragment's arguments;
        // missing extras or a missing key both throw here.
        val changeAddressExtras = ChangeAddressExtras.from(requireActivity().intent.extras!!)
        requireView().findViewById<EditText>(R.id.inputStreet).setText(changeAddressExtras.street)
        requireView().findViewById<EditText>(R.id.inputStreetNumber).setText(changeAddressExtras.streetNumber)
        requireView().findViewById<EditText>(R.id.inputPostcode).setText(changeAddressExtras.postalCode)
        requireView().findViewById<EditText>(R.id.inputCity).setText(changeAddressExtras.city)

        // Fields are display-only: disabled and not focusable by touch, so the shown address is
        // not edited on this screen.
        listOf(
            requireView().findViewById<EditText>(R.id.inputStreet),
            requireView().findViewById<EditText>(R.id.inputStreetNumber),
            requireView().findViewById<EditText>(R.id.inputPostcode),
            requireView().findViewById<EditText>(R.id.inputCity)
        ).forEach {
            it.isEnabled = false
            it.isFocusableInTouchMode = false
        }

        requireView().findViewById<TextView>(R.id.textInfo).visibility = View.GONE

        // The inline submit button takes the place of the floating one in this layout.
        requireView().findViewById<TRFabButton>(R.id.fabSubmit).visibility = View.GONE
        requireView().findViewById<SubmitButton>(R.id.buttonSubmit).visibility = View.VISIBLE
        requireView().findViewById<HeaderDescriptionView>(R.id.textHeader).apply {
            headline = getString(R.string.address_change_header)
            description = getString(R.string.address_change_subheader)
        }
        requireView().findViewById<SubmitButton>(R.id.buttonSubmit).apply {
            buttonText = getString(R.string.address_change_button)
            state = SubmitButton.SubmitButtonState.Normal
            // A tap shows AddressFragment in the parent fragment manager, where the address can be
            // entered again.
            clickListener = {
                parentFragmentManager.showFragment(
                    // id of the container view that hosts the fragment
                    R.id.frameFragment,
                    AddressFragment.newInstance()
                )
            }
        }
    }

    /**
     * Observing on the main thread is required because every handler here writes to views.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()
        disposables += viewModel.output.countryName()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                requireView().findViewById<TextView>(R.id.textCountry).text = it
            }, onError = Timber::e)
        // Each emitted URL is loaded by Picasso into the flag icon, so a later URL replaces the
        // earlier image.
        disposables += viewModel.output.flagUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                Picasso.get()
                    .load(it)
                    .into(requireView().findViewById<ImageView>(R.id.iconFlag))
            }, onError = Timber::e)

        // Only true changes the layout, so a later false does not undo an order that was already
        // applied.
        disposables += viewModel.output.showStreetNumberFirst()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { showStreetNumberFirst ->
                    if (showStreetNumberFirst) {
                        // Passes the root layout, then the street number field, then the street
                        // field to the reordering constraints.
                        streetNumberFirstConstraints.apply(
                            requireView().findViewById<ConstraintLayout>(R.id.root_manual_address),
                            requireView().findViewById<EditText>(R.id.inputStreetNumber),
                            requireView().findViewById<EditText>(R.id.inputStreet)
                        )
                    }
                }
            )
    }
}
