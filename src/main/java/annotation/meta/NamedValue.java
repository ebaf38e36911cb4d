/*
 * Runtime-retained type-use annotation holding one string value, declared through SubtypeOf as a
 * subtype of TypeUseMarker like ConversionCategories.
 */
package annotation.meta;

import qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(TypeUseMarker.class)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedValue {
    String value();
}
