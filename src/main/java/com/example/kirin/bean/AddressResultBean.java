/*
 * The region tree is held in three nested levels: each DataBean carries its city_vos, and each
 * CityVosBean carries its area_vo_list. Every level keeps a name and a code string. Each list
 * stays null when the answer omits it, so walk the tree with null checks.
 */
package com.example.kirin.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Region tree of regions/depth: provinces, their cities, their counties.
 */
public class AddressResultBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Gson reads the JSON key code into codeX, and getCodeX and setCodeX use the field name.
         * Renaming the field keeps the mapping, while changing the annotation value breaks it.
         */
        @SerializedName("code")
        private String codeX;
        /**
         * Cities of this province, each holding its own list of counties.
         */
        private List<CityVosBean> city_vos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public List<CityVosBean> getCity_vos() {
            return city_vos;
        }

        public void setCity_vos(List<CityVosBean> city_vos) {
            this.city_vos = city_vos;
        }

        public static class CityVosBean {

            private String name;
            /**
             * Uses the same code-to-codeX mapping as the province level.
             */
            @SerializedName("code")
            private String codeX;
            private List<AreaVoListBean> area_vo_list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public List<AreaVoListBean> getArea_vo_list() {
                return area_vo_list;
            }

            public void setArea_vo_list(List<AreaVoListBean> area_vo_list) {
                this.area_vo_list = area_vo_list;
            }

            public static class AreaVoListBean {

                private String name;
                /**
                 * The county level ends the tree and has no child list.
                 */
                @SerializedName("code")
                private String codeX;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCodeX() {
                    return codeX;
                }

                public void setCodeX(String codeX) {
                    this.codeX = codeX;
                }
            }
        }
    }
}
