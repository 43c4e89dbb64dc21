/*
 * Declares an empty class; it has no fields or methods.
 */
package com.cytevel.gkld.Utils;

public class WXUtils {
}
