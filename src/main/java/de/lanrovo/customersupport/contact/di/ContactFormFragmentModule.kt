/*
 * Dagger module for the contact form screen that builds its parts from the form fragment and
 * shared services. It adds the form's ViewModel to a map keyed by the ViewModel class. It reads
 * the ticket details from the fragment's arguments and passes them to that ViewModel. It also
 * supplies an attachment provider that checks the camera permission.
 */
package de.lanrovo.customersupport.contact.di

import android.Manifest
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import de.lanrovo.coreandroid.permission.PermissionHandler
import de.lanrovo.customersupport.contact.ContactFormFragment
import de.lanrovo.customersupport.contact.ContactFormViewModel
import de.lanrovo.customersupport.contact.ExtraTicketInformation
import de.lanrovo.customersupport.contact.attachment.AttachmentProvider
import de.lanrovo.customersupport.contact.attachment.EasyImageAttachmentProvider
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class ContactFormFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(ContactFormViewModel::class)
    fun providesViewModel(
        customerServiceManager: CustomerServiceManager,
        extraTicketInformation: ExtraTicketInformation,
        jurisdictionGetterUseCase: JurisdictionGetterUseCase,
        featureFlagProvider: FeatureFlagProvider
    ): ViewModel = ContactFormViewModel(
        customerServiceManager,
        jurisdictionGetterUseCase,
        extraTicketInformation,
        featureFlagProvider
    )

    @Provides
    fun providesCategorization(fragment: ContactFormFragment): ExtraTicketInformation {
        // Fails if the fragment has no arguments bundle, or if nothing is stored under this exact
        // key.
        return requireNotNull(
            fragment.requireArguments()
                .getParcelable<ExtraTicketInformation>("de.lanrovo.customer_support.contact.categorization")
        ) { "Need to pass EXTRA_TICKET_INFORMATION" }
    }

    /**
     * There is no scope annotation, so each injection gets a new provider with its own permission
     * handler.
     */
    @Provides
    fun providesAttachmentProvider(): AttachmentProvider = EasyImageAttachmentProvider(
        PermissionHandler(listOf(Manifest.permission.CAMERA))
    )
}
