/*
 * Supplies a DocumentTypesController from the held
 * RegistrationAddressVerificationDocumentTypesModule. Each get() calls
 * provideDocumentTypesController with no other inputs and returns the result, after Dagger's
 * Preconditions check turns a null into a NullPointerException.
 */
package de.lanrovo.app.ui.registration.addressverification.documenttypes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.addressverification.documenttypes.controllers.DocumentTypesController;

public final class RegistrationAddressVerificationDocumentTypesModule_ProvideDocumentTypesControllerFactory implements Factory<DocumentTypesController> {
    private final RegistrationAddressVerificationDocumentTypesModule module;

    public RegistrationAddressVerificationDocumentTypesModule_ProvideDocumentTypesControllerFactory(RegistrationAddressVerificationDocumentTypesModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public DocumentTypesController get() {
        return provideDocumentTypesController(this.module);
    }

    /**
     * Wraps the module in a new factory without checking it. Because get() dereferences the module
     * on every call, a null module would surface only then, as a NullPointerException.
     */
    public static RegistrationAddressVerificationDocumentTypesModule_ProvideDocumentTypesControllerFactory create(RegistrationAddressVerificationDocumentTypesModule module) {
        return new RegistrationAddressVerificationDocumentTypesModule_ProvideDocumentTypesControllerFactory(module);
    }

    public static DocumentTypesController provideDocumentTypesController(RegistrationAddressVerificationDocumentTypesModule instance) {
        DocumentTypesController provideDocumentTypesController = instance.provideDocumentTypesController();
        Preconditions.checkNotNullFromProvides(provideDocumentTypesController);
        return provideDocumentTypesController;
    }
}
