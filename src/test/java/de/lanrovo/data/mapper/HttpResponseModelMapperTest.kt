/*
 * Checks the extension mappers that turn HttpResponse models into domain addresses and
 * citizenships.
 */
package de.lanrovo.data.mapper

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.Address
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.domain.model.user.Citizenship
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpResponseModelMapperTest {

    @Test
    fun `an address keeps each field in its place and reads the country code as a region`() {
        // The sixth field, the country code "DE", becomes Region("DE").
        assertEquals(
            Address("Main Street", "12a", "10115", "Berlin", "Germany", Region("DE")),
            HttpResponse.Address("Main Street", "12a", "10115", "Berlin", "Germany", "DE").mapToAddress()
        )
        // With all fields null, street, number, postcode and city turn into empty strings, while
        // country and region stay null.
        assertEquals(
            Address("", "", "", "", null, null),
            HttpResponse.Address(null, null, null, null, null, null).mapToAddress()
        )
    }

    @Test
    fun `citizenships keep their region and which one is primary`() {
        // The order of the list and each primary flag pass through unchanged.
        assertEquals(
            listOf(Citizenship(Region("DE"), true), Citizenship(Region("AT"), false)),
            listOf(HttpResponse.Citizenships("DE", true), HttpResponse.Citizenships("AT", false)).mapToCitizenshipList()
        )
    }
}
