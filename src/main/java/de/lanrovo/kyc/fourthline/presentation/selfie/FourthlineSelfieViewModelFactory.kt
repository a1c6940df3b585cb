/*
 * Builds FourthlineSelfieViewModel for the Android ViewModelProvider from the three dependencies
 * it holds. create returns a new view model when the requested class is assignable from
 * FourthlineSelfieViewModel. It throws IllegalArgumentException for any other class.
 */
package de.lanrovo.kyc.fourthline.presentation.selfie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository

class FourthlineSelfieViewModelFactory(
    private val schedulerProvider: SchedulerProvider,
    private val fourthlineSelfieMapper: FourthlineSelfieMapper,
    private val dataCollectionRepository: FourthlineDataCollectionRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FourthlineSelfieViewModel::class.java)) {
            // The unchecked cast holds because the check above means T is
            // FourthlineSelfieViewModel or one of its supertypes.
            return fourthlineSelfieViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    private fun fourthlineSelfieViewModel() = FourthlineSelfieViewModel(
        schedulerProvider,
        fourthlineSelfieMapper,
        dataCollectionRepository
    )

}
