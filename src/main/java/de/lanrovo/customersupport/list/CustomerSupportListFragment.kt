/*
 * Screen that shows a support topic list passed in through its arguments. newInstance stores the
 * list in a bundle, and onViewCreated reads it back under the same key. render builds a new list
 * controller, attaches its adapter to the RecyclerView and forwards row clicks to the injected
 * navigator with the row's action and title. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package de.lanrovo.customersupport.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.customersupport.ActionNavigator
import de.lanrovo.customersupport.CustomerSupportScreen
import de.lanrovo.customersupport.R
import de.lanrovo.customersupport.databinding.FragmentCustomerSupportListBinding
import javax.inject.Inject

internal class CustomerSupportListFragment :
    BaseFragment(R.layout.fragment_customer_support_list) {

    private var _binding: FragmentCustomerSupportListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override val trackingScreenName = CustomerSupportListFragment::class.java.simpleName

    @Inject
    lateinit var actionNavigator: ActionNavigator


    companion object {

        fun newInstance(
            customerSupportList: CustomerSupportScreen.CustomerSupportList
        ): CustomerSupportListFragment = CustomerSupportListFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read in onViewCreated, or the screen fails when it
                // starts.
                putParcelable("de.lanrovo.customer_support.list", customerSupportList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomerSupportListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was created without this argument, for example not through
        // newInstance.
        val customerSupportList: CustomerSupportScreen.CustomerSupportList =
            requireNotNull(requireArguments().getParcelable("de.lanrovo.customer_support.list")) {
                "de.lanrovo.customer_support.list must be provided!"
            }
        render(customerSupportList)
    }

    private fun render(
        data: CustomerSupportScreen.CustomerSupportList
    ) {
        // A new controller is made each time the view is created, so no state from a previous view
        // is kept.
        val controller =
            CustomerSupportListController(header = data.header, description = data.subHeader)

        val customerSupportListRecyclerView = binding.recyclerViewTopics
        customerSupportListRecyclerView.setHasFixedSize(true)
        customerSupportListRecyclerView.adapter = controller.adapter

        controller.onItemClickListener = object : CustomerSupportListItemModel.OnItemClickedListener {

            override fun onItemClicked(action: CustomerSupportScreen, title: String) {
                actionNavigator.navigate(action, title)
            }
        }
        // The setter starts the model build, so rows appear only after this assignment.
        controller.items = data.items
    }

    override fun onDestroyView() {
        // Clearing the binding here stops the fragment from holding on to views that have been
        // destroyed.
        _binding = null
        super.onDestroyView()
    }
}
