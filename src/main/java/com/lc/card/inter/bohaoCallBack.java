/*
 * Listener with a T-valued confirm, a cancel, and onClickTongxunlu.
 */
package com.lc.card.inter;

public interface bohaoCallBack<T> {
    void onClickConfirm(T t);

    void onCancel();

    void  onClickTongxunlu();

}
