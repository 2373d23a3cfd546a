/*
 * Parameterless callback whose single method onListen signals an event.
 */
package com.lc.card.inter;

public  interface Listener{
    void onListen();
}
