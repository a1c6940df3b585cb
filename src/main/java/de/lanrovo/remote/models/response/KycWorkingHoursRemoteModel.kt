/*
 * Opening and closing times kept as strings, plus a closed flag.
 */
package de.lanrovo.remote.models.response

data class KycWorkingHoursRemoteModel(
    val openTime: String,
    val closeTime: String,
    val closed: Boolean)
