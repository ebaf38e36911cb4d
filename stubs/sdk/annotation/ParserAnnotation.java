// Stand-in for the RxHttp library (JitPack only, served by no registry here): the parser marker
// under the name the tree imports it by.
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ParserAnnotation {
    String name();

    Class<?>[] wrappers() default {};
}
