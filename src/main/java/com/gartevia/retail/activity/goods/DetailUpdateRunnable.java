/*
 * Runnable whose only work is calling fetchGoodsTypes on the GoodsDetailActivity_ it was built
 * with.
 */
package com.gartevia.retail.activity.goods;

class DetailUpdateRunnable
  implements Runnable
{
  final GoodsDetailActivity_ activity;
  
  DetailUpdateRunnable(GoodsDetailActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    activity.fetchGoodsTypes();
  }
}
