// Stands in for RxHttp's IConverter: turns a response body into an object of a given type.
package rxhttp.wrapper.converter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public interface IConverter {

    <T> T convert(ResponseBody body, Type type, boolean onResultDecoder) throws IOException;
}
