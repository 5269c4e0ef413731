/*
 * Fragment subclass that adds view binding, click wiring and timing logs on top of the more-info
 * fragment. onCreate installs this fragment's own OnViewChangedNotifier just long enough to
 * register the fragment as its listener, then restores whatever notifier was current. onCreateView
 * provides the content view, from the superclass or by inflating the more-info layout, and
 * onViewCreated fires the notifier. That runs onViewChanged, which binds nine text fields, routes
 * clicks from nine row layouts to onInfoClick and then calls initViews. onInfoClick, initViews and
 * initEvent wrap their superclass versions with optional INFO logging of entry, exit and duration.
 */
package com.gartevia.retail.activity.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_
        extends SettingRetailDetailMainActivity$SettingRetailDetailFragmentMoreInfo
        implements HasViews, OnViewChangedListener {

    /**
     * Root view used by findViewById; null before onCreateView and again after onDestroyView, so
     * lookups at those times yield null.
     */
    private View contentView_;
    /**
     * Receives this fragment as its only registered listener during onCreate and is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is the static current one, init_ registers the fragment on it; the
        // returned previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps registration by any outer caller from being
        // redirected to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view; attachToRoot is false
        // because the framework adds the returned view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.layout_setting_more_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after contentView_ exists, since onViewChanged resolves every id through
        // findViewById and would otherwise bind only nulls.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Fields are bound before any listener or initViews runs; an id the layout lacks leaves its
     * field null, and a view of the wrong widget type throws ClassCastException on the cast.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ownerView = ((TextView) hasViews.findViewById(R.id.retail_owner_text));
        zipView = ((TextView) hasViews.findViewById(R.id.retail_zipcode_text));
        ageView = ((TextView) hasViews.findViewById(R.id.retail_age_text));
        speechView = ((TextView) hasViews.findViewById(R.id.retail_speech_text));
        areaView = ((TextView) hasViews.findViewById(R.id.retail_area_text));
        phoneView = ((TextView) hasViews.findViewById(R.id.retail_mobile_text));
        introView = ((TextView) hasViews.findViewById(R.id.retail_desc_text));
        hoursView = ((TextView) hasViews.findViewById(R.id.retail_hours_text));
        deliveryView = ((TextView) hasViews.findViewById(R.id.retail_delivery_text));
        // Row layouts are used only as click targets and are not stored; a missing row is skipped,
        // and every row calls onInfoClick, which has to branch on the view it receives.
        View view_layout_retail_owner = hasViews.findViewById(R.id.layout_retail_owner);
        if (view_layout_retail_owner != null) {
            view_layout_retail_owner.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_zipcode = hasViews.findViewById(R.id.layout_retail_zipcode);
        if (view_layout_retail_zipcode != null) {
            view_layout_retail_zipcode.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_age = hasViews.findViewById(R.id.layout_retail_age);
        if (view_layout_retail_age != null) {
            view_layout_retail_age.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_speech = hasViews.findViewById(R.id.layout_retail_speech);
        if (view_layout_retail_speech != null) {
            view_layout_retail_speech.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_area = hasViews.findViewById(R.id.layout_retail_area);
        if (view_layout_retail_area != null) {
            view_layout_retail_area.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_mobile = hasViews.findViewById(R.id.layout_retail_mobile);
        if (view_layout_retail_mobile != null) {
            view_layout_retail_mobile.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_desc = hasViews.findViewById(R.id.layout_retail_desc);
        if (view_layout_retail_desc != null) {
            view_layout_retail_desc.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_hours = hasViews.findViewById(R.id.layout_retail_hours);
        if (view_layout_retail_hours != null) {
            view_layout_retail_hours.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_delivery = hasViews.findViewById(R.id.layout_retail_delivery);
        if (view_layout_retail_delivery != null) {
            view_layout_retail_delivery.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentMoreInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        // Called last so initViews works with all nine text fields bound and all row listeners
        // attached.
        initViews();
    }

    /**
     * Resolves ids against the content view, giving null instead of throwing when no view exists.
     */
    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onInfoClick(View v) {
        // Level 4 is Log.INFO; with it off the call goes straight to super. The log lines name
        // this method initClick.
        if (Log.isLoggable("SettingRetailDetailFrag", 4)) {
            Log.i("SettingRetailDetailFrag", String.format("Entering [void initClick(v = %s)]", v));
            long start = System.currentTimeMillis();
            try {
                super.onInfoClick(v);
            } finally {
                // The duration is measured in finally, so the exit line appears even if super
                // throws, and the exception still reaches the caller.
                long duration = System.currentTimeMillis() - start;
                Log.i("SettingRetailDetailFrag", String.format("Exiting [void initClick(View)], duration in ms: %d", duration));
            }
        } else {
            super.onInfoClick(v);
        }
    }

    /**
     * Same wrapper pattern as onInfoClick; the log lines name this method initView.
     */
    @Override
    public void initViews() {
        if (Log.isLoggable("SettingRetailDetailFrag", 4)) {
            Log.i("SettingRetailDetailFrag", "Entering [void initView()]");
            long start = System.currentTimeMillis();
            try {
                super.initViews();
            } finally {
                long duration = System.currentTimeMillis() - start;
                Log.i("SettingRetailDetailFrag", String.format("Exiting [void initView()], duration in ms: %d", duration));
            }
        } else {
            super.initViews();
        }
    }

    @Subscribe
    @Override
    public void initEvent(QGEvent qgEvent) {
        if (Log.isLoggable("SettingRetailDetailFrag", 4)) {
            Log.i("SettingRetailDetailFrag", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long start = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                long duration = System.currentTimeMillis() - start;
                Log.i("SettingRetailDetailFrag", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", duration));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    /**
     * Each call returns a new MoreInfoFragmentBuilder.
     */
    public static MoreInfoFragmentBuilder builder() {
        return new MoreInfoFragmentBuilder();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so later lookups return null and the destroyed view
        // tree is no longer referenced by the fragment.
        contentView_ = null;
        super.onDestroyView();
    }

}
