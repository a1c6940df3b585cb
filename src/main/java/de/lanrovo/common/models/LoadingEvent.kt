/*
 * Sealed set of loading states, where only Failure carries a backend error.
 */
package de.lanrovo.common.models

import com.gojuno.koptional.None

import de.lanrovo.common.feature.domain.error.ResponseError

sealed class LoadingEvent {
    object Idle : LoadingEvent()
    object InProgress : LoadingEvent()
    /**
     * When omitted, data defaults to koptional's None object rather than null.
     */
    data class Success(val data: Any? = None) : LoadingEvent()
    data class Failure(val error: ResponseError.BackendError) : LoadingEvent()
    data class Normal(val data: Any? = None) : LoadingEvent()
}
