/*
 * Holds a result with a code string and a DtaBean wrapper, which in turn carries a list of
 * DataBean records with fourteen String fields. The record class mixes lesson fields, product
 * fields and generic title and content fields in one shape. None of the getters copy anything;
 * each returns the reference its setter stored. A record is reached through
 * getData().getData().get(i).
 */
package com.evnorix.model;

import java.util.List;

public class KeJianShiPinM {

    private String code;
    /**
     * Typed as DtaBean, not DataBean: here DataBean is the record class nested one level deeper,
     * so the names differ from the sibling result classes, where the wrapper is called DataBean.
     */
    private DtaBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DtaBean getData() {
        return data;
    }

    public void setData(DtaBean data) {
        this.data = data;
    }

    public static class DtaBean {

        /**
         * Null until setData is called; the setter keeps the caller's list itself, so later
         * changes the caller makes to that list show up through getData.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static nested, so it can be created with new KeJianShiPinM.DtaBean.DataBean() without an
         * enclosing instance.
         */
        public static class DataBean {

            /**
             * Every field here is a String and starts as null; nothing requires the lesson_* group
             * or the product_* group to be filled, so a reader must null-check whichever group it
             * uses.
             */
            private String id;
            private String lesson_name;
            private String lesson_teacher;
            private String lesson_logo;
            /**
             * Prices, scores and counts such as lesson_price, product_score, sales_num and
             * totalnum are text, so sorting them as strings puts "10" before "9"; compare parsed
             * numbers when ordering.
             */
            private String lesson_price;
            private String level;
            private String product_name;
            private String product_logo;
            private String product_price;
            private String product_score;
            private String sales_num;
            private String totalnum;
            private String title;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }

            public String getLesson_teacher() {
                return lesson_teacher;
            }

            public void setLesson_teacher(String lesson_teacher) {
                this.lesson_teacher = lesson_teacher;
            }

            public String getLesson_logo() {
                return lesson_logo;
            }

            public void setLesson_logo(String lesson_logo) {
                this.lesson_logo = lesson_logo;
            }

            public String getLesson_price() {
                return lesson_price;
            }

            public void setLesson_price(String lesson_price) {
                this.lesson_price = lesson_price;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public String getProduct_score() {
                return product_score;
            }

            public void setProduct_score(String product_score) {
                this.product_score = product_score;
            }

            public String getSales_num() {
                return sales_num;
            }

            public void setSales_num(String sales_num) {
                this.sales_num = sales_num;
            }

            public String getTotalnum() {
                return totalnum;
            }

            public void setTotalnum(String totalnum) {
                this.totalnum = totalnum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
