/*
 * Shows one of four page states over a parent ViewGroup: loading, empty, error or network failure.
 * It removes that display again when loading finishes. Each public show method stores the state
 * and calls changeEmptyType. That method inflates the four state views once, writes the current
 * images, texts and button listeners into them, attaches them on the first call and then makes
 * only the chosen view visible. A plain parent gets a full-size FrameLayout overlay appended as
 * its last child. A ListView instead gets a centred wrapper placed in its own parent and
 * registered as its empty view.
 */
package com.framework.sdk.app.empty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.config.AxGlobal;
import com.gartevia.res.layout.AnimIds;
import com.gartevia.layout.IdRes;
import com.gartevia.layout.LayoutIds;

/**
 * <br>功能简述: 用于显示页面空的状态<br>
 */

public class EmptyLayout
{

    /**
     * 数据正在载入
     */
    public static final int  TYPE_LOADING       = 1;
    /**
     * 数据没有更多的时候显示
     */
    public static final int  TYPE_EMPTY         = 2;
    /**
     * 数据异常的时候
     */
    public static final int  TYPE_ERROR         = 3;
    /**
     * 网络异常
     */
    public static final int  TYPE_NETWORK       = 4;


    /**
     * 显示的上下文
     */
    private Context          mContext;
    /**
     * 显示的父控件
     */
    private ViewGroup        mViewGroup;
    /**
     * 数据状态
     */
    private int              mEmptyType         = TYPE_LOADING;

    /**
     * 刷新时view是否已移除
     */
    private boolean          isViewRemoved      = false;

    /**
     * 刷新时view是否已经添加
     */
    private boolean          isViewAdded;

    /**
     * 显示在listView 中的布局
     */
    private RelativeLayout   mListViewLayout;

    /**
     * 显示布局
     */
    private FrameLayout      mLayout;

    /**
     * 背景颜色
     */
    private static int       mBgColor           = 0xffebebeb;                                                                                      //#ffebebeb;

    /**
     * 默认文字颜色
     */
    private static int       mTextColor         = 0xff5c5757;                                                                                      //#ff5c5757;

    /**
     * 正在载入loading图片
     */
    private int              mLoadingImageResources   = AxGlobal.DEFAULY_LOAD_LOAD_IMAGE;
    /**
     * 数据空图片
     */
    private int              mEmptyImageResources     = AxGlobal.DEFAULY_EMPTY_LOAD_IMAGE;
    /**
     * 错误图片
     */
    private int              mErrorImageResources     = AxGlobal.DEFAULY_ERROR_LOAD_IMAGE;
    /**
     * 网络超时图片
     */
    private int              mNetWorkImageResources   = AxGlobal.DEFAULY_NETWORK_LOAD_IMAGE;

    /**
     * 正在载入文字描述
     */
    private String           mLoadingMessage          = "请稍候";
    /**
     * 数据空文字描述
     */
    private String           mEmptyMessage            = "暂无数据";
    /**
     * 错误文字描述
     */
    private String           mErrorMessage            = "请求异常，请稍候重试";
    /**
     * 网络超时文字描述
     */
    private String           mNetWorkMessage          = "请求超时，请稍候重试";

    /**
     * 正在载入按钮默认文字
     */
    private String           mLoadingButtonMessage    = "重试";
    /**
     * 数据空按钮默认文字
     */
    private String           mEmptyButtonMessage      = "重试";
    /**
     * 错误按钮默认文字
     */
    private String           mErrorButtonMessage      = "重试";
    /**
     * 网络按钮默认文字
     */
    private String           mNetWorkButtonMessage    = "重试";

    /**
     * 正在载入按钮点击事件
     */
    private OnClickListener  mLoadingButtonClickListener;
    /**
     * 数据空按钮点击事件
     */
    private OnClickListener  mEmptyButtonClickListener;
    /**
     * 错误点击事件
     */
    private OnClickListener  mErrorButtonClickListener;
    /**
     * 网络超时点击事件
     */
    private OnClickListener  mNetWorkButtonClickListener;

    /**
     * 正在载入视图
     */
    private ViewGroup        mLoadingView;
    /**
     * 数据空视图
     */
    private ViewGroup        mEmptyView;
    /**
     * 错误视图
     */
    private ViewGroup        mErrorView;
    /**
     * 网络超时视图
     */
    private ViewGroup        mNetWorkView;

    /**
     * 用于载入四种状态布局的填充器
     */
    private LayoutInflater mInflater;

    /**
     * <br>功能简述: 构造方法<br>
     * @param p_context
     *            上下文
     */
    public EmptyLayout(Context p_context)
    {
        // With no parent view the refresh steps still inflate and fill the four views, but
        // changeEmptyType attaches nothing and switches no visibility.
        this.mContext = p_context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * <br>功能简述: 构造方法<br>
     * @param p_context
     *            上下文
     * @param p_viewGroup
     *            进行显示的父控件
     */
    public EmptyLayout(Context p_context, ViewGroup p_viewGroup)
    {
        this.mContext = p_context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent decides where the display goes: a plain parent receives the overlay as its
        // last child, while a ListView's own parent receives the wrapper.
        this.mViewGroup = p_viewGroup;
    }

    /**
     * <br>功能简述:  触发显示的逻辑 <br>
     */
    private void changeEmptyType()
    {
        // showFinish removed the overlay, so it goes back in as the last child.
        if (isViewRemoved && mViewGroup != null)
        {
            mViewGroup.addView(mLayout, mViewGroup.getChildCount());
            // Clearing the flag stops a later show call from adding the same overlay again;
            // addView would reject it because it already has a parent.
            isViewRemoved = false;
        }

        // Order matters: refreshViews must create all four views before the image, text and button
        // steps look up children in them, because those steps use the views without null checks.
        refreshViews();
        refreshImages();
        refreshMessages();
        refreshButtons();

        // The display is built only once per instance. Later calls go straight to the visibility
        // switch, and after showFinish the same overlay is re-added above instead of being
        // rebuilt.
        if (!isViewAdded && mViewGroup != null)
        {
            if (mViewGroup instanceof ListView)//如果显示的view为listview，将显示布局用relativeLayout限制在中央
            {
                // The centre rule only takes effect if the ListView's parent is a RelativeLayout;
                // the wrapper holds all four state views stacked on top of each other.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                // mLayout is never set on this path, so showFinish returns at once and the wrapper
                // stays attached to the list's parent.
                mListViewLayout = new RelativeLayout(mContext);
                mListViewLayout.setLayoutParams(params);
                if (mLoadingView != null)
                {
                    mListViewLayout.addView(mLoadingView);
                }
                if (mEmptyView != null)
                {
                    mListViewLayout.addView(mEmptyView);
                }
                if (mErrorView != null)
                {
                    mListViewLayout.addView(mErrorView);
                }
                if (mNetWorkView != null)
                {
                    mListViewLayout.addView(mNetWorkView);
                }

                // The wrapper goes into the ListView's parent because an AdapterView does not
                // accept child views through addView. setEmptyView then has the list show the
                // wrapper only while its adapter is empty.
                isViewAdded = true;

                ((ViewGroup) mViewGroup.getParent())
                        .addView(mListViewLayout);
                ((AdapterView<?>) mViewGroup)
                        .setEmptyView(mListViewLayout);
            } else
            {
                // MATCH_PARENT makes the overlay cover the whole parent; the RelativeLayout params
                // and centre rule only fully apply when the parent is a RelativeLayout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                // The overlay is kept in a field so that showFinish can remove it and a later show
                // call can re-append the same instance.
                mLayout = new FrameLayout(mContext);

                mLayout.setLayoutParams(params);

                // The static background colour is read only here, so setmBgColor affects overlays
                // built after the call, not one already on screen.
                mLayout.setBackgroundColor(mBgColor);
                if (mLoadingView != null)
                {
                    mLayout.addView(mLoadingView);
                }
                if (mEmptyView != null)
                {
                    mLayout.addView(mEmptyView);
                }
                if (mErrorView != null)
                {
                    mLayout.addView(mErrorView);
                }
                if (mNetWorkView != null)
                {
                    mLayout.addView(mNetWorkView);
                }

                isViewAdded = true;

                // Added as the last child, so it draws above the existing content.
                mViewGroup.addView(mLayout, mViewGroup.getChildCount());
            }
        }

        // Without a parent the views are filled but never shown or hidden here.
        if (mViewGroup != null)
        {
            // Exactly one of the four stacked views ends up VISIBLE and the others GONE, so they
            // never overlap on screen. Only the four show methods set mEmptyType, so the default
            // branch is never reached from them.
            switch (mEmptyType)
            {
            case TYPE_LOADING:
                if (mLoadingView != null)
                {
                    mLoadingView.setVisibility(View.VISIBLE);
                    View view = mLoadingView
                            .findViewById(IdRes.imageViewLoading);
                    // An animation already attached to the spinner is cancelled and replaced by a
                    // fresh endless rotation on each showLoading call.
                    if (view != null && view.getAnimation() != null)
                    {
                        view.getAnimation().cancel();
                        view.startAnimation(getRotateAnimation());
                    } else
                    {
                        view.startAnimation(getRotateAnimation());
                    }
                }
                if (mEmptyView != null)
                    mEmptyView.setVisibility(View.GONE);
                if (mErrorView != null)
                    mErrorView.setVisibility(View.GONE);
                if (mNetWorkView != null)
                    mNetWorkView.setVisibility(View.GONE);
                break;
            case TYPE_EMPTY:
                if (mLoadingView != null)
                    mLoadingView.setVisibility(View.GONE);
                if (mEmptyView != null)
                    mEmptyView.setVisibility(View.VISIBLE);
                if (mErrorView != null)
                    mErrorView.setVisibility(View.GONE);
                if (mNetWorkView != null)
                    mNetWorkView.setVisibility(View.GONE);
                break;
            case TYPE_ERROR:
                if (mLoadingView != null)
                    mLoadingView.setVisibility(View.GONE);
                if (mEmptyView != null)
                    mEmptyView.setVisibility(View.GONE);
                if (mErrorView != null)
                    mErrorView.setVisibility(View.VISIBLE);
                if (mNetWorkView != null)
                    mNetWorkView.setVisibility(View.GONE);
                break;
            case TYPE_NETWORK:
                if (mLoadingView != null)
                    mLoadingView.setVisibility(View.GONE);
                if (mEmptyView != null)
                    mEmptyView.setVisibility(View.GONE);
                if (mErrorView != null)
                    mErrorView.setVisibility(View.GONE);
                if (mNetWorkView != null)
                    mNetWorkView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
            }
        }
    }

    /**
     * <br>功能简述: 进行loading动画<br>
     * @return 动画类
     */
    private static Animation getRotateAnimation()
    {
        // Turns the view once around its own centre (pivot 0.5, 0.5 relative to itself) every 1500
        // ms at constant speed and repeats without end. Each call builds a new instance.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        return anim;
    }

    /**
     * <br>功能简述: 设置按钮响应<br>
     */
    @SuppressLint("InflateParams")
    private void refreshButtons()
    {
        // Only buttons whose listener has been set are changed. For those, the stored text, the
        // listener and VISIBLE are applied again on every show call. Buttons without a listener
        // keep whatever state their layout gives them.
        if (mLoadingButtonClickListener != null)
        {
            Button mLoadingButton = (Button) mLoadingView
                    .findViewById(IdRes.buttonLoading);
            // A layout without this button id is tolerated; the step is simply skipped.
            if (mLoadingButton != null)
            {
                mLoadingButton.setText(mLoadingButtonMessage);
                mLoadingButton.setOnClickListener(mLoadingButtonClickListener);
                mLoadingButton.setVisibility(View.VISIBLE);
            }
        }

        if (mEmptyButtonClickListener != null)
        {
            Button mEmptyButton = (Button) mEmptyView
                    .findViewById(IdRes.buttonEmpty);
            if (mEmptyButton != null)
            {
                mEmptyButton.setText(mEmptyButtonMessage);
                mEmptyButton.setOnClickListener(mEmptyButtonClickListener);
                mEmptyButton.setVisibility(View.VISIBLE);
            }
        }

        if (mErrorButtonClickListener != null)
        {
            Button mErrorButton = (Button) mErrorView
                    .findViewById(IdRes.buttonError);
            if (mErrorButton != null)
            {
                mErrorButton.setText(mErrorButtonMessage);
                mErrorButton.setOnClickListener(mErrorButtonClickListener);
                mErrorButton.setVisibility(View.VISIBLE);
            }
        }

        if (mNetWorkButtonClickListener != null)
        {
            Button mNetWorkButton = (Button) mNetWorkView
                    .findViewById(IdRes.buttonNetWork);
            if (mNetWorkButton != null)
            {
                mNetWorkButton.setText(mNetWorkButtonMessage);
                mNetWorkButton.setOnClickListener(mNetWorkButtonClickListener);
                mNetWorkButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * <br>功能简述: 设置相应图片<br>
     */
    private void refreshImages()
    {
        ((ImageView) mLoadingView.findViewById(IdRes.imageViewLoading))
                .setImageResource(mLoadingImageResources);
        ((ImageView) mEmptyView.findViewById(IdRes.imageViewEmpty))
                .setImageResource(mEmptyImageResources);
        ((ImageView) mErrorView.findViewById(IdRes.imageViewError))
                .setImageResource(mErrorImageResources);
        ((ImageView) mNetWorkView.findViewById(IdRes.imageViewNetWork))
                .setImageResource(mNetWorkImageResources);
    }

    /**
     * <br>功能简述: 设置相应文字及颜色<br>
     */
    private void refreshMessages()
    {
        // Text and colour are applied again on every show call, so new messages or a new static
        // text colour appear the next time. Each layout must contain its TextView id, because the
        // lookup result is used without a null check.
        TextView loadingTextView = null;
        loadingTextView = (TextView) mLoadingView
                .findViewById(IdRes.textViewLoading);
        loadingTextView.setText(mLoadingMessage);
        loadingTextView.setTextColor(mTextColor);

        TextView emptyTextView = (TextView) mEmptyView
                .findViewById(IdRes.textViewEmpty);
        emptyTextView.setText(mEmptyMessage);
        emptyTextView.setTextColor(mTextColor);

        TextView errorTextView = (TextView) mErrorView
                .findViewById(IdRes.textViewError);
        errorTextView.setText(mErrorMessage);
        errorTextView.setTextColor(mTextColor);

        TextView netWorkTextView = (TextView) mNetWorkView
                .findViewById(IdRes.textViewNetWork);
        netWorkTextView.setText(mNetWorkMessage);
        netWorkTextView.setTextColor(mTextColor);
    }

    /**
     * 载入尚未创建的四种状态视图
     */
    @SuppressLint("InflateParams")
    private void refreshViews()
    {

        // Each view is inflated once and reused for the life of this instance. With a null root,
        // the XML root's layout attributes are not turned into LayoutParams; default ones are
        // supplied when the view is added to the overlay or wrapper.
        if (mLoadingView == null)
        {
            mLoadingView = (ViewGroup) mInflater.inflate(
                    LayoutIds.view_show_loading, null);
        }

        if (mEmptyView == null)
        {
            mEmptyView = (ViewGroup) mInflater.inflate(LayoutIds.view_show_empty,
                    null);
        }

        if (mErrorView == null)
        {
            mErrorView = (ViewGroup) mInflater.inflate(LayoutIds.view_show_error,
                    null);
        }

        if (mNetWorkView == null)
        {
            mNetWorkView = (ViewGroup) mInflater.inflate(LayoutIds.view_show_network,
                    null);
        }
    }

    /**
     * 描述：设置背景色.
     *
     * @param p_bgColor
     *            背景色
     */
    public static void setmBgColor(int p_bgColor)
    {
        // Static, so it changes the background of every EmptyLayout whose overlay is built
        // afterwards, not just this one.
        EmptyLayout.mBgColor = p_bgColor;
    }

    /**
     * 描述：设置文字颜色
     *
     * @param p_textColor
     *            文字颜色
     */
    public static void setmTextColor(int p_textColor)
    {
        // Static like the background colour; every instance applies it to all four texts on its
        // next show call.
        EmptyLayout.mTextColor = p_textColor;
    }

    /**
     * 描述：设置按钮样式.
     *
     * @param p_emptyButtonClickListener
     *            点击事件
     */
    public void setmEmptyButtonClickListener(
            OnClickListener p_emptyButtonClickListener)
    {
        // Only stored here; refreshButtons applies it and shows the empty-state button on the next
        // show call. Passing null later leaves the earlier listener on the button, because
        // refreshButtons skips null listeners.
        this.mEmptyButtonClickListener = p_emptyButtonClickListener;
    }

    /**
     * 描述：设置按钮样式.
     *
     * @param p_emptyButtonMessage
     *            按钮显示文字
     */
    public void setmEmptyButtonMessage(String p_emptyButtonMessage)
    {
        this.mEmptyButtonMessage = p_emptyButtonMessage;
    }

    /**
     * 描述：设置图片.
     *
     * @param p_emptyImageResources
     *            图片资源
     */
    public void setmEmptyImageResources(int p_emptyImageResources)
    {
        // Applied by refreshImages on the next show call, not immediately.
        this.mEmptyImageResources = p_emptyImageResources;
    }

    /**
     * 描述：设置文字消息.
     *
     * @param p_emptyMessage
     *            文字描述
     */
    public void setmEmptyMessage(String p_emptyMessage)
    {
        this.mEmptyMessage = p_emptyMessage;
    }

    /**
     * 描述：设置点击事件
     *
     * @param p_errorButtonClickListener
     *            点击事件
     */
    public void setmErrorButtonClickListener(
            OnClickListener p_errorButtonClickListener)
    {
        this.mErrorButtonClickListener = p_errorButtonClickListener;
    }

    /**
     * 描述：设置按钮样式.
     *
     * @param p_errorButtonMessage
     *            文字描述
     */
    public void setmErrorButtonMessage(String p_errorButtonMessage)
    {
        this.mErrorButtonMessage = p_errorButtonMessage;
    }

    /**
     * 描述：设置图片.
     *
     * @param p_errorImageResources
     *            图片资源
     */
    public void setmErrorImageResources(int p_errorImageResources)
    {
        this.mErrorImageResources = p_errorImageResources;
    }

    /**
     * 描述：设置文字信息.
     *
     * @param p_errorMessage
     *            文字描述
     */
    public void setmErrorMessage(String p_errorMessage)
    {
        this.mErrorMessage = p_errorMessage;
    }

    /**
     * 描述：设置点击事件
     *
     * @param p_loadingButtonClickListener
     *            点击事件
     */
    public void setmLoadingButtonClickListener(
            OnClickListener p_loadingButtonClickListener)
    {
        // Applies to the button inside the loading view; like the other listeners it reaches the
        // screen only through the next show call.
        this.mLoadingButtonClickListener = p_loadingButtonClickListener;
    }

    /**
     * 描述：设置按钮样式.
     *
     * @param p_loadingButtonMessage
     *            文字描述
     */
    public void setmLoadingButtonMessage(String p_loadingButtonMessage)
    {
        this.mLoadingButtonMessage = p_loadingButtonMessage;
    }

    /**
     * 描述：设置图片.
     *
     * @param p_loadingImageResources
     *            图片资源
     */
    public void setmLoadingImageResources(int p_loadingImageResources)
    {
        this.mLoadingImageResources = p_loadingImageResources;
    }

    /**
     * 描述：设置文字描述.
     *
     * @param p_loadingMessage
     *            文字描述
     */
    public void setmLoadingMessage(String p_loadingMessage)
    {
        this.mLoadingMessage = p_loadingMessage;
    }

    /**
     * 描述：设置点击事件
     *
     * @param p_netWorkButtonClickListener
     *            点击事件
     */
    public void setmNetWorkButtonClickListener(
            OnClickListener p_netWorkButtonClickListener)
    {
        this.mNetWorkButtonClickListener = p_netWorkButtonClickListener;
    }

    /**
     * 描述：设置按钮显示文字.
     *
     * @param p_netWorkButtonMessage
     *            文字描述
     */
    public void setmNetWorkButtonMessage(String p_netWorkButtonMessage)
    {
        this.mNetWorkButtonMessage = p_netWorkButtonMessage;
    }

    /**
     * 描述：设置图片.
     *
     * @param p_netWorkImageResources
     *            图片资源
     */
    public void setmNetWorkImageResources(int p_netWorkImageResources)
    {
        this.mNetWorkImageResources = p_netWorkImageResources;
    }

    /**
     * 描述：网络异常消息.
     *
     * @param p_netWorkMessage
     *            网络异常消息
     */
    public void setmNetWorkMessage(String p_netWorkMessage)
    {
        this.mNetWorkMessage = p_netWorkMessage;
    }

    /**
     * 方法说明：显示数据空状态
     */
    public void showEmpty()
    {
        // The type must be stored before changeEmptyType runs, because that method reads
        // mEmptyType to pick the visible view.
        mEmptyType = TYPE_EMPTY;
        changeEmptyType();
    }

    /**
     * 方法说明：显示错误状态
     */
    public void showError()
    {
        mEmptyType = TYPE_ERROR;
        changeEmptyType();
    }

    /**
     * 方法说明：在载入数据完成后移除view
     */
    public void showFinish()
    {
        // Removes the overlay added by an earlier show call, only while it is still in the parent.
        if (mLayout == null || mLayout.getParent() != mViewGroup)
        {
            // Returns early when no overlay was built (a ListView parent, or no show call yet) or
            // when it was already removed. A second call in a row therefore does nothing.
            return;
        }
        mViewGroup.removeView(mLayout);
        // This flag makes the next show call re-append the same overlay as the last child. With
        // two original children, removal leaves a child count of 2, so the overlay returns at
        // index 2.
        isViewRemoved = true;
        // The fade-out is played on the parent, because the overlay has already been detached.
        mViewGroup.startAnimation(AnimationUtils.loadAnimation(mContext,
                AnimIds.alpha_out));
    }

    /**
     * 方法说明：显示正在载入状态
     */
    public void showLoading()
    {
        // TYPE_LOADING is also the initial value of mEmptyType; this call redraws the views and
        // restarts the spinner.
        mEmptyType = TYPE_LOADING;
        changeEmptyType();
    }

    /**
     * 方法说明：显示网络异常状态
     */
    public void showNetWork()
    {
        // The network view uses its own image, message and button fields, which are kept separate
        // from those of the error state.
        mEmptyType = TYPE_NETWORK;
        changeEmptyType();
    }


}
