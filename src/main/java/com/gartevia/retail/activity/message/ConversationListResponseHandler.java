/*
 * Drives the conversation list request through the activity's loading states. The activity's page
 * field selects the behaviour: page 1 shows the full loading view and a network error view on
 * failure, and any other page shows the load-more indicator. On success the body is checked as a
 * generic response and passed on to showConversationList.
 */
package com.gartevia.retail.activity.message;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.ConversationListResponse;

import org.apache.http.Header;

/**
 * page 1 marks a first load. Any other value is treated as a load-more request.
 */
class ConversationListResponseHandler
    extends TextHttpResponseHandler
{

    final MessageActivity activity;

    ConversationListResponseHandler(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int status, Header[] headers, String msg, Throwable tx) {
        // On a later page a failure changes no state here, so the rows already shown stay on
        // screen.
        if (activity.page == 1) {
            activity.doShowNetWork();
        }
    }

    @Override
    public void onStart() {
        if (activity.page == 1) {
            activity.doShowLoading();
        } else {
            activity.doShowMore();
        }
    }

    @Override
    public void onSuccess(int status, Header[] headers, String msg) {
        try {
            BaseResponse result = AxBaseResult.JSONRest.parseAs(BaseResponse.class, msg);
            if (activity.doSuccess0(result)) {
                // The same body is parsed a second time into the typed response, and only after
                // doSuccess0 has accepted the generic parse.
                ConversationListResponse response = AxBaseResult.JSONRest.parseAs(ConversationListResponse.class, msg);
                activity.showConversationList(response);
            } else {
                activity.doShowError();
            }
        } catch (Exception ex) {
            // Parse failures are printed and show the error state, as a rejected status does.
            ex.printStackTrace();
            activity.doShowError();
        }
    }

}
