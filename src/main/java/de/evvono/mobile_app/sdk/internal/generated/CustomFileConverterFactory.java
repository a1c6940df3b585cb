/*
 * Gives Retrofit a request body converter for parameters of type File, with the media type taken
 * from the calling method's @Headers annotation. ApiClient registers it after the scalars
 * converter and before the Gson converter. For any other type it returns null, which tells
 * Retrofit to try the next factory.
 */
package de.evvono.mobile_app.sdk.internal.generated;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Headers;

class CustomFileConverterFactory extends Converter.Factory {

    /**
     * Creates a factory that converts {@link File} request bodies.
     */
    public static CustomFileConverterFactory create() {

        return new CustomFileConverterFactory();
    }

    /**
     * Returns the media type after the first "Content-Type:" in the string, or null. The character
     * class stops at ';' or a space, so "Content-Type: text/plain; charset=utf-8" yields
     * "text/plain".
     */
    private String getMediaType(String input) {

        Pattern contentTypePatterm = Pattern.compile("Content-Type:\\s*([a-z0-9\\+\\-\\.]+/[a-z0-9\\+\\-\\.]+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL | Pattern.UNICODE_CASE);
        Matcher matcher = contentTypePatterm.matcher(input);

        if(matcher.find())
            return matcher.group(1);
        else return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
    {

        Converter customFileRequestBodyConverter = null;

        if(type.equals(File.class) ) {

            for (Annotation annotation : methodAnnotations) {

                if(annotation instanceof Headers) {

                    String[] header = ((Headers) annotation).value();

                    for(int i = 0; i< header.length; i++) {

                        String mediaType = getMediaType(header[i]);
                        if(mediaType != null) {

                            // The first header that names a content type wins, and no later header
                            // or annotation is examined.
                            return new CustomFileRequestBodyConverter(mediaType);
                        }
                    }
                }
            }

            // Reached when no @Headers value named a content type, so a File body defaults to
            // application/octet-stream.
            if(customFileRequestBodyConverter == null)
                customFileRequestBodyConverter = new CustomFileRequestBodyConverter("application/octet-stream");

        }
        return customFileRequestBodyConverter;

    }
}
