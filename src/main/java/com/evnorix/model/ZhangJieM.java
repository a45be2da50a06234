/*
 * Wraps a code and a DataBean whose data list holds DataBea entries, each with a title, an is_free
 * value and an id, all as Strings. The classes store and return values with no checks.
 */
package com.evnorix.model;

import java.util.List;

public class ZhangJieM {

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
         * Reached as getData().getData(); either level may be null if it was never set.
         */
        private List<DataBea> data;

        public List<DataBea> getData() {
            return data;
        }

        public void setData(List<DataBea> data) {
            this.data = data;
        }

        public static class DataBea {

            private String title;
            /**
             * is_free is a String, not a boolean; test it with equals against a constant, and
             * putting the constant on the left also tolerates null.
             */
            private String is_free;
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIs_free() {
                return is_free;
            }

            public void setIs_free(String is_free) {
                this.is_free = is_free;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
