/*
 * Handles the certificate request's response for the qualification fragment, showing its dialog on
 * start, dismissing it on finish and toasting the status code on failure. On success the body is
 * first parsed as a BaseResponse. Only when Success1 holds is it parsed again according to the
 * fragment's certType, as an ID-card or a licence response. The number and URL are then copied
 * into the fragment's model, and showCertificateInfo displays them.
 */
package com.gartevia.retail.activity.sys;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.BusinessLicenseResponse;
import com.gartevia.retail.entity.response.BusinessLicenseSFZResponse;

import org.apache.http.Header;

class QualificationResponseHandler extends TextHttpResponseHandler {
    final SysQualificationMainActivity$QualificationFragment fragment;

    QualificationResponseHandler(SysQualificationMainActivity$QualificationFragment qualificationFragment) {
        this.fragment = qualificationFragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.fragment.showToast(String.format("网络请求失败(%d)", statusCode));
    }

    @Override
    public void onFinish() {
        this.fragment.dismissDialog();
    }

    @Override
    public void onStart() {
        this.fragment.showDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            // A null parse or a false Success1 leaves the model unchanged and shows no message.
            if (baseResponse != null && baseResponse.Success1()) {
                // Type 1 carries an ID card, otherwise a business licence
                if (this.fragment.certType.intValue() == 1) {
                    BusinessLicenseSFZResponse businessLicenseSFZResponse = AxBaseResult.JSONRest.parseAs(BusinessLicenseSFZResponse.class, responseString);
                    this.fragment.model.licence = businessLicenseSFZResponse.result.idcard;
                    // For example, with certType 1 the idcard and idcard_url values fill the same
                    // licence and licence_url fields used for licences, so showCertificateInfo
                    // reads one pair either way.
                    this.fragment.model.licence_url = businessLicenseSFZResponse.result.idcard_url;
                } else {
                    BusinessLicenseResponse businessLicenseResponse = AxBaseResult.JSONRest.parseAs(BusinessLicenseResponse.class, responseString);
                    this.fragment.model.licence = businessLicenseResponse.result.licence;
                    this.fragment.model.licence_url = businessLicenseResponse.result.licence_url;
                }
                this.fragment.showCertificateInfo();
            }
        } catch (Exception e) {
            // Any parse error, including a missing result object, skips showCertificateInfo and is
            // only printed.
            e.printStackTrace();
        }
    }
}
