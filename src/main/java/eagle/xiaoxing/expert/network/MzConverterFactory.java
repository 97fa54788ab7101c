/*
 * Supplies one shared converter that parses every Retrofit response body through
 * MzResponseConverter, whatever the declared type. Request bodies fall back to Retrofit's built-in
 * RequestBody handling.
 */
package eagle.xiaoxing.expert.network;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MzConverterFactory extends Converter.Factory {

    public static final MzConverterFactory instance = new MzConverterFactory();

    public static MzConverterFactory getInstance() {
        return instance;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return MzResponseConverter.instance;
    }
}
