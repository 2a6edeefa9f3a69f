// Stands in for RxHttp's GsonConverter: reads response bodies with Gson.
package rxhttp.wrapper.converter;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class GsonConverter implements IConverter {

    private final Gson gson;

    private GsonConverter(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverter create() {
        return create(new Gson());
    }

    public static GsonConverter create(Gson gson) {
        return new GsonConverter(gson);
    }

    public Gson getGson() {
        return gson;
    }

    @Override
    public <T> T convert(ResponseBody body, Type type, boolean onResultDecoder) throws IOException {
        try {
            // The onResultDecoder flag is ignored here, so the body text goes to Gson as read;
            // RxHttp's own converter first passes it through the result decoder when the flag is
            // true.
            String text = body.string();
            T t = gson.fromJson(text, type);
            if (t == null) {
                throw new IllegalStateException("GsonConverter could not convert " + text + " to " + type);
            }
            return t;
        } finally {
            body.close();
        }
    }
}
