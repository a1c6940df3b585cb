/*
 * Adds the values that the settings change screens need to a launch Intent. Each extension puts
 * its extras on the receiver and returns that same Intent, so calls can chain onto an Intent
 * constructor.
 */
package de.lanrovo.app.ui.settings

import android.content.Intent
import com.gojuno.koptional.Optional
import de.lanrovo.app.ui.settings.currenttaxid.CurrentTaxIdFragment
import de.lanrovo.app.ui.settings.taxoverview.TaxOverviewFragment

/**
 * The extras that the settings screen hands to the change screens it starts, under the keys that
 * those activities read.
 */
fun Intent.changeEmailIntentExtras(email: String, isVerified: Boolean): Intent =
    putExtra("extra.string.email", email).putExtra("extra.boolean.email_validated", isVerified)

/**
 * An empty Optional becomes a null String extra, which is still stored under the key.
 */
fun Intent.taxExemptionIntentExtras(taxId: Optional<String>): Intent =
    putExtra("extra.string.tax_id", taxId.toNullable())

fun Intent.changeMobileNumberIntentExtras(phoneNumber: String): Intent =
    putExtra("extra.string.phone_number", phoneNumber)

/**
 * Uses the same phone number key as changeMobileNumberIntentExtras.
 */
fun Intent.changeReferenceAccountIntentExtras(referenceAccount: String, phoneNumber: String): Intent =
    putExtra("extra.string.reference_account", referenceAccount).putExtra("extra.string.phone_number", phoneNumber)

/**
 * The key is the fragment's own constant, so the writer and the reader always agree.
 */
fun Intent.currentTaxIdIntentExtras(taxId: String): Intent =
    putExtra(CurrentTaxIdFragment.TAX_ID, taxId)

/**
 * The value is stored as a Long, so it must be read back as a long extra.
 */
fun Intent.taxOverviewIntentExtras(lastUpdatedTimestamp: Long): Intent =
    putExtra(TaxOverviewFragment.ARG_LAST_UPDATED_TIMESTAMP, lastUpdatedTimestamp)
