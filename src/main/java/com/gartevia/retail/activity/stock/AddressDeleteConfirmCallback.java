/*
 * Confirms an address deletion: when the user presses the delete dialog's positive button, it asks
 * the owning activity, reached through the menu listener, to delete the address captured when the
 * dialog was built.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.framework.sdk.ui.material_dialogs.MaterialDialog.ButtonCallback;
import com.gartevia.retail.entity.response.UserAddressListResponse.UserAddress;

class AddressDeleteConfirmCallback extends ButtonCallback {
    private final UserAddress address;
    final AddressMenuItemClickListener parent;

    AddressDeleteConfirmCallback(AddressMenuItemClickListener parent, UserAddress address) {
        super();
        this.parent = parent;
        this.address = address;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        parent.activity.doDeleteUserAddressTask(address);
    }
}
