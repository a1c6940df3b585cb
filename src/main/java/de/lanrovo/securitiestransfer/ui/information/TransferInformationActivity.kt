package de.lanrovo.securitiestransfer.ui.information

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.securitiestransfer.R
import de.lanrovo.securitiestransfer.presentation.TransferInformationViewModel
import de.lanrovo.securitiestransfer.presentation.TransferInformationViewModelContract
import de.lanrovo.ui.components.DataTitleDetailView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class TransferInformationActivity : BaseActivity(R.layout.activity_transfer_information) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The instance comes from the injected factory, which must be set before the first access.
     */
    val viewModel: TransferInformationViewModelContract by viewModels<TransferInformationViewModel> {
        viewModelFactory
    }

    override val trackingScreenName = TransferInformationActivity::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar)
        // Runs after setupToolbar, because supportActionBar is null until then and the title flag
        // would be skipped.
        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Goes through the base class's disposables; observeOn makes setDetailText run on the main
     * thread whichever thread emits.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()
        (viewModel.output.securityAccountNumber
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = {
                        findViewById<DataTitleDetailView>(R.id.sec_acc_no_detail).setDetailText(it)
                    }
                )).addToDisposables()
    }
}
