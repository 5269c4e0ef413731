/*
 * Plain serializable holder for shared content: title, link URL, image source and description.
 */
package com.gartevia.retail.entity.model;

import java.io.Serializable;

/**
 * desc: 分享的数据模型
 **/

public class ShareContextModel implements Serializable {

    private static final long serialVersionUID = 6702458916444004140L;
    public String title;
    public String url;
    public String src;  //图片资源
    public String description;
}
