/*
 * Listener receiving a user id together with an atIds string.
 */
package com.lc.card.inter;

public interface ClickUserCallBack {
    void clickUser(String userId, String atIds);
}
