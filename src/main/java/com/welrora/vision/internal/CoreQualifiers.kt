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
        // Adding Job() to this context replaces the SupervisorJob, so each component gets its own
        // independent Job and can be cancelled alone.
        val context = Dispatchers.Default + SupervisorJob() // Job is added explicitly to each component

        single<Converter2<Pair<Image, ImageMetadata>, StepResult>>(stepResultCreatorQualifier) {
            ScannerImageAdapter(get(imageToScannerImageQualifier))
        }
        single<Converter2<Pair<Image, ImageMetadata>, ScannerImage>>(imageToScannerImageQualifier) {
            // photoSize is read once, when this single is first created.
            ScannerImageProcessor(get(), get(), get<StepResultProvider>().photoSize)
        }
        // As a single, the timeout and unit from the first lookup stay fixed; later parameters are
        // ignored.
        single<StepTask<Unit>>(timeoutQualifier) { (timeout: Long, unit: TimeUnit) ->
            TimeoutTrigger(get(), timeout, unit)
        }
        single<StepTask<Unit>>(triggerPreconditionQualifier) {
            TriggerWrapper(get(triggerDataSourceQualifier))
        }
        single { ItemStore() }
        // The same ItemStore serves both qualifiers, so items pushed through the manual source are
        // what consumers read.
        single<Source<TriggerItem>>(metadataConsumerQualifier) { get<ItemStore>() }
        single<ManualStepSource<List<TriggerItem>>>(metadataDataSourceQualifier) { get<ItemStore>() }
        single { SignalRelay() }
        // Both qualifiers resolve to one SignalRelay, so a manual trigger reaches every consumer.
        single<Source<Unit>>(triggerConsumerQualifier) { get<SignalRelay>() }
        single<ManualStepSource<Unit>>(triggerDataSourceQualifier) { get<SignalRelay>() }
        single<ManualStepSource<Boolean>>(isSteadyDataSourceQualifier) {
            // The detector is stopped right after creation, so it stays idle until something
            // starts it.
            MotionStabilityDetector(
                get(gyroscopeFlowQualifier),
                get(accelerometerFlowQualifier),
                coroutineContext = context + Job()
            ).apply { stop() }
        }
            .onClose { (it as? MotionStabilityDetector)?.start() }

        single<Flow<FloatArray>>(gyroscopeFlowQualifier) {
            GyroscopeFlowSource(get<SensorManager>(), coroutineContext = context + Job())
        }
        single<Flow<FloatArray>>(accelerometerFlowQualifier) {
            AccelerometerFlowSource(get<SensorManager>(), coroutineContext = context + Job())
        }
        single<SensorManager> { androidContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    }
}
