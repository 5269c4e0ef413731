/*
 * Declares one raw resource id, 0x7f050000: type 0x05, entry 0.
 */
package com.minevio.pay;

public final class R$raw {
    public static final int beep=0x7f050000;
}
