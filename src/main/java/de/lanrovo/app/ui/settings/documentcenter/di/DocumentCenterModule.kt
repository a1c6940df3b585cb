/*
 * Dagger bindings for the document-center screen. It supplies an unscoped DocumentCenterController
 * for each injection and puts DocumentCenterViewModel into the ViewModel map under its own class
 * key.
 */
package de.lanrovo.app.ui.settings.documentcenter.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.settings.documentcenter.controllers.DocumentCenterController
import de.lanrovo.presentation.viewmodels.settings.documentcenter.DocumentCenterViewModel
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class DocumentCenterModule {

    @Provides
    fun provideDocumentCenterController(): DocumentCenterController =
        DocumentCenterController()

    @Provides
    @IntoMap
    @ViewModelKey(DocumentCenterViewModel::class)
    fun bindViewModel(viewModel: DocumentCenterViewModel): ViewModel = viewModel
}
