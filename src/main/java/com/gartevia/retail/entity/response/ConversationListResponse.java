/*
 * Response whose result is a list of ConversationInfo entries. Each entry has flat fields for ids,
 * unread count, content, sender and recipient names and profiles, picture path and sent time.
 * Every field, including unreadCount and sentTime, is a String, so callers must parse them before
 * numeric or time use.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ConversationListResponse extends BaseResponse {

    private static final long serialVersionUID = -8998841510184444397L;

    public List<ConversationInfo> result;

    public static class ConversationInfo implements Serializable {
        private static final long serialVersionUID = -128342094888579393L;

        public String conId;

        public String unreadCount;

        public String type;

        public String content;

        public String recipientSid;

        public String userName;

        public String retailName;

        public String userProfile;

        public String retailProfile;

        public String senderId;

        public String recipientId;

        public String picturePath;

        public String sentTime;

        public String recipientAddress;
    }

}
