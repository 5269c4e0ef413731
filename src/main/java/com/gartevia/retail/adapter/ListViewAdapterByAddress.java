/*
 * Address list adapter for the user centre. It shows each address's name, phone, default marker
 * and formatted location. Besides binding rows, it can test whether an address id is already
 * listed, copy edited fields into the matching entries, and mark one address as selected. Every
 * lookup matches on address_id, not on object identity.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.gartevia.retail.util.TextUtil;

/**
 * 描述：个人中心-地址管理listview适配器
 */
public class ListViewAdapterByAddress extends AxBaseListAdapter<UserAddressListResponse.UserAddress> {
    private ViewHolder holder;

    public static class ViewHolder {
        final ListViewAdapterByAddress adapter;
        TextView fullName;
        TextView phone;
        TextView addressDetail;
        ImageView addressListDefault;

        ViewHolder(ListViewAdapterByAddress adapter) {
            this.adapter = adapter;
        }
    }

    public ListViewAdapterByAddress(Context context, int itemViewResource) {
        super(context, itemViewResource);
    }

    /**
     * 判断地址是否存在
     */
    public Boolean getBoolean(UserAddressListResponse.UserAddress address) {
        // Linear scan that stops at the first entry with an equal address_id; an empty list gives
        // false.
        Boolean istrue = false;
        for (UserAddressListResponse.UserAddress ad : listItems) {
            if (ad.address_id.equals(address.address_id)) {
                istrue = true;
                break;
            }
        }
        return istrue;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
            holder = new ViewHolder(this);
            holder.fullName = (TextView) convertView.findViewById(R.id.address_list_full_name);
            holder.phone = (TextView) convertView.findViewById(R.id.address_list_phone);
            holder.addressDetail = (TextView) convertView.findViewById(R.id.address_list_detail);
            holder.addressListDefault = (ImageView) convertView.findViewById(R.id.address_list_default);
            convertView.setTag(holder);
        }

        UserAddressListResponse.UserAddress address = (UserAddressListResponse.UserAddress) getItem(position);
        holder.fullName.setText(address.full_name);
        holder.phone.setText(address.phone);

        // is_default is compared with the string "1", so any other value, including null, hides
        // the marker.
        if ("1".equals(address.is_default)) {
            holder.addressListDefault.setVisibility(View.VISIBLE);
        } else {
            holder.addressListDefault.setVisibility(View.GONE);
        }
        String addressDetail = TextUtil.formatUserAddress(address);
        // The region text from TextUtil and the street detail are joined with no separator between
        // them.
        holder.addressDetail.setText(addressDetail + address.detail);
        return convertView;
    }

    /**
     * 刷新关键数据
     */
    public void refresh(UserAddressListResponse.UserAddress address) {
        // Every entry with a matching id is updated, not just the first. Only these five fields
        // are copied, and any other field keeps its list value.
        for (int i = 0; i < listItems.size(); i++) {
            UserAddressListResponse.UserAddress addressq = listItems.get(i);
            if (addressq.address_id.equals(address.address_id)) {
                addressq.full_name = address.full_name;
                addressq.phone = address.phone;
                addressq.province_name = address.province_name;
                addressq.city_name = address.city_name;
                addressq.detail = address.detail;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 选择操作
     */
    public void select(UserAddressListResponse.UserAddress address) {
        // If the passed address is already flagged as selected, no list entry is touched, though
        // the view still refreshes.
        if (!address.isSelected()) {
            address.setSelected(true);
            int size = listItems.size();
            for (int aa = 0; aa < size; aa++) {
                UserAddressListResponse.UserAddress add = listItems.get(aa);
                // The passed object may not be the list's own instance, so entries are matched by
                // id and the list copy is flagged too; e.g. selecting id 7 sets every id-7 entry
                // to true and all others to false.
                if (!add.address_id.equals(address.address_id)) {
                    add.setSelected(false);
                } else {
                    add.setSelected(true);
                }
                listItems.set(aa, add);
            }
        }
        notifyDataSetChanged();
    }
}
