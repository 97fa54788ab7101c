package eagle.xiaoxing.expert.network;

import i.e0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.m;

public class MzConverterFactory extends l.e_2.a_2 {

    public static final MzConverterFactory instance = new MzConverterFactory();

    public static MzConverterFactory getInstance() {
        return instance;
    }

    /**
     * Ignores the requested type and annotations. Every response body goes through the one shared
     * MzResponseConverter.
     */
    @Override
    public l.e_2<e0, ?> b(Type type, Annotation[] annotations, m retrofit) {
        return MzResponseConverter.instance;
    }
}
