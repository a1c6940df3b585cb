package de.lanrovo.kyc.fourthline.presentation.documentvalidation

import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import java.lang.reflect.Proxy
import java.time.Clock
import org.junit.Test

/**
 * Job 22's document data: the data that the customer checked goes on once per tap of submit.
 */
class DocumentValidationViewModelTest {
    private val clock = Clock.systemUTC()
    private val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingManager::class.java)) { _, _, _ -> null }
        as TrackingManager

    @Test
    fun fieldsEditedAfterASubmitDoNotGoOnWithoutAnotherSubmit() {
        val viewModel = DocumentValidationViewModel(clock, DocumentValidator(clock, FourthlineDocumentValidator()),
            FourthlineDataCollectionRepository, SimpleTrackingManager(tracking))
        val proceeds = viewModel.proceedToNextStep.test()
        viewModel.documentNumber("C01X00T47")
        viewModel.documentIssueDate(DateInput("01", "01", "2021"))
        viewModel.documentExpiryDate(DateInput("01", "01", "2031"))
        viewModel.submitButtonClicked()
        // back on the screen, the customer corrects each field and has not submitted yet
        viewModel.documentNumber("C01X00T48")
        viewModel.documentIssueDate(DateInput("02", "01", "2021"))
        viewModel.documentExpiryDate(DateInput("02", "01", "2031"))
        proceeds.assertValueCount(1)
    }
}
