/*
 * Response model holding only the identifier of a newly created alarm.
 */
package de.lanrovo.pricealarm.impl.common.data.model

import androidx.annotation.Keep

@Keep data class CreatedPriceAlarmApiModel(val alarmId: String)
