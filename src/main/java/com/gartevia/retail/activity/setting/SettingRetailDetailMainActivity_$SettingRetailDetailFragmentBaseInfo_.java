/*
 * Fragment subclass that adds view binding, click wiring and timing logs on top of the base-info
 * fragment. During onCreate it installs its own OnViewChangedNotifier so that it registers itself
 * as that notifier's listener. onCreateView supplies the content view, and onViewCreated fires the
 * notifier, which calls onViewChanged to look up views through findViewById, attach listeners and
 * finally run initViews. The overridden handlers, initViews and initEvent wrap the superclass
 * versions and log entry, exit and elapsed milliseconds when INFO logging is enabled for the tag.
 * The content view is dropped again in onDestroyView.
 */
package com.gartevia.retail.activity.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_
        extends SettingRetailDetailMainActivity$SettingRetailDetailFragmentBaseInfo
        implements HasViews, OnViewChangedListener {

    /**
     * Root view returned by onCreateView; every lookup through findViewById goes through it, and
     * it is null before creation and after onDestroyView.
     */
    private View contentView_;
    /**
     * Per-instance notifier; it holds this fragment as its listener once init_ has run during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the static current one and returns the previous one,
        // so the register call in init_ lands on onViewChangedNotifier_ and not on another
        // component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier after super.onCreate leaves any notifier installed by an
        // outer caller in place for that caller.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to build a view; the layout is inflated only if it
        // returns null, with attachToRoot false because the fragment framework attaches the
        // returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.layout_setting_base_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notify only after super.onViewCreated and after contentView_ is set, because
        // onViewChanged looks views up through findViewById, which returns null while contentView_
        // is null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each found view is cast to the expected widget type; an id absent from the layout leaves a
     * null field, and a view of another type throws ClassCastException here.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        locationView = ((TextView) hasViews.findViewById(R.id.loaction_city));
        phoneView = ((TextView) hasViews.findViewById(R.id.retail_contact_phone));
        areaView = ((TextView) hasViews.findViewById(R.id.retail_area));
        titleView = ((TextView) hasViews.findViewById(R.id.retail_contact_name));
        locationLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_location));
        addressView = ((TextView) hasViews.findViewById(R.id.retail_address));
        typeView = ((TextView) hasViews.findViewById(R.id.retail_type));
        sendToggle = ((ToggleButton) hasViews.findViewById(R.id.toggle_retail_send));
        // The avatar view is only wired for clicks and is not kept in a field.
        View view_avatar = hasViews.findViewById(R.id.simpleDraweeView_avatar);
        if (view_avatar != null) {
            view_avatar.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        // Each click target is wired only when found, and all of them route to onInfoClick, which
        // must tell them apart by the view it is given.
        if (locationLayout != null) {
            locationLayout.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_title = hasViews.findViewById(R.id.layout_retail_title);
        if (view_layout_retail_title != null) {
            view_layout_retail_title.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_phone = hasViews.findViewById(R.id.layout_retail_phone);
        if (view_layout_retail_phone != null) {
            view_layout_retail_phone.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_area = hasViews.findViewById(R.id.layout_retail_area);
        if (view_layout_retail_area != null) {
            view_layout_retail_area.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        View view_layout_retail_address = hasViews.findViewById(R.id.layout_retail_address);
        if (view_layout_retail_address != null) {
            view_layout_retail_address.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_.this.onInfoClick(view);
                }

            }
            );
        }
        // Because initViews runs below, after this listener is attached, any setChecked call made
        // on sendToggle during initViews also reaches onSendCheckedChanged.
        if (sendToggle != null) {
            sendToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    SettingRetailDetailMainActivity_$SettingRetailDetailFragmentBaseInfo_.this.onSendCheckedChanged(compoundButton, b);
                }

            }
            );
        }
        // initViews runs last, so it sees every field bound above and every listener already in
        // place.
        initViews();
    }

    /**
     * Lets the notifier resolve ids against this fragment's content view; it returns null rather
     * than throwing before onCreateView and after onDestroyView.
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
        // Level 4 is Log.INFO; when it is not loggable for the tag, the call goes straight to
        // super with no timing. The log text names this method initClick.
        if (Log.isLoggable("SettingRetailDetailFrag", 4)) {
            Log.i("SettingRetailDetailFrag", String.format("Entering [void initClick(v = %s)]", v));
            long start = System.currentTimeMillis();
            try {
                super.onInfoClick(v);
            } finally {
                // The duration is computed in finally so the exit line is logged even when super
                // throws; the exception still propagates to the caller.
                long duration = System.currentTimeMillis() - start;
                Log.i("SettingRetailDetailFrag", String.format("Exiting [void initClick(View)], duration in ms: %d", duration));
            }
        } else {
            super.onInfoClick(v);
        }
    }

    /**
     * Same timing wrapper as onInfoClick; its log lines name the method initView.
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
     * Timing wrapper for toggle changes; its log lines use the name doCanDeliveryCheckedListener.
     */
    @Override
    public void onSendCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (Log.isLoggable("SettingRetailDetailFrag", 4)) {
            Log.i("SettingRetailDetailFrag", String.format("Entering [void doCanDeliveryCheckedListener(buttonView = %s, isChecked = %s)]", buttonView, isChecked));
            long start = System.currentTimeMillis();
            try {
                super.onSendCheckedChanged(buttonView, isChecked);
            } finally {
                long duration = System.currentTimeMillis() - start;
                Log.i("SettingRetailDetailFrag", String.format("Exiting [void doCanDeliveryCheckedListener(CompoundButton, boolean)], duration in ms: %d", duration));
            }
        } else {
            super.onSendCheckedChanged(buttonView, isChecked);
        }
    }

    /**
     * Each call returns a new BaseInfoFragmentBuilder.
     */
    public static BaseInfoFragmentBuilder builder() {
        return new BaseInfoFragmentBuilder();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so lookups after this point return null and the
        // fragment keeps no reference to the destroyed view tree.
        contentView_ = null;
        super.onDestroyView();
    }

}
