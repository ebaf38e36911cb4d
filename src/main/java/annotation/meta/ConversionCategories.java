/*
 * Declares a runtime-retained type-use annotation holding an array of Checker Framework format
 * conversion categories, declared through SubtypeOf as a subtype of TypeUseMarker.
 */
package annotation.meta;

import qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.formatter.qual.ConversionCategory;

@SubtypeOf(TypeUseMarker.class)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConversionCategories {
    ConversionCategory[] value();
}
