/*
 * Declares a documented, runtime-retained type-use annotation that carries a list of strings. Like
 * Alias, it is tied to Qualifier2 through @e0_2.
 */
package app.annotations;

import i5.e0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@e0_2(Qualifier2.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Tag {

	// Required at each use, since no default is given.
	String[] value();
}
