/*
 * Handles a single-choice selection for the base-info fragment's type by storing the chosen tid in
 * the fragment's settings, marking them changed and showing the matching name.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class SingleChoiceTidCallback implements MaterialDialog.ListCallbackSingleChoice {
    final SettingRetailDetailMainActivity$SettingRetailDetailFragmentBaseInfo fragment;
    private final String[] nameValues;
    private final String[] tidValues;

    SingleChoiceTidCallback(
            SettingRetailDetailMainActivity$SettingRetailDetailFragmentBaseInfo fragment,
            String[] tidValues,
            String[] nameValues) {
        this.fragment = fragment;
        this.tidValues = tidValues;
        this.nameValues = nameValues;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence
            text) {
        // which indexes both arrays, so tidValues and nameValues must be parallel; for example,
        // which 2 stores tidValues[2] and shows nameValues[2].
        fragment.index = which;
        fragment.settingInfo.retailDetail.tid = tidValues[fragment.index];
        fragment.settingInfo.hasChanged = true;
        fragment.typeView.setText(nameValues[fragment.index]);
        return false;
    }
}
