/*
 * Generic listener: confirm delivers one T value, cancel delivers nothing.
 */
package com.lc.card.inter;

public interface CallBack<T> {
    void  onClickConfirm(T t);

    void  onCancel();

}
