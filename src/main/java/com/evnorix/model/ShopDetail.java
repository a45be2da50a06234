/*
 * Holds one record under data: a flat set of String values plus three lists, one of plain Strings
 * and two of nested CommentBean and RecommendBean objects. Each class is a plain holder of
 * getter/setter pairs that store references as given, with no checks, defaults or conversions.
 * Unlike ShiTiM, none of these classes implements Serializable, so this tree cannot go through
 * Java object serialization as it stands.
 */
package com.evnorix.model;

import java.util.List;

public class ShopDetail {

    /**
     * Null until set, so every access that goes through getData() needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String product_name;
        private String product_logo;
        private String content;
        /**
         * Prices and counts such as product_price, stock_num and express_fee are held as text, so
         * numeric use needs parsing: Integer.parseInt("3") gives 3, while Integer.parseInt(null)
         * or of "3.0" throws NumberFormatException; for prices, new BigDecimal("12.50") keeps
         * exactly 12.50, which a double cannot hold for every decimal price.
         */
        private String product_price;
        private String stock_num;
        private String ebook_status;
        private String ebook_price;
        private String cart_count;
        /**
         * is_collect is also a String, not a boolean; test it with equals against a constant
         * rather than ==.
         */
        private String is_collect;
        private String original_price;
        /**
         * CommentBean has its own field named level; the two are separate values on different
         * objects.
         */
        private String level;
        private String express_fee;
        private String totalnum;
        private String detail;
        private String intro;
        /**
         * List of plain Strings; CommentBean declares its own smeta list of the same type, and
         * that list is independent of this one.
         */
        private List<String> smeta;
        private List<CommentBean> comment;
        private List<RecommendBean> recommend;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getStock_num() {
            return stock_num;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }

        public String getEbook_status() {
            return ebook_status;
        }

        public void setEbook_status(String ebook_status) {
            this.ebook_status = ebook_status;
        }

        public String getEbook_price() {
            return ebook_price;
        }

        public void setEbook_price(String ebook_price) {
            this.ebook_price = ebook_price;
        }

        public String getCart_count() {
            return cart_count;
        }

        public void setCart_count(String cart_count) {
            this.cart_count = cart_count;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(String express_fee) {
            this.express_fee = express_fee;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public List<String> getSmeta() {
            return smeta;
        }

        public void setSmeta(List<String> smeta) {
            this.smeta = smeta;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * Keeps the passed list reference, so the caller and this bean share one mutable list.
         */
        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Declared static, so it can be created without a ShopDetail or DataBean instance.
         */
        public static class CommentBean {

            private String user_logo;
            private String user_nickname;
            private String content;
            /**
             * create_time is stored as raw text; nothing here parses it or fixes its format, so
             * any reader that needs a date must parse it itself.
             */
            private String create_time;
            private String level;
            private List<String> smeta;

            public String getUser_logo() {
                return user_logo;
            }

            public void setUser_logo(String user_logo) {
                this.user_logo = user_logo;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public List<String> getSmeta() {
                return smeta;
            }

            public void setSmeta(List<String> smeta) {
                this.smeta = smeta;
            }
        }

        /**
         * Holds just an id, a price and a logo per entry; the price is text as in the outer class,
         * so the same parsing rules apply.
         */
        public static class RecommendBean {

            /**
             * id is a String, so compare ids with equals, not ==.
             */
            private String id;
            private String product_price;
            private String product_logo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }
        }
    }
}
