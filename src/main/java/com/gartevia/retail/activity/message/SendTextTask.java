/*
 * Posts the chat input text to the current conversation on the message server. onPreExecute shows
 * a dialog, onExecute calls sendText, and onPostExecute passes its 1-or-0 result to onSendResult,
 * which restores the controls.
 */
package com.gartevia.retail.activity.message;

import com.gartevia.retail.app.config.Constant;

import cn.salesuite.saf.http.rest.RestClient;
import cn.salesuite.saf.http.rest.UrlBuilder;

import com.gartevia.retail.app.base.BaseAsyncTask;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.UserResponse;

import java.util.HashMap;
import java.util.Map;

public class SendTextTask extends BaseAsyncTask {
    final MessageChatListActivity activity;
    private Map<String, String> params;

    public SendTextTask(MessageChatListActivity activity) {
        this.activity = activity;
    }

    protected Integer sendText(String... args) {
        String url = String.format(Constant.MESSAGE_SERVER + "/shop-api2/conversations/%s/messages/addtext", new Object[] { activity.conversation.getConId() });

        // The content is read from the input field only when params is first built, so a later
        // call on the same task reuses that text.
        if (params == null) {
            params = new HashMap<>();
            params.put("content", activity.inputEdit.getText().toString());
        }
        UrlBuilder builder = new UrlBuilder(url);
        builder.parameter("senderId", UserResponse.UserMoudel.getUser().uid);
        builder.parameter("senderType", "RETAILSTORE");
        builder.parameter("recipientId", activity.conversation.getUserId());
        SendTextCallback callback = new SendTextCallback(this);
        RestClient.post(builder.buildUrl(), params, callback);
        // This is read as soon as post returns, so the result is 1 only if onSuccess has already
        // set sent by then.
        return Integer.valueOf(callback.sent ? 1 : 0);
    }

    protected void onSendResult(Integer integer) {
        // A null or 0 result leaves the typed text in place, but the controls below are re-enabled
        // either way.
        if ((integer != null) && (integer.intValue() == 1)) {
            QGEvent.post(34);
            activity.inputEdit.setText("");
        }

        activity.sendButton.setEnabled(true);
        activity.inputEdit.setEnabled(true);
        activity.dismissDialog();
    }

    @Override
    protected void onPreExecute() {
        activity.showDialog();
    }

    @Override
    protected Object onExecute(Object... args) {
        return sendText((String[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSendResult((Integer) result);
    }
}
