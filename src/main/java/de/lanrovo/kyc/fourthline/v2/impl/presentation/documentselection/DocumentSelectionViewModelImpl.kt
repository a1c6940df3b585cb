/*
 * Drives the document selection through three PublishSubjects. Selecting a document does one of
 * three things: it shows the unavailable dialog, it asks for the French ID kinds screen, or it
 * remembers the type and goes to the scanner, either directly or after the camera rationale
 * dialog. The rationale's button asks the view to request the permission. The answer returns
 * through cameraPermissionRequestResult and either opens the scanner or shows the denied dialog,
 * whose button leads to the permission-denied screen. The selected type is the only state carried
 * from one call to the next.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection

import android.Manifest
import android.content.Context
import androidx.lifecycle.ViewModel
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.extensions.permissionGranted
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.pattern.dialog.DialogState
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.domain.DocumentAvailability
import de.lanrovo.kyc.fourthline.v2.impl.domain.DocumentType
import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.DocumentScannerPreLoadedConfig
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionViewModel.DialogButtonClick
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionViewModel.ProceedToNextScreenEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class DocumentSelectionViewModelImpl @Inject constructor(
    private val context: Context,
) : ViewModel(), DocumentSelectionViewModel, DocumentSelectionViewModel.Input, DocumentSelectionViewModel.Output {

    /**
     * Input and output are this same instance, which implements both halves of the contract.
     */
    override val input: DocumentSelectionViewModel.Input get() = this
    override val output: DocumentSelectionViewModel.Output get() = this

    /**
     * PublishSubjects keep no value, so anything emitted while the view is not subscribed is lost.
     * The view has to subscribe before it calls any input.
     */
    override val dialogEvent = PublishSubject.create<DocumentSelectionDialogState>()
    override val showCameraPermissionRequest = PublishSubject.create<Consumable<Unit>>()
    override val proceedToNextScreen = PublishSubject.create<Consumable<ProceedToNextScreenEvent>>()

    /** The document the scanner opens for once the camera may be used. */
    private var selected: DocumentType? = null

    /**
     * The order of the checks matters. Availability is tested first, so an unavailable French ID
     * card shows the unavailable dialog and never the kinds screen.
     */
    override fun onDocumentSelect(document: SuggestedDocument, isFrenchIdType: Boolean) {
        when {
            document.availability == DocumentAvailability.UNAVAILABLE -> dialogEvent.onNext(
                DocumentSelectionDialogState.Third(
                    DialogState(
                        Text.string(R.string.kyc_unavailable_error_title),
                        Text.string(R.string.kyc_unavailable_error_msg),
                        Text.string(android.R.string.ok),
                    )
                )
            )

            // A French ID card picked from the main list goes to the kinds screen first. Only when
            // the caller passes isFrenchIdType = true does it fall through to the scanner path.
            document.type == DocumentType.FRENCH_ID_CARD && !isFrenchIdType ->
                proceedToNextScreen.onNext(Consumable(ProceedToNextScreenEvent.FrenchIdTypes))

            else -> {
                // Stored before the permission check, so openScanner uses this choice whether it
                // runs now or after the permission result.
                selected = document.type
                // With the camera already granted, no dialog is shown and the scanner event is
                // emitted straight away.
                if (context.permissionGranted(Manifest.permission.CAMERA)) {
                    openScanner()
                } else {
                    dialogEvent.onNext(
                        DocumentSelectionDialogState.First(
                            DialogState(
                                Text.string(R.string.onboarding_kyc_fourthline_camera_access_header),
                                Text.string(R.string.onboarding_kyc_fourthline_camera_access_subheader),
                                Text.string(R.string.onboarding_kyc_fourthline_camera_access_cta),
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Carries the system's answer to the request started by the rationale's button. A grant opens
     * the scanner for the type stored by onDocumentSelect; a denial shows the denied dialog.
     */
    override fun cameraPermissionRequestResult(granted: Boolean) {
        if (granted) {
            openScanner()
        } else {
            dialogEvent.onNext(
                DocumentSelectionDialogState.Second(
                    DialogState(
                        Text.string(R.string.onboarding_kyc_fourthline_camera_access_denied_header),
                        Text.string(R.string.onboarding_kyc_fourthline_camera_access_denied_android_subheader),
                        Text.string(R.string.onboarding_kyc_fourthline_camera_access_denied_cta),
                    )
                )
            )
        }
    }

    override fun onDialogButtonClick(click: DialogButtonClick) {
        when (click) {
            // The rationale's button does not request the permission itself. It emits an event so
            // that the view makes the request.
            DialogButtonClick.First -> showCameraPermissionRequest.onNext(Consumable(Unit))
            DialogButtonClick.Second -> proceedToNextScreen.onNext(Consumable(ProceedToNextScreenEvent.PermissionDenied))
            // The unavailable dialog's button changes nothing, and the selection stays as it was.
            DialogButtonClick.Third -> Unit
        }
    }

    private fun openScanner() {
        // Without an earlier selection there is nothing to scan, so a permission result that
        // arrives first emits no event.
        val type = selected ?: return
        proceedToNextScreen.onNext(
            Consumable(
                ProceedToNextScreenEvent.Scanner(
                    // The scan of the first flow: guided, with the tilted and manual steps.
                    DocumentScannerPreLoadedConfig(
                        documentType = type,
                        isUiTreatment = false,
                        isTutorialsEnabled = true,
                        isManualCaptureEnabled = true,
                        isTiltedStepsEnabled = true,
                    )
                )
            )
        )
    }
}
