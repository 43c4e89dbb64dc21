/*
 * An empty utility class that declares no fields or methods.
 */
package com.cytevel.gkld.Utils;

public class FileUtil {
}
