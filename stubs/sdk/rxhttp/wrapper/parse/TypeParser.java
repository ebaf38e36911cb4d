// Stand-in for the RxHttp library (JitPack only, served by no registry here): a parser that knows
// its target type, given or read from the type arguments of an (anonymous) subclass.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {

    protected Type[] types;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        Class<?> c = getClass();
        // Walk up to the first parameterized superclass, e.g. FooParser<List<Bar>> of an anonymous subclass.
        while (!(superclass instanceof ParameterizedType) && c.getSuperclass() != null) {
            c = c.getSuperclass();
            superclass = c.getGenericSuperclass();
        }
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        types = ((ParameterizedType) superclass).getActualTypeArguments();
    }

    protected TypeParser(Type type) {
        types = new Type[]{type};
    }

    public Type[] getTypes() {
        return types;
    }
}
