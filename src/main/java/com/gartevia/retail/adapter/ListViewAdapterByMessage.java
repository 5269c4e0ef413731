/*
 * Binds conversation entries to list rows. getView either reuses the holder stored on a recycled
 * row or inflates a new row and builds a holder for it. It then fills in the user name, the sent
 * time, a content preview, an unread badge over the avatar and the avatar image. Picture messages
 * show a fixed placeholder as their content, and text messages show their content rendered as
 * emoji text.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.framework.sdk.ui.badger_num.BadgeView;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.ConversationListResponse.ConversationInfo;
import com.gartevia.retail.views.EmojiTextView;

public class ListViewAdapterByMessage extends
        AxBaseListImageAdapter<ConversationInfo> {
    public ListViewAdapterByMessage(Context context, int list_item_layout_id) {
        super(context, list_item_layout_id);
    }

    /**
     * These two values are matched against item.type to pick how the content preview is shown.
     */
    public static final String MESSAGE_TXT_TYPE = "TEXT";
    public static final String MESSAGE_PIC_TYPE = "PICTURE";
    /**
     * Holds the row currently being bound. It is reassigned on every getView call, so it refers
     * only to the row being filled during that call.
     */
    ViewHolder holder;

    class ViewHolder {
        ImageView avatarView;
        TextView userNameView;
        EmojiTextView contentView;
        TextView dateView;
        BadgeView buyNum;
        RelativeLayout avatar_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder as its tag, set when the row was first
        // inflated below, so the view lookups are skipped.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
            // 初始化view
            holder = new ViewHolder();
            holder.avatar_layout = (RelativeLayout) convertView.findViewById(R.id.avatar_content);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.userNameView = ((TextView) convertView.findViewById(R.id.username));
            holder.contentView = (EmojiTextView) convertView.findViewById(R.id.message);
            holder.dateView = (TextView) convertView.findViewById(R.id.time);
            // The badge is created in code and attached to the avatar view rather than found in
            // the layout. It is made once per inflated row and kept in the holder for reuse.
            holder.buyNum = new BadgeView(listContext, holder.avatarView);
            holder.buyNum.setBadgePosition(2);
            holder.buyNum.setGravity(Gravity.CENTER);
            holder.buyNum.setTextSize(1);
            holder.buyNum
                    .setBackgroundResource(R.drawable.badger_num_normaltext);
            convertView.setTag(holder);
        }
        final ConversationInfo item = getItem(position);
        holder.userNameView.setText(item.userName); // (用户名)
        holder.dateView.setText(item.sentTime); // (时间)
        // Any type other than the two constants leaves contentView unchanged, so a recycled row
        // keeps the content text it showed before.
        if (MESSAGE_PIC_TYPE.equals(item.type)) {
            holder.contentView.setText("[图片]"); // (内容)
        } else if (MESSAGE_TXT_TYPE.equals(item.type)) {
            holder.contentView.setEmojiText(item.content); // (内容)
        }

        // unreadCount is compared as a string, so only exactly "0" hides the badge; any other
        // value, such as "3" or "00", shows it. The badge text itself is not set here.
        if (item.unreadCount.equals("0")) {
            holder.buyNum.hide();
        } else {
            holder.buyNum.show();
        }
        // The avatar loads through the image loader, options and animation supplied by the base
        // adapter.
        listItemImageLoader.displayImage(item.userProfile, holder.avatarView,
                listItemImageOptions, listItemImageAnimate);
        return convertView;
    }

}
