/*
 * Hosts the document selection screen. The start function packs the list of document types into
 * the launching intent. onCreate reads the list back and hands it to DocumentSelectionFragment
 * inside the generic fragment container. The intent extra and the fragment arguments share one
 * key.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType

class DocumentSelectionActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String
        get() = DocumentSelectionActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra fails fast with IllegalArgumentException before any fragment is added.
        val supportedDocumentTypes = intent.getParcelableArrayListExtra<DocumentType>(
            DocumentSelectionFragment.EXTRA_PARCELABLE_SUPPORTED_DOCUMENT_TYPES
        ) ?: throw IllegalArgumentException("Missing supported document types")
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.frameFragment,
                    DocumentSelectionFragment.newInstance(supportedDocumentTypes),
                    "root_fragment"
                )
            }
        }
    }

    companion object {
        fun start(activity: Activity, supportedDocumentTypes: List<DocumentType>) {
            val intent = Intent(activity, DocumentSelectionActivity::class.java)
                .putParcelableArrayListExtra(
                    DocumentSelectionFragment.EXTRA_PARCELABLE_SUPPORTED_DOCUMENT_TYPES,
                    ArrayList(supportedDocumentTypes)
                )
            activity.startActivity(intent)
        }
    }
}
