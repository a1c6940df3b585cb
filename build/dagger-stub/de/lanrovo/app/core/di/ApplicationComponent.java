package de.lanrovo.app.core.di;

import de.lanrovo.app.core.LanroVoApplication;

/**
 * Build scaffolding, never compiled: ApplicationComponent's signature as LanroVoApplication uses it, for Kotlin. The
 * real interface (src/main/java) extends the holder interfaces of the screens that the build holds, which the
 * dagger-graph step cuts to the built ones; Kotlin would need all of them.
 */
public interface ApplicationComponent {

    interface Builder {

        Builder application(LanroVoApplication application);

        ApplicationComponent build();
    }

    void inject(LanroVoApplication lanroVoApplication);
}
