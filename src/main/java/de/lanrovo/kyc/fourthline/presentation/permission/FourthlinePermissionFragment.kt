/*
 * Shows an explanation screen for a single runtime permission described by the PermissionData in
 * its arguments, and drives the request through a PermissionHandler. The handler reports back
 * through the PermissionResultListener callbacks. Depending on the result, the screen switches
 * between the ask state, the "never ask again" state that links to app settings, or forwards the
 * grant to the hosting activity. Each state change and click is tracked as an event.
 */
package de.lanrovo.kyc.fourthline.presentation.permission

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.PermissionResultListener
import de.lanrovo.coreandroid.extensions.openAppSettings
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.permission.PermissionHandler
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.coreandroid.tracking.TrackingEvent
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.databinding.FragmentPermissionBinding
import javax.inject.Inject

class FourthlinePermissionFragment : BaseFragment(R.layout.fragment_permission), PermissionResultListener {

    private var _binding: FragmentPermissionBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView, and throws outside that window.
     */
    private val binding: FragmentPermissionBinding get() = _binding!!

    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    @Inject
    lateinit var simpleTrackingManager: SimpleTrackingManager

    override val trackingScreenName: String = FourthlinePermissionFragment::class.java.simpleName

    /**
     * Assigned in onViewCreated, so any earlier callback reading it would throw.
     */
    private lateinit var data: PermissionData
    private lateinit var permissionHandler: PermissionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called and the support menu item to appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val activity = requireActivity()

        customerSupportMenuItem.onCreateOptionsMenu(menu, inflater, activity) {
            // data is read when help is clicked, by which time onViewCreated has set it.
            trackEvent(data.tracking.helpClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentPermissionBinding.bind(view)

        setSupportToolbar(binding.layoutToolbar.toolbar) {
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
        }

        data = requireArguments().getParcelable(EXTRA_PERMISSION_DATA)
            ?: throw IllegalArgumentException("permission data are missing")

        // The handler covers exactly the one permission of this screen.
        permissionHandler = PermissionHandler(listOf(data.permission))

        binding.icon.setImageResource(data.icon)

        // The first state is always the ask state. Handler callbacks may replace it later.
        onShowRationale()
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume catches a grant made in app settings after onNeverAskAgain sent
        // the user there.
        trackEvent(data.tracking.shown)
        permissionHandler.checkPermissionGranted(this, ::onPermissionGranted)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun setState(state: PermissionData.State, clickListener: ((View) -> Unit)?) {
        with(binding) {
            title.setText(state.title)
            description.setText(state.description)
            button.setText(state.buttonTitle)
            // Each state supplies its own button action, replacing the previous listener.
            button.setOnClickListener(clickListener)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This fragment is passed as the listener, so the result ends in onShowRationale,
        // onNeverAskAgain or onPermissionGranted.
        permissionHandler.handleRequestPermissionsResult(this, requestCode, grantResults, this)
    }

    override fun onShowRationale() {
        setState(data.askState) {
            permissionHandler.requestPermissionsIfNecessary(this, ::onPermissionGranted)
        }
    }

    /**
     * When the system dialog can no longer be shown, the button opens app settings instead of
     * requesting again.
     */
    override fun onNeverAskAgain() {
        trackEvent(data.tracking.accessNotGranted)
        trackEvent(data.tracking.deniedShown)
        setState(data.forceState) {
            trackEvent(data.tracking.ctaClicked)
            requireActivity().openAppSettings()
        }
    }

    /**
     * The grant reaches the activity only if it implements PermissionListener. Otherwise only the
     * tracking event is sent.
     */
    override fun onPermissionGranted() {
        trackEvent(data.tracking.accessGranted)
        (requireActivity() as? PermissionListener)?.onPermissionGranted(data.permission)
    }

    /**
     * The given ID is wrapped as a TrackingEvent.
     */
    private fun trackEvent(firebaseId: String) {
        simpleTrackingManager.track(TrackingEvent(firebaseId))
    }

    interface PermissionListener {
        fun onPermissionGranted(permission: String)
    }

    companion object {
        private const val EXTRA_PERMISSION_DATA = "extra.permission_data"

        fun newCameraInstance(): FourthlinePermissionFragment {
            return newInstance(PermissionData.camera())
        }

        fun newLocationInstance(): FourthlinePermissionFragment {
            return newInstance(PermissionData.location())
        }

        /**
         * The data travels in the arguments bundle, so it is available again when the fragment is
         * recreated.
         */
        private fun newInstance(data: PermissionData): FourthlinePermissionFragment {
            return FourthlinePermissionFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_PERMISSION_DATA, data) }
            }
        }
    }
}
