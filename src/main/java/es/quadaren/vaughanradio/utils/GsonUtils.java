/*
 * getInstance builds one Gson the first time it is called and hands back that same object
 * afterwards. Three adapters are registered for exact types, and the exclusion strategy is applied
 * to every class Gson reflects over.
 */
package es.quadaren.vaughanradio.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import es.quadaren.vaughanradio.models.RealmInteger;
import es.quadaren.vaughanradio.models.RealmString;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The one Gson used by Retrofit and by the modals. RealmList<RealmString> and
 * RealmList<RealmInteger> travel as plain JSON arrays (["a","b"], [1,2]), fields declared by
 * RealmObject are skipped and dates are ISO yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC.
 */
public class GsonUtils {

    /**
     * The 'Z' is a quoted literal, not a zone pattern. It is only correct because the format's
     * time zone is set to UTC below.
     */
    private static final String ISO_DATE_FORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Written only inside the synchronized getter, so it is assigned exactly once.
     */
    private static Gson mGson;

    /**
     * synchronized makes the null check and the build one step. Without it, two threads arriving
     * first could each build a Gson.
     */
    public static synchronized Gson getGsonInstance() {
        if (mGson == null) {
            mGson = new GsonBuilder()
                    .setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            // Skips only fields declared by RealmObject itself. Fields declared by
                            // its subclasses are still read and written.
                            return f.getDeclaringClass().equals(RealmObject.class);
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            // No class is excluded as a whole.
                            return false;
                        }
                    })
                    .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
                    }.getType(), new RealmStringListAdapter())
                    .registerTypeAdapter(new TypeToken<RealmList<RealmInteger>>() {
                    }.getType(), new RealmIntegerListAdapter())
                    .registerTypeAdapter(Date.class, new IsoDateAdapter())
                    .create();
        }
        return mGson;
    }

    private static class RealmStringListAdapter implements JsonSerializer<RealmList<RealmString>>,
            JsonDeserializer<RealmList<RealmString>> {

        @Override
        public JsonElement serialize(RealmList<RealmString> src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray array = new JsonArray();
            for (RealmString realmString : src) {
                // Each wrapper becomes its bare string, so wrappers holding "a" and "b" give
                // ["a","b"].
                array.add(realmString.getVal());
            }
            return array;
        }

        @Override
        public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            RealmList<RealmString> list = new RealmList<>();
            // Gson's getAsJsonArray throws if the element is not an array. A JSON number is taken
            // as text, so 5 becomes "5".
            for (JsonElement element : json.getAsJsonArray()) {
                list.add(new RealmString(element.getAsString()));
            }
            return list;
        }
    }

    private static class RealmIntegerListAdapter implements JsonSerializer<RealmList<RealmInteger>>,
            JsonDeserializer<RealmList<RealmInteger>> {

        @Override
        public JsonElement serialize(RealmList<RealmInteger> src, Type typeOfSrc, JsonSerializationContext context) {
            JsonArray array = new JsonArray();
            for (RealmInteger realmInteger : src) {
                // Writes the bare int, so wrappers holding 1 and 2 give [1,2].
                array.add(realmInteger.getVal());
            }
            return array;
        }

        @Override
        public RealmList<RealmInteger> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            RealmList<RealmInteger> list = new RealmList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                // Each number is wrapped through the setter before it is added, which keeps the
                // source array's order.
                RealmInteger realmInteger = new RealmInteger();
                realmInteger.setVal(element.getAsInt());
                list.add(realmInteger);
            }
            return list;
        }
    }

    /**
     * A new format on every call: SimpleDateFormat is not thread safe and the jobs run on several
     * threads.
     */
    private static class IsoDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        private static DateFormat newIsoDateFormat() {
            // Locale.US keeps the digits and symbols fixed whatever the device's locale is.
            DateFormat dateFormat = new SimpleDateFormat(ISO_DATE_FORMAT_STRING, Locale.US);
            // Formatting writes UTC time: noon in a UTC+2 zone is written as T10:00:00.000Z.
            // Parsing reads the text as UTC in the same way.
            dateFormat.setTimeZone(DateUtils.TIMEZONE_UTC);
            return dateFormat;
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(newIsoDateFormat().format(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            try {
                return newIsoDateFormat().parse(json.getAsString());
            } catch (ParseException e) {
                // Wrapping the error lets Gson report a bad date, such as one with no time part,
                // as a JsonParseException.
                throw new JsonParseException(e);
            }
        }
    }
}
