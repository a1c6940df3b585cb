/*
 * Shows an instrument's details as a list of sections drawn by one InstrumentController on a
 * RecyclerView. newInstance stores the instrument id in the arguments, and getInstrumentId reads
 * it back. onViewCreated builds the controller and sets up the toolbar. Each emitted section list
 * then gets one presenter per disclaimer or core-data section, each wired to that shared
 * controller. onStop stops and drops every presenter. The lateinit controller must be assigned
 * before a section list is observed, or reading it throws UninitializedPropertyAccessException.
 */
package de.lanrovo.app.ui.instrumentV2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.controller.InstrumentController
import de.lanrovo.app.ui.instrumentV2.sectionpresenter.CoreDataPresenter
import de.lanrovo.app.ui.instrumentV2.sectionpresenter.DisclaimerPresenter
import de.lanrovo.app.ui.views.recyclerview.NoAnimationRecyclerView
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.base.BasePresenter
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.presentation.viewmodels.instrumentV2.InstrumentViewModelContractV2
import de.lanrovo.presentation.viewmodels.instrumentV2.InstrumentViewModelV2
import de.lanrovo.presentation.viewmodels.instrumentV2.sections.coredata.CoreDataViewModel
import de.lanrovo.presentation.viewmodels.instrumentV2.sections.coredata.CoreDataViewModelContract
import de.lanrovo.presentation.viewmodels.instrumentV2.sections.disclaimer.DisclaimerViewModel
import de.lanrovo.presentation.viewmodels.instrumentV2.sections.disclaimer.DisclaimerViewModelContract
import de.lanrovo.ui.atoms.ToolbarShadowView
import javax.inject.Inject

class InstrumentFragmentV2 : BaseFragment(R.layout.fragment_instrument) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must be injected before anything reads
     * this property.
     */
    private val instrumentViewModelV2: InstrumentViewModelContractV2
            by viewModels<InstrumentViewModelV2> { viewModelFactory }

    override val trackingScreenName: String = "instrument_details"

    private val presenters: MutableList<BasePresenter> = arrayListOf()

    private lateinit var instrumentController: InstrumentController

    companion object {

        /**
         * A null id is stored as given, and getInstrumentId later rejects it.
         */
        fun newInstance(instrumentId: String?) = InstrumentFragmentV2().apply {
            arguments = Bundle().apply {
                putString("extra.string.instrument_id", instrumentId)
            }
        }

        /**
         * Throws IllegalArgumentException when the key is absent or holds null.
         */
        fun getInstrumentId(bundle: Bundle) =
            bundle.getString("extra.string.instrument_id")
                ?: throw IllegalArgumentException("Instrument Id missing")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instrumentController = InstrumentController(requireActivity().resources)
        val listInstrumentRecyclerView =
            requireView().findViewById<NoAnimationRecyclerView>(R.id.listInstrument)
        listInstrumentRecyclerView.setController(instrumentController)

        val toolbar = requireView().findViewById<MaterialToolbar>(R.id.instrumentToolbar)
        setSupportToolbar(toolbar)

        val shadow = requireView().findViewById<ToolbarShadowView>(R.id.shadowBaseToolbar)
        // The toolbar shadow starts fully transparent.
        shadow.alpha = 0f
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // Each emission creates new presenters, which collect in the list until onStop. Sections
        // of any other type get no presenter.
        observe(instrumentViewModelV2.output.instrumentSections) { sectionViewModelList ->
            sectionViewModelList.forEach {
                if (it is DisclaimerViewModel) {
                    val presenter = DisclaimerPresenter()
                    presenter.registerSubscriptions(
                        it as DisclaimerViewModelContract,
                        instrumentController
                    )
                    // Only the disclaimer presenter gets callbacks bound to the activity.
                    presenter.registerCallbacks(requireActivity(), instrumentController)
                    presenters.add(presenter)
                } else if (it is CoreDataViewModel) {
                    val presenter = CoreDataPresenter()
                    presenter.registerSubscriptions(
                        it as CoreDataViewModelContract,
                        instrumentController
                    )
                    presenters.add(presenter)
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()

        // Stops every presenter, then empties the list, so emissions after a restart start from an
        // empty list.
        for (presenter in presenters) {
            presenter.onStop()
        }
        presenters.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
