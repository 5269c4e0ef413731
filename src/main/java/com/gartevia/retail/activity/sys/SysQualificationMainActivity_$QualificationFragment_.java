/*
 * Subclass of the qualification fragment that binds its views and click listeners, reads the
 * "status" argument and reroutes selected calls. onUploadResult and showCertificateInfo are posted
 * to the main thread, postCertificate is queued on a background executor, and several other
 * methods are wrapped with entry and exit timing logs. onCreate registers the fragment with its
 * own view-change notifier, and onCreateView keeps the root view. onViewCreated then fires the
 * notifier, whose onViewChanged looks up the views, attaches listeners and calls initData6 and
 * initLabels. The private superX methods, reached through their static callSuperX accessors, are
 * the only way for other code in the package to run the parent versions of the rerouted methods.
 */
package com.gartevia.retail.activity.sys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevia.retail.app.base.BaseResponse;

import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysQualificationMainActivity_$QualificationFragment_
    extends SysQualificationMainActivity$QualificationFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView. findViewById searches only inside it, and onDestroyView clears
     * it so that no lookup reaches a destroyed view.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance: it holds the listener registered in init_ and is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper, so the work posted by onUploadResult and showCertificateInfo
     * runs on the UI thread whichever thread called them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Must run while onViewChangedNotifier_ is the current notifier (see onCreate), so that the
     * registration lands on this instance's notifier and not on another one.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    /**
     * Static route to the parent onUploadResult for other classes in the package, since
     * superOnUploadResult is private. Calling the public override instead would only post the work
     * again.
     */
    static void callSuperOnUploadResult(SysQualificationMainActivity_$QualificationFragment_ fragment, BaseResponse baseResponse) {
        fragment.superOnUploadResult(baseResponse);
    }

    static void callSuperPostCertificate(SysQualificationMainActivity_$QualificationFragment_ fragment, Map params, String imgUrl) {
        fragment.superPostCertificate(params, imgUrl);
    }

    static void callSuperShowCertificateInfo(SysQualificationMainActivity_$QualificationFragment_ fragment) {
        fragment.superShowCertificateInfo();
    }

    public static QualificationFragmentBuilder builder() {
        return new QualificationFragmentBuilder();
    }

    /**
     * Copies the "status" argument into certType when it is present; with no arguments or no such
     * key, certType keeps its existing value. The value is cast to Integer, so any other
     * serializable type under that key throws ClassCastException.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("status")) {
                certType = ((Integer) args_.getSerializable("status"));
            }
        }
    }

    /**
     * Times the parent call and logs entry and exit only when INFO logging is enabled for the tag.
     * The finally block logs the exit even if the parent throws. onClick, initData6 and
     * queryCertificateImage use the same wrapper.
     */
    @Override
    public void initLabels() {
        if (Log.isLoggable("QualificationFragment", Log.INFO)) {
            Log.i("QualificationFragment", "Entering [void initView()]");
            long startTime_ = System.currentTimeMillis();
            try {
                super.initLabels();
            } finally {
                Log.i("QualificationFragment", String.format("Exiting [void initView()], duration in ms: %d", new Object[]{
                    Long.valueOf((System.currentTimeMillis() - startTime_))
                }));
            }
        } else {
            super.initLabels();
        }
    }

    @Override
    public void onClick(View v) {
        if (Log.isLoggable("QualificationFragment", Log.INFO)) {
            Log.i("QualificationFragment", String.format("Entering [void initClick(v = %s)]", new Object[]{
                v
            }));
            long startTime_ = System.currentTimeMillis();
            try {
                super.onClick(v);
            } finally {
                Log.i("QualificationFragment", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[]{
                    Long.valueOf((System.currentTimeMillis() - startTime_))
                }));
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Does not run the parent directly: the result goes to a runnable posted on the main looper,
     * so a caller on any thread ends up with the work running on the UI thread.
     */
    @Override
    public void onUploadResult(BaseResponse baseResponse) {
        handler_.post(new SubmitRetailLicenceUiRunnable(this, baseResponse));
    }

    /**
     * Queues a SubmitRetailLicenceTask holding the params and image URL on BackgroundExecutor, so
     * this method returns at once and the work runs off the calling thread.
     */
    @Override
    public void postCertificate(Map<String, String> params, String imgUrl) {
        BackgroundExecutor.execute(new SubmitRetailLicenceTask(this, "", 0, "", params, imgUrl));
    }

    @Override
    public void initData6() {
        if (Log.isLoggable("QualificationFragment", Log.INFO)) {
            Log.i("QualificationFragment", "Entering [void initData()]");
            long startTime_ = System.currentTimeMillis();
            try {
                super.initData6();
            } finally {
                Log.i("QualificationFragment", String.format("Exiting [void initData()], duration in ms: %d", new Object[]{
                    Long.valueOf((System.currentTimeMillis() - startTime_))
                }));
            }
        } else {
            super.initData6();
        }
    }

    @Override
    public void queryCertificateImage() {
        if (Log.isLoggable("QualificationFragment", Log.INFO)) {
            Log.i("QualificationFragment", "Entering [void doGetRetailLicenceTask()]");
            long startTime_ = System.currentTimeMillis();
            try {
                super.queryCertificateImage();
            } finally {
                Log.i("QualificationFragment", String.format("Exiting [void doGetRetailLicenceTask()], duration in ms: %d", new Object[]{
                    Long.valueOf((System.currentTimeMillis() - startTime_))
                }));
            }
        } else {
            super.queryCertificateImage();
        }
    }

    /**
     * Like onUploadResult, this posts the work to the main thread instead of running the parent at
     * once.
     */
    @Override
    public void showCertificateInfo() {
        handler_.post(new GetRetailLicenceUiRunnable(this));
    }

    /**
     * Returns null before onCreateView has run or after onDestroyView, because the lookup is
     * confined to contentView_. onViewChanged null-checks the clickable views for this reason.
     */
    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    /**
     * Parent handling runs first. Request code 1 goes to onPickImageResult and 2 goes to onResult;
     * any other code is left to the parent alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1:
                onPickImageResult(resultCode, data);
                break;
            case  2:
                onResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for init_ and the parent onCreate, then restores the
        // previous one, so registrations made during creation attach here without disturbing an
        // outer notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent wins. Only when the parent returns none is the fixed
        // layout inflated, and it is not attached to the container here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(2130903238, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent runs, so findViewById returns null from this point on.
        contentView_ = null;
        super.onDestroyView();
    }

    /**
     * Runs through the notifier once the view exists. It looks up the four views and attaches
     * click listeners to the image and submit button only if they were found. It then runs
     * initData6 before initLabels, so both see the bound fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((ImageView) hasViews.findViewById(2131231602));
        submitButton = ((Button) hasViews.findViewById(2131231603));
        titleText = ((TextView) hasViews.findViewById(2131231063));
        numberInput = ((EditText) hasViews.findViewById(2131231601));
        if (imageView!= null) {
            imageView.setOnClickListener(new QualificationFirstClickListener(this));
        }
        if ( submitButton!= null) {
            submitButton.setOnClickListener(new QualificationSecondClickListener(this));
        }
        initData6();
        initLabels();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The notification follows the parent onViewCreated, so the views are bound only after the
        // parent has finished its own setup.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Direct call to the parent implementation, skipping this class's override that would post the
     * work again.
     */
    private void superOnUploadResult(BaseResponse baseResponse) {
        super.onUploadResult(baseResponse);
    }

    private void superPostCertificate(Map params, String imgUrl) {
        super.postCertificate(params, imgUrl);
    }

    private void superShowCertificateInfo() {
        super.showCertificateInfo();
    }

}
