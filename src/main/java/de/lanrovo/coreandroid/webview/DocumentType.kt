package de.lanrovo.coreandroid.webview

import android.os.Parcelable

import de.lanrovo.coreandroid.ui.Text

import kotlinx.parcelize.Parcelize

/**
 * Document types with an optional display name and a file suffix.
 */
sealed class DocumentType(open val name: Text?, val suffix: String) : Parcelable {

    /**
     * Only name goes into the parcel. The suffix is always "pdf", set through the parent
     * constructor.
     */
    @Parcelize
    data class Pdf(override val name: Text? = null) : DocumentType(name, "pdf")
}
