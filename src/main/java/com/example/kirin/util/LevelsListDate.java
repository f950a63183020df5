/*
 * Turns a list of province beans into parallel lists indexed first by province, then by city:
 * province names, each province's city names, and each city's area names. setOptions1Items must be
 * called first. Each builder clears and refills its own field and returns that same list object,
 * so a list returned earlier changes when its method is called again.
 */
package com.example.kirin.util;

import com.example.kirin.bean.AddressResultBean;

import java.util.ArrayList;
import java.util.List;

public class LevelsListDate {

    private List<AddressResultBean.DataBean> options1Items = new ArrayList<>();
    private List<String> options1 = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Keeps the caller's reference, not a copy. Passing null makes every later builder throw at
     * size().
     */
    public void setOptions1Items(List<AddressResultBean.DataBean> list) {
        this.options1Items = list;
    }

    /**
     * Entry i is the name of options1Items entry i.
     */
    public List<String> options1() {
        options1.clear();
        for (int i = 0; i < options1Items.size(); i++) {
            options1.add(options1Items.get(i).getName());
        }
        return options1;
    }

    /**
     * Adds one inner list per province even when the province or its city list is null, leaving an
     * empty list there, so index i always lines up with options1(). Example: provinces [A with
     * cities x and y, null] give [[x, y], []].
     */
    public List<List<String>> initJsonData2() {
        options2Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {
            List<String> options2Items_01 = new ArrayList<>();
            List<List<String>> options3Items_01 = new ArrayList<>();
            AddressResultBean.DataBean provincebean = options1Items.get(i);
            if (provincebean != null) {
                List<AddressResultBean.DataBean.CityVosBean> city_list = provincebean.getCity_vos();
                //  该省的城市列表（第二级）
                if (city_list != null) {
                    for (int c = 0; c < city_list.size(); c++) {
                        //遍历该省份的所有城市
                        options2Items_01.add((city_list.get(c)).getName());
                        //城市的区域api
                        List<String> street_list = new ArrayList<>();
                        if ((city_list.get(c)).getArea_vo_list() == null
                                || (city_list.get(c)).getArea_vo_list().size() == 0) {
                            // A city with a null or empty area list gets a single empty-string
                            // entry, so the third level is never empty for a city that exists.
                            street_list.add("");
                        } else {
                            for (int k = 0; k < (city_list.get(c)).getArea_vo_list().size(); k++) {
                                street_list.add((city_list.get(c)).getArea_vo_list().get(k).getName());
                            }
                        }
                        options3Items_01.add(street_list);
                    }
                }
            }
            options2Items.add(options2Items_01);
        }
        return options2Items;
    }

    /**
     * Walks the same province and city structure as initJsonData2 but keeps the area lists.
     * result[i][c] holds the area names of city c in province i, and a province with no cities
     * gives an empty list.
     */
    public List<List<List<String>>> initJsonData3() {
        options3Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {
            List<String> options2Items_01 = new ArrayList<>();
            List<List<String>> options3Items_01 = new ArrayList<>();
            AddressResultBean.DataBean provincebean = options1Items.get(i);
            if (provincebean != null) {
                List<AddressResultBean.DataBean.CityVosBean> city_list = provincebean.getCity_vos();
                //  该省的城市列表（第二级）
                if (city_list != null) {
                    for (int c = 0; c < city_list.size(); c++) {
                        //遍历该省份的所有城市
                        options2Items_01.add((city_list.get(c)).getName());
                        //城市的区域api
                        List<String> street_list = new ArrayList<>();
                        if ((city_list.get(c)).getArea_vo_list() == null
                                || (city_list.get(c)).getArea_vo_list().size() == 0) {
                            street_list.add("");
                        } else {
                            for (int k = 0; k < (city_list.get(c)).getArea_vo_list().size(); k++) {
                                street_list.add((city_list.get(c)).getArea_vo_list().get(k).getName());
                            }
                        }
                        options3Items_01.add(street_list);
                    }
                }
            }
            options3Items.add(options3Items_01);
        }
        return options3Items;
    }
}
