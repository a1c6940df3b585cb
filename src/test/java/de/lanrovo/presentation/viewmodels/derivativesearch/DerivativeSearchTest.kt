/*
 * Runs DerivativeSearchViewModel against the app's real repositories, use cases, mappers and Gson
 * converter. Only the SubscriptionManager is replaced, by an object that answers derivatives
 * topics with a fixed JSON page and never emits for any other topic. All work runs on the
 * trampoline scheduler, so every blockingFirst sees results that are already computed. The default
 * locale is US while the test instance exists and is restored after each test, which keeps the
 * decimal point in the expected row values.
 */
package de.lanrovo.presentation.viewmodels.derivativesearch

import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.data.managers.SubscriptionManager
import de.lanrovo.data.mapper.InstrumentDerivativeModelMapper
import de.lanrovo.data.mapper.InstrumentModelMapper
import de.lanrovo.data.repositories.instrument.DerivativeSearchRepositoryImpl
import de.lanrovo.data.repositories.instrument.ExchangeRepositoryImpl
import de.lanrovo.data.repositories.instrument.InstrumentRepositoryImpl
import de.lanrovo.data.repositories.instrument.QuotesRepositoryImpl
import de.lanrovo.data.subscription.JsonResponseChecks
import de.lanrovo.data.subscription.SubscriptionCreatorImpl
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.presentation.viewmodels.derivativesearch.model.DerivativeSearchResultEntry
import de.lanrovo.presentation.viewmodels.derivativesearch.model.RowValue
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingDirection
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingType
import de.lanrovo.remote.converters.GsonPayloadConverter
import de.lanrovo.remote.di.RemoteApiModule
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The derivative search of an underlying through its view model, the app's derivative search repository and
 * subscription layer, with the mobile server's search results given here.
 */
class DerivativeSearchTest {

    /**
     * Saving the old default and setting US happen in one field initializer, so the switch is made
     * before the view model formats anything; restoreLocale puts the saved locale back.
     */
    private val defaultLocale = Locale.getDefault().also { Locale.setDefault(Locale.US) }
    /**
     * Gson and its type adapters come from the production remote module, so parsing works as in
     * the app.
     */
    private val module = RemoteApiModule()
    private val converter = GsonPayloadConverter(module.provideGson(module.provideTypeAdapters()))

    private val server = object : SubscriptionManager {
        // Subscriptions and one-shot requests get the same answer.
        override fun createSubscription(topic: Topic, cachingOption: CachingOptions): Observable<String> = answer(topic)
        override fun oneShot(topic: Topic): Observable<String> = answer(topic)

        // Only the topic type is checked, so every derivatives query gets the same four results
        // whatever its filters. Streams for other topics, such as quotes or instrument data, stay
        // silent.
        private fun answer(topic: Topic): Observable<String> =
            if (topic.type == "derivatives") Observable.just(
                """{"resultCount":4,"results":[""" +
                    result("DE000KO1", "long", "4.2", "95") + "," + result("DE000KO2", "long", "12.5", "98") + "," +
                    result("DE000KO3", "short", "7", "110") + "," + result("DE000KO4", "long", "8", null) + "]}"
            ) else Observable.never()

        // barrier and leverage are spliced in without quotes, so numbers stay JSON numbers and a
        // null barrier becomes JSON null.
        private fun result(isin: String, optionType: String, leverage: String, barrier: String?) =
            """{"isin":"$isin","optionType":"$optionType","productCategoryName":"Knock-out","barrier":$barrier,""" +
                """"leverage":$leverage,"currency":"EUR"}"""
    }

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun `knock-outs of the chosen direction are listed above the entered leverage, sorted by the chosen column`() {
        // One subscription creator is shared by every repository, so all of them talk to the same
        // fake server.
        val subscriptions = SubscriptionCreatorImpl(server, converter, JsonResponseChecks())
        val instrumentModelMapper = InstrumentModelMapper(InstrumentDerivativeModelMapper())
        val jurisdiction = object : JurisdictionGetterUseCase {
            // A fixed German jurisdiction for the instrument repository.
            override fun jurisdiction(): Single<Jurisdiction> = Single.just(Jurisdiction(Region.fromCountryCode("DE")))
        }
        val viewModel = DerivativeSearchViewModel(
            DerivativeSearchRepositoryImpl(subscriptions, InstrumentDerivativeModelMapper()),
            SubscribeTickerUseCase(QuotesRepositoryImpl(subscriptions)),
            GetInstrumentUseCase(InstrumentRepositoryImpl(subscriptions, instrumentModelMapper, jurisdiction)),
            GetInstrumentExchangeIdUseCase(ExchangeRepositoryImpl(subscriptions, instrumentModelMapper)),
            { Schedulers.trampoline() }
        )

        // Configuring with the underlying's ISIN and the knock-out product group starts the
        // search.
        viewModel.input.configure("DE0001", DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT)
        // Only LONG results may appear, which leaves out DE000KO3, the short one.
        viewModel.input.optionType.onNext(DerivativeInfo.OptionType.LONG)
        // Sorting descending by leverage puts 12.5 before 4.2.
        viewModel.input.sortingBy.onNext(SortingType.Leverage to SortingDirection.Descending)

        // the long knock-out without a barrier is left out; leverage first, the barrier in the product's currency
        assertEquals(
            listOf(entry("DE000KO2", "12.50", "98.00"), entry("DE000KO1", "4.20", "95.00")),
            viewModel.output.derivativeSearchResults.blockingFirst()
        )
        // minValue is the lowest leverage among the listed results, 4.2. stripTrailingZeros is
        // needed because BigDecimal.equals also compares scale.
        assertEquals(BigDecimal("4.2"), viewModel.output.minValue.blockingFirst().toNullable()?.stripTrailingZeros())

        // A filter of 5 keeps only leverages above it: 12.5 stays and 4.2 is dropped.
        viewModel.input.filterValue.onNext(BigDecimal("5"))
        assertEquals(listOf(entry("DE000KO2", "12.50", "98.00")), viewModel.output.derivativeSearchResults.blockingFirst())
    }

    /**
     * An expected row shows leverage as text with two decimals, the barrier with two decimals plus
     * the product's currency, and OpenEnd as the end date, since the JSON gives none.
     */
    private fun entry(isin: String, leverage: String, barrier: String) =
        DerivativeSearchResultEntry(isin, "Knock-out", RowValue(leverage), RowValue(barrier, "EUR"), DerivativeInfo.EndDate.OpenEnd)
}
