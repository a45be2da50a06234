/*
 * Describes a tree: data.list holds the top ListBean nodes, and each node's own list holds nodes
 * of the same class, so the depth is set by the data rather than by the class. It has no code
 * field, only data.
 */
package com.evnorix.model;

import java.util.List;

public class CityM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** A province, city or area; list holds the next level down. */
        public static class ListBean {
            private String name;
            /**
             * Reads null when never set, so a walk down the tree needs a null check at each level.
             */
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }
        }
    }
}
