/*
 * Converts API responses to domain models inside Single.map, so each mapping runs only when the
 * Single emits a value. The two token mappers differ only in whether statusCode is copied.
 */
package de.lanrovo.waitinglist.domain.mapper

import de.lanrovo.common.feature.models.Region
import de.lanrovo.waitinglist.api.models.WaitinglistPositionApiModel
import de.lanrovo.waitinglist.api.models.WaitinglistRegistrationTokenApiModel
import de.lanrovo.waitinglist.domain.model.WaitinglistPosition
import de.lanrovo.waitinglist.domain.model.WaitinglistRegistrationToken

import io.reactivex.rxjava3.core.Single

import java.util.Locale

fun Single<WaitinglistRegistrationTokenApiModel>.mapToTokenRequest() =
    map {
        WaitinglistRegistrationToken(
            registrationToken = it.registrationToken,
            country = it.country,
            statusCode = it.statusCode
        )
    }

/**
 * Omits statusCode, so the domain object takes its constructor default for that field.
 */
fun Single<WaitinglistRegistrationTokenApiModel>.mapToToken() =
    map {
        WaitinglistRegistrationToken(
            registrationToken = it.registrationToken,
            country = it.country
        )
    }

fun Single<WaitinglistPositionApiModel>.mapToWaitinglistPosition() =
    map {
        // Country is uppercased with Locale.ROOT, so "de" becomes "DE" whatever the device locale,
        // before the Region lookup.
        WaitinglistPosition(
            position = it.position,
            shareLink = it.shareLink,
            shareToken = it.shareToken,
            country = Region.fromCountryCode(countryCode = it.country.uppercase(Locale.ROOT))
        )
    }
