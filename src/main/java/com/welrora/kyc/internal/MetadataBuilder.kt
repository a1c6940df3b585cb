/*
 * appendTo lets DeviceMetadataProcessor turn the optional metadata into a device record, then
 * writes its fields as children of the given element.
 */
package com.welrora.kyc.internal

import com.welrora.core.internal.TimestampProvider
import com.welrora.kyc.DeviceMetadata

/**
 * Writes the metadata of an upload: when it was made and the device it was made on.
 */
internal class MetadataBuilder(
    private val timestampProvider: TimestampProvider,
    private val deviceMetadataProcessor: DeviceMetadataProcessor,
) {
    fun appendTo(element: XmlElement, metadata: DeviceMetadata?) {
        val device = deviceMetadataProcessor.process(metadata)
        with(element) {
            // The timestamp and osCompromised are always written; the other device fields only
            // when the processor gave a value.
            addChild("timestamp") { addText(timestampProvider.currentTimestamp.toString()) }
            device.ipAddress?.let { addChild("ipAddress") { addText(it) } }
            // The location becomes latitude and longitude attributes on an empty element, as the
            // selfie location does in KycDataBuilder.
            device.location?.let { (latitude, longitude) ->
                addChild("location", "latitude" to latitude, "longitude" to longitude) {}
            }
            device.language?.let { addChild("language") { addText(it) } }
            device.region?.let { addChild("region") { addText(it) } }
            device.model?.let { addChild("model") { addText(it) } }
            device.osVersion?.let { addChild("osVersion") { addText(it) } }
            device.sdkVersion?.let { addChild("sdkVersion") { addText(it) } }
            addChild("osCompromised") { addText(device.osCompromised.toString()) }
        }
    }
}
