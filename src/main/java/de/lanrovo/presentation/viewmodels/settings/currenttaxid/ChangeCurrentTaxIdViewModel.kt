/*
 * Holds a tax ID string in memory: setTaxId stores it, and taxId() emits whatever value is stored
 * at the moment it is called.
 */
package de.lanrovo.presentation.viewmodels.settings.currenttaxid

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class ChangeCurrentTaxIdViewModel @Inject constructor() : ViewModel(),
    CurrentTaxIdViewModelContract,
    CurrentTaxIdViewModelContract.Input,
    CurrentTaxIdViewModelContract.Output {

    override fun getInput(): CurrentTaxIdViewModelContract.Input = this
    override fun getOutput(): CurrentTaxIdViewModelContract.Output = this

    private var taxId: String = ""

    override fun setTaxId(taxId: String) {
        this.taxId = taxId
    }

    /**
     * Observable.just captures the current value at call time and then completes, so setTaxId
     * calls made later never reach that observable.
     */
    override fun taxId(): Observable<String> = Observable.just(taxId)
}
