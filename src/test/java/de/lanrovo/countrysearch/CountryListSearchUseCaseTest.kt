/*
 * Checks CountryListSearchUseCase through an anonymous subclass whose countries() hands back a
 * fixed Maybe. Results come sorted by name, and the query is trimmed and matched without regard to
 * case. A country matches by part of its name or by its code, and an empty source gives an empty
 * list.
 */
package de.lanrovo.countrysearch

import de.lanrovo.common.feature.models.Region
import de.lanrovo.countrysearch.v2.domain.CountryListSearchUseCase
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.domain.model.user.Country
import io.reactivex.rxjava3.core.Maybe
import org.junit.Assert.assertEquals
import org.junit.Test

class CountryListSearchUseCaseTest {

    private fun search(countries: Maybe<List<Country>>) = object : CountryListSearchUseCase() {
        override fun countries() = countries
    }

    private fun country(name: String, code: String) = Country(name, Region(code), null, fatcaRelevance = false, eu = true)

    @Test
    fun `countries are sorted by name and found by part of the name or by their code`() {
        val useCase = search(Maybe.just(listOf(country("Germany", "DE"), country("Austria", "AT"), country("Denmark", "DK"))))
        fun names(query: String) = useCase.search(query).blockingGet().map { (it as CountryModel.CountryModelItem.Default).name }

        assertEquals(listOf("Austria", "Denmark", "Germany"), names(""))
        assertEquals(listOf("Germany"), names(" germ "))
        // No name here contains "at", so Austria matches by its code AT.
        assertEquals(listOf("Austria"), names("at"))
        assertEquals(emptyList<String>(), search(Maybe.empty()).search("de").blockingGet())
    }
}
