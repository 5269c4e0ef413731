/*
 * Records image loading state for GoodsDetailActivity. imageLoading is raised when a load starts.
 * On completion it is lowered, the bitmap is kept in the activity's bitmap field, and the image
 * container's background is set from a color resource.
 */
package com.gartevia.retail.activity.goods;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GoodsDetailImageListener implements ImageLoadingListener {
    final GoodsDetailActivity activity;
    
    GoodsDetailImageListener(GoodsDetailActivity goodsDetailActivity) {
    	super();
        activity = goodsDetailActivity;
    }
    
    /**
     * Empty: a cancelled load leaves imageLoading as set when loading started.
     */
    public void onLoadingCancelled(String imageUri, View view) {
    	
    }
    
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        activity.imageLoading = false;
        activity.bitmap = bitmap;
        // The background changes only on success, so a cancelled or failed load leaves the
        // container as it was.
        activity.imageContainer.setBackgroundColor(activity.getResources().getColor(0x7f06004b));;
    }
    
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    	
    }
    
    public void onLoadingStarted(String imageUri, View view) {
        activity.imageLoading = true;
    }
}
