/*
 * Holds a result with a code string and a DataBean wrapper whose data list carries DataBen
 * records, each with three String fields: title, visited_num and id. A record is reached through
 * getData().getData().get(i), and every getter returns what its setter last stored, or null.
 */
package com.evnorix.model;

import java.util.List;

public class MoNiShiTiM {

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
         * Null until set; the setter keeps the caller's list itself rather than a copy.
         */
        private List<DataBen> data;

        public List<DataBen> getData() {
            return data;
        }

        public void setData(List<DataBen> data) {
            this.data = data;
        }

        public static class DataBen {

            private String title;
            /**
             * visited_num is text, so it must be parsed before being compared or summed as a
             * number.
             */
            private String visited_num;
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVisited_num() {
                return visited_num;
            }

            public void setVisited_num(String visited_num) {
                this.visited_num = visited_num;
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
