/*
 * Lists balance detail entries. Each row shows a title, a time, an optional note and a signed,
 * coloured amount. Sign and colour come from item.type: the first fixed label gives "+ " in
 * hd_green and the second gives "- " in hd_red. Views are cached per inflated row in a
 * FinanceBalanceDetaildsViewHolder tag.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListAdapter;
import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.FinanceBalanceDetaildsResponse.FinanceBalanceDetaild;

import java.math.BigDecimal;

public class ListViewAdapterByFinanceBalanceDetailds extends
		AxBaseListAdapter<FinanceBalanceDetaild> {

	/**
	 * Holds the holder of the row being bound and is reassigned on each call.
	 */
	private FinanceBalanceDetaildsViewHolder holder;

	public ListViewAdapterByFinanceBalanceDetailds(Context context, int resource) {

		super(context, resource);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView != null) {

			holder = (FinanceBalanceDetaildsViewHolder) convertView.getTag();

		} else {

			convertView = listItemsContainer.inflate(listItemViewResource,
					parent, false);

			holder = new FinanceBalanceDetaildsViewHolder(this);

			holder.balance_title = (TextView) convertView
					.findViewById(R.id.balance_title);

			holder.balance_time = (TextView) convertView
					.findViewById(R.id.balance_time);

			holder.note = (TextView) convertView.findViewById(R.id.note);

			holder.balance = (TextView) convertView.findViewById(R.id.balance);

			convertView.setTag(holder);

		}

		// Exceptions during binding are printed and swallowed, and the possibly partly filled row
		// is still returned.
		try {

			final FinanceBalanceDetaild item = (FinanceBalanceDetaild) getItem(position);

			holder.balance_title.setText(item.amount_name);

			holder.balance_time.setText(item.created_time);

			// An empty note hides the view, so a recycled row drops its old note.
			if (!AxStringUtil.isEmpty(item.note)) {

				holder.note.setVisibility(View.VISIBLE);

				holder.note.setText(item.note);

			} else {

				holder.note.setVisibility(View.GONE);

			}

			BigDecimal balance = item.amount;

			// Only the two fixed labels match. Any other type leaves the amount's text and colour
			// as the row's previous use set them. A null type throws a NullPointerException, which
			// the catch below absorbs.
			if (item.type.equals("进账")) {

				holder.balance.setText("+ "
						+ String.format(listContext.getString(R.string.price_format), balance));

				holder.balance.setTextColor(listContext.getResources().getColor(
						R.color.hd_green));

			} else if (item.type.equals("出账")) {

				holder.balance.setText("- "
						+ String.format(listContext.getString(R.string.price_format), balance));

				holder.balance.setTextColor(listContext.getResources().getColor(
						R.color.hd_red));

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return convertView;

	}

}
