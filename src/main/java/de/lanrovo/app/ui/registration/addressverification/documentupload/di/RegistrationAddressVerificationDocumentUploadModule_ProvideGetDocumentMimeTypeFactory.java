/*
 * Dagger factory that hands out the module's GetDocumentMimeType. get() calls the static
 * provideGetDocumentMimeType, which asks the module afresh each time and rejects a null result.
 */
package de.lanrovo.app.ui.registration.addressverification.documentupload.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload.GetDocumentMimeType;

public final class RegistrationAddressVerificationDocumentUploadModule_ProvideGetDocumentMimeTypeFactory implements Factory<GetDocumentMimeType> {
    private final RegistrationAddressVerificationDocumentUploadModule module;

    public RegistrationAddressVerificationDocumentUploadModule_ProvideGetDocumentMimeTypeFactory(RegistrationAddressVerificationDocumentUploadModule module) {
        this.module = module;
    }

    @Override
    public GetDocumentMimeType get() {
        return provideGetDocumentMimeType(this.module);
    }

    public static RegistrationAddressVerificationDocumentUploadModule_ProvideGetDocumentMimeTypeFactory create(RegistrationAddressVerificationDocumentUploadModule module) {
        return new RegistrationAddressVerificationDocumentUploadModule_ProvideGetDocumentMimeTypeFactory(module);
    }

    public static GetDocumentMimeType provideGetDocumentMimeType(RegistrationAddressVerificationDocumentUploadModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideGetDocumentMimeType());
    }
}
