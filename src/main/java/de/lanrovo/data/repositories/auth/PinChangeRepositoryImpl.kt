/*
 * Implements the PIN change repository as a thin pass-through to an injected data source, with no
 * mapping or state of its own.
 */
package de.lanrovo.data.repositories.auth

import de.lanrovo.data.datasources.auth.PinChangeDataSource
import de.lanrovo.domain.repository.auth.PinChangeRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PinChangeRepositoryImpl @Inject constructor(
    private val pinChangeRemoteDataSource: PinChangeDataSource
) : PinChangeRepository {
    override fun startPinChangeProcess(oldPin: String): Completable =
        pinChangeRemoteDataSource.startProcess(oldPin)

    /**
     * The old PIN is sent again together with the new one, and both are forwarded unchanged.
     */
    override fun setNewPin(oldPin: String, newPin: String): Completable =
        pinChangeRemoteDataSource.setNewPin(oldPin, newPin)


}
