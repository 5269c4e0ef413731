/*
 * Builds the favourite-list fragment by creating the
 * StockAgencyMainActivity_$StockAgencyFavoriteFragment_ subclass, attaching the builder's args
 * bundle as its arguments, and returning it as its
 * StockAgencyMainActivity$StockAgencyFavoriteFragment supertype.
 */
package com.gartevia.retail.activity.stock;

import org.androidannotations.api.builder.FragmentBuilder;

public class StockAgencyFavoriteFragmentBuilder extends FragmentBuilder {
    @Override
    public StockAgencyMainActivity$StockAgencyFavoriteFragment build() {
        StockAgencyMainActivity_$StockAgencyFavoriteFragment_ stockAgencyFavoriteFragment_ = new StockAgencyMainActivity_$StockAgencyFavoriteFragment_();
        stockAgencyFavoriteFragment_.setArguments(this.args);
        return stockAgencyFavoriteFragment_;
    }
}
