package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentscanner.DocumentScannerPreLoadedConfig
import io.reactivex.rxjava3.core.Observable

/**
 * The choice of the identity document: a French ID card is narrowed down to its kind first, the
 * camera permission is asked for, then the scanner opens with the settings of the chosen document.
 */
interface DocumentSelectionViewModel {
    val input: Input
    val output: Output

    interface Input {
        /** [isFrenchIdType] is true when the document was picked among the kinds of French ID card. */
        fun onDocumentSelect(document: SuggestedDocument, isFrenchIdType: Boolean = false)

        fun cameraPermissionRequestResult(granted: Boolean)

        fun onDialogButtonClick(click: DialogButtonClick)
    }

    interface Output {
        val dialogEvent: Observable<DocumentSelectionDialogState>
        val showCameraPermissionRequest: Observable<Consumable<Unit>>
        val proceedToNextScreen: Observable<Consumable<ProceedToNextScreenEvent>>
    }

    /** The button of the dialog of the same name in [DocumentSelectionDialogState]. */
    enum class DialogButtonClick { First, Second, Third }

    sealed class ProceedToNextScreenEvent {
        data class Scanner(val documentScannerPreLoadedConfig: DocumentScannerPreLoadedConfig) : ProceedToNextScreenEvent()

        data object PermissionDenied : ProceedToNextScreenEvent()

        data object FrenchIdTypes : ProceedToNextScreenEvent()
    }
}
