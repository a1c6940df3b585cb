/*
 * Drives a settings screen with RxJava streams. Input methods push click events onto subjects, and
 * the screen subscribes to Output methods that combine those events with the latest settings
 * overview. The overview comes from one repository request, triggered by loadDataSubject. Its
 * successful results are shared through rxActionObservable, while its progress and errors feed the
 * progress, swipe-refresh and error-dialog outputs. Most change actions go through one subject of
 * ChangeProcessType values, which each start output selects by type. Biometrics use a separate
 * chain: a toggle click asks for authentication, and a successful authentication flips the stored
 * setting and updates the switch.
 */
package de.lanrovo.presentation.viewmodels.settings

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.settings.domain.Address
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import de.lanrovo.common.feature.settings.domain.SettingsRepository
import de.lanrovo.common.feature.settings.domain.SettingsTaxExemptionOrder
import de.lanrovo.common.feature.settings.domain.SyncStatus
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.common.utils.PhoneNumberFormatter
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.biometrics.BiometricsHelper
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase
import de.lanrovo.coreandroid.manager.theme.ThemeManager
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.repository.AssetsRepository
import de.lanrovo.presentation.common.RxAction
import de.lanrovo.presentation.viewmodels.settings.SettingsViewModelContract.FsaBadgeStatus
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralViewMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Implements the contract and both of its halves itself, so getInput and getOutput return this
 * same instance. themeManager is not kept as a field; only the init block reads it.
 */
class SettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val assetsRepository: AssetsRepository,
    private val logoutUseCase: LogoutUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val biometricsActivatedUseCase: BiometricsActivatedUseCase,
    private val biometricHelper: BiometricsHelper,
    private val trackEventUseCase: TrackEventUseCase,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    themeManager: ThemeManager
) : BaseViewModel(),
    SettingsViewModelContract,
    SettingsViewModelContract.Input, SettingsViewModelContract.Output {

    override fun getInput(): SettingsViewModelContract.Input = this
    override fun getOutput(): SettingsViewModelContract.Output = this

    private val referralMapper = ReferralViewMapper()

    /**
     * Formats the current tax exemption amount with no decimals and a euro suffix for
     * taxExemptionOrder().
     */
    private val taxExemptionFormatter = SimpleNumberFormatter(Decimals.None, suffix = Suffix.Euro)

    /**
     * Values pushed onto startChangeProcessSubject. Each start output picks its type with ofType,
     * so one push reaches every output listening for that type. TaxExemptionChangeProcess feeds
     * both showTaxIdMissingInfo and startChangeTaxExemptionProcess, and TaxIdChangeProcess feeds
     * both startAddTaxIdProcess and startShowCurrentTaxId; filters on the latest overview decide
     * which of each pair emits.
     */
    sealed class ChangeProcessType {
        object MobileNumberProcess : ChangeProcessType()
        object PinProcess : ChangeProcessType()
        object AddressProcess : ChangeProcessType()
        object ReferenceAccountProcess : ChangeProcessType()
        object TaxIdChangeProcess : ChangeProcessType()
        object EmailChangeProcess : ChangeProcessType()
        object TaxExemptionChangeProcess : ChangeProcessType()
        object TaxResidenciesChangeProcess : ChangeProcessType()
        object Logout : ChangeProcessType()
    }

    // ----
    // getter
    // ----
    private val biometricsEnabled = biometricsActivatedUseCase.isActivated() && biometricHelper.isBiometricsEnrolled()

    // ----
    // inputs
    // ----
    private val toggleBiometricsClicked = PublishSubject.create<None>()
    /**
     * Fed by biometricAuthenticated(); in init, each event flips the stored biometrics activation.
     */
    private val biometricAuthorized = PublishSubject.create<None>()
    private val openSecuritySettingsClickedOutput = PublishSubject.create<None>()
    /**
     * Kept apart from startChangeProcessSubject because the nationality check in init decides
     * whether AddressProcess is pushed at all.
     */
    private val changeAddressClicked = PublishSubject.create<None>()
    private val imprintClickedInput = PublishSubject.create<None>()
    private val taxOverviewClickedInput = PublishSubject.create<Unit>()
    // ----
    // outputs
    // ----
    private val emailPickerOutput = PublishSubject.create<String>()
    /**
     * These PublishSubjects keep no value, so an event pushed while nothing is subscribed is lost.
     */
    private val documentCenterOutput = PublishSubject.create<None>()
    private val imprintClickedOutput = PublishSubject.create<Text>()
    private val contactUsOutput = PublishSubject.create<Unit>()
    private val otherServicesOutput = PublishSubject.create<None>()
    private val analyticsConfigOutput = PublishSubject.create<None>()
    /**
     * Seeded with biometricsEnabled, which is computed once at construction, so the switch shows
     * that value until an authorization changes it.
     */
    private val biometricEnabledStateOutput = BehaviorSubject.createDefault(biometricsEnabled)
    private val biometricStateChangedOutput = PublishSubject.create<Boolean>()
    private val showSecureSettingsOutput = PublishSubject.create<None>()
    private val changeAddressNotPossibleOutput = PublishSubject.create<Jurisdiction>()
    private val biometricAuthenticationOutput = PublishSubject.create<None>()
    /**
     * Unlike the PublishSubjects, these BehaviorSubjects replay their latest value to a screen
     * that subscribes again. Apart from selectedAppearanceTypeOutput, the ones created without a
     * default stay silent until the first overview arrives.
     */
    private val showTaxExemptionOutput = BehaviorSubject.create<Boolean>()
    private val taxExemptionStatusOutput = BehaviorSubject.create<FsaBadgeStatus>()
    private val showTaxOverviewOutput = BehaviorSubject.create<Boolean>()
    private val showInviteReferralOutput = BehaviorSubject.create<ReferralUiModel>()
    /**
     * Carries the value from TaxInformationSyncTimestampMapper for each accepted tax overview
     * click.
     */
    private val openTaxOverviewOutput = PublishSubject.create<Long>()
    private val selectedAppearanceTypeOutput = BehaviorSubject.create<Text>()

    private val startChangeProcessSubject = PublishSubject.create<ChangeProcessType>()
    /**
     * Every loadData call pushes here and triggers another settingsOverview() request.
     */
    private val loadDataSubject = PublishSubject.create<None>()
    private val cashAccountSubject = PublishSubject.create<None>()
    private val inviteFriendsSubject = PublishSubject.create<None>()

    /**
     * startWithItem prepends one None, so the first request runs without any loadData call. Each
     * later loadData adds another request.
     */
    private val settingsRxAction =
        RxAction.create(loadDataSubject.startWithItem(None)) {
            settingsRepository.settingsOverview().toObservable()
        }

    /**
     * Only successful results pass, and replay(1) gives late subscribers the last overview at
     * once. Every overview-derived output below reuses this single upstream request instead of
     * starting its own. Unlike replayingShare, replay(1) adds a subscriber before it replays, so
     * an overview that comes in on the IO thread meanwhile (the reload after a change, while the
     * screen subscribes again in onStart) still reaches it.
     */
    private val rxActionObservable = settingsRxAction
        .isSuccess(SettingsOverview::class.java)
        .replay(1).refCount()

    init {
        // Each authorization reads the stored flag, negates it, stores the result and emits it.
        // For example, a stored true becomes enable(false) and emits false. replayingShare makes
        // the map, and its enable side effect, run once per event even though two bind calls
        // subscribe. Without it, a second subscriber would flip the flag back: true to false, then
        // false to true.
        val onAuthorized = biometricAuthorized
            .map {
                (!biometricsActivatedUseCase.isActivated()).also {
                    biometricsActivatedUseCase.enable(it)
                }
            }
            .replayingShare()

        // The switch is on only if the flag was just turned on and biometrics are still enrolled.
        // For example, enable(true) with nothing enrolled shows false.
        val stateAfterToggle = onAuthorized
            .map {
                it && biometricHelper.isBiometricsEnrolled()
            }

        // The switch gets the enrolment-adjusted state, while biometricStateChangedOutput gets the
        // raw flag that was stored.
        bind(stateAfterToggle, biometricEnabledStateOutput)
        bind(onAuthorized, biometricStateChangedOutput)
        // toggleBiometricEnabled already checked enrolment before pushing. This filter checks
        // again when the event arrives, so authentication is only requested while enrolled.
        bind(toggleBiometricsClicked.filter {
            biometricHelper.isBiometricsEnrolled()
        }, biometricAuthenticationOutput)

        // The address may change only if the main nationality equals the jurisdiction's region and
        // there are no additional nationalities. A matching main nationality plus one additional
        // nationality still shows the not-possible output with the jurisdiction.
        observe(changeAddressClicked.latestItemFrom(rxActionObservable)) { settingsOverview ->
            if (settingsOverview.isNationalitySameAsJurisdiction && settingsOverview.doesNotHaveAnyAdditionalNationalities) {
                startChangeProcessSubject.onNext(ChangeProcessType.AddressProcess)
            } else {
                changeAddressNotPossibleOutput.onNext(settingsOverview.jurisdiction)
            }
        }

        // An overview without a tax exemption order gives FsaBadgeStatus.NONE.
        bind(rxActionObservable.map {
            it.taxExemptionOrder?.toFsaBadgeStatus() ?: FsaBadgeStatus.NONE
        }, taxExemptionStatusOutput)
        bind(rxActionObservable.map(TaxExemptionGermanFilter), showTaxExemptionOutput)
        bind(rxActionObservable.map(TaxInformationSyncedGermanFilter), showTaxOverviewOutput)
        // mapOptional skips overviews for which the mapper returns an empty Optional, so
        // showInviteReferralOutput keeps its previous model in that case.
        bind(rxActionObservable.mapOptional { ReferralDetailsOptionalMapper.apply(it) }.map { referralMapper.mapReferralDetails(it) }, showInviteReferralOutput)
        bind(imprintClickedInput.latestItemFrom(rxActionObservable).map(JurisdictionRegionMapper).map(ImprintUrlMapper), imprintClickedOutput)
        // The filter runs before the map, so the !! relies on TaxInformationSyncTimestampMapper
        // returning a value for every overview that passes TaxInformationSyncedFilter.
        bind(taxOverviewClickedInput.latestItemFrom(rxActionObservable).filter(TaxInformationSyncedFilter).map { TaxInformationSyncTimestampMapper.apply(it)!! }, openTaxOverviewOutput)
        // Follows the theme manager's appearance stream for as long as the view model's bindings
        // live, independent of the overview.
        bind(themeManager.appearance().map(AppearanceTypeTextMapper), selectedAppearanceTypeOutput)
    }

    // region internal Output
    override fun showTaxIdMissingInfo(): Observable<None> {
        // Emits only while the latest overview has an empty or missing tax ID.
        // startChangeTaxExemptionProcess handles the same click when a tax ID is present.
        return startChangeProcessSubject
            .ofType(ChangeProcessType.TaxExemptionChangeProcess::class.java)
            .withLatestFrom(rxActionObservable)
            .filter { ShowTaxIdMissingFilter.test(it.second) }
            .map(TaxExemptionProcessToNone)
    }

    /**
     * withLatestFrom drops clicks made before the first overview has arrived, and
     * AddTaxIdMissingFilter then tests the latest overview.
     */
    override fun startAddTaxIdProcess(): Observable<None> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.TaxIdChangeProcess::class.java)
            .withLatestFrom(rxActionObservable)
            .filter { AddTaxIdMissingFilter.test(it.second) }
            .map(TaxIdProcessToNone)
    }

    /**
     * Only the check in init pushes AddressProcess, so this emits only after that check passes; no
     * click method pushes it directly.
     */
    override fun startChangeAddressProcess(): Observable<Address> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.AddressProcess::class.java)
            .latestItemFrom(rxActionObservable, AddressChangeDataMapper)
    }

    /**
     * The pair is (email, emailVerified) from the latest overview.
     */
    override fun startChangeEmailProcess(): Observable<Pair<String, Boolean>> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.EmailChangeProcess::class.java)
            .latestItemFrom(rxActionObservable) { settings -> settings.email to settings.emailVerified }
    }

    /**
     * Emits the raw phone number, unlike mobileNumber(), which formats it internationally.
     */
    override fun startChangeMobileNumberProcess(): Observable<String> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.MobileNumberProcess::class.java)
            .latestItemFrom(rxActionObservable) { settings -> settings.phoneNumber }
    }

    /**
     * Needs no overview, so it emits on each click, even before any overview has loaded.
     */
    override fun startChangePinProcess(): Observable<None> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.PinProcess::class.java)
            .map(PinProcessToNone)
    }

    /**
     * The pair is (reference account, phone number), both taken from the latest overview.
     */
    override fun startChangeReferenceAccountProcess(): Observable<Pair<String, String>> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.ReferenceAccountProcess::class.java)
            .latestItemFrom(rxActionObservable, ReferenceAccountAndPhone)
    }

    /**
     * Only overviews passing TaxExemptionHasTin are given to latestItemFrom, so this stays silent
     * for overviews without one.
     */
    override fun startChangeTaxExemptionProcess(): Observable<Optional<String>> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.TaxExemptionChangeProcess::class.java)
            .latestItemFrom(rxActionObservable.filter(TaxExemptionHasTin), TaxIdOptional)
    }

    /**
     * Clicks before the first overview are dropped by withLatestFrom.
     */
    override fun startChangeTaxResidenciesProcess(): Observable<None> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.TaxResidenciesChangeProcess::class.java)
            .withLatestFrom(rxActionObservable)
            .map(TaxResidenciesChangeToNone)
    }

    /**
     * None is emitted only after the logout Completable completes. A new logout click disposes of
     * a running one and starts again. If the Completable fails, the error ends this stream.
     */
    override fun startLogout(): Observable<None> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.Logout::class.java)
            .switchMap { logoutUseCase.invoke().andThen(Observable.just(None)) }
    }

    /**
     * Only overviews passing ShowCurrentTaxIdHasTin are given to latestItemFrom.
     */
    override fun startShowCurrentTaxId(): Observable<String> {
        return startChangeProcessSubject
            .ofType(ChangeProcessType.TaxIdChangeProcess::class.java)
            .latestItemFrom(rxActionObservable.filter(ShowCurrentTaxIdHasTin), CurrentTaxIdOrEmpty)
    }
    // endregion

    // region external Output
    override fun loadData() {
        loadDataSubject.onNext(None)
    }

    override fun sendSupportEmail(email: String) {
        emailPickerOutput.onNext(email)
    }

    override fun documentCenterClicked() {
        documentCenterOutput.onNext(None)
    }

    override fun imprintClicked() {
        imprintClickedInput.onNext(None)
    }

    override fun contactUsClicked() {
        contactUsOutput.onNext(Unit)
    }

    override fun changeMobileNumberClicked() {
        startChangeProcessSubject.onNext(ChangeProcessType.MobileNumberProcess)
    }

    override fun changePinClicked() {
        startChangeProcessSubject.onNext(ChangeProcessType.PinProcess)
    }

    /**
     * Goes to its own subject rather than startChangeProcessSubject, so the nationality check in
     * init runs first.
     */
    override fun changeAddressClicked() {
        changeAddressClicked.onNext(None)
    }

    override fun changeReferenceAccountClicked() {
        startChangeProcessSubject.onNext(ChangeProcessType.ReferenceAccountProcess)
    }

    /**
     * Handled by showCashAccountScreen, which reads the cash account from the latest overview.
     */
    override fun cashAccountClicked() {
        cashAccountSubject.onNext(None)
    }

    override fun changeTaxIdClicked() {
        startChangeProcessSubject.onNext(ChangeProcessType.TaxIdChangeProcess)
    }

    override fun changeEmailClicked() {
        startChangeProcessSubject.onNext(ChangeProcessType.EmailChangeProcess)
    }

    override fun changeTaxExemption() {
        startChangeProcessSubject.onNext(ChangeProcessType.TaxExemptionChangeProcess)
    }

    override fun changeTaxResidenciesClicked() {
        startChangeProcessSubject.onNext(ChangeProcessType.TaxResidenciesChangeProcess)
    }


    override fun logout() {
        startChangeProcessSubject.onNext(ChangeProcessType.Logout)
    }

    override fun otherServicesClicked() {
        otherServicesOutput.onNext(None)
    }

    override fun analyticsConfigClicked() {
        analyticsConfigOutput.onNext(None)
    }

    override fun inviteFriendsClicked() {
        inviteFriendsSubject.onNext(None)
    }

    override fun biometricAuthenticated() {
        biometricAuthorized.onNext(None)
    }

    override fun openSecuritySettingsClicked() {
        openSecuritySettingsClickedOutput.onNext(None)
    }

    /**
     * Without enrolled biometrics, the screen is sent to the secure settings info instead of an
     * authentication prompt.
     */
    override fun toggleBiometricEnabled() {
        if (biometricHelper.isBiometricsEnrolled()) {
            toggleBiometricsClicked.onNext(None)
        } else {
            showSecureSettingsOutput.onNext(None)
        }
    }

    override fun openTaxOverviewClicked() {
        taxOverviewClickedInput.onNext(Unit)
    }

    /**
     * Follows the progress of the settings request, including reloads started by loadData.
     */
    override fun progressBarIsVisible(): Observable<Boolean> {
        return settingsRxAction.inProgress()
    }

    /**
     * Only false values pass, one for each finished load, so swipe-refresh is hidden but never
     * shown from here.
     */
    override fun hideSwipeRefreshProgress(): Observable<Boolean> {
        return settingsRxAction.inProgress().filter { !it }
    }

    /**
     * Errors come from settingsRxAction itself, because rxActionObservable lets only successes
     * through.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> {
        return settingsRxAction
            .errors()
            .map(ErrorDialogTypeMapper)
            .trackErrorEvent(trackErrorEventUseCase::invoke)
    }

    override fun showEmailPicker(): Observable<String> {
        return emailPickerOutput
    }

    override fun showDocumentCenter(): Observable<None> {
        return documentCenterOutput
    }

    override fun showImprint(): Observable<Text> {
        return imprintClickedOutput
    }

    override fun showContactUs(): Observable<Unit> {
        return contactUsOutput
    }

    /**
     * First and last name are joined with one space.
     */
    override fun fullname(): Observable<String> {
        return rxActionObservable.map { "${it.firstName} ${it.lastName}" }
    }

    override fun mobileNumber(): Observable<String> {
        return rxActionObservable.map { phoneNumberFormatter.formatInternational(it.phoneNumber) }
    }

    override fun email(): Observable<String> {
        return rxActionObservable.map { it.email }
    }

    override fun emailVerificationInfo(): Observable<Boolean> {
        return rxActionObservable.map { it.emailVerified }
    }

    /**
     * Shows the address as PostalAddressFormatter renders it from the latest overview.
     */
    override fun address(): Observable<String> {
        return rxActionObservable.map(PostalAddressFormatter)
    }

    override fun birthdate(): Observable<String> {
        return rxActionObservable.map { it.birthdate }
    }

    override fun birthplace(): Observable<String> {
        return rxActionObservable.map { it.birthplace }
    }

    override fun citizenships(): Observable<String> {
        // The main nationality comes first, and the country names are joined with ", ".
        return rxActionObservable.map(CitizenshipsMapper)
    }

    override fun referenceAccount(): Observable<String> {
        return rxActionObservable.map { it.referenceAccount }
    }

    /**
     * switchMap drops a pending logo lookup when a newer overview arrives, so only the newest
     * reference account's URL is emitted.
     */
    override fun referenceAccountIconUrl(): Observable<String> {
        return rxActionObservable.switchMap { assetsRepository.getIbanLogoUrl(it.referenceAccount).toObservable() }
    }

    override fun cashAccount(): Observable<String> {
        return rxActionObservable.map { it.cashAccount }
    }

    override fun securitiesAccountNumber(): Observable<String> {
        return rxActionObservable.map { it.securitiesAccountNumber }
    }

    /**
     * Gives an empty Optional when there is no exemption order or it has no current amount. This
     * output uses java.util.Optional, while taxResidencyTaxId uses the koptional type.
     */
    override fun taxExemptionOrder(): Observable<java.util.Optional<String>> {
        return rxActionObservable.map { settingsOverview ->
            java.util.Optional.ofNullable(settingsOverview.taxExemptionOrder?.current?.let { taxExemptionFormatter.format(it) })
        }
    }

    /**
     * Backed by a BehaviorSubject bound in init, so a screen that subscribes again gets the last
     * status at once.
     */
    override fun taxExemptionStatus(): Observable<FsaBadgeStatus> {
        return taxExemptionStatusOutput
    }

    override fun taxResidencies(): Observable<String> {
        // The additional residencies' country names, joined with ", ".
        return rxActionObservable.map(JoinedTaxResidencyCountries)
    }

    /**
     * Derives the Optional tax ID with TaxResidencyTaxIdOptional from each overview.
     */
    override fun taxResidencyTaxId(): Observable<Optional<String>> {
        return rxActionObservable.map(TaxResidencyTaxIdOptional)
    }
    // endregion

    // region extensions
    private val SettingsOverview.isNationalitySameAsJurisdiction: Boolean
        get() = (mainNationality == jurisdiction.region)

    /**
     * Used together with isNationalitySameAsJurisdiction by the address check in init.
     */
    private val SettingsOverview.doesNotHaveAnyAdditionalNationalities: Boolean
        get() = additionalNationalities.isEmpty()
    // endregion

    override fun showSecureSettingsInfo(): Observable<None> {
        return showSecureSettingsOutput
    }

    override fun showCashAccountScreen(): Observable<String> {
        // Each click takes the latest overview exactly once; thanks to replay(1) this is
        // usually the cached one. It emits the cash account's IBAN without spaces, which the cash
        // account screen formats. A newer click replaces a pending one.
        return cashAccountSubject.switchMap {
            // take(1) ends the inner stream after one value, so later overviews do not reopen the
            // screen.
            rxActionObservable.map(CashAccountWithoutSpacesMapper).take(1)
        }
    }

    override fun showOtherServicesScreen(): Observable<None> {
        return otherServicesOutput
    }

    override fun showAnalyticsConfigScreen(): Observable<None> {
        return analyticsConfigOutput
    }

    /**
     * Tracking runs in doOnNext, so it happens once per click for each subscriber, and not at all
     * while nothing is subscribed.
     */
    override fun showInviteFriends(): Observable<None> {
        return inviteFriendsSubject.doOnNext {
            trackEventUseCase.invoke(TrackingEvent.InviteFriendEvent)
        }
    }

    override fun selectedAppearanceType(): Observable<Text> {
        return selectedAppearanceTypeOutput
    }

    override fun triggerBiometricAuthentication(): Observable<None> {
        return biometricAuthenticationOutput
    }

    /**
     * Returns the value computed at construction; it does not follow later toggles, which
     * biometricSwitchState reports.
     */
    override fun biometricsEnabled(): Boolean {
        return biometricsEnabled
    }

    override fun supportsBiometricAuth(): Boolean {
        return biometricHelper.supportsBiometricAuth()
    }

    /**
     * Starts with the construction-time value and then emits the enrolment-adjusted state after
     * each authorization.
     */
    override fun biometricSwitchState(): Observable<Boolean> {
        return biometricEnabledStateOutput
    }

    /**
     * Emits the raw flag stored by each authorization, not adjusted for enrolment.
     */
    override fun biometricStateChange(): Observable<Boolean> {
        return biometricStateChangedOutput
    }

    override fun openSecuritySettings(): Observable<None> {
        return openSecuritySettingsClickedOutput
    }

    /**
     * Emits the jurisdiction when the nationality check in init refuses an address change.
     */
    override fun showAddressChangeNotPossible(): Observable<Jurisdiction> {
        return changeAddressNotPossibleOutput
    }

    override fun showTaxExemption(): Observable<Boolean> {
        return showTaxExemptionOutput
    }

    override fun showTaxOverview(): Observable<Boolean> {
        return showTaxOverviewOutput
    }

    override fun showInviteReferral(): Observable<ReferralUiModel> {
        return showInviteReferralOutput
    }

    /**
     * Emits only when a tax overview click meets an overview that passes
     * TaxInformationSyncedFilter.
     */
    override fun openTaxOverview(): Observable<Long> {
        return openTaxOverviewOutput
    }

    /**
     * SYNCHRONIZED and any other status map to NONE, so only ERROR and PENDING give a status other
     * than NONE.
     */
    private fun SettingsTaxExemptionOrder.toFsaBadgeStatus(): FsaBadgeStatus {
        return when (syncStatus) {
            SyncStatus.ERROR -> FsaBadgeStatus.ERROR
            SyncStatus.PENDING -> FsaBadgeStatus.PENDING
            SyncStatus.SYNCHRONIZED -> FsaBadgeStatus.NONE
            else -> FsaBadgeStatus.NONE
        }
    }

}
