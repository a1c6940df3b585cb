package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.designsystemmlp.pattern.dialog.DialogState
import io.reactivex.rxjava3.core.Observable

/**
 * What the customer adds to the scanned document: its data checked, then the MiFID identifier where a
 * citizenship of the customer requires one. The selfie comes next, so the flow ends once the camera
 * may be used.
 */
interface DocumentInfoCollectionViewModel {
    val input: Input
    val output: Output

    interface Input {
        fun onDocumentValidationSubmit()

        fun onMifidSubmit()

        fun cameraPermissionRequestResult(granted: Boolean)

        fun onDialogButtonClick()
    }

    interface Output {
        val dialogEvent: Observable<Dialog>
        val showCameraPermissionRequest: Observable<Consumable<Unit>>
        val proceedToNextScreen: Observable<Consumable<ProceedEvent>>
    }

    /** A dialog of the collection: the camera denied, or the MiFID check that could not be made. */
    data class Dialog(val state: DialogState)

    sealed class ProceedEvent {
        data object Done : ProceedEvent()

        /** The MiFID identifier of [issueCountry] is asked for. */
        data class RequiresMifid(val issueCountry: Region) : ProceedEvent()
    }
}
