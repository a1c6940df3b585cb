/*
 * Lets a view model expose a public onCleared method to callers.
 */
package de.lanrovo.presentation.viewmodels.instrument;

public interface LifecycleViewModel {
   void onCleared();
}
