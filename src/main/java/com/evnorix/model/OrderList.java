/*
 * Holds an order list result: a code string and a DataBean wrapper whose data list carries DataBea
 * order summaries, each with six String fields and a list of DetailBean line items. Reaching one
 * line item takes getData().getData().get(i).getDetail().get(j), and any level along that path can
 * be null when it was never set.
 */
package com.evnorix.model;

import java.util.List;

public class OrderList {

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
         * Null until set; getData returns the stored reference, not a copy.
         */
        private List<DataBea> data;

        public List<DataBea> getData() {
            return data;
        }

        public void setData(List<DataBea> data) {
            this.data = data;
        }

        /**
         * Of the shown order classes, only OrderInfoM.DataBean also carries address, payment and
         * shipping fields; this summary has just id, status, order_type, count, order_amount and
         * express_fee.
         */
        public static class DataBea {

            private String id;
            private String status;
            private String order_type;
            /**
             * count is text and is not linked to the detail list: two entries with product_num "3"
             * each may come with count "6", "2" or any other value, since nothing here computes
             * it.
             */
            private String count;
            private String order_amount;
            private String express_fee;
            /**
             * Null until set; an order with no line items may hold either null or an empty list,
             * and callers need to handle both.
             */
            private List<DetailBean> detail;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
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

            public String getExpress_fee() {
                return express_fee;
            }

            public void setExpress_fee(String express_fee) {
                this.express_fee = express_fee;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            /**
             * Same five String fields as OrderInfoM.DataBean.DetailBean but a distinct type, so
             * instances of one are not usable where the other is expected.
             */
            public static class DetailBean {

                private String product_name;
                private String product_price;
                private String product_num;
                private String product_logo;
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
}
