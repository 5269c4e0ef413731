/*
 * Forwards each click on its view to FinanceActivity_.initClick, passing the clicked view along
 * unchanged.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

class FinanceActivityClickListener1
  implements View.OnClickListener
{
  final FinanceActivity_ activity;
  
  FinanceActivityClickListener1(FinanceActivity_ paramFinanceActivity_)
  {
    this.activity = paramFinanceActivity_;
  }
  
  public void onClick(View paramView)
  {
    this.activity.initClick(paramView);
  }
}
