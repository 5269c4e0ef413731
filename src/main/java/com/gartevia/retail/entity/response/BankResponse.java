/*
 * Caches the bank list as a JSON string under the "bank_list" key of the app cache, and reads it
 * back for lookups. initBankModels parses a JSON array and passes the list to setBankModels, which
 * stores it with a time argument of 3600. Every getter reparses that cached string on each call.
 * putChangyongBankIntoList builds a display list that puts copies of hot banks first under a "常用"
 * initial. When the parse yields no list, it starts QGData.doGetBankListTask and returns null.
 */
package com.gartevia.retail.entity.response;

import com.alibaba.fastjson.JSONArray;
import com.gartevia.retail.app.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.alibaba.fastjson.JSON;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.app.data.QGData;

public class BankResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as plain text; initBankModels takes its JSON as a separate argument.
     */
    public String result;

    public static void initBankModels(String json) {
        BankModel.setBankModels(JSONArray.parseArray(json, BankModel.class));
    }

    public static class BankModel implements Serializable {
        private static final long serialVersionUID = 1L;
        public String code;
        public int hot;
        public String initial;
        public String logo;
        public String name;

        /**
         * Fills one slot per model in list order, so index i of the array names modelList.get(i).
         */
        public static String[] getBankModelStrings(List<BankModel> modelList) {
            int i = 0;
            String[] result = new String[modelList.size()];
            for (BankModel model : modelList) {
                result[i++] = model.name;
            }
            return result;
        }

        /**
         * Each call parses again and returns new objects, so edits to the returned models are not
         * written back to the cache.
         */
        public static List<BankModel> getBankModels() {
            return JSON.parseArray(GarteViaApp.getInstance().getAxCache().getAsString("bank_list"),
                    BankModel.class);
        }

        /**
         * Matches against initial, not the code field, and the first match wins; code must be
         * non-null because equals is called on it.
         */
        public static String getBankName(String code) {
            List<BankModel> models = getBankModels();
            if (models == null)
                return null;
            for (BankModel model : models) {
                if (code.equals(model.initial))
                    return model.name;
            }
            return null;
        }


        /**
         * Compares names ignoring case and returns the initial of the first bank that matches.
         */
        public static String getBankInitial(String name) {
            List<BankModel> banks = getBankModels();
            if (banks == null)
                return null;
            for (BankModel bank : banks) {
                if (bank.name.equalsIgnoreCase(name)) {
                    return bank.initial;
                }
            }
            return null;
        }

        /**
         * Example: cached [A(hot 1), B(hot 0)] yields [copy of A with initial 常用, A, B]. A hot
         * bank therefore appears twice, once in the 常用 group and once under its real initial.
         */
        public static List<BankModel> putChangyongBankIntoList() {
            List<BankModel> bankList = new ArrayList<>();
            List<BankModel> bankModels = getBankModels();
            if (bankModels != null) {
                int size = bankModels.size();
                for (int i = 0; i < size; i++) {
                    // A copy is relabeled so that the original, added again below, keeps its real
                    // initial.
                    BankModel bm = new BankModel();
                    bm.code = bankModels.get(i).code;
                    bm.hot = bankModels.get(i).hot;
                    bm.initial = bankModels.get(i).initial;
                    bm.logo = bankModels.get(i).logo;
                    bm.name = bankModels.get(i).name;

                    if (bm.hot == 1) {
                        bm.initial = "常用";
                        bankList.add(bm);
                    }

                }
                bankList.addAll(bankModels);
            } else {
                // With no cached list it asks for a reload and returns null, so callers must
                // handle null and try again later.
                QGData.doGetBankListTask();
                return null;
            }
            return bankList;
        }

        public static void setBankModels(List<BankModel> entityModelList) {
            String saveString = JSON.toJSON(entityModelList).toString();
            GarteViaApp.getInstance().getAxCache().put("bank_list", saveString, 3600);
        }
    }
}
