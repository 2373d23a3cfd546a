/*
 * Single-method listener reporting a click that carries one T value.
 */
package com.lc.card.inter;

public interface ClickCallBack<T> {
    void onClick(T t);

}
