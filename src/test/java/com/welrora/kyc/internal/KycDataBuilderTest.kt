/*
 * Builds the KYC archive through KycDataBuilder over a real MetadataBuilder, then unzips the bytes
 * in memory and checks the XML text it holds. The clock is fixed and the device metadata processor
 * passes its input through, so the XML can be matched on exact values.
 */
package com.welrora.kyc.internal

import com.welrora.core.internal.TimestampProvider
import com.welrora.kyc.Address
import com.welrora.kyc.DeviceMetadata
import com.welrora.kyc.KycInfo
import com.welrora.kyc.Person
import com.welrora.kyc.Provider
import com.welrora.kyc.zipper.ZipperError
import java.io.ByteArrayInputStream
import java.util.Date
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The KYC zip that the Fourthline upload sends: built only from valid data, with kyc.xml inside. */
class KycDataBuilderTest {

    /**
     * The timestamp provider is pinned to one instant, so the XML's timestamp element must read
     * exactly 1700000000000.
     */
    private val builder = KycDataBuilder(
        MetadataBuilder(
            object : TimestampProvider {
                override fun getCurrentTimestamp() = 1_700_000_000_000L
                override fun getCurrentTime() = Date(1_700_000_000_000L)
            },
            DeviceMetadataProcessor { it ?: DeviceMetadata() }
        )
    )

    /**
     * The base record; the tests vary it only through copy, so each case changes a single field.
     */
    private val kyc = KycInfo(
        provider = Provider("Lanrovo", "C-1"),
        person = Person(firstName = "Erika", lastName = "Mustermann", birthDate = Date(0)),
        address = Address("Hauptstr.", 5, null, "10115", "Berlin", "DEU"),
        metadata = DeviceMetadata(ipAddress = "10.0.0.1"),
    )

    @Test
    fun `valid data becomes a zip whose kyc xml names the person, the address and the device`() {
        val entries = unzip(builder.build(kyc))

        assertEquals(listOf("kyc.xml"), entries.keys.toList())
        val xml = entries.getValue("kyc.xml")
        assertTrue(xml, xml.contains("<firstName>Erika</firstName>"))
        assertTrue(xml, xml.contains("<type>Natural Person</type>"))
        assertTrue(xml, xml.contains("<street>Hauptstr.</street>"))
        assertTrue(xml, xml.contains("<ipAddress>10.0.0.1</ipAddress>"))
        assertTrue(xml, xml.contains("<timestamp>1700000000000</timestamp>"))
    }

    @Test(expected = ZipperError.KycNotValid::class)
    fun `data that does not validate is refused`() {
        // Only the country differs from the valid record: a full country name in place of the
        // three-letter code, which must make build throw instead of returning an archive.
        builder.build(kyc.copy(address = Address("Hauptstr.", 5, null, "10115", "Berlin", "Germany")))
    }

    /**
     * Reads every entry into a map from name to text, keeping archive order, so the test can
     * assert that kyc.xml is the one and only entry.
     */
    private fun unzip(bytes: ByteArray): Map<String, String> {
        val entries = linkedMapOf<String, String>()
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            while (true) {
                // nextEntry gives null after the last entry, which ends the loop; readBytes stops
                // at the end of the current entry, not of the whole archive.
                val entry = zip.nextEntry ?: break
                entries[entry.name] = zip.readBytes().decodeToString()
            }
        }
        return entries
    }
}
