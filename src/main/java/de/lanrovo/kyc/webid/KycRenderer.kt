/*
 * Draws the KYC video-identification state onto one root view and keeps the window and TAN entry
 * in step with it. Before any content is set, the companion makes the activity full-screen and
 * keeps the screen on. Queue updates fill the queue panel until renderContractIdView swaps it for
 * the contract id panel. The renderer holds at most one TAN bottom sheet, so a later OTP can go
 * into the open sheet instead of stacking a new one. The two video surfaces are set up by
 * renderRemoteSurface and renderLocalSurface and freed together by releaseSurfaces.
 */
package de.lanrovo.kyc.webid

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import de.lanrovo.coreandroid.extensions.asTimeUnit
import de.lanrovo.coreandroid.extensions.keepScreenOn
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.kyc.webid.tan.KycTanBottomSheetDialogFragment
import de.evvono.mobile_app.sdk.domain.TestMode
import org.webrtc.SurfaceViewRenderer

internal class KycRenderer(private val root: View) {

    companion object {

        // region Public

        fun configureWindow(activity: Activity) {
            activity.apply {
                // This should always go before "setContentView".
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    // Sticky immersive mode hides the status and navigation bars; a swipe brings
                    // them back for a moment, then they hide again.
                    decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                }
                keepScreenOn()
            }
        }
    }

    /**
     * This is the sheet currently on screen. It is null before any sheet is shown and after the
     * user cancels one, but the success path leaves it set.
     */
    private var tanBottomSheet: KycTanBottomSheetDialogFragment? = null

    fun renderWaitingForWebId(actionId: String) {
        root.apply {
            findViewById<TextView>(R.id.textContractId).apply {
                text = actionId
            }
            findViewById<TextView>(R.id.textDescriptionQueue).apply {
                text = context.getString(R.string.onboarding_kyc_waiting_title)
            }
        }
    }

    fun renderQueue(queuePosition: Int, waitTime: Int) {
        root.findViewById<LinearLayout>(R.id.wrapperQueue).apply {
            findViewById<TextView>(R.id.textQueueNumber).apply {
                // Pads to five digits, for example 42 gives "00042"; numbers with more than five
                // digits are kept whole.
                text = queuePosition.toString().padStart(5, '0')
            }
            // Position 1, and also 0 or any negative value, shows the next-in-line text; a higher
            // position shows the wait time formatted by asTimeUnit.
            if (queuePosition <= 1) {
                findViewById<TextView>(R.id.textDescriptionQueue).apply {
                    text = context.getString(R.string.onboarding_kyc_queue_description_next_in_line)
                }
            } else {
                findViewById<TextView>(R.id.textDescriptionQueue).apply {
                    text = context.getString(R.string.onboarding_kyc_queue_description, waitTime.asTimeUnit(context))
                }
            }
        }
    }

    fun renderContractIdView() {
        root.apply {
            findViewById<LinearLayout>(R.id.wrapperContractId).apply {
                visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.wrapperQueue).apply {
                visibility = View.GONE
            }
        }
    }

    fun showTans(mode: TestMode?) {
        // Only debug builds that have a test mode show this toast, which gives the TAN that forces
        // a pass and the one that forces a fail.
        if (BuildConfig.BUILD_TYPE == "debug" && mode != null) {
            root.context.showToast("To pass kyc: ${mode.tanToSkipSuccessfulCall}\nTo fail kyc: ${mode.tanToSkipUnsuccessfulCall}", Toast.LENGTH_LONG)
        }
    }

    /**
     * Opens a sheet with no prefilled code; the pinCode is null.
     */
    fun showTanInput(
        actionId: String,
        supportFragmentManager: FragmentManager,
        successfullyFinishProcess: () -> Unit
    ) = showTanBottomSheet(actionId, null, supportFragmentManager, successfullyFinishProcess)

    private fun showTanBottomSheet(
        actionId: String,
        pinCode: String?,
        supportFragmentManager: FragmentManager,
        successfullyFinishProcess: () -> Unit
    ) {
        val bottomSheet = KycTanBottomSheetDialogFragment.newInstance(actionId, pinCode).apply {
            // Success only runs the caller's callback and does not clear tanBottomSheet.
            successListener = {
                successfullyFinishProcess()
            }
            cancelListener = {
                tanBottomSheet = null
            }
            show(supportFragmentManager, this.tag)
        }
        // The sheet is stored only after show has been called, so feedOtpCode reaches it from then
        // on.
        tanBottomSheet = bottomSheet
    }

    /**
     * actionId, the fragment manager and the callback are used only when no sheet is held.
     */
    fun feedOtpCode(
        actionId: String,
        pinCode: String,
        supportFragmentManager: FragmentManager,
        successfullyFinishProcess: () -> Unit
    ) {
        // Feed the code into the open TAN bottom sheet, or show a new one prefilled with it.
        tanBottomSheet
            ?.also { bottomSheet ->
                bottomSheet.feedPinCode(pinCode)
            }
            ?: showTanBottomSheet(
                actionId,
                pinCode,
                supportFragmentManager, successfullyFinishProcess
            )
    }

    fun renderTorchButton(visible: Boolean) {
        root.findViewById<ImageView>(R.id.buttonTorch).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun renderRemoteSurface() {
        root.apply {
            findViewById<LinearLayout>(R.id.wrapperRemoteVideo).apply {
                visibility = View.VISIBLE
            }.findViewById<SurfaceViewRenderer>(R.id.surfaceRemoteVideo).apply {
                // Place this surface above the other video surface in the window.
                setZOrderMediaOverlay(true)
                requestLayout()
            }
        }
    }

    fun renderLocalSurface(cameraType: KycViewModelContract.CameraType) {
        root.apply {
            findViewById<SurfaceViewRenderer>(R.id.surfaceLocalVideo).apply {
                // Only the front camera preview is mirrored, so it looks like a mirror to the
                // user.
                setMirror(cameraType == KycViewModelContract.CameraType.FRONT)
                requestLayout()
            }
        }
    }

    fun releaseSurfaces() {
        root.apply {
            listOf<SurfaceViewRenderer>(
                findViewById(R.id.surfaceLocalVideo),
                findViewById(R.id.surfaceRemoteVideo)
            ).forEach {
                // Both renderers are released together, so neither surface can draw again until it
                // is set up afresh.
                it.release()
            }
        }
    }
}
