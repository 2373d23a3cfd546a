/*
 * Listener with a T-valued confirm plus five parameterless action callbacks.
 */
package com.lc.card.inter;

public interface SendCallBack<T> {
    void onClickConfirm(T type);

    void onCancel();

    void onSendCard();

    void onCollection();

    void onEnterpriseInfo();

    void onSendCardInfo();

}
