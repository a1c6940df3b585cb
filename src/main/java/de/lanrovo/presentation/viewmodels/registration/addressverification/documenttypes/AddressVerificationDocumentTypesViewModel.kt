/*
 * Drives the address-verification document-types screen as a reactive view model. One shared
 * loading stream from the document-type use case feeds the list, the progress bar and the error
 * dialog, while view clicks arrive through subjects. Entry clicks pass straight through to the
 * next-screen stream. Help-center clicks are paired with the user's jurisdiction to pick a
 * region-specific link string.
 */
package de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.interactor.registration.addressverification.GetDocumentTypesUseCase
import de.lanrovo.domain.model.user.AddressVerificationDocumentType
import de.lanrovo.presentation.R
import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.entities.DocumentTypeEntryUiModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class AddressVerificationDocumentTypesViewModel @Inject constructor(
  private val trackErrorEventUseCase: TrackErrorEventUseCase,
  getDocumentTypesUseCase: GetDocumentTypesUseCase,
  jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : BaseViewModel(),
    AddressVerificationDocumentTypesViewModelContract,
    AddressVerificationDocumentTypesViewModelContract.Input,
    AddressVerificationDocumentTypesViewModelContract.Output {

  override fun getInput(): AddressVerificationDocumentTypesViewModelContract.Input = this
  override fun getOutput(): AddressVerificationDocumentTypesViewModelContract.Output = this

  /**
   * Publish subjects emit only to current subscribers, so a click made while nothing observes
   * showNextScreen is lost.
   */
  private val submitEntrySubject = PublishSubject.create<DocumentTypeEntryUiModel>()
  private val openHelpCenterUrlInput = PublishSubject.create<Unit>()
  /**
   * Behavior subject keeps the last help-center link, so an observer that subscribes later still
   * receives it.
   */
  private val openHelpCenterUrlOutput = BehaviorSubject.create<Consumable<Text>>()

  /**
   * The use case is invoked once at construction, and share() lets the list, progress and error
   * streams use one upstream subscription instead of each starting its own load.
   */
  private val loadingObservable: Observable<LoadingEvent> =
      getDocumentTypesUseCase.invoke().applyLoadingEventState().share()

  init {
    // The help center link depends on the user's jurisdiction
    bind(
        openHelpCenterUrlInput.latestItemFrom(jurisdictionGetterUseCase.jurisdiction().toObservable())
            .map { jurisdiction ->
              val url = when (jurisdiction) {
                // Matches by equality with a jurisdiction built from the region, so Austria and
                // France get their own link and every other jurisdiction gets the default string.
                Jurisdiction(Region.AT) -> R.string.address_verification_document_types_subheader_url_at
                Jurisdiction(Region.FR) -> R.string.address_verification_document_types_subheader_url_fr
                else -> R.string.address_verification_document_types_subheader_url
              }
              Consumable(Text.string(url))
            }, openHelpCenterUrlOutput
    )
  }

  override fun onEntryClicked(entry: DocumentTypeEntryUiModel) = submitEntrySubject.onNext(entry)

  override fun onHelpCenterLinkClicked() = openHelpCenterUrlInput.onNext(Unit)

  override fun getDocumentTypes(): Observable<List<DocumentTypeEntryUiModel>> =
      loadingObservable.isSuccess<List<AddressVerificationDocumentType>>()
          .map { documentTypes ->
            documentTypes.map {
              // Each domain document type becomes one row, with its description shown as the entry
              // name.
              DocumentTypeEntryUiModel(it.description, it.type, it.dateRequired, it.maximumAgeMillis)
            }
          }

  override fun progressBarIsVisible(): Observable<Boolean> =
      loadingObservable.inProgress()

  /**
   * Failures of the shared load are mapped to dialog types and passed to trackErrorEvent along
   * with the tracking use case.
   */
  override fun showErrorDialog(): Observable<ErrorDialogType> {
    return loadingObservable.failureToErrorDialogType()
        .trackErrorEvent(trackErrorEventUseCase::invoke)
  }

  override fun showNextScreen(): Observable<DocumentTypeEntryUiModel> {
    return submitEntrySubject
  }

  override fun openHelCenterUrl(): Observable<Consumable<Text>> {
    return openHelpCenterUrlOutput
  }
}
