/*
 * Checks that CountrySearchViewModel puts a typed query into its UI model before that query's
 * search ends, using a use case whose search never emits.
 */
package de.lanrovo.countrysearch.v2.presentation.ui

import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.countrysearch.v2.domain.CountrySearchUseCase
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class CountrySearchViewModelTest {

    @Test
    fun `the typed query shows while its search still runs`() {
        val viewModel = CountrySearchViewModel(object : CountrySearchUseCase {
            // Single.never() keeps the search pending, so the query cannot come from a result.
            override fun search(query: String): Single<List<CountryModel>> = Single.never()
        }, null)
        viewModel.onQueryChanged("Ger")
        assertEquals("Ger", viewModel.uiModel.blockingFirst().query)
    }
}
