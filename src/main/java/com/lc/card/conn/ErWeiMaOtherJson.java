/*
 * Declares an empty class with no fields or methods.
 */
package com.lc.card.conn;

public class ErWeiMaOtherJson {
}
