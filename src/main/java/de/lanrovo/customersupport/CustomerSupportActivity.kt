/*
 * Hosts the help-center flow: screens from the view model and calls through ActionNavigator go to
 * navigate, which either adds a list or article fragment to the back stack or opens the contact
 * form for a result. A list of titles is kept in step with the fragment back stack, and the
 * toolbar always shows its last entry. Back press removes one fragment and its title, or closes
 * the activity when at most one fragment is left.
 */
package de.lanrovo.customersupport

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.base.renderToolbar
import de.lanrovo.coreandroid.extensions.registerBackPressBehavior
import de.lanrovo.customersupport.articles.CustomerSupportArticlesFragment
import de.lanrovo.customersupport.contact.ContactFormActivity
import de.lanrovo.customersupport.databinding.ActivityCustomerSupportBinding
import de.lanrovo.customersupport.list.CustomerSupportListFragment
import javax.inject.Inject
import kotlin.properties.Delegates

class CustomerSupportActivity : BaseActivity(), ActionNavigator {

  private lateinit var binding: ActivityCustomerSupportBinding
  @Inject
  lateinit var errorDialogCreator: ErrorDialogCreator

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Typed as the contract but built as CustomerSupportViewModel by the injected factory, so the
   * factory must be set before the first access.
   */
  private val viewModel: CustomerSupportViewModelContract by viewModels<CustomerSupportViewModel> { viewModelFactory }

  /**
   * Each assignment replaces the whole list and sets the toolbar title to its last entry, or to
   * null when the list is empty; the initial empty value does not fire the observer.
   */
  private var titles: List<String> by Delegates.observable(mutableListOf()) { _, _, newTitles ->
    binding.layoutToolbar.toolbar.title = newTitles.lastOrNull()
  }

  override val trackingScreenName: String = CustomerSupportActivity::class.java.simpleName

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityCustomerSupportBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar()

    // For example, with list and articles fragments stacked, the count is 2, so back pops to the
    // list and drops the articles title; with one fragment left, back closes the activity instead
    // of showing an empty container.
    registerBackPressBehavior {
      when (supportFragmentManager.backStackEntryCount) {
        0, 1 -> finish()
        else -> {
          supportFragmentManager.popBackStack()
          titles = titles.dropLast(1)
        }
      }
    }
  }

  private fun setupToolbar() = renderToolbar(binding.layoutToolbar.toolbar) {
    it.setDisplayShowTitleEnabled(true)
    it.setTitle(R.string.help_center_navbar_title)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (requestCode == REQUEST_CODE) {
      // Only results from the contact form, which navigate starts with this request code, can
      // close the help center.
      if (resultCode.expectedActivityResult()) {
        finish()
      }
    }
  }

  override fun registerSubscriptions() {
    super.registerSubscriptions()
    with(viewModel.output) {
      observe(customerSupportScreen()) { navigate(it, getString(R.string.help_center_navbar_title)) }

      observe(requestInProgress()) { isLoading -> binding.layoutToolbar.setShowingLoading(isLoading) }

      error().map { it.toErrorDialogType() }
        .observe { infoDialog = errorDialogCreator.create(it, activity = this@CustomerSupportActivity) }
    }
  }

  override fun navigate(action: CustomerSupportScreen, title: String) {
    // The title is appended before dispatch for fragment screens; the contact form opens its own activity.
    if (action !is CustomerSupportScreen.CustomerSupportContact) titles = titles.plus(title)
    when (action) {
      is CustomerSupportScreen.CustomerSupportList -> showFragment(
        CustomerSupportListFragment.newInstance(action)
      )
      is CustomerSupportScreen.CustomerSupportArticles -> showFragment(
        CustomerSupportArticlesFragment.newInstance(
          action,
          title
        )
      )
      is CustomerSupportScreen.CustomerSupportContact -> ContactFormActivity.start(this, REQUEST_CODE, action.categorization, title)
    }
  }

  /**
   * Each replace is added to the back stack, giving one entry per fragment screen, which is the
   * count the back handler checks.
   */
  private fun showFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(R.id.frameFragment, fragment)
      .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
      .addToBackStack(null)
      .commit()
  }

  private fun Int.expectedActivityResult() = this == RESULT_OK || this == 17892

  companion object {
    private const val REQUEST_CODE = 115
  }
}
