/*
 * Bundles the arguments for a web view into one parcelable value: the required url, plus optional
 * title, share text, credentials and document type.
 */
package de.lanrovo.coreandroid.webview

import android.os.Parcelable

import de.lanrovo.coreandroid.ui.Text

import kotlinx.parcelize.Parcelize

/**
 * Every field except url has a default, so authorised is false and the other fields are null
 * unless given.
 */
@Parcelize
data class WebViewArgs(
    val url: Text,
    val title: Text? = null,
    val share: Text? = null,
    val userName: String? = null,
    val password: String? = null,
    val authorised: Boolean = false,
    val documentType: DocumentType? = null,
) : Parcelable
