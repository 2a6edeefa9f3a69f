// Stands in for RxHttp's GsonUtil: the Gson instance the converter uses.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class GsonUtil {

    private GsonUtil() {
    }

    /** Null for null or empty JSON. */
    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return buildGson().fromJson(json, type);
    }

    /** Null for null or empty JSON. */
    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, (Type) type);
    }

    public static String toJson(Object object) {
        return buildGson().toJson(object);
    }

    public static Gson buildGson() {
        return new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    }
}
