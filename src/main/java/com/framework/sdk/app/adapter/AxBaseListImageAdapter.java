/*
 * Extends the list adapter with the three objects needed to load item images through Universal
 * Image Loader. These are an ImageLoader for the context, a loading listener and display options,
 * each taken from AxImageLoader. Each constructor first forwards to the matching AxBaseListAdapter
 * constructor and then fills these fields the same way, so subclasses can load images in their
 * item views with the same settings.
 */
package com.framework.sdk.app.adapter;

import android.content.Context;

import com.framework.sdk.app.image.AxImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * <br>功能简述:集合列表带ImageLoader的adapter
 *
 */

public abstract class AxBaseListImageAdapter<T> extends AxBaseListAdapter<T>
{
    protected ImageLoader             listItemImageLoader;
    protected ImageLoadingListener    listItemImageAnimate;
    protected DisplayImageOptions     listItemImageOptions;

    /**
     * @param context
     */
    public AxBaseListImageAdapter(Context context)
    {
        super(context);
        // These fields are set only after the parent constructor returns, so they are still null
        // in any code that constructor runs.
        listItemImageLoader = AxImageLoader.getInstance(context);
        listItemImageAnimate = AxImageLoader.getListener();
        listItemImageOptions = AxImageLoader.getOptions();
    }

    /**
     * @param context
     * @param layoutResourceId
     */
    public AxBaseListImageAdapter(Context context, int layoutResourceId)
    {
        super(context, layoutResourceId);
        listItemImageLoader = AxImageLoader.getInstance(context);
        listItemImageAnimate = AxImageLoader.getListener();
        listItemImageOptions = AxImageLoader.getOptions();
    }

    /**
     * @param context
     * @param listData
     * @param layoutResourceId
     */
    public AxBaseListImageAdapter(Context context, List<T> listData, int layoutResourceId)
    {
        super(context, listData, layoutResourceId);
        listItemImageLoader = AxImageLoader.getInstance(context);
        listItemImageAnimate = AxImageLoader.getListener();
        listItemImageOptions = AxImageLoader.getOptions();
    }
}
