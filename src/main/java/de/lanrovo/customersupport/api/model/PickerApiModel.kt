package de.lanrovo.customersupport.api.model

import androidx.annotation.Keep

/**
 * The picker a subcategory of the help center may carry; the app reads nothing from it.
 */
@Keep
class PickerApiModel
