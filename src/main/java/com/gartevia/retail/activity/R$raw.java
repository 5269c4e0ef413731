/*
 * Fixed int identifiers for four raw resources, numbered upward alphabetically from 0x7f050000.
 */
package com.gartevia.retail.activity;

public final class R$raw {
    public static final int beep = 0x7f050000;
    public static final int beep1 = 0x7f050001;
    public static final int realm_properties = 0x7f050002;
    public static final int shouyingji = 0x7f050003;
}
