/*
 * Holds one StockActivity reference, set once in the constructor and never reassigned.
 */
package com.gartevia.retail.activity.stock;

public class StockActivityWrapper
{

    public StockActivityWrapper(StockActivity stockActivity)
    {
        activity = stockActivity;
    }

    final StockActivity activity;
}
