/*
 * Lists balance apply records. Each row shows the record code, a status text converted by
 * FinanceBalanceApplysResponse, the creation time, the amount formatted with the price_format
 * string, and an optional note. Views are found once per inflated row and cached in a
 * FinanceBalanceApplysViewHolder tag.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListAdapter;
import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.FinanceBalanceApplysResponse;
import com.gartevia.retail.entity.response.FinanceBalanceApplysResponse.FinanceBalanceApply;

import java.math.BigDecimal;

public class ListViewAdapterByFinanceBalanceApplys extends
		AxBaseListAdapter<FinanceBalanceApply> {

	/**
	 * Holds the holder of the row being bound and is reassigned on each call.
	 */
	private FinanceBalanceApplysViewHolder holder;

	public ListViewAdapterByFinanceBalanceApplys(Context context, int resource) {
		super(context, resource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView != null) {

			holder = (FinanceBalanceApplysViewHolder) convertView.getTag();

		} else {

			convertView = listItemsContainer.inflate(listItemViewResource,
					parent, false);

			holder = new FinanceBalanceApplysViewHolder(this);

			holder.balance_id = (TextView) convertView
					.findViewById(R.id.balance_id);

			holder.balance_stutas = (TextView) convertView
					.findViewById(R.id.balance_stutas);

			holder.balance_time = (TextView) convertView
					.findViewById(R.id.balance_time);

			holder.balance = (TextView) convertView
					.findViewById(R.id.balance);

			holder.note = (TextView) convertView.findViewById(R.id.note);

			convertView.setTag(holder);

		}

		// Any exception during binding is printed and swallowed, so the row is still returned. It
		// may then be only partly filled, with later fields still showing a recycled row's old
		// values.
		try {

			final FinanceBalanceApply item = (FinanceBalanceApply) getItem(position);

			holder.balance_id.setText(item.code);

			holder.balance_stutas.setText(FinanceBalanceApplysResponse
					.convertFinanceBalanceApplysState(item.status));

			holder.balance_time.setText(item.created_time);

			// The note view is hidden when the note is empty, so a recycled row doesn't keep
			// showing an old note.
			if (!AxStringUtil.isEmpty(item.note)) {

				holder.note.setVisibility(View.VISIBLE);

				holder.note.setText(item.note);

			} else {

				holder.note.setVisibility(View.GONE);

			}

			BigDecimal balance = item.amount;

			// The BigDecimal amount is passed to String.format with the app's price_format
			// pattern.
			holder.balance.setText(String.format(listContext.getString(R.string.price_format), balance));

		} catch (Exception e) {

			e.printStackTrace();

		}

		return convertView;

	}

}
