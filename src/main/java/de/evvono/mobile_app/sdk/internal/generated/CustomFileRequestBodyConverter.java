/*
 * Turns a File into an OkHttp request body that sends the file's contents, labelled with the media
 * type chosen by CustomFileConverterFactory.
 */
package de.evvono.mobile_app.sdk.internal.generated;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class CustomFileRequestBodyConverter implements Converter<File, RequestBody> {

    private String mediaType;

    public CustomFileRequestBodyConverter(String mediaType) {

        this.mediaType = mediaType;
    }

    @Override
    public RequestBody convert(File file) throws IOException {

        // The media type string is parsed again on every conversion.
        return RequestBody.create(MediaType.parse(mediaType), file);

    }
}
