/*
 * Empties the captured EditText when the clicked view has the id R.id.btn_clear.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.EditText;

import com.gartevia.retail.R;

class StockCaptureClearClickListener implements View.OnClickListener {
    private final EditText edtCaptureModeSUK;
    final StockCaptureActivity activity;

    StockCaptureClearClickListener(StockCaptureActivity stockCaptureActivity, EditText editText) {
        this.activity = stockCaptureActivity;
        this.edtCaptureModeSUK = editText;
    }

    @Override
    public void onClick(View view) {
        // The id check makes the listener ignore clicks from any view other than the clear button;
        // setText(null) leaves the field empty.
        if (view.getId() == R.id.btn_clear) {
            this.edtCaptureModeSUK.setText(null);
        }
    }
}
