// The app's host (host side): a Robolectric runner that boots the app the way Android does. It installs the
// manifest's content providers (Firebase's and ML Kit's init providers among them) and, just before the manifest's
// Application runs onCreate, does the host's part, as a device and an instrumentation would: the backend stand-in
// started (stubs/host/backend), the device's key store stand-in registered, its Google Play services present
// (PlayServicesShadow) and its WebRTC media engine (WebRtcEngine), the stored environment DEV that points the app at the stand-in. Static state that a device would start without (FirebaseApp's instances, ML Kit's context,
// Picasso's singleton) is cleared before each boot, since the runs of one JVM share their sandbox. While the
// manifest's Application or its graph (DaggerApplicationComponent) is not in the build, the runner boots
// android.app.Application in its place. Screenshots need Robolectric's native graphics, which it ships for x86-64
// Linux, macOS and Windows; elsewhere it uses the legacy ones. Where the JVM differs from Android's runtime in what the
// app's code relies on, the host gives the app's code Android's behaviour (DirectBuffers). The start command's phone
// (StartPhone) has the devices that the job tests give theirs, and with -Dcustomer is that customer's phone.
package de.lanrovo.host

import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.squareup.picasso.Picasso
import de.lanrovo.common.core.security.DefaultBase64
import de.lanrovo.common.core.security.DefaultCrypto
import de.lanrovo.common.core.security.DefaultKeyVault
import de.lanrovo.common.core.security.aes.DefaultAesKeyStore
import de.lanrovo.common.core.security.repository.SecureDataRepositoryImpl
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.host.backend.BackendStandIn
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.annotation.Config
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy
import org.robolectric.pluginapi.config.GlobalConfigProvider
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.lang.reflect.Method
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.security.KeyStore
import javax.inject.Named
import org.robolectric.internal.bytecode.Interceptor
import org.robolectric.internal.bytecode.MethodRef
import org.robolectric.internal.bytecode.MethodSignature
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.util.Function

class AppHost(testClass: Class<*>) : RobolectricTestRunner(testClass, INJECTOR) {

    override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + DirectBuffers()

    /** The start command (StartApp) runs on a phone with its devices, and with -Dcustomer on that customer's phone. */
    private val startCommand = testClass.name == "de.lanrovo.host.StartApp"

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        super.getExtraShadows(method) + if (startCommand) StartPhone.DEVICES else emptyArray()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // the app runs in the sandbox, which holds its own copy of the host's classes
        if (startCommand) sandbox.bootstrappedClass<Any>(StartPhone::class.java).getMethod("setUp").invoke(null)
    }

    /** The start command's phone, made ready once the app is created and before its launcher activity starts. */
    object StartPhone {
        /** Its devices, as the job tests give theirs: the cameras, the graphics processor's RenderScript, the location. */
        val DEVICES = arrayOf<Class<*>>(PhoneCamera.FrameReaderShadow::class.java, PhoneCamera.DeviceShadow::class.java,
            PhoneCamera.ManagerShadow::class.java, RenderScriptEngine.AllocationShadow::class.java,
            RenderScriptEngine.YuvToRgbShadow::class.java, PhoneLocation::class.java)

        @JvmStatic
        fun setUp() {
            val app = RuntimeEnvironment.getApplication()
            PhoneCamera.install(app)
            camera(Handler(Looper.getMainLooper()))
            PhoneDownloads.serve(app, Handler(Looper.getMainLooper()))
            // where the phone is, as the job tests put theirs (the Fourthline upload sends the position)
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
                .apply { latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis() })
            // -Dcustomer="phone PIN cash": the customer's account at the stand-in, its number stored as the registration stores it
            System.getProperty("customer")?.trim()?.split(Regex("\\s+"))?.let { args ->
                val account = BackendStandIn.start().openCustomer(args[0], args[1], BigDecimal(args.getOrElse(2) { "0" }))
                SecurePhoneNumberUseCase(SecureDataRepositoryImpl(DefaultKeyVault(app, DefaultAesKeyStore(
                    KeyStore.getInstance("AndroidKeyStore").apply { load(null) }), DefaultCrypto(DefaultBase64())))).create(account.phone)
            }
        }

        /** Ten times a second, the display gives each shown preview its surface, and the cameras write what they see. */
        private fun camera(main: Handler) {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).forEach { PhoneCamera.showPreviews(it.window.decorView) }
            PhoneCamera.writeFrame()
            main.postDelayed({ camera(main) }, 100)
        }
    }

    /**
     * Android's runtime gives direct byte buffers an array, which the scanner SDK's frame converter writes through; the
     * JVM's have none. The host hands that converter a buffer on the heap, which has one; other callers get the JVM's.
     */
    class DirectBuffers : Interceptor(MethodRef("java.nio.ByteBuffer", "allocateDirect")) {
        override fun handle(signature: MethodSignature) = Function<Any?, Any?> { _, _, params -> allocate(params[0] as Int) }

        override fun getMethodHandle(methodName: String, type: MethodType): MethodHandle =
            MethodHandles.lookup().findStatic(DirectBuffers::class.java, "allocate", type)

        companion object {
            @JvmStatic
            fun allocate(capacity: Int): ByteBuffer =
                if (StackWalker.getInstance().walk { frames -> frames.map { it.className }.filter { !it.startsWith(DirectBuffers::class.java.name) }.findFirst().get() } == CONVERTER) ByteBuffer.allocate(capacity)
                else ByteBuffer.allocateDirect(capacity)
        }
    }

    class Environment(
        @Named("runtimeSdk") runtimeSdk: Sdk,
        @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>,
        lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {

        init {
            setInstallContentProviders(true)
        }

        override fun setUpApplicationState(
            tmpDirName: String,
            config: ConfigurationStrategy.Configuration,
            appManifest: AndroidManifest
        ) {
            FirebaseApp.clearInstancesForTest()
            // A process starts with no components: the graph of a run before is no longer the app's (nor the one that
            // the manifest's receivers, made before the Application's onCreate, would inject themselves from).
            DiComponentRegistry.components.clear()
            MlKitContext::class.java.declaredFields.filter { it.type == MlKitContext::class.java }
                .forEach { it.isAccessible = true; it.set(null, null) }
            super.setUpApplicationState(tmpDirName, if (appInBuild()) config else withPlainApplication(config), appManifest)
        }

        private fun withPlainApplication(config: ConfigurationStrategy.Configuration): ConfigurationStrategy.Configuration {
            val plain = Config.Builder(config.get(Config::class.java)).setApplication(Application::class.java).build()
            return object : ConfigurationStrategy.Configuration {
                override fun <T> get(type: Class<T>): T = if (type == Config::class.java) type.cast(plain) else config.get(type)
                override fun keySet(): Collection<Class<*>> = config.keySet()
                override fun map(): Map<Class<*>, Any> = config.map() + (Config::class.java to plain)
            }
        }

        override fun pickInstrumentation() = object : RoboMonitoringInstrumentation() {
            override fun callApplicationOnCreate(app: Application) {
                Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
                BackendStandIn.start()
                AndroidKeyStoreProvider.install()
                BackendStandIn.pointApp(app)
                super.callApplicationOnCreate(app)
            }
        }
    }

    companion object {
        const val APPLICATION = "de.lanrovo.app.core.LanroVoApplication"

        /** The application's graph, which its onCreate builds; the dagger-graph step generates it once the graph is whole. */
        const val GRAPH = "de.lanrovo.app.core.di.DaggerApplicationComponent"

        /** The scanner SDK's frame converter, which writes through a direct byte buffer's array (DirectBuffers). */
        const val CONVERTER = "com.welrora.vision.internal.YuvImageConverter"

        fun appInBuild(): Boolean = listOf(APPLICATION, GRAPH)
            .all { AppHost::class.java.classLoader.getResource(it.replace('.', '/') + ".class") != null }

        /** One for all runs, so that they share their sandbox (and the backend stand-in in it), as Robolectric's own do. */
        private val INJECTOR by lazy { injector() }

        /** Robolectric's native graphics where it ships them for this machine, else its legacy graphics. */
        private fun injector() = defaultInjector().also {
            val os = System.getProperty("os.name").lowercase()
            val arch = System.getProperty("os.arch").let { if (it == "amd64" || it == "x86_64") "x86_64" else it }
            val native = when {
                os.startsWith("linux") -> "native/linux/$arch/librobolectric-nativeruntime.so"
                os.startsWith("mac") -> "native/mac/$arch/librobolectric-nativeruntime.dylib"
                else -> "native/windows/$arch/robolectric-nativeruntime.dll"
            }
            if (System.getProperty("robolectric.graphicsMode") == null) {
                val available = AppHost::class.java.classLoader.getResource(native) != null
                System.setProperty("robolectric.graphicsMode", if (available) "NATIVE" else "LEGACY")
            }
        }.bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(Environment::class.java))
            // the device's Google Play services, its WebRTC media engine and its view animators, for every run
            .bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
                Config.Builder().setShadows(PlayServicesShadow::class.java, ViewAnimatorShadow::class.java, *WebRtcEngine.SHADOWS).setInstrumentedPackages("org.webrtc", CONVERTER).build()
            })
            .build()
    }
}
