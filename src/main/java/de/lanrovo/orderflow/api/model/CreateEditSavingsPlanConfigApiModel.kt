/*
 * Marker interface with no members, kept from code shrinking by @Keep.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep

@Keep
interface CreateEditSavingsPlanConfigApiModel
