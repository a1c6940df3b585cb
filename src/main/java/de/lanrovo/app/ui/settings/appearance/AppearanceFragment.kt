/*
 * Shows three appearance choices: follow system, dark and light. Each tap on a choice goes to the
 * ViewModel input, and the ViewModel output drives which rows are visible and checked. Views are
 * looked up from the inflated layout whenever they are needed, so every view access is valid only
 * while a view exists. viewModelFactory must be injected before the view model is first read.
 */
package de.lanrovo.app.ui.settings.appearance

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.app.R
import de.lanrovo.app.ui.settings.appearance.views.PreferenceCheckView
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.manager.theme.ThemeManager
import de.lanrovo.presentation.viewmodels.settings.appearance.AppearanceViewModel
import de.lanrovo.presentation.viewmodels.settings.appearance.AppearanceViewModelContract
import javax.inject.Inject

/**
 * The separated UI from [AppearanceActivity] which does only present the UI and pass through
 * input, output these from the presentation layer.
 * Fragment just to be presented only by [AppearanceActivity].
 */
class AppearanceFragment : BaseFragment(R.layout.fragment_appearance) {

    override val trackingScreenName: String = AppearanceFragment::class.java.simpleName

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily on first access, so viewModelFactory has to be set by then
     * or the lateinit read throws.
     */
    internal val viewModel: AppearanceViewModelContract by viewModels<AppearanceViewModel> { viewModelFactory }

    /**
     * The map is rebuilt with fresh findViewById lookups on every access instead of being cached,
     * so it never keeps views from a destroyed hierarchy; requireView throws if it is read while
     * no view exists.
     */
    private val preferences: Map<ThemeManager.AppearanceType, PreferenceCheckView>
        get() {
            return mapOf(
                ThemeManager.AppearanceType.SYSTEM to requireView().findViewById(R.id.dark_mode_follow_system),
                ThemeManager.AppearanceType.DARK to requireView().findViewById(R.id.dark_mode_dark),
                ThemeManager.AppearanceType.LIGHT to requireView().findViewById(R.id.dark_mode_light)
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setSupportToolbar(this) { actionBar -> actionBar.setDisplayHomeAsUpEnabled(true) }
        }

        // Each listener captures its own option, so a tap reports exactly that enum value to the
        // ViewModel.
        preferences.forEach { (option, view) ->
            view.setOnClickListener { viewModel.input.onAppearanceTypeSelected(option) }
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // GONE removes the follow-system row from the layout entirely, so it takes up no space
        // while hidden.
        observe(viewModel.output.showSystemAppearance) { visible ->
            requireView().findViewById<PreferenceCheckView>(R.id.dark_mode_follow_system).visibility =
                if (visible) View.VISIBLE else View.GONE
        }
        // Each emission updates all three rows: for example, DARK checks the dark row and unchecks
        // the system and light rows, so at most one row stays checked.
        observe(viewModel.output.selectedAppearanceType) { selected ->
            preferences.forEach { (option, view) ->
                view.setChecked(selected == option)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Creates a new Instance of [AppearanceFragment].
         *
         * @return Ready to be shown instance of [AppearanceFragment]
         */
        fun newInstance() = AppearanceFragment()
    }
}
