/*
 * Holds a reply shaped as a code string plus a DataBean with two Lists, list and data, of the same
 * ListBean element. Each ListBean carries id, product_name, product_logo, product_price,
 * original_price, ebook_price, product_type, product_num, an int stock_num, is_comment and
 * order_type. It also holds an int check that has a setter like the rest, so it can be changed on
 * an item after the item is built.
 */
package com.evnorix.model;

import java.util.List;

public class GouWuCheM {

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
         * Separate fields with separate setters, so setting one leaves the other untouched. A
         * caller reads the list it expects, and the other stays null until set.
         */
        private List<ListBean> list;
        private List<ListBean> data;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getData() {
            return data;
        }

        public void setData(List<ListBean> data) {
            this.data = data;
        }

        public static class ListBean {

            /**
             * check is an int, not a boolean, and is 0 until setCheck is called, so a test such as
             * getCheck() == 1 is false for an item that was never set.
             */
            private int check;
            private String id;
            private String product_name;
            private String product_logo;
            /**
             * Prices are Strings, so arithmetic needs parsing first. For example, new
             * BigDecimal("12.50").add(new BigDecimal("3")) gives 15.50, without the rounding that
             * double sums can show.
             */
            private String product_price;
            private String original_price;
            private String product_type;
            private String product_num;
            private String ebook_price;
            /**
             * stock_num is an int and reads 0 when never set, so a zero value cannot be told apart
             * from a missing one.
             */
            private int stock_num;
            private String is_comment;
            private String order_type;

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getProduct_type() {
                return product_type;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public String getProduct_num() {
                return product_num;
            }

            public void setProduct_num(String product_num) {
                this.product_num = product_num;
            }

            public String getEbook_price() {
                return ebook_price;
            }

            public void setEbook_price(String ebook_price) {
                this.ebook_price = ebook_price;
            }

            public int getStock_num() {
                return stock_num;
            }

            public void setStock_num(int stock_num) {
                this.stock_num = stock_num;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }
        }
    }
}
