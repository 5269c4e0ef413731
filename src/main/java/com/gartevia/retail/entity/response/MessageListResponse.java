/*
 * Holds a list of MessageTable rows as result; unlike its siblings it implements Serializable
 * itself and doesn't extend BaseResponse.
 */
package com.gartevia.retail.entity.response;

import com.gartevia.retail.entity.db.MessageTable;

import java.io.Serializable;
import java.util.List;

public class MessageListResponse implements Serializable {
	private static final long serialVersionUID = -8318126502675943510L;
	public List<MessageTable> result;
}
