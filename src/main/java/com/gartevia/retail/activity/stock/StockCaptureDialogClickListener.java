/*
 * Handles the OK button of the capture popup, first hiding the soft keyboard. If the close label
 * reads 取消 (cancel), it dismisses the popup. Otherwise it opens StockGoodsActivity_ with a bundle
 * holding the entered code as mSUK and a title built from it as mTitle.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartevia.retail.R;

class StockCaptureDialogClickListener implements View.OnClickListener {
    private final TextView btCaptureModeClose;
    private final EditText edtCaptureModeSUK;
    final StockCaptureActivity activity;

    StockCaptureDialogClickListener(StockCaptureActivity stockCaptureActivity, TextView textView, EditText editText) {
        this.activity = stockCaptureActivity;
        this.btCaptureModeClose = textView;
        this.edtCaptureModeSUK = editText;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            this.activity.closeSoftInput();
            // The comparison is on the label text, so changing that string elsewhere changes which
            // branch runs.
            if (this.btCaptureModeClose.getText().equals("取消")) {
                this.activity.popupWindow.dismiss();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("mSUK", this.activity.getViewString(this.edtCaptureModeSUK));
                // For an entry of 6901234, the title becomes 条形码“6901234”, wrapped in curly
                // quotes.
                bundle.putString("mTitle", "条形码\u201c" + this.activity.getViewString(this.edtCaptureModeSUK) + "\u201d");
                this.activity.gotoActivity(StockGoodsActivity_.class, bundle);
            }
        }
    }
}
