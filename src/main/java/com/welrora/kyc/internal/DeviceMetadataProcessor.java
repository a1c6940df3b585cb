/*
 * Takes device metadata and returns a processed DeviceMetadata in its place.
 */
package com.welrora.kyc.internal;

import com.welrora.kyc.DeviceMetadata;

public interface DeviceMetadataProcessor {
    DeviceMetadata process(DeviceMetadata deviceMetadata);
}
