/*
 * Shows a swipe-to-refresh list of documents backed by a view model split into input and output
 * sides. onCreate sets up the toolbar, the refresh gesture, which calls the view model's loadData,
 * and an entry-click handler that opens a chooser for the entry's content type and URL.
 * registerSubscriptions then feeds the view model's outputs back into the screen: the document
 * list goes to the list controller, and other streams drive the toolbar loading indicator, the
 * refresh spinner and error dialogs. Each stream is observed on the main thread, and its errors
 * are logged through Timber.
 */
package de.lanrovo.app.ui.settings.documentcenter

import android.os.Bundle
import androidx.activity.viewModels
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.openChooserForContentType
import de.lanrovo.app.ui.settings.documentcenter.controllers.DocumentCenterController
import de.lanrovo.app.ui.settings.documentcenter.listmodels.DocumentCenterEntryModel
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.renderToolbar
import de.lanrovo.presentation.viewmodels.settings.documentcenter.DocumentCenterViewModel
import de.lanrovo.presentation.viewmodels.settings.documentcenter.DocumentCenterViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.android.synthetic.main.activity_document_center.*
import timber.log.Timber
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class DocumentCenterActivity : BaseActivity(R.layout.activity_document_center) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var errorDialogCreator: ErrorDialogCreator
    @Inject lateinit var documentCenterController: DocumentCenterController

    /**
     * The view model is built lazily by the injected factory on first access, so viewModelFactory
     * must be injected before viewModel is read; the field exposes only the contract's input and
     * output.
     */
    private val viewModel: DocumentCenterViewModelContract by viewModels<DocumentCenterViewModel> { viewModelFactory }

    override val trackingScreenName: String = DocumentCenterActivity::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        renderToolbar(app_bar.toolbar) { bar ->
            bar.title = getString(R.string.document_center_title)
            bar.setDisplayShowTitleEnabled(true)
        }

        swipeRefresh.setOnRefreshListener {
            viewModel.input.loadData()
        }

        swipeRefresh.setColorSchemeResources(R.color.blue)

        documentCenterController.onDocumentCenterEntryClickListener = object : DocumentCenterEntryModel.DocumentCenterEntryClickListener {
            override fun onDocumentCenterEntryClick(contentType: String, url: String) {
                this@DocumentCenterActivity.openChooserForContentType(contentType, url)
            }
        }

        listDocumentCenter.setController(documentCenterController)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        // Each emitted list is handed to the controller that onCreate attached to
        // listDocumentCenter.
        disposables += viewModel.output.getDocumentList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ documentList ->
                documentCenterController.documentList = documentList
            }, Timber::e)

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isVisible ->
                app_bar.setShowingLoading(isVisible)
            }, Timber::e)

        disposables += viewModel.output.hideSwipeRefreshProgress()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hide -> swipeRefresh.isRefreshing = false }, Timber::e)

        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ error -> infoDialog = errorDialogCreator.create(error, this) }, Timber::e)
    }

}
