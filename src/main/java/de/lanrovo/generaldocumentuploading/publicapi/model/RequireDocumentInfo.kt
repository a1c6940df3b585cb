/*
 * Holds the settings for one document upload: the document type, string resource ids for titles
 * and buttons, size and count limits, request details, an optional description and date input, and
 * a back-button flag. It writes itself to an Android Parcel by hand and reads itself back the same
 * way. writeToParcel writes the fields in a fixed order, and ParcelCreator reads them back in that
 * same order, so the two must always change together.
 */
package de.lanrovo.generaldocumentuploading.publicapi.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.lanrovo.generaldocumentupload.publicapi.DocumentUploadResources

/**
 * Defines the data required to upload the document.
 */
@Keep
data class RequireDocumentInfo(
    /**
     * 類型
     * [DocumentType]
     */
    val documentType: DocumentType,
    val titleResource: Int,
    val uploadButtonTitleResource: Int = DocumentUploadResources.uploadButtonTitle,
    val uploadButtonSubtitleResource: Int = DocumentUploadResources.uploadButtonSubtitle,
    val submitButtonTitleResource: Int = DocumentUploadResources.submitButtonTitle,
    /**
     * 最大檔案大小(MB)
     */
    val fileMaxSizeMB: Int = DEFAULT_MAX_FILE_SIZE_MB,
    /**
     * 最大上傳檔案數量
     */
    val maxDocumentCount: Int = DEFAULT_MAX_DOCUMENT_COUNT,
    /**
     * 上傳檔案的詳細資訊
     * [RequestInfo]
     */
    val requestInfo: RequestInfo,
    /**
     * 上傳頁面的詳細資訊
     */
    val descriptionResource: Int? = null,
    /**
     * 文件日期輸入欄
     * [DocumentDateInputInfo]
     */
    val documentDateInputInfo: DocumentDateInputInfo? = null,
    /**
     * Show 返回 button [showBackButton]
     */
    val showBackButton: Boolean = true
) : Parcelable {
    companion object {
        private const val DEFAULT_MAX_FILE_SIZE_MB = 5
        private const val DEFAULT_MAX_DOCUMENT_COUNT = 1

        @JvmField
        val CREATOR: Parcelable.Creator<RequireDocumentInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<RequireDocumentInfo> {
        /**
         * Reads each field in exactly the order writeToParcel wrote it. The !! throws if the
         * document type string is null, and valueOf throws if the stored name matches no
         * DocumentType constant.
         */
        override fun createFromParcel(parcel: Parcel) = RequireDocumentInfo(
            documentType = DocumentType.valueOf(parcel.readString()!!),
            titleResource = parcel.readInt(),
            uploadButtonTitleResource = parcel.readInt(),
            uploadButtonSubtitleResource = parcel.readInt(),
            submitButtonTitleResource = parcel.readInt(),
            fileMaxSizeMB = parcel.readInt(),
            maxDocumentCount = parcel.readInt(),
            requestInfo = parcelableCreator<RequestInfo>().createFromParcel(parcel),
            descriptionResource = if (parcel.readInt() == 0) null else parcel.readInt(),
            documentDateInputInfo = if (parcel.readInt() != 0) parcelableCreator<DocumentDateInputInfo>().createFromParcel(parcel) else null,
            showBackButton = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<RequireDocumentInfo>(size)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Stores the enum by its name, so createFromParcel must look it up again with valueOf.
            writeString(documentType.name)
            writeInt(titleResource)
            writeInt(uploadButtonTitleResource)
            writeInt(uploadButtonSubtitleResource)
            writeInt(submitButtonTitleResource)
            writeInt(fileMaxSizeMB)
            writeInt(maxDocumentCount)
            // The nested RequestInfo is written inline here and read back at the same point by
            // parcelableCreator<RequestInfo>().
            requestInfo.writeToParcel(this, flags)
            // A null value is written as a single 0. Otherwise a 1 is written, followed by the id:
            // for example, an id of 7 becomes the two ints 1 and 7. The reader checks this flag
            // before it reads a value.
            if (descriptionResource == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(descriptionResource)
            }
            // Uses the same 0/1 presence flag, followed by the nested object's own fields only
            // when the flag is 1.
            if (documentDateInputInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                documentDateInputInfo.writeToParcel(this, flags)
            }
            // Written as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (showBackButton) 1 else 0)
        }
    }
}
