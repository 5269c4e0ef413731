/*
 * Bank and balance details for one account: mobile, balance, codes, bank names, account number,
 * holder and identity fields, withdrawal type, creation time, logo and notes.
 */
package com.gartevia.retail.entity.response;

import java.io.Serializable;

    //资金信息
    public class RetailBankResponse$BankInfo implements Serializable {
    	private static final long serialVersionUID = 3775447319710293456L;
    	 public String  id; 

         public String  mobile; 

         /**
          * balance is a boxed Double, so it may be null.
          */
         public Double balance; //账户余额

         public String  retail_code; 

         public String  finance_bank; 

         public String  finance_bank_code; 

         public String  finance_bank_name; 

         /**
          * convertBankCard in RetailBankResponse is the helper that masks a string of this kind
          * down to its last four characters.
          */
         public String  finance_bank_account; 

         public String  owner; //开户人 

         public String  finance_idcard; //开户人身份证

         public String  finance_bank_open; //开户银行 

         public Integer  withdraw_type; //提现方式
         
         public String  account_create_time;
          
         public String logo;
         
         public String note;
         
         public String nid;
    }
