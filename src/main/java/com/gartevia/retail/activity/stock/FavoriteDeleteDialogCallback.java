/*
 * Dialog button callback bound to one favorite. Only the positive button is overridden, and it
 * asks the fragment to remove the captured RetailModel, so the other buttons keep the default
 * ButtonCallback behavior.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.entity.model.RetailModel;

class FavoriteDeleteDialogCallback
    extends MaterialDialog.ButtonCallback
{

    final StockAgencyMainActivity$StockAgencyFavoriteFragment fragment;
    private final RetailModel model;

    FavoriteDeleteDialogCallback(StockAgencyMainActivity$StockAgencyFavoriteFragment fragment, RetailModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The model was captured when the dialog was built, so this removes that same entry even
        // if the list has changed since.
        fragment.removeFavorite(model);
    }

}
