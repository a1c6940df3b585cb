/*
 * Builds a Koin module that wires the scanner's parts together by qualifier. Camera images run
 * through a scanner-image converter and then a step-result creator. Shared hubs handle metadata
 * and snapshot triggers. Gyroscope and accelerometer flows feed a stillness monitor. A single
 * SensorManager taken from the Android context backs both sensor flows. Koin creates each single
 * lazily on first lookup, so declaration order does not matter.
 */
package com.welrora.vision.internal

import android.content.Context
import android.hardware.SensorManager
import android.media.Image
import com.welrora.vision.ScannerImage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * Qualifier constants are shared so that each declaration and each get() names exactly the same
 * key.
 */
internal object CoreQualifiers {
    val debugQualifier = named("debug")
    val timeoutQualifier = named("timeout")
    val gyroscopeFlowQualifier = named("GyroscopeFlow")
    val accelerometerFlowQualifier = named("AccelerometerFlow")
    val isSteadyDataSourceQualifier = named("IsSteadyDataSource")
    val triggerPreconditionQualifier = named("TriggerPrecondition")
    val imageToScannerImageQualifier = named("ImageToScannerImage")
    val stepResultCreatorQualifier = named("StepResultCreator")
    val metadataConsumerQualifier = named("MetadataConsumer")
    val metadataDataSourceQualifier = named("MetadataDataSource")
    val triggerConsumerQualifier = named("TriggerConsumer")
    val triggerDataSourceQualifier = named("TriggerDataSource")

    val module = module {
        val context = Dispatchers.Default + SupervisorJob() // Job is added explicitly to each component

        // Builds on the image-to-ScannerImage singleton below, so both step results and raw
        // conversions use one converter.
        single<SuspendTransformer<Pair<Image, Rectangle>, StepResult>>(stepResultCreatorQualifier) {
            ConvertingImageScanner(get(imageToScannerImageQualifier))
        }
        single<SuspendTransformer<Pair<Image, Rectangle>, ScannerImage>>(imageToScannerImageQualifier) {
            // The photo size is read from CameraConfig once, when this singleton is first created.
            ScannerImageProcessor(get(), get(), get<CameraConfig>().photoSize)
        }
        // The timeout and unit come from parametersOf at lookup. Because this is a single, only
        // the first lookup's values are kept.
        single<ScannerStepHandler<Unit>>(timeoutQualifier) { (timeout: Long, unit: TimeUnit) ->
            TimeoutCondition(get(), timeout, unit)
        }
        single<ScannerStepHandler<Unit>>(triggerPreconditionQualifier) {
            // Listens to the trigger source, which resolves to the shared SnapshotTrigger below.
            SteadyStateCondition(get(triggerDataSourceQualifier))
        }
        single { MetadataCollector() }
        // The same MetadataCollector serves both qualifiers, so items pushed through the manual source are
        // what consumers read.
        single<SuspendConsumer<LongValueHolder>>(metadataConsumerQualifier) { get<MetadataCollector>() }
        single<CallbackSource<List<LongValueHolder>>>(metadataDataSourceQualifier) { get<MetadataCollector>() }
        single { SnapshotTrigger() }
        // Both qualifiers resolve to one SnapshotTrigger, so a manual trigger reaches every consumer.
        single<SuspendConsumer<Unit>>(triggerConsumerQualifier) { get<SnapshotTrigger>() }
        single<CallbackSource<Unit>>(triggerDataSourceQualifier) { get<SnapshotTrigger>() }
        single<CallbackSource<Boolean>>(isSteadyDataSourceQualifier) {
            // Each sensor flow and the monitor gets its own Job, so cancelling one does not cancel
            // the others. The monitor is stopped right after creation and stopped again when Koin
            // closes it.
            StillnessMonitor(
                get(gyroscopeFlowQualifier),
                get(accelerometerFlowQualifier),
                coroutineContext = context + Job()
            ).apply { stop() }
        }
            .onClose { (it as? StillnessMonitor)?.stop() }

        single<Flow<FloatArray>>(gyroscopeFlowQualifier) {
            GyroscopeSensorFlow(get<SensorManager>(), coroutineContext = context + Job())
        }
        single<Flow<FloatArray>>(accelerometerFlowQualifier) {
            MotionSensorFlow(get<SensorManager>(), coroutineContext = context + Job())
        }
        // The system service is cast straight to SensorManager, so a missing service fails here at
        // first lookup.
        single<SensorManager> { androidContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    }
}
