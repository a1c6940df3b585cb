package de.lanrovo.kyc.fourthline.presentation.selfie

import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.ui.Text.Companion.string
import de.lanrovo.kyc.fourthline.R

/**
 * Maps scanner SDK values to the texts shown on the selfie screen. Adding a value to either SDK
 * enum breaks compilation until it is mapped here.
 */
class FourthlineSelfieMapper {

    /**
     * A selfie step is an instruction for one part of the selfie capture process,
     * for example facing the camera or turning the head left or right.
     * The manual selfie step is not supported.
     */
    fun mapToStep(fourthlineStep: SelfieScannerStep): SelfieStep = when (fourthlineStep) {
        // error() throws IllegalStateException, so a manual selfie step crashes the step stream
        // instead of being shown.
        SelfieScannerStep.MANUAL_SELFIE -> error("Step SelfieScannerStep.MANUAL_SELFIE is not supported")
        SelfieScannerStep.SELFIE -> SelfieStep(
            type = SelfieStep.Type.SELFIE,
            title = string(R.string.onboarding_kyc_fourthline_selfie_progress_header)
        )
        SelfieScannerStep.TURN_HEAD_LEFT -> SelfieStep(
            type = SelfieStep.Type.TURN_LEFT,
            title = string(R.string.onboarding_kyc_fourthline_selfie_look_left_header)
        )
        SelfieScannerStep.TURN_HEAD_RIGHT -> SelfieStep(
            type = SelfieStep.Type.TURN_RIGHT,
            title = string(R.string.onboarding_kyc_fourthline_selfie_look_right_header)
        )
    }

    /**
     * A warning is a non-fatal problem during a selfie step that asks the user
     * to take action, for example reframe the face or hold the device steady.
     */
    fun mapToWarning(fourthlineWarning: SelfieScannerWarning): Text = when (fourthlineWarning) {
        // Each warning maps to exactly one body text. The view model passes only the first warning
        // of each list.
        SelfieScannerWarning.FACE_NOT_DETECTED -> string(R.string.onboarding_kyc_fourthline_selfie_error_no_face_detected_bodytext)
        SelfieScannerWarning.MULTIPLE_FACES_DETECTED -> string(R.string.onboarding_kyc_fourthline_selfie_error_multiple_faces_bodytext)
        SelfieScannerWarning.FACE_NOT_IN_FRAME -> string(R.string.onboarding_kyc_fourthline_selfie_error_face_in_frame_bodytext)
        SelfieScannerWarning.FACE_TOO_CLOSE -> string(R.string.onboarding_kyc_fourthline_selfie_error_face_too_close_bodytext)
        SelfieScannerWarning.FACE_TOO_FAR -> string(R.string.onboarding_kyc_fourthline_selfie_error_face_too_far_bodytext)
        SelfieScannerWarning.FACE_YAW_TOO_BIG -> string(R.string.onboarding_kyc_fourthline_selfie_error_face_bad_angle_bodytext)
        SelfieScannerWarning.EYES_CLOSED -> string(R.string.onboarding_kyc_fourthline_selfie_error_eyes_closed_bodytext)
        SelfieScannerWarning.DEVICE_NOT_STEADY -> string(R.string.onboarding_kyc_fourthline_selfie_error_not_steady_bodytext)
    }

}
