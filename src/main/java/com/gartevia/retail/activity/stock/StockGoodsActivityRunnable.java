/*
 * When run, this calls superShowSoftInput on the held goods activity.
 */
package com.gartevia.retail.activity.stock;

class StockGoodsActivityRunnable implements Runnable {

  final StockGoodsActivity_ activity;

  StockGoodsActivityRunnable(StockGoodsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.superShowSoftInput();
  }
}
