/*
 * Empty final class with no members or behaviour of its own.
 */
package com.bradafen.home.utils;

public final class ReservedMarker {}
