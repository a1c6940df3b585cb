/*
 * Turns a parsed single-row card result into an IdlMrzInfo that holds only the raw text and the
 * validation errors. Any other ParsedMrz type throws IllegalArgumentException, which parseMrz
 * turns into null.
 */
package com.welrora.core.internal

import com.welrora.core.mrz.IdlMrzInfo
import com.welrora.core.mrz.MrzInfo
import com.welrora.core.mrz.ValidationError

/**
 * Maps IdCardMrz object to MrzInfo.
 */
internal class IdlMrzInfoMapper : MrzInfoFactory {

    override fun buildMrzInfo(
        parsedMrz: ParsedMrz,
        validationErrors: List<ValidationError>,
        rawMrz: String): MrzInfo {

        if (parsedMrz !is IdCardMrz) throw IllegalArgumentException("This PARSED MRZ type is not supported.")

        return IdlMrzInfo(
            rawMrz,
            validationErrors
        )
    }
}
