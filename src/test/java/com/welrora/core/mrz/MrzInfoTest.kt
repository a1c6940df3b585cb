/*
 * Checks MrzInfo.create on machine-readable zone text. A two-row passport, a three-row identity
 * card and a one-row licence are each read into their own info type, and failed check digits come
 * back as a list of validation errors instead of an exception. Text without a well-formed zone
 * gives null. The passport cases all start from one valid passport string and change one field of
 * it by string replacement, so every other check digit stays correct.
 */
package com.welrora.core.mrz

import com.welrora.core.Gender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MrzInfoTest {

    private val passport = "P<D<<MUSTERMANN<<ERIKA<MARIA<<<<<<<<<<<<<<<<\n" +
        "C01X00T478D<<6408125F2702283<<<<<<<<<<<<<<04"

    @Test
    fun `a passport MRZ with valid check digits is read field by field`() {
        val info = MrzInfo.create(passport) as MrtdMrzInfo

        assertEquals(emptyList<ValidationError>(), info.validationErrors)
        assertEquals("C01X00T47", info.documentNumber)
        assertEquals("D", info.issuingCountry)
        assertEquals("640812", info.birthDate)
        assertEquals("270228", info.expirationDate)
        assertEquals(Gender.FEMALE, info.gender)
        assertEquals(listOf("Mustermann"), info.lastNames)
        assertEquals(listOf("Erika", "Maria"), info.firstNames)
    }

    @Test
    fun `a wrong document number check digit is reported with the total checksum`() {
        // Raising the document number's check digit from 8 to 9 breaks two checks: the field's own
        // digit and the composite digit over the second row, which also covers that digit. Both
        // errors come back, in that order.
        val info = MrzInfo.create(passport.replace("T478D", "T479D"))!!

        assertEquals(
            listOf(MrtdMrzInfoValidationError.INVALID_DOCUMENT_NUMBER, MrtdMrzInfoValidationError.INVALID_TOTAL_CHECKSUM),
            info.validationErrors
        )
    }

    @Test
    fun `a holder with a surname alone has no given names`() {
        // The given names become fillers of the same length (13 characters), so the row keeps its
        // length and every check digit of the second row stays valid.
        val info = MrzInfo.create(passport.replace("<<ERIKA<MARIA", "<<<<<<<<<<<<<")) as MrtdMrzInfo

        assertEquals("C01X00T47", info.documentNumber)
        assertEquals(listOf("Mustermann"), info.lastNames)
        assertEquals(emptyList<String>(), info.firstNames)
    }

    @Test
    fun `an identity card MRZ of three rows is read as TD1`() {
        val info = MrzInfo.create(
            "IDD<<T220001293<<<<<<<<<<<<<<<\n6408125F3107313D<<<<<<<<<<<<<4\nMUSTERMANN<<ERIKA<<<<<<<<<<<<<"
        ) as MrtdMrzInfo

        assertEquals(emptyList<ValidationError>(), info.validationErrors)
        assertEquals("T22000129", info.documentNumber)
        assertEquals("310731", info.expirationDate)
        assertEquals(Gender.FEMALE, info.gender)
    }

    @Test
    fun `a single row licence MRZ is checked against its total check digit`() {
        val valid = MrzInfo.create("D1DL0123456789ABCDEF12345678<8")!!
        // The two strings differ only in their last character, the total check digit: 8 passes and
        // 7 gives exactly one error.
        val invalid = MrzInfo.create("D1DL0123456789ABCDEF12345678<7")!!

        assertTrue(valid is IdlMrzInfo)
        assertEquals(emptyList<ValidationError>(), valid.validationErrors)
        assertEquals(listOf(IdlMrzInfoValidationError.INVALID_TOTAL_CHECKSUM), invalid.validationErrors)
    }

    @Test
    fun `text that is no MRZ gives no info`() {
        assertNull(MrzInfo.create("REISEPASS PASSPORT\nBUNDESREPUBLIK DEUTSCHLAND"))
        // The second text has two rows but both are cut short, so two rows alone are not enough to
        // be read as a zone.
        assertNull(MrzInfo.create("P<D<<MUSTERMANN\nC01X00T478D<<6408125F270"))
    }
}
