/*
 * Handles the chat input's keyboard action: on Send or Go it copies the edit field's text into the
 * activity's inputText and, if that text is not empty, disables the field and calls
 * requestData(4).
 */
package com.gartevia.retail.activity.message;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.framework.sdk.utils.AxStringUtil;

class ChatEditorActionListener
    implements TextView.OnEditorActionListener
{

    final MessageChatListActivity activity;

    ChatEditorActionListener(final MessageChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_GO)) {
            activity.inputText = activity.getViewString(activity.inputEdit);
            if (!AxStringUtil.isEmpty(activity.inputText)) {
                activity.inputEdit.setEnabled(false);
                activity.requestData(4);
            }
        }
        // Returns true for every action id, including ones that are not Send or Go, so the input
        // method's default handling never runs for this field.
        return true;
    }

}
