/*
 * Fills a map from view model class to provider; a ViewModel factory reads that map to build the
 * flow's screens by class. The module also binds KycDataCache to KycDataMemoryCache. Every entry
 * binds an Impl class under its own class as the key.
 */
package de.lanrovo.kyc.fourthline.v2.impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.kyc.fourthline.v2.impl.data.KycDataCache
import de.lanrovo.kyc.fourthline.v2.impl.data.KycDataMemoryCache
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.DocumentFlowViewModelImpl
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo.DocumentInfoCollectionViewModelImpl
import de.lanrovo.kyc.fourthline.v2.impl.presentation.mifidcollection.MifidCollectionViewModelImpl
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionViewModelImpl

/**
 * The view models of the Fourthline flow's screens, for the DaggerViewModelFactory of the component.
 */
@Module
abstract class KycFourthlineViewModelModule {

    /**
     * The key is the Impl class itself, so a lookup for DocumentSelectionViewModelImpl finds this
     * entry and a lookup by the interface does not.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DocumentSelectionViewModelImpl::class)
    abstract fun bindDocumentSelectionViewModel(viewModel: DocumentSelectionViewModelImpl): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DocumentFlowViewModelImpl::class)
    abstract fun bindDocumentFlowViewModel(viewModel: DocumentFlowViewModelImpl): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DocumentInfoCollectionViewModelImpl::class)
    abstract fun bindDocumentInfoCollectionViewModel(viewModel: DocumentInfoCollectionViewModelImpl): ViewModel

    /**
     * The MiFID screen's view model joins the same map under MifidCollectionViewModelImpl.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MifidCollectionViewModelImpl::class)
    abstract fun bindMifidCollectionViewModel(viewModel: MifidCollectionViewModelImpl): ViewModel

    @Binds
    abstract fun bindKycDataCache(cache: KycDataMemoryCache): KycDataCache
}
