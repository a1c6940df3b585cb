/*
 * Shows the derivatives on one underlying for one product group, both taken from the launching
 * intent, and lets the user filter them by a value and sort them by columns. onCreate reads the
 * extras, configures the view model's input, then builds the tabs, title, input widget and three
 * sort columns from the product group. Tab, column and text changes are pushed into the view
 * model's input subjects, and outputs come back on the main thread. Currency and minimum value are
 * subscribed in onCreate and held in derivativeDisposables, while the name, price and results
 * subscriptions go through addToDisposables in registerSubscriptions. Only three product groups
 * are accepted; every group-dependent helper throws for any other.
 */
package de.lanrovo.app.ui.derivativesearch

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gojuno.koptional.Optional
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import de.lanrovo.app.R
import de.lanrovo.app.ui.derivativesearch.view.DerivativeSearchColumnGroup
import de.lanrovo.app.ui.derivativesearch.view.DerivativeSearchResultsController
import de.lanrovo.app.ui.derivativesearch.view.DerivativeSearchToolbarView
import de.lanrovo.app.ui.derivativesearch.view.DerivativeValueInputView
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.app.ui.views.recyclerview.NoAnimationRecyclerView
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.Rounding
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.ui.CurrencyEditText
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.presentation.utils.CurrencyTextFormatter
import de.lanrovo.presentation.viewmodels.derivativesearch.DerivativeSearchViewModel
import de.lanrovo.presentation.viewmodels.derivativesearch.DerivativeSearchViewModelContract
import de.lanrovo.presentation.viewmodels.derivativesearch.model.DerivativeSearchResultEntry
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import java.math.BigDecimal
import javax.inject.Inject

class DerivativeSearchActivity : BaseActivity(R.layout.activity_derivative_search) {

    companion object {
        /**
         * A missing extra throws at once, so the screen cannot start without an underlying ISIN.
         */
        private fun getUnderlyingIsin(intent: Intent) =
            intent.getStringExtra("extra.string.underlying_isin")
                ?: throw IllegalArgumentException("Underlying ISIN not provided")

        /**
         * The cast targets a non-null type, so a missing extra or a value of another type throws
         * here.
         */
        private fun getProductGroupType(intent: Intent) =
            intent.getSerializableExtra("extra.enum.product_group_type") as DerivativeInfo.ProductGroupType
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy and reads viewModelFactory on first access, which happens in onCreate,
     * so the factory must be injected before that point.
     */
    private val viewModel: DerivativeSearchViewModelContract by viewModels<DerivativeSearchViewModel> {
        viewModelFactory
    }

    override val trackingScreenName = javaClass.simpleName

    private lateinit var toolbarView: DerivativeSearchToolbarView
    private lateinit var loaderView: ProgressBar
    private lateinit var list: TRRecyclerView
    private lateinit var emptyView: View
    private lateinit var currencyEditText: CurrencyEditText
    private lateinit var valueInput: DerivativeValueInputView

    private val resultsController: DerivativeSearchResultsController =
        DerivativeSearchResultsController()

    /**
     * Two fixed decimals rounded down; used only to prefill the currency input from the view
     * model's minimum value.
     */
    private val currencyFormatter = SimpleNumberFormatter(Decimals.Fixed(2), Rounding.Down)

    private lateinit var productGroupType: DerivativeInfo.ProductGroupType

    /**
     * Holds only the subscriptions made in onCreate; onDestroy clears it.
     */
    private val derivativeDisposables = CompositeDisposable()

    /**
     * The reduced set of product groups this screen handles; supportedType maps DerivativeInfo
     * groups onto it.
     */
    enum class SupportedProductType { Knockout, Factor, Vanilla }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<MaterialToolbar>(R.id.derivative_search_toolbar)
        setupToolbar(toolbar)

        toolbarView = DerivativeSearchToolbarView(
            titleTextView = findViewById(R.id.derivative_search_toolbar_title),
            amountTextView = findViewById(R.id.derivative_search_toolbar_amount),
            currencyTextView = findViewById(R.id.derivative_search_toolbar_euro),
        )

        loaderView = findViewById(R.id.derivative_search_loader)

        list = findViewById<NoAnimationRecyclerView>(R.id.derivative_search_result_list).apply {
            setController(resultsController)
        }

        currencyEditText = findViewById(R.id.derivative_search_currency_input)
        valueInput = findViewById(R.id.derivative_search_value_input_widget)
        emptyView = findViewById(R.id.derivative_search_empty_view)

        // Both reads throw on bad extras, so nothing below runs with an invalid configuration.
        val underlyingIsin = getUnderlyingIsin(intent)
        productGroupType = getProductGroupType(intent)

        // configure runs before setupTabLayout and addColumns, which push the default option type
        // and sorting into the same input.
        viewModel.input.configure(underlyingIsin, productGroupType)
        setupTabLayout(productGroupType)
        setTitle(productGroupType)
        setupInput(productGroupType)
        addColumns(productGroupType)

        // Tapping a result opens that instrument's screen by its ISIN.
        resultsController.derivativeSearchResultClickListener = object :
            DerivativeSearchResultsController.DerivativeSearchResultClickListener {
            override fun onClick(result: DerivativeSearchResultEntry) {
                openInstrumentScreen(result.isin)
            }
        }

        // Each emitted currency is shortened by CurrencyTextFormatter and shown as the currency
        // label of the edit text.
        derivativeDisposables += viewModel.output.currency
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    val formattedCurrency = CurrencyTextFormatter(resources).formatShort(it)
                    currencyEditText.currency = formattedCurrency
                }
            )

        // The minimum value prefills whichever input is visible: vanilla warrants get the
        // two-decimal currency text, knock-outs and factors get a whole number.
        derivativeDisposables += viewModel.output.minValue
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { minValue ->
                    val currencyInputType = currencyInputType(productGroupType)
                    if (currencyInputType) {
                        setCurrencyInputTextValue(minValue)
                    } else {
                        setValueInputTextValue(minValue)
                    }
                }
            )
    }

    /**
     * Any product group other than these three throws, and every column, title and input helper
     * below goes through this mapping.
     */
    private fun supportedType(productGroupType: DerivativeInfo.ProductGroupType) =
        when (productGroupType) {
            DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT -> SupportedProductType.Knockout
            DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE -> SupportedProductType.Factor
            DerivativeInfo.ProductGroupType.VANILLA_WARRANT -> SupportedProductType.Vanilla
            else -> throw IllegalArgumentException("Unsupported product type $productGroupType")
        }

    /**
     * Only vanilla warrants use the currency field; knock-outs and factors use the plain value
     * input.
     */
    private fun currencyInputType(productGroupType: DerivativeInfo.ProductGroupType) =
        when (supportedType(productGroupType)) {
            SupportedProductType.Knockout -> false
            SupportedProductType.Factor -> false
            SupportedProductType.Vanilla -> true
        }

    private fun setupTabLayout(productGroupType: DerivativeInfo.ProductGroupType) {
        val tabLayout = findViewById<TabLayout>(R.id.derivative_search_option_tabs)
        // Knock-outs and factor certificates share long/short tabs, vanilla warrants get call/put;
        // the order of adding makes LONG or CALL the tab at index 0.
        when (productGroupType) {
            DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE,
            DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT -> {
                tabLayout.addOptionTab(DerivativeInfo.OptionType.LONG)
                tabLayout.addOptionTab(DerivativeInfo.OptionType.SHORT)
            }
            DerivativeInfo.ProductGroupType.VANILLA_WARRANT -> {
                tabLayout.addOptionTab(DerivativeInfo.OptionType.CALL)
                tabLayout.addOptionTab(DerivativeInfo.OptionType.PUT)
            }
            else -> throw IllegalArgumentException("Unsupported product type")
        }

        // The listener is attached after the tabs exist, so the automatic selection of the first
        // added tab does not reach it; that is why the default is pushed by hand below.
        tabLayout.addOnTabSelectedListener(
            onTabSelectedListener { optionType ->
                // Scroll back to the top when the tab changes
                list.layoutManager?.scrollToPosition(0)
                viewModel.input.optionType.onNext(optionType)
            }
        )

        // Reads back the tag set in createTab; the non-null cast needs at least one tab, which the
        // when above guarantees or throws.
        val defaultOptionType =
            tabLayout.getTabAt(0)?.tag as DerivativeInfo.OptionType
        viewModel.input.optionType.onNext(defaultOptionType)
    }

    private fun setupInput(productGroupType: DerivativeInfo.ProductGroupType) {
        val currencyInputType = currencyInputType(productGroupType)
        // Exactly one of the two inputs is visible, the same one the minValue prefill and
        // registerSubscriptions choose.
        valueInput.visibility = if (!currencyInputType) View.VISIBLE else View.GONE
        currencyEditText.visibility = if (currencyInputType) View.VISIBLE else View.GONE
    }

    private fun setValueInputTextValue(minValue: Optional<BigDecimal>) {
        // toInt drops the fraction, so 12.75 is shown as "12"; an empty Optional sets null text.
        val displayValue = minValue.toNullable()?.toInt()?.toString()
        valueInput.setText(displayValue)
    }

    private fun setCurrencyInputTextValue(minValue: Optional<BigDecimal>) {
        // An empty Optional leaves the currency field with null text; otherwise the value is cut
        // to two decimals, not rounded up.
        val displayValue = minValue.toNullable()?.let { formatValueForCurrencyText(it) }
        currencyEditText.setText(displayValue)
    }

    /**
     * Builds three sort columns at indices 0 to 2; the first two depend on the product group, the
     * third is always expiry.
     */
    private fun addColumns(productGroupType: DerivativeInfo.ProductGroupType) {
        val columnsGroup = findViewById<DerivativeSearchColumnGroup>(R.id.derivative_search_sorting_columns)
        // Every column change sends its sorting type and direction as one pair to the view model.
        columnsGroup.onColumnChanged = {
            viewModel.input.sortingBy.onNext(Pair(it.sortingType, it.sortingDirection))
        }

        // For a knock-out product this gives Leverage, then Barrier, then Expiry; for a vanilla
        // warrant Strike, Delta, Expiry.
        val column1 =
            SortingColumn(getFirstColumnSortingType(productGroupType), getFirstColumnText(productGroupType), 0)
        val column2 = SortingColumn(
            getSecondColumnSortingType(productGroupType),
            getSecondColumnText(productGroupType),
            1
        )
        val column3 = SortingColumn(
            SortingType.Expiry,
            resources.getString(R.string.derivative_search_column_title_expiry),
            2
        )
        val columns = listOf(column1, column2, column3)
        columns.forEach { columnsGroup.addColumn(it) }
        // The handler is assigned above, so any change reported by this initial selection of the
        // first column reaches the view model.
        columnsGroup.selectColumnAt(0)
    }

    private fun getFirstColumnSortingType(productGroupType: DerivativeInfo.ProductGroupType) =
        when (supportedType(productGroupType)) {
            SupportedProductType.Knockout -> SortingType.Leverage
            SupportedProductType.Factor -> SortingType.Factor
            SupportedProductType.Vanilla -> SortingType.Strike
        }


    private fun getSecondColumnSortingType(productGroupType: DerivativeInfo.ProductGroupType): SortingType =
        when (supportedType(productGroupType)) {
            SupportedProductType.Knockout -> SortingType.Barrier
            SupportedProductType.Factor -> SortingType.Size
            SupportedProductType.Vanilla -> SortingType.Delta
        }

    private fun getFirstColumnText(productGroupType: DerivativeInfo.ProductGroupType): String =
        getString(
            when (supportedType(productGroupType)) {
                SupportedProductType.Knockout -> R.string.derivative_search_column_title_leverage
                SupportedProductType.Factor -> R.string.derivative_search_column_title_factor
                SupportedProductType.Vanilla -> R.string.derivative_search_column_title_strike
            }
        )

    private fun getSecondColumnText(productGroupType: DerivativeInfo.ProductGroupType): String =
        getString(
            when (supportedType(productGroupType)) {
                SupportedProductType.Knockout -> R.string.derivative_search_column_title_barrier
                SupportedProductType.Factor -> R.string.derivative_search_column_title_size
                SupportedProductType.Vanilla -> R.string.derivative_search_column_title_delta
            }
        )

    /**
     * Reads productGroupType, which onCreate sets, so this must run after onCreate has assigned it
     * or the lateinit read throws. Text from the visible input is parsed with the BigDecimal
     * constructor and forwarded through updateValue. When results arrive, the loader is hidden and
     * either the list or the empty view is shown, depending on whether the list is empty, before
     * the controller gets the new results.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        /* Handle value input */
        val currencyInputType = currencyInputType(productGroupType)
        if (currencyInputType) {
            (currencyEditText.observeTextChanges().observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { BigDecimal(it).also { value -> updateValue(value) } }
                    )).addToDisposables()
        } else {
            (valueInput.observeTextChanges().observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { BigDecimal(it).also { value -> updateValue(value) } }
                    )).addToDisposables()
        }

        // Handle outputs
        (viewModel.output.underlyingName
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { toolbarView.setTitle(it) }
            )).addToDisposables()

        (viewModel.output.underlyingPrice
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { toolbarView.setAmount(it.toNullable()) }
            )).addToDisposables()

        (viewModel.output.derivativeSearchResults
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { results ->
                    loaderView.visibility = View.GONE

                    val hasSearchResults = results.isNotEmpty()
                    list.visibility = if (hasSearchResults) View.VISIBLE else View.GONE
                    emptyView.visibility = if (hasSearchResults) View.GONE else View.VISIBLE

                    resultsController.results = results
                }
            )).addToDisposables()
    }

    /**
     * Only clears the onCreate subscriptions; those from registerSubscriptions are held by the
     * base class through addToDisposables.
     */
    override fun onDestroy() {
        super.onDestroy()
        derivativeDisposables.clear()
    }

    /**
     * Single entry point for the filter value from either input widget.
     */
    private fun updateValue(value: BigDecimal) {
        viewModel.input.filterValue.onNext(value)
    }

    /**
     * The product title reuses the first column heading, for example the leverage label for
     * knock-out products.
     */
    private fun setTitle(productGroupType: DerivativeInfo.ProductGroupType) {
        findViewById<TextView>(R.id.derivative_search_product_title).text =
            getFirstColumnText(productGroupType)
    }

    private fun TabLayout.addOptionTab(optionType: DerivativeInfo.OptionType) {
        addTab(createTab(optionType))
    }

    /**
     * The option type is stored as the tab's tag; the selection listener and the default selection
     * read it back with a cast.
     */
    private fun TabLayout.createTab(optionType: DerivativeInfo.OptionType): TabLayout.Tab =
        newTab().apply {
            text = getOptionText(optionType)
            tag = optionType
        }

    private fun formatValueForCurrencyText(value: BigDecimal): String {
        return currencyFormatter.format(value)
    }

    /**
     * Only a new selection is forwarded; reselecting the current tab neither scrolls nor emits
     * again.
     */
    private fun onTabSelectedListener(tabSelectedCallback: (DerivativeInfo.OptionType) -> Unit) =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) =
                tabSelectedCallback(tab.tag as DerivativeInfo.OptionType)

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        }

    /**
     * Long, short, put and call have labels; any other option type gives a tab with null text.
     */
    private fun getOptionText(optionType: DerivativeInfo.OptionType) = when (optionType) {
        DerivativeInfo.OptionType.LONG -> resources.getString(R.string.instrument_derivative_info_long)
        DerivativeInfo.OptionType.SHORT -> resources.getString(R.string.instrument_derivative_info_short)
        DerivativeInfo.OptionType.PUT -> resources.getString(R.string.instrument_derivative_info_put)
        DerivativeInfo.OptionType.CALL -> resources.getString(R.string.instrument_derivative_info_call)
        else -> null
    }

    private fun openInstrumentScreen(isin: String) {
        // The ISIN is passed as the instrument id extra of the instrument screen.
        val backIntent = Intent(this, InstrumentActivity::class.java)
        backIntent.putExtra("extra.string.instrument_id", isin)
        startActivity(backIntent)
    }
}
