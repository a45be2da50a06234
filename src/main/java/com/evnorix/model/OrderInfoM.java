/*
 * Holds one full order result: a code string and a flat DataBean with address parts, money
 * amounts, payment, status and shipping fields, plus a list of DetailBean line items. Every scalar
 * field is a String, so numbers, times and states all arrive and stay as text. Nothing here
 * computes totals or checks consistency between the order fields and its line items; getters
 * return exactly what the setters stored.
 */
package com.evnorix.model;

import java.util.List;

public class OrderInfoM {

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

    /**
     * Keeps address, money, status and shipping data side by side in one flat object, unlike
     * ShengChengOrder, which groups the address in its own AddressBean.
     */
    public static class DataBean {

        /**
         * Address parts are kept apart; joining city_name, area_name and address with + in Java
         * renders any null part as the text "null", so null-check each before building a display
         * line.
         */
        private String address_name;
        private String address_tel;
        private String city_name;
        private String area_name;
        private String address;
        /**
         * Money and quantity fields are text, and nothing checks order_amount against the line
         * items: two DetailBeans priced "20" with product_num "1" and "2" sum to 60 only if a
         * caller parses and multiplies; order_amount stays whatever was set.
         */
        private String express_fee;
        private String score_amount;
        private String count;
        private String order_amount;
        private String user_remark;
        private String order_id;
        private String create_time;
        private String pay_type;
        /**
         * status, pay_type and order_type are free text with no constants defined here, so any
         * value set is kept as is.
         */
        private String status;
        private String express_number;
        private String express_company;
        private String order_type;
        /**
         * Null until set; the setter keeps the caller's list itself.
         */
        private List<DetailBean> detail;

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

        public String getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(String express_fee) {
            this.express_fee = express_fee;
        }

        public String getScore_amount() {
            return score_amount;
        }

        public void setScore_amount(String score_amount) {
            this.score_amount = score_amount;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExpress_number() {
            return express_number;
        }

        public void setExpress_number(String express_number) {
            this.express_number = express_number;
        }

        public String getExpress_company() {
            return express_company;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Matches OrderList.DataBean.DataBea.DetailBean field for field but is a separate type, so
         * a list of one cannot be assigned to a variable of the other's list type; copying means
         * field by field.
         */
        public static class DetailBean {

            private String product_name;
            private String product_price;
            private String product_num;
            private String product_logo;
            /**
             * is_comment is a String, not a boolean; callers compare its text.
             */
            private String is_comment;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public String getProduct_num() {
                return product_num;
            }

            public void setProduct_num(String product_num) {
                this.product_num = product_num;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }
        }
    }
}
