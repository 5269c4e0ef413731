/*
 * Routes a click on its view to FinanceAccountDetailActivity_.initClick, passing the clicked view
 * so the handling stays in the activity.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

class FinanceAccountDetailClickListener4
  implements View.OnClickListener
{
  final FinanceAccountDetailActivity_ activity;
  
  FinanceAccountDetailClickListener4(FinanceAccountDetailActivity_ paramFinanceAccountDetailActivity_)
  {
    this.activity = paramFinanceAccountDetailActivity_;
  }
  
  public void onClick(View paramView)
  {
    this.activity.initClick(paramView);
  }
}
