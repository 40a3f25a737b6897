// Stand-in for the app's obfuscated date type adapter: dates as text in one pattern.
package p7;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class a_2 extends TypeAdapter<Date> {
    private final Class<? extends Date> type;
    private final DateFormat format;

    public a_2(Class<? extends Date> type, String pattern) {
        this.type = type;
        format = new SimpleDateFormat(pattern, Locale.US);
    }

    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        out.value(value == null ? null : format.format(value));
    }

    @Override
    public synchronized Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            // Only the one US-locale pattern is tried, unlike Gson's own date adapter, which also
            // tries the default locale and ISO 8601 before throwing.
            long time = format.parse(text).getTime();
            return type == Timestamp.class ? new Timestamp(time)
                    : type == java.sql.Date.class ? new java.sql.Date(time) : new Date(time);
        } catch (ParseException e) {
            throw new JsonSyntaxException(text, e);
        }
    }
}
