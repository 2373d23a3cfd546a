/*
 * Single-method listener that confirms with three values of type T.
 */
package com.lc.card.inter;

public interface CallGuanBack<T> {
    void onClickConfirm(T t1, T t2, T t3);


}
