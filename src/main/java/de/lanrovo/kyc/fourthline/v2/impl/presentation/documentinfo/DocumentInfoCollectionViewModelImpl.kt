/*
 * After document validation, fetches the customer's personal data and the MiFID citizenships
 * together. It then asks for the MiFID identifier of the first matching citizenship, or moves on
 * to the camera check. The check emits Done when the camera permission is granted and otherwise
 * asks the screen to request it. onDialogButton holds the action of the latest dialog and is
 * replaced whenever a dialog is emitted. Every output is a PublishSubject, so the screen must
 * subscribe before calling the inputs.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo

import android.Manifest
import android.content.Context
import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.extensions.permissionGranted
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.pattern.dialog.DialogState
import de.lanrovo.domain.repository.user.RegistrationRepository
import de.lanrovo.kyc.fourthline.v2.impl.R
import de.lanrovo.kyc.fourthline.v2.impl.api.FourthlineMifidApi
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo.DocumentInfoCollectionViewModel.Dialog
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo.DocumentInfoCollectionViewModel.ProceedEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject

class DocumentInfoCollectionViewModelImpl @Inject constructor(
    private val context: Context,
    private val registrationRepository: RegistrationRepository,
    private val mifidApi: FourthlineMifidApi,
) : ViewModel(), DocumentInfoCollectionViewModel, DocumentInfoCollectionViewModel.Input,
    DocumentInfoCollectionViewModel.Output {

    override val input: DocumentInfoCollectionViewModel.Input get() = this
    override val output: DocumentInfoCollectionViewModel.Output get() = this

    override val dialogEvent = PublishSubject.create<Dialog>()
    override val showCameraPermissionRequest = PublishSubject.create<Consumable<Unit>>()
    override val proceedToNextScreen = PublishSubject.create<Consumable<ProceedEvent>>()

    private val disposables = CompositeDisposable()

    /** What the dialog's button does: ask for the camera again after a denial, or nothing. */
    private var onDialogButton: () -> Unit = {}

    /** The MiFID identifier is asked for the first citizenship of the customer that requires one. */
    override fun onDocumentValidationSubmit() {
        // zip waits for both requests; if either fails, the error dialog is shown and nothing
        // proceeds.
        disposables.add(
            Single.zip(registrationRepository.getPersonalData(), mifidApi.citizenships()) { personalData, citizenships ->
                val required = citizenships.map { Region.fromCountryCode(it.countryCode) }
                // The customer's citizenship order decides: with citizenships [X, Y] and required
                // [Y, X], X is picked. Optional wraps the result because RxJava values cannot be
                // null.
                Optional.ofNullable(personalData.citizenships.firstOrNull { it in required })
            }.subscribe({ country ->
                if (country.isPresent) {
                    // The next screen collects the identifier for this country.
                    proceedToNextScreen.onNext(Consumable(ProceedEvent.RequiresMifid(country.get())))
                } else {
                    finishWithCamera()
                }
            }, {
                // Reset so that a camera re-request left over from an earlier denial does not run
                // from this dialog's button.
                onDialogButton = {}
                dialogEvent.onNext(
                    Dialog(
                        DialogState(
                            Text.string(R.string.onboarding_kyc_fourthline_personal_data_error_header),
                            Text.string(R.string.onboarding_kyc_fourthline_personal_data_error_subheader),
                            Text.string(android.R.string.ok),
                        )
                    )
                )
            })
        )
    }

    /**
     * Makes no MiFID call itself; it only runs the camera check.
     */
    override fun onMifidSubmit() = finishWithCamera()

    override fun cameraPermissionRequestResult(granted: Boolean) {
        // A grant goes straight to Done without checking the permission again.
        if (granted) {
            proceedToNextScreen.onNext(Consumable(ProceedEvent.Done))
        } else {
            // The dialog's button re-emits the permission request, so the customer can retry after
            // each denial.
            onDialogButton = { showCameraPermissionRequest.onNext(Consumable(Unit)) }
            dialogEvent.onNext(
                Dialog(
                    DialogState(
                        Text.string(R.string.onboarding_kyc_fourthline_camera_access_denied_header),
                        Text.string(R.string.onboarding_kyc_fourthline_camera_access_denied_android_subheader),
                        Text.string(R.string.onboarding_kyc_fourthline_camera_access_cta),
                    )
                )
            )
        }
    }

    override fun onDialogButtonClick() = onDialogButton()

    private fun finishWithCamera() {
        // Checked when this method runs, so a permission granted earlier skips the request.
        if (context.permissionGranted(Manifest.permission.CAMERA)) {
            proceedToNextScreen.onNext(Consumable(ProceedEvent.Done))
        } else {
            // The screen answers through cameraPermissionRequestResult.
            showCameraPermissionRequest.onNext(Consumable(Unit))
        }
    }

    /**
     * Disposes pending requests, so late results don't reach a cleared view model.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
