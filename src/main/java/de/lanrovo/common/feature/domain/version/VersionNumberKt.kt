/*
 * Parses text such as 1.2.3 or 1.2.3-beta into VersionNumber, returning null instead of throwing
 * when the text does not fit.
 */
@file:JvmName("VersionNumberKt")

package de.lanrovo.common.feature.domain.version

fun String.toVersionNumber(): VersionNumber? {
    // Group 4 may match nothing, so 1.2.3 gives buildType "".
    val matchResult = "^([0-9]+).([0-9]+).([0-9]+)-?([a-zA-Z]*)$".toRegex().find(this)
    return try {
        if (matchResult == null) {
            null
        } else {
            VersionNumber(
                major = Integer.parseInt(matchResult.groups[1]?.value ?: return null),
                minor = Integer.parseInt(matchResult.groups[2]?.value ?: return null),
                patch = Integer.parseInt(matchResult.groups[3]?.value ?: return null),
                buildType = matchResult.groups[4]?.value
            )
        }
    } catch (e: NumberFormatException) {
        // A digit run too large for Int makes parseInt throw, and that case also ends here.
        null
    }
}
