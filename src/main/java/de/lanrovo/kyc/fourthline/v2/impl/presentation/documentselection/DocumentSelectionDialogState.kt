package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection

import de.lanrovo.designsystemmlp.pattern.dialog.DialogState

/** The dialogs of the document selection. */
sealed class DocumentSelectionDialogState {
    abstract val state: DialogState

    /** Why the scanner needs the camera, before the system asks for it. */
    data class First(override val state: DialogState) : DocumentSelectionDialogState()

    /** The camera was denied: its button leads to the app's settings. */
    data class Second(override val state: DialogState) : DocumentSelectionDialogState()

    /** The chosen document cannot be used for the identification. */
    data class Third(override val state: DialogState) : DocumentSelectionDialogState()
}
