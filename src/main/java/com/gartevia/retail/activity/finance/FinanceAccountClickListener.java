/*
 * Routes every click it is attached to into the activity's initClick, passing the clicked view on
 * unchanged.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

class FinanceAccountClickListener
  implements View.OnClickListener
{
  final FinanceAccountActivity_ activity;

  FinanceAccountClickListener(FinanceAccountActivity_ paramFinanceAccountActivity)
  {
    this.activity = paramFinanceAccountActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.initClick(paramView);
  }
}
