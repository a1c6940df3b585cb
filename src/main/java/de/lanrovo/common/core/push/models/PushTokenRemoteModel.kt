package de.lanrovo.common.core.push.models

import androidx.annotation.Keep

/**
 * Remote model for push token
 *
 * @property token token
 * @property platform platform
 */
@Keep
data class PushTokenRemoteModel(val token: String, val platform: String)
