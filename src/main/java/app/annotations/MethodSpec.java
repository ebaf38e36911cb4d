/*
 * Declares a runtime-retained type-use annotation with three required arrays: class names, method
 * names and integer params. It is tied to QualifierAlt through @e0_2.
 */
package app.annotations;

import i5.e0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@e0_2(QualifierAlt.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface MethodSpec {
  String[] className();
  String[] methodName();
  int[] params();
}
