/*
 * When run, this passes its stored string to the goods activity's superSetCartCount.
 */
package com.gartevia.retail.activity.stock;

class StockGoodsNamedRunnable implements Runnable {

  final StockGoodsActivity_ activity;

  private final String name;

  StockGoodsNamedRunnable(StockGoodsActivity_ activity, String name) {
    this.activity = activity;
    this.name = name;
  }

  @Override
  public void run() {
    activity.superSetCartCount(name);
  }
}
