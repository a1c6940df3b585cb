/*
 * Hosts the settings screen, wiring layout views to a SettingsViewModelContract whose input
 * receives clicks and whose output streams are observed to fill fields, show dialogs and start
 * other screens. Clicks mostly go to viewModel.input, and the observers set up in
 * registerSubscriptions act on what the model emits, so the activity holds little state of its
 * own. Screens started for a result report back through onActivityResult, which shows a toast and
 * reloads all data. The biometrics switch never changes on touch; its state is set only when the
 * model emits biometricSwitchState, after a biometric prompt or toggle.
 */
package de.lanrovo.app.ui.settings

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.switchmaterial.SwitchMaterial
import com.squareup.picasso.Picasso

import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.openBiometricsSettings
import de.lanrovo.app.core.kotlinextensions.openEmailClientPicker
import de.lanrovo.app.core.kotlinextensions.orPlaceholder
import de.lanrovo.app.core.kotlinextensions.takeIfNotEmpty
import de.lanrovo.app.core.navigation.AppNavigator
import de.lanrovo.app.ui.settings.appearance.AppearanceActivity
import de.lanrovo.app.ui.settings.cashaccount.CashAccountActivity
import de.lanrovo.app.ui.settings.currenttaxid.CurrentTaxIdActivity
import de.lanrovo.app.ui.settings.documentcenter.DocumentCenterActivity
import de.lanrovo.app.ui.settings.email.ChangeEmailActivity
import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressActivity
import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberActivity
import de.lanrovo.app.ui.settings.otherservices.OtherServicesActivity
import de.lanrovo.app.ui.settings.pin.ChangePinActivity
import de.lanrovo.app.ui.settings.referenceaccount.ChangeReferenceAccountActivity
import de.lanrovo.app.ui.settings.taxexemption.TaxExemptionActivity
import de.lanrovo.app.ui.settings.taxid.TaxIdActivity
import de.lanrovo.app.ui.settings.taxoverview.TaxOverviewActivity
import de.lanrovo.app.ui.settings.taxresidencies.ChangeTaxResidenciesActivity
import de.lanrovo.app.ui.settings.trackingconfig.TrackingConfigActivity
import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment
import de.lanrovo.app.ui.views.textview.LabeledTextView
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.utils.StringValueFormatter
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticationResult
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.coreandroid.biometrics.ErrorType
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.createBiometricAuthenticationErrorDialog
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.openMessengerPicker
import de.lanrovo.coreandroid.extensions.toDate
import de.lanrovo.coreandroid.extensions.toFullDate
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.neutralButton
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.coreandroid.tracking.SimpleTrackingEvents
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.presentation.viewmodels.settings.SettingsViewModel
import de.lanrovo.presentation.viewmodels.settings.SettingsViewModelContract
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel
import de.lanrovo.securitiestransfer.ui.overview.SecuritiesTransferOverviewActivity
import de.lanrovo.ui.TRAppBarProgress

import java.util.Optional

import javax.inject.Inject

/**
 * Request codes that tie each started screen to its toast in onActivityResult; the values must
 * stay distinct, or two flows would show each other's message.
 */
private const val REQUEST_CHANGE_PIN = 1
private const val REQUEST_CHANGE_ADDRESS = 2
private const val REQUEST_CHANGE_MOBILE_NUMBER = 3
private const val REQUEST_CHANGE_REFERENCE_ACCOUNT = 4
private const val REQUEST_CHANGE_TAX_ID = 5
private const val REQUEST_CHANGE_EMAIL = 6
private const val REQUEST_CHANGE_FSA = 7
private const val REQUEST_TRACKING_CONFIG = 8

/**
 * Boolean extra read from the tracking-config result; when it is absent, the result counts as
 * tracking enabled.
 */
private const val EXTRA_BOOLEAN_TRACKING_CONFIG_DISABLED = "extra.boolean.trackingConfigDisabled"

/**
 * The layout resource is passed to BaseActivity, so onCreate can look up views right after
 * super.onCreate.
 */
class SettingsActivity : BaseActivity(R.layout.activity_settings) {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first access only, which happens in the email fallback of openEmailWithFallback.
     */
    private val clipboardManager: ClipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * Typed as the contract but built as SettingsViewModel by the injected factory; viewModels is
     * lazy, so the factory is first read when viewModel is first used, not when the activity is
     * constructed.
     */
    private val viewModel: SettingsViewModelContract by viewModels<SettingsViewModel> { viewModelFactory }

    @Inject
    lateinit var customerSupportNavigator: CustomerSupportNavigator

    @Inject
    lateinit var customerSupportMenuItem: CustomerSupportMenuItem

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    @Inject
    lateinit var simpleTrackingManager: SimpleTrackingManager

    /**
     * Screen name handed to BaseActivity for tracking this screen.
     */
    override val trackingScreenName: String = "settings_main"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, because the views exist only once the base class has set the
        // layout.
        setupToolbar(findViewById<TRAppBarProgress>(R.id.app_bar).toolbar)

        // The app bar shadow appears once the content has scrolled 30 pixels or more, e.g. scrollY
        // 29 shows no shadow and 30 shows it.
        findViewById<NestedScrollView>(R.id.scrollContent).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int -> findViewById<TRAppBarProgress>(R.id.app_bar).showShadow = scrollY >= 30 }
        )
        // A pull to refresh reloads everything; the spinner is stopped later by the
        // hideSwipeRefreshProgress observer, not here.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { viewModel.input.loadData() }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.blue)

        registerClickListener()
        findViewById<TextView>(R.id.textVersion).text = "1.1.5467"

        // Setup biometrics interface
        if (viewModel.output.supportsBiometricAuth()) {
            // The authenticator is set up only when the model reports biometric support; otherwise
            // the biometrics wrapper keeps its layout visibility and handleBiometricResult never
            // runs.
            biometricAuthenticator.init(this, this::handleBiometricResult)
            setupBiometricOptions()
        }
    }

    /**
     * Reveals the biometrics row and fills its headline and description from the one method name,
     * so the two texts always match.
     */
    private fun setupBiometricOptions() {
        findViewById<ConstraintLayout>(R.id.wrapperBiometrics).visibility = View.VISIBLE
        val biometricsMethodName =
            getString(R.string.settings_security_biometrics_method_biometrics)
        val biometricsText = findViewById<LabeledTextView>(R.id.textBiometrics)
        biometricsText.headlineText = biometricsMethodName
        biometricsText.contentText = getString(
                R.string.settings_security_biometrics_desc,
                biometricsMethodName
            )

        // The switch starts from the stored setting, a click only tells the model to toggle, and
        // disableUserSwitching undoes the visual flip, so the switch moves only when
        // biometricSwitchState arrives.
        val switch = findViewById<SwitchMaterial>(R.id.switchBiometrics)
        switch.isChecked = viewModel.output.biometricsEnabled()
        switch.setOnClickListener { viewModel.input.toggleBiometricEnabled() }
        switch.disableUserSwitching()
    }

    /**
     * Success tells the model authentication passed; an unrecoverable error shows a dialog unless
     * the user cancelled, and any other result is ignored.
     */
    private fun handleBiometricResult(result: BiometricAuthenticationResult) {
        if (result == BiometricAuthenticationResult.Success) {
            viewModel.input.biometricAuthenticated()
        } else if (result is BiometricAuthenticationResult.UnrecoverableError) {
            // A user cancel is skipped so that dismissing the prompt does not raise an error
            // dialog.
            if (result.errorType != ErrorType.UserCancel) {
                infoDialog = this.createBiometricAuthenticationErrorDialog(result.message)
            }
        }
    }

    /**
     * After the base setup, the action bar title is switched on so the toolbar shows it.
     */
    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    /**
     * The support item builds the menu; returning true keeps the menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        customerSupportMenuItem.onCreateOptionsMenu(
            menu,
            menuInflater,
            this
        )
        return true
    }

    /**
     * Only RESULT_OK results count; a cancelled or failed child screen shows no toast and does not
     * reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each known request code maps to one toast; an OK result with an unknown code shows no
        // toast but still triggers the reload below.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CHANGE_PIN ->
                    showToast(R.string.notifications_pin_change_success)
                REQUEST_CHANGE_ADDRESS ->
                    showToast(R.string.notifications_address_change_success)
                REQUEST_CHANGE_MOBILE_NUMBER ->
                    showToast(R.string.notifications_mobile_number_change_success)
                REQUEST_CHANGE_REFERENCE_ACCOUNT ->
                    showToast(R.string.notifications_ref_account_change_success)
                REQUEST_CHANGE_TAX_ID ->
                    showToast(R.string.notifications_tax_id_change_success)
                REQUEST_CHANGE_EMAIL ->
                    showToast(R.string.notifications_email_change_success)
                REQUEST_CHANGE_FSA ->
                    showToast(R.string.notifications_fsa_change_success)
                REQUEST_TRACKING_CONFIG -> {
                    // A null intent or missing extra gives false, so, for example, an OK result
                    // with no data shows the tracking enabled toast.
                    val trackingConfigDisabled =
                        data?.getBooleanExtra(EXTRA_BOOLEAN_TRACKING_CONFIG_DISABLED, false) ?: false

                    if (trackingConfigDisabled) {
                        showToast(getString(R.string.notifications_tracking_config_disabled))
                    } else {
                        showToast(getString(R.string.notifications_tracking_config_enabled))
                    }
                }
            }
            // Every OK result reloads all settings so the fields show what the child screen
            // changed.
            requestDataRefresh()
        }
    }

    // Reloads all settings data
    private fun requestDataRefresh() {
        // Same call the pull to refresh uses, so both paths load identical data.
        viewModel.input.loadData()
    }

    /**
     * Any running biometric prompt is cancelled before the activity leaves the foreground, ahead
     * of the base class pause.
     */
    override fun onPause() {
        biometricAuthenticator.cancel()
        super.onPause()
    }

    /**
     * The base subscriptions come first; the observers here then split into screen state, data
     * fields and change flows.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        observe(viewModel.output.progressBarIsVisible()) {
            findViewById<TRAppBarProgress>(R.id.app_bar).setShowingLoading(it)
        }

        observe(viewModel.output.hideSwipeRefreshProgress()) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        }

        // Each error type from the model becomes a dialog built by the shared creator and stored
        // in infoDialog.
        observe(viewModel.output.showErrorDialog()) { errorDialogType ->
            infoDialog = errorDialogCreator.create(
                    errorDialogType,
                    this
                )
        }

        observe(viewModel.output.showEmailPicker()) { email ->
            openEmailWithFallback(email)
        }

        observe(viewModel.output.showDocumentCenter()) {
            startActivity(
                Intent(
                    this,
                    DocumentCenterActivity::class.java
                )
            )
        }

        observe(viewModel.output.showImprint()) {
            openWebsite(it.resolve(resources))
        }

        observe(viewModel.output.showContactUs()) {
            customerSupportNavigator.open(this)
        }

        observe(viewModel.output.showSecureSettingsInfo()) {
            infoDialog = createSecureSettingsDialog()
        }

        observe(viewModel.output.openSecuritySettings()) {
            openBiometricsSettings()
        }

        observe(viewModel.output.showCashAccountScreen()) {
            CashAccountActivity.start(this, it)
        }

        observe(viewModel.output.showOtherServicesScreen()) {
            startActivity(Intent(this, OtherServicesActivity::class.java))
        }

        // Started for a result so the disabled or enabled toast can be picked from the returned
        // extra.
        observe(viewModel.output.showAnalyticsConfigScreen()) {
            startActivityForResult(Intent(this, TrackingConfigActivity::class.java), REQUEST_TRACKING_CONFIG)
        }

        observe(viewModel.output.showTaxIdMissingInfo()) {
            infoDialog = createTaxIdMissingDialog()
        }

        // The checked listener is removed first so setting the new state is not reverted, then the
        // reverting listener is added back to keep user taps ineffective.
        observe(viewModel.output.biometricSwitchState()) {
            findViewById<SwitchMaterial>(R.id.switchBiometrics).setOnCheckedChangeListener(null)
            findViewById<SwitchMaterial>(R.id.switchBiometrics).isChecked = it
            findViewById<SwitchMaterial>(R.id.switchBiometrics).disableUserSwitching()
        }

        // The model decides when a prompt is needed; its outcome returns through
        // handleBiometricResult.
        observe(viewModel.output.triggerBiometricAuthentication()) {
            biometricAuthenticator.authenticate(resources)
        }

        // Shows a toast confirming the new biometric state, using the same method name as the row
        // headline.
        observe(viewModel.output.biometricStateChange()) { enabled ->
            val biometricsName = getString(R.string.settings_security_biometrics_method_biometrics)
            val enabledMessage = if (enabled) {
                getString(R.string.settings_security_biometrics_enabled_fmt, biometricsName)
            } else {
                getString(R.string.settings_security_biometrics_disabled_fmt, biometricsName)
            }
            showToast(enabledMessage)
        }

        observe(viewModel.output.showAddressChangeNotPossible()) {
            infoDialog = createAddressChangeNotPossible(it)
        }

        // Hides the tax overview row completely (GONE) when the model emits false, so it takes no
        // layout space.
        observe(viewModel.output.showTaxOverview()) {
            findViewById<LabeledTextView>(R.id.textTaxOverview).visibility =
                if (it) View.VISIBLE else View.GONE
        }

        // The model emits a referral model only when the referral entry applies; the plain invite
        // row stays otherwise.
        observe(viewModel.output.showInviteReferral(), this::displayInviteReferral)

        registerDataObservables()
        registerChangesProcesses()
    }

    /**
     * Swaps the plain invite row for the referral row, whose click opens a bottom sheet and tracks
     * the entry from settings.
     */
    private fun displayInviteReferral(referralUiModel: ReferralUiModel) {
        findViewById<LabeledTextView>(R.id.textInviteReferralLabel)
            .apply {
                setOnClickListener {
                    ReferralBottomSheetDialogFragment.newInstance(referralUiModel)
                        .show(supportFragmentManager, ReferralBottomSheetDialogFragment.TAG)
                    simpleTrackingManager.track(SimpleTrackingEvents.Referral.Entry.settings)
                }
                visibility = View.VISIBLE
            }
        // Hidden so the plain invite row and the referral row are never shown together.
        findViewById<LabeledTextView>(R.id.textInviteLabel).visibility = View.GONE
    }

    /**
     * Each observer copies one profile or account value into its row, formatting IBANs, tax IDs
     * and dates on the way.
     */
    private fun registerDataObservables() {
        observe(viewModel.output.fullname()) {
            findViewById<LabeledTextView>(R.id.textFullName).contentText = it
        }

        observe(viewModel.output.mobileNumber()) {
            findViewById<LabeledTextView>(R.id.textMobileNumber).contentText = it
        }

        observe(viewModel.output.email()) {
            findViewById<LabeledTextView>(R.id.textEmail).contentText = it
        }

        // Only an unverified email (false) adds the info text and shows it; a true value leaves
        // the row unchanged.
        observe(viewModel.output.emailVerificationInfo()) {
            with(findViewById<LabeledTextView>(R.id.textEmail)) {
                if (!it) {
                    infoText = getString(R.string.settings_account_email_info)
                    toggleAdditionalInfoVisibility(true)
                }
            }
        }

        observe(viewModel.output.address()) {
            findViewById<LabeledTextView>(R.id.textAddress).contentText = it
        }

        observe(viewModel.output.birthdate()) {
            findViewById<LabeledTextView>(R.id.textBirthdate).contentText = it.toDate().toFullDate()
        }

        observe(viewModel.output.birthplace()) {
            findViewById<LabeledTextView>(R.id.textBirthplace).contentText = it
        }

        observe(viewModel.output.citizenships()) {
            findViewById<LabeledTextView>(R.id.textNationality).contentText = it
        }

        observe(viewModel.output.referenceAccount()) {
            findViewById<TextView>(R.id.textBankAccountContent).text = it.asFormattedIban()
        }

        // Picasso loads the bank icon from the emitted URL straight into the bank account image.
        observe(viewModel.output.referenceAccountIconUrl()) {
            Picasso.get().load(it).into(findViewById<ImageView>(R.id.iconBankAccount))
        }

        observe(viewModel.output.cashAccount()) {
            findViewById<TextView>(R.id.textCashAccountContent).text = it.asFormattedIban()
        }

        observe(viewModel.output.securitiesAccountNumber()) {
            findViewById<TextView>(R.id.textSecuritiesAccountContent).text = it.asFormattedTaxId()
        }

        observe(viewModel.output.showTaxExemption()) {
            findViewById<LabeledTextView>(R.id.textTaxExempt).visibility =
                if (it) View.VISIBLE else View.GONE
        }

        observe(viewModel.output.taxExemptionOrder(), this::updateTaxExemption)

        // The when is exhaustive over the three badge states, so adding a state to FsaBadgeStatus
        // requires a branch here.
        observe(viewModel.output.taxExemptionStatus()) {
            val tag: LabeledTextView.Tag = when (it) {
                SettingsViewModelContract.FsaBadgeStatus.NONE -> LabeledTextView.Tag.None
                SettingsViewModelContract.FsaBadgeStatus.ERROR -> LabeledTextView.Tag.Error(getString(R.string.udm_syncstatus_failed))
                SettingsViewModelContract.FsaBadgeStatus.PENDING -> LabeledTextView.Tag.Informative(getString(R.string.udm_syncstatus_pending))
            }
            findViewById<LabeledTextView>(R.id.textTaxExempt).setTag(tag)
        }

        // The tax ID arrives as an optional; an empty one becomes null and is passed to
        // orPlaceholder with the none text.
        observe(viewModel.output.taxResidencyTaxId()) { taxId ->
            findViewById<LabeledTextView>(R.id.textTaxNumber).apply {
                contentText = taxId.toNullable()?.asFormattedTaxId()
                        .orPlaceholder(getString(R.string.settings_financial_tax_num_none_desc))
            }
        }

        // Takes the residencies text, or the none description through takeIfNotEmpty.
        observe(viewModel.output.taxResidencies()) {
            findViewById<LabeledTextView>(R.id.textTaxResidencies).apply {
                contentText = it.takeIfNotEmpty(getString(R.string.settings_financial_other_tax_res_desc_none))
            }
        }
    }

    /**
     * An empty Optional shows the none description; the fallback string is resolved even when a
     * value is present.
     */
    private fun updateTaxExemption(taxExemptionOrder: Optional<String>) {
        findViewById<LabeledTextView>(R.id.textTaxExempt).apply {
            contentText = taxExemptionOrder.orElse(getString(R.string.settings_financial_tax_exempt_desc_none))
        }
    }

    /**
     * Each observer starts the matching change screen with the data the model emits; those started
     * for a result end in onActivityResult.
     */
    private fun registerChangesProcesses() {
        observe(viewModel.output.startChangePinProcess()) {
            startActivityForResult(Intent(this, ChangePinActivity::class.java), REQUEST_CHANGE_PIN)
        }

        // The emitted value is destructured into the current email and its verified flag for the
        // change screen.
        observe(viewModel.output.startChangeEmailProcess()) { (currentEmail, isVerified) ->
            startActivityForResult(
                Intent(this, ChangeEmailActivity::class.java).changeEmailIntentExtras(
                    currentEmail,
                    isVerified
                ),
                REQUEST_CHANGE_EMAIL
            )
        }

        observe(viewModel.output.startChangeTaxExemptionProcess()) {
            startActivityForResult(
                Intent(this, TaxExemptionActivity::class.java)
                    .taxExemptionIntentExtras(it),
                REQUEST_CHANGE_FSA
            )
        }

        observe(viewModel.output.startChangeTaxResidenciesProcess()) {
            startActivity(Intent(this, ChangeTaxResidenciesActivity::class.java))
        }

        observe(viewModel.output.startLogout()) {
            appNavigator.logoutAndBackToRegistration(this)
        }

        observe(viewModel.output.startChangeMobileNumberProcess()) { phoneNumber ->
            startActivityForResult(
                Intent(this, ChangeMobileNumberActivity::class.java).changeMobileNumberIntentExtras(
                    phoneNumber
                ),
                REQUEST_CHANGE_MOBILE_NUMBER
            )
        }

        // The launch call receives the request code, so its OK result reaches the address branch
        // of onActivityResult.
        observe(viewModel.output.startChangeAddressProcess()) { address ->
            ChangeManualAddressActivity.launch(
                address.street, address.houseNo,
                address.zip, address.city, REQUEST_CHANGE_ADDRESS, this
            )
        }

        // Destructures the two account IDs the model emits and passes them to the reference
        // account screen.
        observe(viewModel.output.startChangeReferenceAccountProcess()) { (primaryId, secondaryId) ->
            startActivityForResult(
                Intent(this, ChangeReferenceAccountActivity::class.java).changeReferenceAccountIntentExtras(
                    primaryId, secondaryId
                ),
                REQUEST_CHANGE_REFERENCE_ACCOUNT
            )
        }

        observe(viewModel.output.startAddTaxIdProcess()) {
            startActivityForResult(Intent(this, TaxIdActivity::class.java), REQUEST_CHANGE_TAX_ID)
        }

        observe(viewModel.output.startShowCurrentTaxId()) {
            startActivity(
                Intent(
                    this,
                    CurrentTaxIdActivity::class.java
                ).currentTaxIdIntentExtras(it)
            )
        }

        observe(viewModel.output.showInviteFriends()) {
            openMessengerPicker(
                getString(R.string.invite_friends_share_text),
                getString(R.string.settings_service_invite_title)
            )
        }

        // The emitted value goes into the overview intent's extras unchanged.
        observe(viewModel.output.openTaxOverview()) {
            startActivity(
                Intent(this, TaxOverviewActivity::class.java)
                    .taxOverviewIntentExtras(it)
            )
        }

        // The appearance label is a resource reference resolved against the current resources.
        observe(viewModel.output.selectedAppearanceType()) {
            findViewById<LabeledTextView>(R.id.textAppearance).contentText = it.resolve(resources)
        }
    }

    // UI Interactions and layout configurations

    private fun registerClickListener() {
        // Most rows report their click to the model, which then decides what to open; help center,
        // securities transfer and appearance open their targets directly.
        findViewById<LabeledTextView>(R.id.textPin)
            .setOnClickListener { viewModel.input.changePinClicked() }
        findViewById<LabeledTextView>(R.id.textSupportEmail).setOnClickListener {
            viewModel.input.sendSupportEmail(getString(R.string.settings_service_email_address))
        }
        findViewById<LabeledTextView>(R.id.textHelpCenter).setOnClickListener {
            openWebsite(
                getString(R.string.help_center_url)
            )
        }
        findViewById<LabeledTextView>(R.id.textContactUs)
            .setOnClickListener { viewModel.input.contactUsClicked() }
        findViewById<LabeledTextView>(R.id.textDocumentCenter)
            .setOnClickListener { viewModel.input.documentCenterClicked() }
        findViewById<LabeledTextView>(R.id.textImprint)
            .setOnClickListener { viewModel.input.imprintClicked() }
        findViewById<Button>(R.id.buttonLogout)
            .setOnClickListener { viewModel.input.logout() }
        findViewById<LabeledTextView>(R.id.textEmail)
            .setOnClickListener { viewModel.input.changeEmailClicked() }
        findViewById<LabeledTextView>(R.id.textTaxResidencies)
            .setOnClickListener { viewModel.input.changeTaxResidenciesClicked() }
        findViewById<LabeledTextView>(R.id.textMobileNumber)
            .setOnClickListener { viewModel.input.changeMobileNumberClicked() }
        findViewById<LabeledTextView>(R.id.textAddress)
            .setOnClickListener { viewModel.input.changeAddressClicked() }
        findViewById<ConstraintLayout>(R.id.wrapperBankAccount)
            .setOnClickListener { viewModel.input.changeReferenceAccountClicked() }
        findViewById<LabeledTextView>(R.id.textInviteLabel)
            .setOnClickListener { viewModel.input.inviteFriendsClicked() }
        findViewById<LabeledTextView>(R.id.textSecuritiesTransfer)
            .setOnClickListener { startActivity(Intent(this, SecuritiesTransferOverviewActivity::class.java)) }
        findViewById<ConstraintLayout>(R.id.wrapperCashAccount)
            .setOnClickListener { viewModel.input.cashAccountClicked() }
        findViewById<LabeledTextView>(R.id.textTaxOverview)
            .setOnClickListener { viewModel.input.openTaxOverviewClicked() }
        findViewById<LabeledTextView>(R.id.textTaxNumber)
            .setOnClickListener { viewModel.input.changeTaxIdClicked() }
        findViewById<LabeledTextView>(R.id.textTaxExempt)
            .setOnClickListener { viewModel.input.changeTaxExemption() }
        findViewById<LabeledTextView>(R.id.textOtherServices)
            .setOnClickListener { viewModel.input.otherServicesClicked() }
        findViewById<LabeledTextView>(R.id.textAnalytics)
            .setOnClickListener { viewModel.input.analyticsConfigClicked() }
        findViewById<LabeledTextView>(R.id.textAppearance)
            .setOnClickListener { AppearanceActivity.start(this) }
    }

    /**
     * Builds a fixed dialog whose positive button goes into the tax ID flow, which is the same
     * call a tax number row click makes.
     */
    private fun createTaxIdMissingDialog(): Dialog {
        return Dialog(this, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            // The title feature is dropped before setContentView, because Android only accepts
            // window features before content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(getString(R.string.settings_financial_tax_exempt_tin_miss_alert_title))
            description(getString(R.string.settings_financial_tax_exempt_tin_miss_alert_msg))
            positiveButton(getString(R.string.settings_financial_tax_exempt_tin_miss_alert_action_enter_tin)) {
                viewModel.input.changeTaxIdClicked()
                it.dismiss()
            }
            negativeButton(getString(R.string.cancel_button_title)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)

            // Dialog takes 90% of the screen width
            val metrics = DisplayMetrics()
            // Reads the window width, via window metrics on Android R and later and display
            // metrics before that, to size the dialog.
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // For example, a width of 1080 pixels gives a dialog 972 pixels wide after the 0.9
            // factor below.
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                windowManager.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
            findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
            // Sets the layout after content is in place; the height wraps the content, and a long
            // description scrolls inside its text view.
            window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Same layout and sizing as the tax ID dialog, but its positive button asks the model to open
     * the security settings.
     */
    private fun createSecureSettingsDialog(): Dialog {
        return Dialog(this, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(getString(R.string.biometrics_not_enrolled_alert_title))
            description(getString(R.string.biometrics_not_enrolled_alert_msg))
            positiveButton(getString(R.string.biometrics_fingerprint_not_enrolled_alert_positive_button)) {
                viewModel.input.openSecuritySettingsClicked()
                it.dismiss()
            }
            negativeButton(getString(R.string.cancel_button_title)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)

            // Dialog takes 90% of the screen width
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                windowManager.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
            findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
            window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The positive button opens a documents page picked by region, and the neutral button opens
     * the contact form; neither of them dismisses the dialog.
     */
    private fun createAddressChangeNotPossible(jurisdiction: Jurisdiction): Dialog {
        return Dialog(this, CoreR.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(CoreR.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_info)
            headline(getString(R.string.address_change_non_german_dialog_title))
            description(getString(R.string.address_change_non_german_dialog_body))
            // The qualified this calls the activity's openWebsite and getString, not the dialog's.
            positiveButton(getString(R.string.address_change_non_german_dialog_documents_btn)) {
                this@SettingsActivity.openWebsite(
                    this@SettingsActivity.getString(
                        when (jurisdiction.region) {
                            // Only AT has its own URL; DE and every other region share the default
                            // one.
                            Region.DE -> R.string.address_verification_document_types_subheader_url
                            Region.AT -> R.string.address_verification_document_types_subheader_url_at
                            else -> R.string.address_verification_document_types_subheader_url
                        }
                    )
                )
            }
            // Opens the customer support contact form with the values 0 and "address_change".
            neutralButton(getString(R.string.address_change_non_german_dialog_cs_btn)) {
                customerSupportNavigator.openContactForm(
                    this@SettingsActivity,
                    0,
                    "address_change"
                )
            }
            negativeButton(getString(R.string.cancel_button_title)) { it.dismiss() }

            // Dialog takes 90% of the screen width
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                windowManager.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
            findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
            window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Shortcut that resolves a string resource and shows it with the shared toast extension.
     */
    private fun showToast(toastStringId: Int) {
        showToast(getString(toastStringId))
    }

    /**
     * Both formatters delegate to StringValueFormatter; the tax ID format is also used for the
     * securities account number.
     */
    private fun String.asFormattedTaxId(): String =
        StringValueFormatter.format(this, StringValueFormatter.FormatType.TaxId)

    private fun String.asFormattedIban(): String =
        StringValueFormatter.format(this, StringValueFormatter.FormatType.Iban)

    /**
     * Each checked change is immediately flipped back, so a tap never changes the switch; the real
     * state comes from biometricSwitchState.
     */
    private fun SwitchMaterial.disableUserSwitching() {
        setOnCheckedChangeListener { view, isChecked -> (view as SwitchMaterial).isChecked = !isChecked }
    }

    /**
     * If no email client is offered, the support address resource, not the email argument, is
     * copied to the clipboard and a toast confirms the copy.
     */
    private fun openEmailWithFallback(email: String) {
        openEmailClientPicker(email, fallback = {
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(getString(R.string.settings_email_clipboard_description), getString(R.string.settings_service_email_address))
            )
            showToast(getString(R.string.email_copied_notification))
        })
    }
}
