// Stands in for RxHttp's GsonUtil: the Gson instance the converter uses.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class GsonUtil {

    private GsonUtil() {
    }

    public static Gson buildGson() {
        return new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    }

    public static <T> T fromJson(String json, Type type) {
        return buildGson().fromJson(json, type);
    }

    public static String toJson(Object object) {
        return buildGson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return buildGson().fromJson(json, type);
    }
}
