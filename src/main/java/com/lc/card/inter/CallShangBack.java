/*
 * Listener that confirms with two T values or cancels without any.
 */
package com.lc.card.inter;

public interface CallShangBack<T> {
    void onClickConfirm(T t1, T t2);

    void onCancel();

}
