/*
 * Creates the more-info settings fragment and attaches the argument Bundle collected by the
 * FragmentBuilder base class.
 */
package com.gartevia.retail.activity.setting;

import org.androidannotations.api.builder.FragmentBuilder;

public class MoreInfoFragmentBuilder extends FragmentBuilder {

	public SettingRetailDetailMainActivity$SettingRetailDetailFragmentMoreInfo buildFragment() {
		SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_ fragment = new SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_();
		// Arguments have to be set before the fragment is attached, which is why they are set
		// right after it is created.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Object build() {
		// Returns the same fragment, typed as Object for the generic builder API.
		return buildFragment();
	}

}
