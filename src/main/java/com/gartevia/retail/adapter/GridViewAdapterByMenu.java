/*
 * Menu grid adapter that shows each MenuModel's icon and name and attaches a red-dot badge to the
 * icon. The badge is built once per model, on that model's first getView, and is cached on the
 * model. Its first visibility comes from the app config flag keyed by the menu name. The
 * showRedPoint methods later toggle that cached badge and refresh the grid.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.framework.sdk.ui.badger_num.BadgeView;
import com.gartevia.retail.R;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.entity.model.MenuModel;

/**
 * 描述: 主视图菜单适配器
 */
public class GridViewAdapterByMenu extends AxBaseListImageAdapter<MenuModel> {
    /**
     * Reassigned on every getView call, so it only refers to the row being bound during that call.
     */
    private ViewHolder holder;

    public GridViewAdapterByMenu(Context context, int itemViewResource) {
        super(context, itemViewResource);
    }

    static class ViewHolder {
        final GridViewAdapterByMenu adapter;
        ImageView img_menu_photo;
        TextView tv_menu_name;

        ViewHolder(GridViewAdapterByMenu adapter) {
            this.adapter = adapter;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
            holder = new ViewHolder(this);
            holder.img_menu_photo = (ImageView) convertView.findViewById(R.id.img_menu_photo);
            holder.tv_menu_name = (TextView) convertView.findViewById(R.id.tv_menu_name);
            convertView.setTag(holder);
        }

        MenuModel menuModel = (MenuModel) getItem(position);
        holder.img_menu_photo.setBackgroundResource(menuModel.imgRes);
        holder.tv_menu_name.setText(menuModel.menuName);

        // The null check stops a second badge from being built when the row is rebound, so the
        // badge settings below run once per model.
        if (menuModel.badgeView == null) {
            menuModel.badgeView = new BadgeView(listContext, holder.img_menu_photo);
            menuModel.badgeView.setBadgePosition(2);
            menuModel.badgeView.setGravity(Gravity.CENTER);
            menuModel.badgeView.setTextSize(10);
            menuModel.badgeView.setTextColor(listContext.getResources().getColor(R.color.white));
            menuModel.badgeView.setBackgroundResource(R.drawable.hongdian);
            if (GarteViaApp.getInstance().getAxConfig().getBoolean(menuModel.menuName, false)) {
                menuModel.badgeView.show();
            } else {
                menuModel.badgeView.hide();
            }
        }
        return convertView;
    }

    /**
     * badgeView is set only in getView, so the item at position must have been displayed before
     * this is called.
     */
    public void showRedPoint(boolean isShow, int position) {
        if (isShow)
            listItems.get(position).badgeView.show();
        else
            listItems.get(position).badgeView.hide();
        notifyDataSetChanged();
    }

    public void showRedPoint(boolean isShow, int position, String num) {
        if (isShow) {
            listItems.get(position).badgeView.show();
            // Unlike the two-argument form, this also writes num as the badge text when the badge
            // is shown.
            listItems.get(position).badgeView.setText(num);
        } else
            listItems.get(position).badgeView.hide();
        notifyDataSetChanged();
    }
}
