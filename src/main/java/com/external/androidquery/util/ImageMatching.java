/*
 * Declares a class that has no fields or methods.
 */
package com.external.androidquery.util;

public class ImageMatching {
}
