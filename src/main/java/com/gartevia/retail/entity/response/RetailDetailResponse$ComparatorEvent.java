/*
 * Orders events by mj_amount from highest to lowest; a null mj_amount throws NullPointerException.
 */
package com.gartevia.retail.entity.response;

import java.util.Comparator;

public class RetailDetailResponse$ComparatorEvent implements Comparator<RetailDetailResponse$Event> {
    @Override
    public int compare(RetailDetailResponse$Event o1, RetailDetailResponse$Event o2) {
        return o2.mj_amount.compareTo(o1.mj_amount);
    }
}
