/*
 * Shows a bottom sheet with knock-out, factor and vanilla warrant buttons, hiding each one whose
 * product group type is absent from the list passed in, and reports a tap through a callback.
 * newInstance serializes the list into the fragment arguments, onCreate reads it back, and
 * onViewCreated then uses it to set each button's visibility and click handler. Callers assign
 * showDerivativesClicked to react to a choice; by default a tap does nothing.
 */
package de.lanrovo.app.ui.derivativesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseBottomSheetDialogFragment
import de.lanrovo.domain.model.instrument.DerivativeInfo

class DerivativeProductTypeBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {

        private const val EXTRA_LIST_PRODUCT_GROUP_TYPES = "extra.list.product_group_types"

        /**
         * A null bundle yields an empty list, which hides all three buttons.
         */
        private fun getProductGroupTypes(bundle: Bundle?): List<DerivativeInfo.ProductGroupType> {
            return bundle?.let {
                it.getSerializable(EXTRA_LIST_PRODUCT_GROUP_TYPES) as List<DerivativeInfo.ProductGroupType>
            } ?: emptyList()
        }

        /**
         * Takes an ArrayList rather than a List because putSerializable needs a Serializable
         * value.
         */
        fun newInstance(
            productGroupTypes: ArrayList<DerivativeInfo.ProductGroupType>,
        ): DerivativeProductTypeBottomSheetDialogFragment {
            val bottomSheetFragment = DerivativeProductTypeBottomSheetDialogFragment()
            bottomSheetFragment.apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_LIST_PRODUCT_GROUP_TYPES, productGroupTypes)
                }
            }
            return bottomSheetFragment
        }

    }

    /**
     * Assigned in onCreate, which runs before onViewCreated calls setup, so setup can read it.
     */
    private lateinit var productGroupTypes: List<DerivativeInfo.ProductGroupType>

    var showDerivativesClicked: (DerivativeInfo.ProductGroupType) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productGroupTypes = getProductGroupTypes(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_derivative_product_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val knockOutBtn = requireView().findViewById<Button>(R.id.bottom_sheet_derivatives_product_knockout)
        val factorBtn = requireView().findViewById<Button>(R.id.bottom_sheet_derivatives_product_factor)
        val vanillaBtn = requireView().findViewById<Button>(R.id.bottom_sheet_derivatives_product_vanilla)
        knockOutBtn.setup(DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT)
        factorBtn.setup(DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE)
        vanillaBtn.setup(DerivativeInfo.ProductGroupType.VANILLA_WARRANT)
    }

    /**
     * Visibility follows list membership: with only FACTOR_CERTIFICATE passed, only the factor
     * button shows. The listener reads showDerivativesClicked when the tap happens, so a callback
     * assigned after the view exists is still used.
     */
    private fun TextView.setup(productGroupType: DerivativeInfo.ProductGroupType) {
        visibility = if (productGroupTypes.contains(productGroupType)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setOnClickListener { showDerivativesClicked(productGroupType) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
