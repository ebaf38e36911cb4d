/*
 * Declares a final class with no members, so it holds no state or behavior.
 */
package com.bradafen.common.utils;

public final class EmptyUtils {}
