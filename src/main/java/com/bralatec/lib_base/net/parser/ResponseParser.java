/*
 * onParse reads the body as text, parses the envelope, checks its code and then decodes only the
 * data element into the target type through RxHttp's configured converter. Each failure leaves as
 * a BusinessErrorException whose type separates server codes, missing data and unreadable data.
 */
package com.bralatec.lib_base.net.parser;

import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.net.error.BusinessExceptionCodes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.parse.TypeParser;

/**
 * Reads the server envelope {code, msg, data}: a code other than success becomes a business code
 * error, a missing data a data-null error (a String result takes msg instead).
 */
public class ResponseParser<T> extends TypeParser<T> {

    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        // A null body becomes empty text, which then fails the object parse below.
        String text = body == null ? "" : body.string();
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            // For a non-JSON body, an HTTP failure keeps its status and reason as a business code
            // error; a successful status means the body itself was unreadable.
            if (!response.isSuccessful()) {
                throw new BusinessErrorException(response.code(), response.message());
            }
            throw new BusinessErrorException(response.code(), "数据解析失败",
                    BusinessErrorException.TYPE_DATA_UNPARSABLE, e);
        }
        // With no code field the HTTP status decides, so a 200 response without a code counts as
        // success.
        int code = envelope.has("code") ? envelope.get("code").getAsInt() : response.code();
        JsonElement msgElement = envelope.get("msg");
        String msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
        JsonElement data = envelope.get("data");
        if (code != BusinessExceptionCodes.SUCCESS) {
            // Only primitive data survives as error data, in its string form; an object or array
            // is dropped.
            throw new BusinessErrorException(code, msg).setErrorData(
                    data != null && data.isJsonPrimitive() ? data.getAsString() : null);
        }
        Type type = types[0];
        if (data == null || data.isJsonNull()) {
            // Example: {code:200,msg:"ok"} read as String returns "ok", and read as any other type
            // throws a data-null error.
            if (type == String.class) {
                @SuppressWarnings("unchecked")
                T result = (T) (msg == null ? "" : msg);
                return result;
            }
            throw new BusinessErrorException(code, msg, BusinessErrorException.TYPE_DATA_NULL, null);
        }
        if (type == String.class && data.isJsonPrimitive()) {
            @SuppressWarnings("unchecked")
            T result = (T) data.getAsString();
            return result;
        }
        try {
            // The data element is re-serialised and wrapped as a bare body so the converter
            // decodes just that part.
            return RxHttpPlugins.getConverter().convert(ResponseBody.create(data.toString(), null), type, true);
        } catch (JsonParseException | IllegalStateException e) {
            throw new BusinessErrorException(code, msg, BusinessErrorException.TYPE_DATA_UNPARSABLE, e);
        }
    }
}
