/*
 * Holds a data object whose list contains ListBean entries, each pairing a String id with a
 * label_name; the classes only store and return these values.
 */
package com.evnorix.model;

import java.util.List;

public class TypeM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Starts null, so an unset list must be null-checked before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            /**
             * label_name is kept apart from id, and nothing here checks that ids are unique.
             */
            private String label_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }
        }
    }
}
