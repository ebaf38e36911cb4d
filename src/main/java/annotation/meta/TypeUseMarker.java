/*
 * Declares the root qualifier annotation: its empty SubtypeOf list places nothing above it,
 * ConversionCategories and NamedValue name it as their supertype, and it lists explicit lower and
 * upper bounds as its use locations.
 */
package annotation.meta;

import qual.QualifierNickname;
import qual.SubtypeOf;
import qual.TypeQualifier;
import qual.TypeUseLocations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@SubtypeOf({})
@TypeQualifier
@QualifierNickname
@TypeUseLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseMarker {}
