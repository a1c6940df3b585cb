package de.lanrovo.app.core.di;

import de.lanrovo.app.core.LanroVoApplication;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings live once per component instance, not once per process.
 */
@Singleton
public interface ApplicationComponent {

    interface Builder {

        Builder application(LanroVoApplication application);

        ApplicationComponent build();
    }

    void inject(LanroVoApplication lanroVoApplication);
}
