package de.lanrovo.kyc.fourthline.v2.impl.presentation.selfie

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Takes the selfie with the scanner SDK, whose scanners are activities ([FourthlineSelfieScannerActivity]), and posts
 * its result to the host under the key it listens to; a scan left without a selfie closes the host.
 */
internal class SelfieFragments : Fragment() {

    private val scan = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            parentFragmentManager.setFragmentResult(SELFIE_RESULT, bundleOf(SELFIE_TAKEN to true))
        } else {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) scan.launch(Intent(requireContext(), FourthlineSelfieScannerActivity::class.java))
    }

    companion object {
        private const val SELFIE_RESULT = "result.bundle.SELFIE_RESULT"
        const val SELFIE_TAKEN = "selfie_taken"

        fun newInstance(): SelfieFragments = SelfieFragments()
    }
}
