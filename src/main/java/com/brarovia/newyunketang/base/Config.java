/*
 * Declares an empty class with no fields or methods.
 */
package com.brarovia.newyunketang.base;

public class Config {
}
