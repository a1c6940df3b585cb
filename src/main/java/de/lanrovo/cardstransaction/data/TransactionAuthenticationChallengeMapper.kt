package de.lanrovo.cardstransaction.data

import de.lanrovo.cardstransaction.data.models.TransactionAuthenticationChallengeApiModel
import de.lanrovo.cardstransaction.publicapi.models.TransactionAmount
import de.lanrovo.cardstransaction.publicapi.models.TransactionAuthenticationInfo
import de.lanrovo.common.core.asset.AssetUrl
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * A pending card payment as the approval screen shows it: the ISO times in the device's zone, the
 * card's secure logo for light and dark themes alike.
 */
fun TransactionAuthenticationChallengeApiModel.toTransactionAuthenticationInfo(
    zoneId: ZoneId = ZoneId.systemDefault(),
): TransactionAuthenticationInfo = TransactionAuthenticationInfo(
    id = id,
    transactionAmount = transactionAmount?.let { TransactionAmount(it.amount, it.currencyCode) },
    merchantName = merchantName,
    date = createTime.toLocalDateTime(zoneId),
    deadLine = expireTime.toLocalDateTime(zoneId),
    lastFourPan = lastFourPan,
    image = AssetUrl(secureLogo, secureLogo),
)

private fun String.toLocalDateTime(zoneId: ZoneId): LocalDateTime =
    ZonedDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME.withZone(zoneId)).withZoneSameInstant(zoneId).toLocalDateTime()
