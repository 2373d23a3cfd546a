/*
 * Listener called with a single user id string on a click.
 */
package com.lc.card.inter;

public interface ClickRongImRemoveBack {
    void onClick(String userId);
}
