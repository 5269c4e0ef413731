/*
 * Click listener that passes each click, together with the clicked view, to initClick on its
 * GoodsDetailActivity_.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class DetailClickListenerFour
  implements View.OnClickListener
{
  final GoodsDetailActivity_ activity;
  
  DetailClickListenerFour(GoodsDetailActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.initClick(v);
  }
}
