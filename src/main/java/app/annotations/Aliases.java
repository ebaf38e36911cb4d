/*
 * Declares a documented, runtime-retained type-use annotation with no elements. Its @e0_2 lists
 * Alias and Tag, its @f0_2 names the explicit lower and upper bound locations, and it also carries
 * @q_2.
 */
package app.annotations;

import i5.e0_2;
import i5.f0_2;
import i5.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@e0_2({Alias.class, Tag.class})
@f0_2({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@q_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Aliases {

}
