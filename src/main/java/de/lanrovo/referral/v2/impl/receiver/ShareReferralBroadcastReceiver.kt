/*
 * Records which app a referral link was shared to: onReceive reads the EXTRA_CHOSEN_COMPONENT
 * extra from the intent and reports that component's package name through the injected tracking
 * manager. Injection runs in the initializer, so trackingManager is set before onReceive uses it.
 */
package de.lanrovo.referral.v2.impl.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.referral.v2.impl.di.ReferralDi
import de.lanrovo.tracking.events.TrackingEvents
import javax.inject.Inject

class ShareReferralBroadcastReceiver : BroadcastReceiver() {
  /**
   * Needs exactly one ReferralDi.ParentComponent among the holder's components, because single()
   * throws if there are none or several.
   */
  init {
    AppDiHolder.components
      .filterIsInstance<ReferralDi.ParentComponent>()
      .single()
      .referralOverviewComponentFactory.create().inject(this)
  }

  @Inject
  lateinit var trackingManager: TrackingManager

  private fun getAppId(intent: Intent): String? {
    // API 33 and later use the typed overload; older versions use the untyped one.
    val chosenComponent = (
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
      } else {
        intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
      }
      )
    return chosenComponent?.packageName
  }

  override fun onReceive(context: Context, intent: Intent?) {
    if (intent == null) return
    getAppId(intent)?.let {
      trackingManager.trackEvent(TrackingEvents.referralExplainerLinkShared(it))
    }
  }
}
