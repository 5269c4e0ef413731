/*
 * Provides a fixed list of seventeen cities, each a pinyin key with a Chinese name, parsed from an
 * embedded JSON literal on every call. getCityName maps pinyin to a name and getCurrentCityPinYin
 * maps a name back to pinyin. Both scan getCitys in order and return null when nothing matches.
 * getCitysHeader parses an identical literal, so it yields the same cities. The class extends
 * BankResponse, and its result field, a list of City, hides the String result declared there.
 */
package com.gartevia.retail.entity.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class CityListResponse extends BankResponse {

    private static final long serialVersionUID = -2661928611736320555L;

    public List<City> result;

    /**
     * Exact, case-sensitive match on pinyin; for example, "shenzhen" returns 深圳. code must be
     * non-null because equals is called on it.
     */
    public static String getCityName(String code) {
        List<City> citys = getCitys();
        for (City city : citys) {
            if (code.equals(city.pinyin)) {
                return city.name;
            }
        }
        return null;
    }

    public static List<City> getCitys() {
        String allcitys = "{\"result\":[{\"pinyin\":\"changsha\",\"name\":\"长沙\"},{\"pinyin\":\"chengdu\",\"name\":\"成都\"},{\"pinyin\":\"chongqing\",\"name\":\"重庆\"},{\"pinyin\":\"fuzhou\",\"name\":\"福州\"},{\"pinyin\":\"guangzhou\",\"name\":\"广州\"},{\"pinyin\":\"hangzhou\",\"name\":\"杭州\"},{\"pinyin\":\"hefei\",\"name\":\"合肥\"},{\"pinyin\":\"jinan\",\"name\":\"济南\"},{\"pinyin\":\"kunming\",\"name\":\"昆明\"},{\"pinyin\":\"liuzhou\",\"name\":\"柳州\"},{\"pinyin\":\"nanchang\",\"name\":\"南昌\"},{\"pinyin\":\"nanjing\",\"name\":\"南京\"},{\"pinyin\":\"shanghai\",\"name\":\"上海\"},{\"pinyin\":\"shenyang\",\"name\":\"沈阳\"},{\"pinyin\":\"shenzhen\",\"name\":\"深圳\"},{\"pinyin\":\"shijiazhuang\",\"name\":\"石家庄\"},{\"pinyin\":\"zhengzhou\",\"name\":\"郑州\"}]}";
        // The literal wraps the array in a result object, so it is parsed twice: once to pull out
        // the result text, then into new City objects.
        return JSON.parseArray(JSON.parseObject(allcitys).getString("result"), City.class);
    }

    public static List<City> getCitysHeader() {
        String allcitys = "{\"result\":[{\"pinyin\":\"changsha\",\"name\":\"长沙\"},{\"pinyin\":\"chengdu\",\"name\":\"成都\"},{\"pinyin\":\"chongqing\",\"name\":\"重庆\"},{\"pinyin\":\"fuzhou\",\"name\":\"福州\"},{\"pinyin\":\"guangzhou\",\"name\":\"广州\"},{\"pinyin\":\"hangzhou\",\"name\":\"杭州\"},{\"pinyin\":\"hefei\",\"name\":\"合肥\"},{\"pinyin\":\"jinan\",\"name\":\"济南\"},{\"pinyin\":\"kunming\",\"name\":\"昆明\"},{\"pinyin\":\"liuzhou\",\"name\":\"柳州\"},{\"pinyin\":\"nanchang\",\"name\":\"南昌\"},{\"pinyin\":\"nanjing\",\"name\":\"南京\"},{\"pinyin\":\"shanghai\",\"name\":\"上海\"},{\"pinyin\":\"shenyang\",\"name\":\"沈阳\"},{\"pinyin\":\"shenzhen\",\"name\":\"深圳\"},{\"pinyin\":\"shijiazhuang\",\"name\":\"石家庄\"},{\"pinyin\":\"zhengzhou\",\"name\":\"郑州\"}]}";
        return JSON.parseArray(JSON.parseObject(allcitys).getString("result"), City.class);
    }


    /**
     * Compares names ignoring case; for example, 长沙 returns changsha. A null argument falls
     * through to null, because equalsIgnoreCase(null) is false.
     */
    public static String getCurrentCityPinYin(String chinese) {
        List<City> citys = getCitys();
        for (City city : citys) {
            if (city.name.equalsIgnoreCase(chinese)) {
                return city.pinyin;
            }
        }
        return null;
    }

    public static class City implements Serializable {
        private static final long serialVersionUID = 4380122336364422316L;

        public String pinyin;

        public String name;
    }

}
