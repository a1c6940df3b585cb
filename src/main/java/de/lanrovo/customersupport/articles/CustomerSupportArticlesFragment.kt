/*
 * Fragment that shows the help articles through the controller and routes the clicks. An article
 * click opens its url in a website from the host activity. A contact click goes to the view
 * model's input, which later emits on showContactScreen; that starts ContactFormActivity with a
 * request code. When that activity returns OK or the chat-closed code, the whole host activity
 * finishes. The binding exists only between onCreateView and onDestroyView. The controller is
 * created once per fragment instance, so it keeps its items across view recreation.
 */
package de.lanrovo.customersupport.articles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.customersupport.CustomerSupportScreen
import de.lanrovo.customersupport.R
import de.lanrovo.customersupport.contact.ContactFormActivity
import de.lanrovo.customersupport.databinding.FragmentCustomerSupportArticlesBinding
import de.lanrovo.ui.TRAppBarProgress
import javax.inject.Inject

class CustomerSupportArticlesFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    private lateinit var trAppBar: TRAppBarProgress

    override val trackingScreenName = CustomerSupportArticlesFragment::class.java.simpleName

    /**
     * Typed as the contract so that the fragment uses only its input and output sides.
     * viewModelFactory must be injected before the first access.
     */
    private val viewModel: CustomerSupportArticlesViewModelContract by viewModels<CustomerSupportArticlesViewModel> { viewModelFactory }

    private var _binding: FragmentCustomerSupportArticlesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. It is valid only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Lazy so that getString runs only once the fragment is attached.
     */
    private val controller by lazy {
        CustomerSupportArticlesController(
            header = getString(R.string.help_center_articles_header),
            description = getString(R.string.help_center_articles_subheader)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomerSupportArticlesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar with the progress indicator belongs to the host activity's layout, not to
        // this fragment's binding.
        trAppBar = requireActivity().findViewById(R.id.layout_toolbar)
        render()
    }

    private fun render() {
        // Attaches the controller's adapter to each new view. onDestroyView detaches it again.
        binding.recyclerViewArticles.adapter = controller.adapter
        controller.onItemClickListener = object : CustomerSupportArticleItemModel.OnItemClickedListener {
            override fun onItemClicked(url: String) {
                requireActivity().openWebsite(url)
            }
        }
        controller.onContactClickListener = object : CustomerSupportContactItemModel.OnContactClickedListener {
            override fun onContactClicked() {
                viewModel.input.contactButtonClicked()
            }
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        viewModel.output.apply {
            observe(articles()) { items ->
                controller.items = items
            }

            // trAppBar is assigned in onViewCreated, so an emission that arrives before that point
            // would fail on the uninitialised lateinit.
            observe(requestInProgress()) {
                trAppBar.setShowingLoading(it)
            }

            // Each error is first mapped to a dialog type. The created dialog is kept in
            // infoDialog.
            observe(error().map { it.toErrorDialogType() }) {
                infoDialog = errorDialogCreator.create(it, requireActivity())
            }

            // The title comes from the arguments put in by newInstance. If there are no arguments,
            // requireArguments throws; if the key is missing, the title is null.
            observe(showContactScreen()) { categorization ->
                ContactFormActivity.start(
                    activity = requireActivity(),
                    requestCode = CONTACT_SUPPORT_REQUEST_CODE,
                    categorization = categorization,
                    title = requireArguments().getString(TITLE)
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ContactForm Activity was started in this fragment with a requestCode in order to finish the support section
        // once contacting support has taken place
        if (requestCode == CONTACT_SUPPORT_REQUEST_CODE && expectedActivityResult(resultCode)) {
            requireActivity().finish()
        }
    }

    /**
     * True for a normal OK result and for the separate code returned when the support chat is
     * closed. Any other result, such as a cancel, keeps the support screen open.
     */
    private fun expectedActivityResult(resultCode: Int) =
        resultCode == Activity.RESULT_OK || resultCode == GENESYS_SUPPORT_CHAT_CLOSED_CODE

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the RecyclerView from the
        // destroyed view no longer references the controller's adapter.
        binding.recyclerViewArticles.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val GENESYS_SUPPORT_CHAT_CLOSED_CODE = 17892
        private const val CONTACT_SUPPORT_REQUEST_CODE = 115
        private const val ARTICLES = "de.lanrovo.customer_support.articles"
        private const val TITLE = "de.lanrovo.customer_support.title"

        /**
         * Stores both values in the arguments bundle, which the system restores when it recreates
         * the fragment, unlike constructor parameters.
         */
        fun newInstance(
            customerSupportArticles: CustomerSupportScreen.CustomerSupportArticles,
            title: String
        ): CustomerSupportArticlesFragment {
            val customerSupportFragment = CustomerSupportArticlesFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARTICLES, customerSupportArticles)
            arguments.putString(TITLE, title)
            customerSupportFragment.arguments = arguments
            return customerSupportFragment
        }
    }
}
