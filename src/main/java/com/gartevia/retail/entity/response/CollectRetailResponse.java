/*
 * Response whose result is a Store carrying only an id string; Store reuses the outer class's
 * serialVersionUID value.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;

public class CollectRetailResponse extends BaseResponse {

    private static final long serialVersionUID = 2732584436527048156L;

    public Store result;

    public static class Store implements Serializable{
        private static final long serialVersionUID = 2732584436527048156L;
        public String id;
    }
}
