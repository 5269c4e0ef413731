/*
 * Result body that holds a single RetailBankResponse$BankInfo under bank_info.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

public class RetailBankResponse$BankResult implements Serializable {
    private static final long serialVersionUID = 3775447319710293456L;
    
    public RetailBankResponse$BankInfo bank_info; 
   
}
