/*
 * Holds one data object made of six independent lists (banner, notice, nav, lesson, paper and
 * product), each with its own nested bean type. All nested beans hold only String fields, and
 * every class is a plain getter/setter holder that stores references as given and does no checks.
 * Any of the six lists stays null if it was never set, so code that reads one section should not
 * assume the others are present.
 */
package com.evnorix.model;

import java.util.List;

public class ShouYeM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each list field starts null rather than empty, and a missing section leaves only its own
         * field null, so check each list on its own before iterating.
         */
        private List<BannerBean> banner;
        private List<NoticeBean> notice;
        private List<NavBean> nav;
        private List<LessonBean> lesson;
        private List<PaperBean> paper;
        private List<ProductBean> product;

        public List<BannerBean> getBanner() {
            return banner;
        }

        /**
         * Stores the caller's list itself, not a copy, so adding to the returned list changes this
         * bean too.
         */
        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public List<NavBean> getNav() {
            return nav;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        public List<LessonBean> getLesson() {
            return lesson;
        }

        public void setLesson(List<LessonBean> lesson) {
            this.lesson = lesson;
        }

        public List<PaperBean> getPaper() {
            return paper;
        }

        public void setPaper(List<PaperBean> paper) {
            this.paper = paper;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        /**
         * Replaces the whole list reference; it does not merge with a list set earlier.
         */
        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * redirect_type and redirect_value are two separate Strings, and nothing here requires
         * both to be set together, so a reader that uses one should also null-check the other.
         */
        public static class BannerBean {

            private String logo;
            private String redirect_type;
            private String redirect_value;
            private String detail;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getRedirect_type() {
                return redirect_type;
            }

            public void setRedirect_type(String redirect_type) {
                this.redirect_type = redirect_type;
            }

            public String getRedirect_value() {
                return redirect_value;
            }

            public void setRedirect_value(String redirect_value) {
                this.redirect_value = redirect_value;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }

        /**
         * Only a title and a text id; compare the id with equals, not ==, because it is a String.
         */
        public static class NoticeBean {

            private String title;
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * type and url are separate Strings, and no link between them is enforced here.
         */
        public static class NavBean {

            private String logo;
            private String title;
            private String type;
            private String url;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * level is a String, so comparing levels numerically needs parsing first:
         * Integer.parseInt("2") gives 2, while a null or empty value throws NumberFormatException.
         */
        public static class LessonBean {

            private String lesson_name;
            private String level;
            private String lesson_teacher;
            private String lesson_logo;
            private String id;

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * visited_num is text, so changing it means parse, change and store back: "41" parses to
         * 41, plus one gives 42, and String.valueOf(42) stores "42".
         */
        public static class PaperBean {

            private String title;
            private String content;
            private String visited_num;
            private String id;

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

        /**
         * Prices and sales counts are text; for a price, new BigDecimal("9.90") keeps the exact
         * decimal, whereas summing parsed doubles can pick up rounding error.
         */
        public static class ProductBean {

            private String product_name;
            private String sales_num;
            private String product_price;
            private String level;
            private String product_logo;
            /**
             * Each bean type in this file declares its own id field; ids from different sections
             * are separate values, and nothing here keeps them distinct from one another.
             */
            private String id;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getSales_num() {
                return sales_num;
            }

            public void setSales_num(String sales_num) {
                this.sales_num = sales_num;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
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
