/*
 * Forwards a click to FinanceActivity_.initClick with the clicked view, the same handler that
 * listeners 1 to 4 call.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

class FinanceActivityClickListener5
  implements View.OnClickListener
{
  final FinanceActivity_ activity;
  
  FinanceActivityClickListener5(FinanceActivity_ paramFinanceActivity_)
  {
    this.activity = paramFinanceActivity_;
  }
  
  public void onClick(View paramView)
  {
    this.activity.initClick(paramView);
  }
}
