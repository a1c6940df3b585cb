/*
 * Builds the client's Gson around four date adapter objects held as fields. The constructor
 * registers these on a builder from createGson. The Gson keeps references to these same objects,
 * so the set...Format methods change how the already built Gson reads and writes, with no rebuild.
 * OffsetDateTime and LocalDate are registered twice. The instance adapters, registered later, take
 * precedence over the ones createGson adds, so only they pick up formatters set here.
 */
package de.evvono.mobile_app.sdk.internal.generated;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * The Gson set-up of the REST client: dates travel as ISO-8601 strings.
 */
public class JSON {
    /**
     * Held as fields rather than created inline, so the setters can reach the exact instances the
     * Gson uses.
     */
    private final DateTypeAdapter dateTypeAdapter = new DateTypeAdapter();
    private final SqlDateTypeAdapter sqlDateTypeAdapter = new SqlDateTypeAdapter();
    private final OffsetDateTimeTypeAdapter offsetDateTimeTypeAdapter = new OffsetDateTimeTypeAdapter();
    private final LocalDateTypeAdapter localDateTypeAdapter = new LocalDateTypeAdapter();
    private Gson gson;

    public JSON() {
        // Registered after createGson's own OffsetDateTime and LocalDate adapters, so these later
        // registrations win for those types.
        gson = createGson()
                .registerTypeAdapter(java.util.Date.class, dateTypeAdapter)
                .registerTypeAdapter(java.sql.Date.class, sqlDateTypeAdapter)
                .registerTypeAdapter(OffsetDateTime.class, offsetDateTimeTypeAdapter)
                .registerTypeAdapter(LocalDate.class, localDateTypeAdapter)
                .create();
    }

    /** A builder that reads and writes the ISO dates; the error bodies are read with it. */
    public static GsonBuilder createGson() {
        // Each call makes fresh adapters with the ISO defaults. The setters on a JSON instance
        // never affect a builder returned here.
        return new GsonBuilder()
                .registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeTypeAdapter())
                .registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter());
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Returns this so calls can chain. Passing null sends DateTypeAdapter back to default Gson
     * handling.
     */
    public JSON setDateFormat(DateFormat dateFormat) {
        dateTypeAdapter.format = dateFormat;
        return this;
    }

    /**
     * Passing null makes SqlDateTypeAdapter use java.sql.Date's year-month-day text form.
     */
    public JSON setSqlDateFormat(DateFormat dateFormat) {
        sqlDateTypeAdapter.format = dateFormat;
        return this;
    }

    /**
     * Takes effect on later reads and writes of this instance's Gson only.
     */
    public JSON setOffsetDateTimeFormat(DateTimeFormatter dateFormat) {
        offsetDateTimeTypeAdapter.formatter = dateFormat;
        return this;
    }

    public JSON setLocalDateFormat(DateTimeFormatter dateFormat) {
        localDateTypeAdapter.formatter = dateFormat;
        return this;
    }

    private static final class OffsetDateTimeTypeAdapter extends TypeAdapter<OffsetDateTime> {
        /**
         * The default requires an offset, such as +01:00, when reading, and always writes one.
         */
        private DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

        @Override
        public void write(JsonWriter out, OffsetDateTime date) throws IOException {
            // Writes JSON null for null, which matches read.
            if (date == null) {
                out.nullValue();
            } else {
                out.value(formatter.format(date));
            }
        }

        @Override
        public OffsetDateTime read(JsonReader in) throws IOException {
            // A null token must be consumed with nextNull before returning, or the reader stays
            // positioned on it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // A string that does not match the formatter throws threeten's parse exception
            // directly; it is not wrapped in JsonParseException.
            return OffsetDateTime.parse(in.nextString(), formatter);
        }
    }

    private static final class LocalDateTypeAdapter extends TypeAdapter<LocalDate> {
        /**
         * The default reads and writes year-month-day with no time or offset.
         */
        private DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;

        @Override
        public void write(JsonWriter out, LocalDate date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(formatter.format(date));
            }
        }

        @Override
        public LocalDate read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return LocalDate.parse(in.nextString(), formatter);
        }
    }

    /** With no format set, Gson's own date handling is used. */
    private final class DateTypeAdapter extends TypeAdapter<java.util.Date> {
        /**
         * Null until setDateFormat is called.
         */
        private DateFormat format;

        @Override
        public void write(JsonWriter out, java.util.Date date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else if (format == null) {
                // Delegates to a plain Gson's built-in Date adapter, so output matches what Gson
                // does with no custom adapter.
                new Gson().getAdapter(java.util.Date.class).write(out, date);
            } else {
                out.value(format.format(date));
            }
        }

        @Override
        public java.util.Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (format == null) {
                return new Gson().getAdapter(java.util.Date.class).read(in);
            }
            try {
                return format.parse(in.nextString());
            } catch (ParseException e) {
                // Wrapped so callers see Gson's JsonParseException rather than the checked
                // ParseException.
                throw new JsonParseException(e);
            }
        }
    }

    private final class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {
        private DateFormat format;

        @Override
        public void write(JsonWriter out, java.sql.Date date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                // Without a format, toString gives the year-month-day form that valueOf on the
                // read side parses back.
                out.value(format == null ? date.toString() : format.format(date));
            }
        }

        @Override
        public java.sql.Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String value = in.nextString();
            try {
                // The formatted path converts through epoch milliseconds, because DateFormat
                // yields a java.util.Date.
                return format == null ? java.sql.Date.valueOf(value) : new java.sql.Date(format.parse(value).getTime());
            } catch (ParseException | IllegalArgumentException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
