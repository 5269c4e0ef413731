/*
 * Builds the qualification fragment with the arguments collected in the inherited args Bundle.
 * Call setStatus before building so that the status is in the Bundle the fragment receives.
 */
package com.gartevia.retail.activity.sys;

import org.androidannotations.api.builder.FragmentBuilder;

public class QualificationFragmentBuilder extends FragmentBuilder {

	/**
	* Build the Fragment associated with this builder.
	*/
	public SysQualificationMainActivity$QualificationFragment buildFragment() {
		SysQualificationMainActivity_$QualificationFragment_ fragment_ = new SysQualificationMainActivity_$QualificationFragment_();
		fragment_.setArguments(args);
		return fragment_;
	}

	public QualificationFragmentBuilder setStatus(Integer status) {
		// Stored as a Serializable Integer under "status"; returning this lets calls chain into
		// buildFragment.
		args.putSerializable("status", status);
		return this;
	}

	@Override
	public Object build() {
		// Delegates so that generic FragmentBuilder callers get the same fragment as
		// buildFragment.
		return buildFragment();
	}
}
