/*
 * Forwards the search field's text to the order search screen after every edit, so the button
 * label follows the text. The before and during callbacks do nothing.
 */
package com.gartevia.retail.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the search field and hands each change to onSearchTextChanged, which sets the search
 * button's label.
 */
class OrderSearchTextWatcher
implements TextWatcher {
    /**
     * The screen that owns the search field and its button; set once.
     */
    final OrderSearchActivity_ activity;

    OrderSearchTextWatcher(OrderSearchActivity_ orderSearchActivity_) {
        this.activity = orderSearchActivity_;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for every change, including deleting everything or a programmatic setText, so an
        // empty field is handled there too.
        this.activity.onSearchTextChanged(s);
    }
}
