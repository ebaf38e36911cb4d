/*
 * Declares an empty final class in the member package, with no fields or methods.
 */
package com.bratenix.member;

public final class MemberUtils {
}
