package de.lanrovo.common.helper

class ValidationHelper {
    companion object {
        val emailMistypedProviderBlacklist = listOf(
            "gnal.com",
            "gmail.con",
            "gail.com",
            "gmal.com",
            "gmal.con",
            "gnail.con",
            "gnai.com",
            "gmaik.com",
            "gmai\u00f6.com",
            "gmao.com",
            "gxm.de",
            "gxm.net",
            "gxm.com",
            "gxm.con",
            "gnx.de",
            "gnx.net",
            "gnx.com",
            "gnx.con",
            "gmy.de",
            "gmy.net",
            "gmy.com",
            "gmy.con",
            "tonline.de",
            "t-omline.de",
            "t-onlime.de",
            "t-onine.de",
            "t-onlne.de",
            "tomline.de",
            "t-onlin.de",
            "t-oline.de",
            "wb.de",
            "wev.de",
            "wen.de",
            "weg.de",
            "outlook.con",
            "outlok.com",
            "outlok.con",
            "outlock.com",
            "outook.com",
            "outook.con",
            "aol.con",
            "aoi.com",
            "aok.com",
            "alo.com",
            "frenet.de",
            "freemet.de",
            "feenet.de",
            "freenet.com",
        )

        /**
         * Validate German tax ID - "Steuer-Id"
         */
        fun isValidGermanTaxId(taxId: String): Boolean {
            // This check guarantees exactly eleven characters, so the index 10 read below is in
            // range.
            if(germanTaxIdDigitAppearance(taxId)) {
                val lastCharacter = taxId[10]
                val checksum = calculateGermanTaxIdChecksum(taxId)
                if(checksum != null && lastCharacter == checksum)
                    return true
            }
            return false
        }

        /**
         * Last symbol of German tax-Ids is a checksum,
         * this method calculates German tax-ID checksum
         *
         * @return expected last - 11-th - symbol of [taxId] or NULL, if no checksum can be calculated
         */
        fun calculateGermanTaxIdChecksum(taxId: String) : Char? {
            if(taxId.length != 11)
                return null

            // Iterative product method over the first ten digits. Example: a leading '0' gives
            // (0+10)%10=0, which becomes 10, then product=20%11=9.
            var product = 10
            for(position in 0 .. 9) {
                // Subtracting 48 turns an ASCII digit into its value, 0..9.
                var sum = ((taxId[position].code - 48 + product) % 10)
                if (sum == 0) sum = 10
                product = 2 * sum % 11
            }

            // The product ends between 1 and 10. A product of 1 gives 10, which maps to check
            // digit 0.
            var checkSum = 11 - product
            if(checkSum == 10)
                checkSum = 0

            // Adding 48 turns 0..9 back into the characters '0'..'9'.
            return (checkSum + 48).toChar()
        }

        /**
         * All German tax ID consists of only eleven digits and their appearance
         * must match one of the following conditions:
         *  - for one digit  3-times, two other digits - 0 times, seven others - 1-times
         *  - no one digit 3-times, one digit 2-time, eight others - 1-time and one - 0 times
         */
        fun germanTaxIdDigitAppearance(taxId: String): Boolean {
            if(taxId.length != 11)
                return false

            // The index is the digit value. Only the first ten characters are counted, so the
            // check digit is excluded.
            val counters = IntArray(10){0}             // [indexOf] -> times-of-appearance for corresponding digit [index]

            for(position in 0 .. 9){
                val digit: Int = taxId[position].code
                if(digit < 48 || digit > 57)
                    return false                        // digits can be only characters of '0'=0x30 ... '9'=0x39 and nothing other!

                counters[digit - 48]++
            }

            // One digit three times plus seven once covers ten positions, leaving two digits
            // unused.
            if (counters.count { it == 3 } == 1){       //for one digit  - three times, for others - zero or once
                if(counters.count { it == 0 } == 2)
                    if(counters.count { it == 1 } == 7)
                        return true
            }

            // One digit twice plus eight once covers ten positions, leaving one digit unused.
            if(counters.count { it == 2 } == 1)        //no one is appearing threetimes, but one digit twice
                if(counters.count { it == 0 } == 1)
                    if(counters.count { it == 1 } == 8)
                        return true

            return false
        }
    }
}
