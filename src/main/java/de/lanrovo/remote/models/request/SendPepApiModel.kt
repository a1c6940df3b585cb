/*
 * Request body carrying the isPepDeclared flag as its single boolean field.
 */
package de.lanrovo.remote.models.request

import androidx.annotation.Keep

@Keep
data class SendPepApiModel(val isPepDeclared: Boolean)
