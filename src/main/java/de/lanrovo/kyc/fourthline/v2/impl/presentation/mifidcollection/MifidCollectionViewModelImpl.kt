/*
 * Validates a trimmed identifier against a per-country regular expression, which is loaded once
 * from the citizenships list, and then submits it. start must run before submit, which does
 * nothing without a country. The subjects carry validity, failure and a one-shot success to
 * whoever observes output.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.mifidcollection

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.kyc.fourthline.v2.impl.api.FourthlineMifidApi
import de.lanrovo.kyc.fourthline.v2.impl.api.mifid.MifidApiModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class MifidCollectionViewModelImpl @Inject constructor(
    private val mifidApi: FourthlineMifidApi,
) : ViewModel(), MifidCollectionViewModel, MifidCollectionViewModel.Input, MifidCollectionViewModel.Output {

    override val input: MifidCollectionViewModel.Input get() = this
    override val output: MifidCollectionViewModel.Output get() = this

    override val isValid = BehaviorSubject.createDefault(false)
    override val failed = BehaviorSubject.createDefault(false)
    override val submitted = PublishSubject.create<Consumable<Unit>>()

    private val disposables = CompositeDisposable()
    private var country: Region? = null

    /** The form of the country's identifier: null until the patterns are loaded, any text where none is given. */
    private var pattern: Regex? = null
    private var mifid = ""

    override fun start(issueCountry: Region) {
        // Only the first start counts; later calls keep the first country and its loaded pattern.
        if (country != null) return
        country = issueCountry
        disposables.add(
            mifidApi.citizenships().subscribe({ citizenships ->
                val given = citizenships.firstOrNull { Region.fromCountryCode(it.countryCode) == issueCountry }
                // Without a matching entry or pattern, .+ accepts any non-empty text. matches
                // tests the whole string, so a pattern is never satisfied by a mere substring.
                pattern = Regex(given?.validationPattern ?: ".+")
                validate()
            }, { failed.onNext(true) })
        )
    }

    override fun onMifidChange(mifid: String) {
        // Trimming turns input of only spaces into an empty string, which fails even the .+
        // default.
        this.mifid = mifid.trim()
        validate()
    }

    override fun submit() {
        val issueCountry = country ?: return
        // Clears an earlier failure before the new request, so the error goes away while the
        // request runs.
        failed.onNext(false)
        disposables.add(
            mifidApi.submit(MifidApiModel(mifid, issueCountry.rawValue, documentType = null))
                .subscribe({ submitted.onNext(Consumable(Unit)) }, { failed.onNext(true) })
        )
    }

    private fun validate() {
        // False until the patterns have arrived, whatever the text.
        isValid.onNext(pattern?.matches(mifid) ?: false)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
