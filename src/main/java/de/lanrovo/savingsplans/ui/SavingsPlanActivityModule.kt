package de.lanrovo.savingsplans.ui

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import de.lanrovo.coreandroid.di.ActivityScope

import de.lanrovo.savingsplans.presentation.SavingsPlanManager
import de.lanrovo.savingsplans.presentation.SavingsPlanManagerImpl

@Module
class SavingsPlanActivityModule {

    /**
     * Resolved from the activity's intent, so injection throws IllegalArgumentException when
     * neither extra is present.
     */
    @Provides
    fun provideSavingsPlanMode(activity: SavingsPlanActivity, gson: Gson): SavingsPlanMode = SavingsPlanActivity.getMode(activity.intent, gson)

    /**
     * One manager per savings plan screen: its fragments' view models share the entered plan.
     */
    @Provides
    @ActivityScope
    fun provideSavingsPlanManager(savingsPlanManager: SavingsPlanManagerImpl): SavingsPlanManager = savingsPlanManager
}
