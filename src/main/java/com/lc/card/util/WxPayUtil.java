/*
 * Declares a public utility class that has no fields or methods.
 */
package com.lc.card.util;

public class WxPayUtil {
}
