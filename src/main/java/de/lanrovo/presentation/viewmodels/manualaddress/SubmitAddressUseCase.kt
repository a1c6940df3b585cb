/*
 * Abstracts sending a finished address. submit takes the four text fields plus a Region and
 * reports success or failure as one Completable.
 */
package de.lanrovo.presentation.viewmodels.manualaddress

import de.lanrovo.common.feature.models.Region
import io.reactivex.rxjava3.core.Completable

interface SubmitAddressUseCase {

    fun submit(
        address: SubmitAddress
    ): Completable

    data class SubmitAddress(
        val street: String,
        val streetNumber: String,
        val postalCode: String,
        val city: String,
        val country: Region
    )
}
