/*
 * Writes three dependencies into a DocumentCenterActivity: its list controller, its view model
 * factory and its error dialog creator, with one static method per field.
 */
package de.lanrovo.app.ui.settings.documentcenter;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.settings.documentcenter.controllers.DocumentCenterController;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class DocumentCenterActivity_MembersInjector {
    /**
     * Each method only assigns one field and none depends on another, so the three can be called
     * in any order; a null argument is stored as is.
     */
    @InjectedFieldSignature("de.lanrovo.app.ui.settings.documentcenter.DocumentCenterActivity.documentCenterController")
    public static void injectDocumentCenterController(DocumentCenterActivity instance,
            DocumentCenterController documentCenterController) {
        instance.documentCenterController = documentCenterController;
    }

    @InjectedFieldSignature("de.lanrovo.app.ui.settings.documentcenter.DocumentCenterActivity.viewModelFactory")
    public static void injectViewModelFactory(DocumentCenterActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("de.lanrovo.app.ui.settings.documentcenter.DocumentCenterActivity.errorDialogCreator")
    public static void injectErrorDialogCreator(DocumentCenterActivity instance,
            ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
