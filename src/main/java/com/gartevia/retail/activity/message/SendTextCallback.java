package com.gartevia.retail.activity.message;

import cn.salesuite.saf.http.rest.HttpResponseHandler;
import cn.salesuite.saf.http.rest.RestException;
import com.gartevia.retail.R;

class SendTextCallback implements HttpResponseHandler {
    final SendTextTask task;
    boolean sent;

    SendTextCallback(SendTextTask sendTextTask) {
        task = sendTextTask;
    }

    @Override
    public void onFail(RestException exception) {
        // Runs on the send task's worker thread: the toast is shown from the main thread.
        task.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                task.activity.showToast(R.string.toast_send_failed);
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        sent = true;
    }
}
