/*
 * Passes the two PIN change steps to PinChangeApi as Completables. startProcess sends the old PIN
 * alone, and setNewPin sends the old and new PIN together, so the caller must supply the old PIN
 * again at the second step.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.auth.PinChangeDataSource
import de.lanrovo.remote.apis.PinChangeApi
import de.lanrovo.remote.models.request.PinChangeRequest
import de.lanrovo.remote.models.request.StartPinChangeRequest
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class PinChangeRemoteDataSource @Inject constructor(
    private val pinChangeApi: PinChangeApi
) : PinChangeDataSource {

    override fun startProcess(oldPin: String): Completable {
        return pinChangeApi.startProcess(
            StartPinChangeRequest(oldPin)
        )
    }

    override fun setNewPin(oldPin: String, newPin: String): Completable {
        return pinChangeApi.setNewPin(
            PinChangeRequest(
                oldPin,
                newPin
            )
        )
    }
}
