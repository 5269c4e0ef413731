/*
 * Payment order reply: order id, code fields, services, token and type, with the amount held as a
 * BigDecimal rather than a string or double.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class PaySubmitOrderWFTResponse$PayOrderWFTResponse implements Serializable {
private static final long serialVersionUID = 3599429893126826319L;

public String  order_id;

public String url_code;

public String code_message;

public Integer code_status;

public String services;

public String token_id; 

public String p_type;

public BigDecimal amount;
}
