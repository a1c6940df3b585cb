/*
 * Fragment for the payment list screen: it inflates fragment_payments_list, asks for an options
 * menu, binds the inflated view, and gets PaymentListViewModel lazily through an injected factory.
 */
package de.lanrovo.payment.presentation.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.payment.R
import de.lanrovo.payment.databinding.FragmentPaymentsListBinding
import javax.inject.Inject

class PaymentListFragment : BaseFragment(R.layout.fragment_payments_list) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy and calls factoryProducer on first access, so viewModelFactory must be
     * injected before then, or reading the lateinit throws UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<PaymentListViewModel>(factoryProducer = { viewModelFactory })

    override val trackingScreenName: String = PaymentListFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentPaymentsListBinding.bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): PaymentListFragment {
            return PaymentListFragment()
        }
    }
}
