package de.lanrovo.app.ui.settings.documentcenter.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.settings.documentcenter.controllers.DocumentCenterController
import de.lanrovo.presentation.viewmodels.settings.documentcenter.DocumentCenterViewModel

class DocumentCenterModule {

    /**
     * Returns a new controller on each call.
     */
    fun provideDocumentCenterController(): DocumentCenterController =
        DocumentCenterController()

    /**
     * Exposes the document center view model under its ViewModel supertype.
     */
    fun bindViewModel(viewModel: DocumentCenterViewModel): ViewModel = viewModel
}
