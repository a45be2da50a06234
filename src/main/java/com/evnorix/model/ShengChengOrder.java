/*
 * Holds an order-draft result: a DataBean with amount fields, a product_info list of
 * ProductInfoBean and one AddressBean, all values kept as Strings. Unlike most sibling result
 * classes there is no code field, so a caller cannot read a status code from this object. Nothing
 * here computes total_amount or applies score_to_money_rate; those values stay exactly as set.
 */
package com.evnorix.model;

import java.util.List;

public class ShengChengOrder {

    /**
     * Null until set; callers must check it before calling getData().getTotal_amount().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amounts are text, and joining them with + concatenates: product_price "100" plus
         * express_fee "8" gives "1008", so parse each to a number before adding.
         */
        private String total_amount;
        private String papery;
        private String product_price;
        /**
         * score_to_money_rate is a String and may hold a fraction, so parse it with a decimal type
         * such as BigDecimal rather than Integer.parseInt, which throws on "0.5".
         */
        private String score_to_money_rate;
        private String express_fee;
        /**
         * Null until set; the setter keeps the caller's list itself.
         */
        private List<ProductInfoBean> product_info;
        /**
         * A single object, null until set; reading address fields needs a null check first.
         */
        private AddressBean address;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getPapery() {
            return papery;
        }

        public void setPapery(String papery) {
            this.papery = papery;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getScore_to_money_rate() {
            return score_to_money_rate;
        }

        public void setScore_to_money_rate(String score_to_money_rate) {
            this.score_to_money_rate = score_to_money_rate;
        }

        public String getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(String express_fee) {
            this.express_fee = express_fee;
        }

        public List<ProductInfoBean> getProduct_info() {
            return product_info;
        }

        public void setProduct_info(List<ProductInfoBean> product_info) {
            this.product_info = product_info;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * Has product_type where the order DetailBean classes have is_comment instead; the other
         * four fields share names with those classes, though the types are unrelated.
         */
        public static class ProductInfoBean {

            private String product_name;
            private String product_price;
            private String product_num;
            private String product_type;
            private String product_logo;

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

            public String getProduct_type() {
                return product_type;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }
        }

        /**
         * Holds the same address fields that OrderInfoM.DataBean keeps flat, plus an id; moving
         * data between the two means copying each field.
         */
        public static class AddressBean {

            private String id;
            private String address_name;
            private String address_tel;
            private String city_name;
            private String area_name;
            private String address;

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
        }
    }
}
