/*
 * A sealed, parcelable set of navigation events: two data objects carry no payload and one data
 * class carries the uploaded DocumentType, so a when over these events can be exhaustive.
 */
package de.lanrovo.generaldocumentuploading.navigation

import android.os.Parcelable
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType
import kotlinx.parcelize.Parcelize

sealed class GeneralDocumentsUploadingNavigationEvent : Parcelable {

    @Parcelize
    data object ShowFilePickerBottomSheet : GeneralDocumentsUploadingNavigationEvent()

    @Parcelize
    data class DocumentUploaded(val documentType: DocumentType) :
        GeneralDocumentsUploadingNavigationEvent()

    @Parcelize
    data object BackNavigationProfile : GeneralDocumentsUploadingNavigationEvent()
}
