/*
 * Declares an empty class with no fields or methods.
 */
package com.ap.sand.utils;

public class TypeOfWork {
}
