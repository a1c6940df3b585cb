/*
 * Base fragment for a searchable list screen whose subclass supplies the view model. The fragment
 * feeds trimmed search text, entry clicks and cancel clicks into the view model's input. It
 * renders the output streams for entries, progress, errors and closing on the main thread.
 * Excluded entries come from the fragment arguments and are passed once in onCreate, while the
 * list is fetched again on every onStart. A chosen entry goes back to the calling activity as an
 * extra under EXTRA_RETURN_DATA, which getReturnedRegion reads.
 */
package de.lanrovo.coreandroid.selectcountry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.extensions.trimmedText
import de.lanrovo.coreandroid.selectcountry.controllers.SimpleSearchController
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel
import de.lanrovo.coreandroid.ui.extensions.setupClearButtonWithAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_simple_search.*
import timber.log.Timber
import javax.inject.Inject

abstract class BaseSearchFragment : BaseFragment(R.layout.fragment_simple_search) {

    protected abstract val viewModel: SimpleSearchViewModelContract
    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator
    private val controller = SimpleSearchController()
    /**
     * Read from the arguments again on each access, and a missing list gives an empty one.
     */
    private val excludedEntries: List<String>
        get() = arguments?.getStringArrayList(EXTRA_EXCLUDED_ENTRIES)?.toList() ?: emptyList()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val EXTRA_RETURN_DATA = "extra.string.return_data"
        const val EXTRA_EXCLUDED_ENTRIES = "extra.arrayList.excluded_entries"

        /**
         * Returns null for a null intent or an intent without this extra.
         */
        fun getReturnedRegion(intent: Intent?): Region? {
            return intent?.getParcelableExtra(EXTRA_RETURN_DATA)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onStart, so the exclusions are set before the first fetchList.
        viewModel.input.setExcludedEntries(excludedEntries)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputSearch.setupClearButtonWithAction()

        controller.entryClickListener = object : SimpleSearchViewModelContract.OnEntryClickListener {
            override fun onEntryClick(returnData: SimpleSearchModel.SearchResult) {
                viewModel.input.entryClicked(returnData)
            }
        }

        listSearch.setController(controller)

        textButtonCancel.setOnClickListener {
            viewModel.input.cancelClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        inputSearch.showKeyboard()
    }

    override fun onStart() {
        super.onStart()
        viewModel.input.fetchList()
    }

    override fun onPause() {
        // Paired with showKeyboard in onResume, so the keyboard is closed whenever the screen
        // leaves the foreground.
        inputSearch.hideKeyboard()
        super.onPause()
    }

    override fun registerSubscriptions() {
        // textChanges emits the current text as soon as it is subscribed, so the filter is applied
        // once right away with the field's initial text. It needs no observeOn because it emits on
        // the main thread.
        disposables += inputSearch.textChanges()
            .map { text -> text.trimmedText() }
            .subscribeBy(onError = Timber::e) {
                viewModel.input.applyFilter(it)
            }

        // These streams touch views, so each one is moved to the main thread before it is
        // rendered.
        disposables += viewModel.output.entryList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) { entries ->
                controller.entries = entries
            }

        disposables += viewModel.output.closeScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) { requireActivity().finish() }

        disposables += viewModel.output.progressBarIsVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }

        disposables += viewModel.output.showErrorDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = Timber::e) { error ->
                infoDialog = errorDialogCreator.create(error, requireActivity())
            }
    }

    /**
     * Sets RESULT_OK with the entry's returnData and finishes the host activity, so the caller can
     * read the value with getReturnedRegion.
     */
    fun sendResult(entry: SimpleSearchModel.SearchResult) {
        requireActivity().apply {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(EXTRA_RETURN_DATA, entry.returnData)
                }
            )
            finish()
        }
    }
}
