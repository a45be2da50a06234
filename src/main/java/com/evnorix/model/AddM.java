/*
 * Holds a reply shaped as a code string plus a data object whose list carries ListBean entries.
 * Each entry keeps id, address_name, address_tel, the province, city and area names, address and
 * is_default. All of these are Strings exposed through plain getters and setters with no checks.
 */
package com.evnorix.model;

import java.util.List;

public class AddM {

    /**
     * code is kept as a String, so any comparison against it is textual.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Starts as null, which is distinct from an empty List, so code that loops over getList()
         * has to handle both cases.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * id is a String and is never parsed by this class, so it is passed on exactly as set.
             */
            private String id;
            private String address_name;
            private String address_tel;
            private String province_name;
            private String city_name;
            private String area_name;
            private String address;
            /**
             * A String, not a boolean, so any test on it is a string comparison. With the constant
             * on the left, as in the "1".equals(...) checks used elsewhere in this code, a null
             * value simply gives false.
             */
            private String is_default;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAddress_name() {
                return address_name;
            }

            public void setAddress_name(String address_name) {
                this.address_name = address_name;
            }

            public String getAddress_tel() {
                return address_tel;
            }

            public void setAddress_tel(String address_tel) {
                this.address_tel = address_tel;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }
        }
    }
}
