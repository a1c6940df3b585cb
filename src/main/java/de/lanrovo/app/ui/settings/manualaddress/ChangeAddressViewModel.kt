/*
 * Turns the user's jurisdiction into the country data the address screen displays. The
 * jurisdiction's region goes into one BehaviorSubject. From there it is mapped into three further
 * subjects: country name, flag URL, and whether the street number comes first. Because they are
 * BehaviorSubjects, a view that subscribes later still receives the latest value.
 */
package de.lanrovo.app.ui.settings.manualaddress

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ChangeAddressViewModel(
    private val flagUrl: GetFlagUrl,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : BaseViewModel(), ChangeAddressViewModelContract, ChangeAddressViewModelContract.Output {

    override fun getOutput(): ChangeAddressViewModelContract.Output = this

    private val countryNameOutput = BehaviorSubject.create<String>()
    private val countryFlagOutput = BehaviorSubject.create<String>()
    private val showStreetNumberFirstOutput = BehaviorSubject.create<Boolean>()

    init {
        // A single shared region subject fans the jurisdiction result out to all three outputs.
        val regionOutput = BehaviorSubject.create<Region>()

        jurisdictionGetterUseCase.jurisdiction()
            .map(Jurisdiction::region)
            .bind(subject = regionOutput)

        regionOutput
            .map { it.countryName() }
            .bind(subject = countryNameOutput)

        regionOutput
            .map { flagUrl(it) }
            .bind(subject = countryFlagOutput)

        // This is true only for Region.FR; every other region keeps the default field order.
        regionOutput
            .map { it == Region.FR }
            .bind(subject = showStreetNumberFirstOutput)
    }

    override fun flagUrl(): Observable<String> = countryFlagOutput

    override fun countryName(): Observable<String> = countryNameOutput

    override fun showStreetNumberFirst(): Observable<Boolean> = showStreetNumberFirstOutput
}
