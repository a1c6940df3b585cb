package de.lanrovo.payment.publicapi.v2.addmoney.overview.adyen

import android.content.Intent

/**
 * The intent that brought the card issuer's 3DS redirect back into the app.
 */
data class AdyenRedirectData(val intent: Intent)
