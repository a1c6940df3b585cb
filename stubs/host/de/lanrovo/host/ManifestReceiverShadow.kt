// When a device makes the manifest's receivers (host side): Android makes a receiver that the manifest names when a
// broadcast reaches it, after the Application has been created. Robolectric makes each one once, when a run starts and
// before the Application's onCreate, which a receiver that injects itself when it is made (ShareReferralBroadcastReceiver,
// from the graph that onCreate registers) cannot survive. This shadow over AppComponentFactory makes the manifest's
// receiver as Robolectric does where it can be made then; for one that cannot, it hands Robolectric a receiver that makes
// the manifest's one for each broadcast that it is given, as a device does. (Robolectric hands a broadcast that names its
// receiver, such as an alarm's, only to a receiver of that class.) robolectric.properties applies it to every run.
package de.lanrovo.host

import android.app.AppComponentFactory
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(AppComponentFactory::class)
class ManifestReceiverShadow {

    @Implementation
    fun instantiateReceiver(classLoader: ClassLoader, className: String, intent: Intent?): BroadcastReceiver =
        try {
            classLoader.loadClass(className).getDeclaredConstructor().newInstance() as BroadcastReceiver
        } catch (beforeTheApplication: ReflectiveOperationException) {
            OnBroadcast(classLoader, className)
        }

    private class OnBroadcast(private val classLoader: ClassLoader, private val className: String) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val receiver = classLoader.loadClass(className).getDeclaredConstructor().newInstance() as BroadcastReceiver
            receiver.pendingResult = pendingResult
            receiver.onReceive(context, intent)
        }
    }
}
