/*
 * Deprecated class with no members, so it does nothing.
 */
package com.brarovia.newyunketang.utils;

@Deprecated
public class EmulatorCheckUtil {
}
