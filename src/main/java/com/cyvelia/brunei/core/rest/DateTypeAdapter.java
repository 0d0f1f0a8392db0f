package com.cyvelia.brunei.core.rest;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates as ISO-8601 text. Dates are written in UTC with milliseconds, e.g.
 * "2016-05-03T14:20:00.000Z"; reading also accepts an offset such as "+08:00" or "+0800", no
 * milliseconds, "yyyy-MM-dd HH:mm:ss" and a bare "yyyy-MM-dd". Null stays null both ways.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {
    public static final String TAG = "DateTypeAdapter";

    private static final String WRITE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Tried in order against the text once "Z" and "+hh:mm" offsets are turned into "+hhmm".
     */
    private static final String[] READ_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
    };

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // A format is made per call because SimpleDateFormat is not thread-safe. The literal 'Z'
        // is only correct because the zone is set to UTC.
        SimpleDateFormat format = new SimpleDateFormat(WRITE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        out.value(format.format(value));
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        // Order matters. "Z" becomes "+0000" first, then "+08:00" becomes "+0800", then ".123456"
        // is cut to ".123".
        String normalized = text.trim()
                .replaceFirst("[Zz]$", "+0000")
                .replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2")
                // More than three fraction digits would be read as a larger count of milliseconds.
                .replaceFirst("(\\.\\d{3})\\d+", "$1");
        // DateFormat.parse needs only a leading match, so longer patterns come first. Putting
        // "yyyy-MM-dd" first would drop the time from every value.
        for (String pattern : READ_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Text without an offset is taken as UTC, like the dates this adapter writes.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict parsing rejects values such as month 13 instead of rolling them over.
            format.setLenient(false);
            try {
                return format.parse(normalized);
            } catch (ParseException ignore) {
            }
        }
        // Reached only after all six patterns fail; the message quotes the text as received.
        throw new JsonSyntaxException("Unparseable date: \"" + text + "\"");
    }
}
