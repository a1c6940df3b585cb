/*
 * Supplies libphonenumber's PhoneNumberUtil from ApplicationModule, with no dependencies; this
 * factory holds no instance, so any sharing depends on what the module method returns.
 */
package de.lanrovo.app.core.di.modules;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidePhoneNumberUtilFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public PhoneNumberUtil get() {
        return providePhoneNumberUtil(module);
    }

    public static ApplicationModule_ProvidePhoneNumberUtilFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidePhoneNumberUtilFactory(module);
    }

    public static PhoneNumberUtil providePhoneNumberUtil(ApplicationModule instance) {
        // A null from the module is rejected with a NullPointerException before it reaches any
        // phone number code.
        return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil());
    }
}
