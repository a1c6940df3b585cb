package de.lanrovo.phonenumberinput.presentation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.base.BaseViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * What the phone number screen shows: the country with its calling code, the number typed, and
 * whether it is a mobile number that can be submitted.
 */
data class PhoneNumberInputUiModel(
    val region: Region,
    val callingCode: Int,
    val phoneNumber: String,
    val valid: Boolean,
    val submitting: Boolean = false,
    val failed: Boolean = false,
)

interface PhoneNumberInputContract {
    interface Input {
        fun onPhoneNumberFieldTextChanged(text: String)
        fun onSubmitButtonClicked()
        fun onAdditionalButtonClick()
        fun onRegionSelected(region: Region)
    }

    interface Output {
        val uiModel: Observable<PhoneNumberInputUiModel>
    }
}

/**
 * A phone number screen: the number is checked as it is typed and submitted in E.164 form; each
 * screen submits it its own way.
 */
abstract class PhoneNumberInputViewModel(
    private val phoneNumberUtil: PhoneNumberUtil,
) : BaseViewModel(), PhoneNumberInputContract.Input, PhoneNumberInputContract.Output {

    val input: PhoneNumberInputContract.Input = this
    val output: PhoneNumberInputContract.Output = this

    private val state = BehaviorSubject.create<PhoneNumberInputUiModel>()

    override val uiModel: Observable<PhoneNumberInputUiModel> = state

    /**
     * Sends the number; it completes when the screen may move on.
     */
    protected abstract fun submit(e164PhoneNumber: String): Completable

    /**
     * Starts the screen with [region] and [phoneNumber], once.
     */
    fun start(region: Region, phoneNumber: String) {
        if (!state.hasValue()) state.onNext(model(region, phoneNumber))
    }

    private fun model(region: Region, number: String) = PhoneNumberInputUiModel(
        region = region,
        callingCode = phoneNumberUtil.getCountryCodeForRegion(region.rawValue),
        phoneNumber = number,
        valid = e164(region, number) != null,
    )

    /**
     * The number in E.164 form when it is a valid mobile number of [region], else null.
     */
    internal fun e164(region: Region, number: String): String? = try {
        val parsed = phoneNumberUtil.parse(number, region.rawValue)
        val type = phoneNumberUtil.getNumberType(parsed)
        parsed.takeIf {
            phoneNumberUtil.isValidNumberForRegion(it, region.rawValue) &&
                (type == PhoneNumberUtil.PhoneNumberType.MOBILE || type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE)
        }?.let { phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
    } catch (e: NumberParseException) {
        null
    }

    override fun onPhoneNumberFieldTextChanged(text: String) {
        val now = state.value ?: return
        state.onNext(model(now.region, text))
    }

    override fun onRegionSelected(region: Region) {
        val now = state.value ?: return
        state.onNext(model(region, now.phoneNumber))
    }

    override fun onSubmitButtonClicked() {
        val now = state.value ?: return
        val number = e164(now.region, now.phoneNumber) ?: return
        if (now.submitting) return
        state.onNext(now.copy(submitting = true, failed = false))
        submit(number).observe(
            { state.onNext(state.value!!.copy(submitting = false)) },
            { state.onNext(state.value!!.copy(submitting = false, failed = true)) },
        )
    }

    override fun onAdditionalButtonClick() {}
}
