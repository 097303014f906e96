/*
 * Declares an empty public class with no fields, methods or declared constructors.
 */
package com.melvetro.net;

public class UniNetStaticContent {
}
