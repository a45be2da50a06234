/*
 * Holds a reply shaped as a code string plus one wide DataBean whose fields span unrelated groups.
 * These include version_code, is_force and version_url; media_url and article_url; user_sex,
 * user_logo and education_level; uid and token; user_num with the sub_user and sub_sub_user counts
 * and amounts; cart_count and unread_message; and alipay and wechat. XiuGaiNiChengActivity names
 * this class as the CustomHttpListener type for its set_info call, but it ignores the parsed
 * object and reads its reply from the raw JSON in onFinally. Each field has only a plain getter
 * and setter, with no validation or derived values.
 */
package com.evnorix.model;

public class Coommt {

    /**
     * Stored as a String, so a check such as "1".equals(getCode()) compares text and returns
     * false, rather than throwing, when the field is null.
     */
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
     * One flat class for every group of fields, so an instance can carry token and uid next to
     * version or cart values, with no grouping or checking between them.
     */
    public static class DataBean {

        private String media_url;
        private String status;
        /**
         * news_num is the only int in DataBean. It reads 0 when never set, while every String
         * field reads null, so a zero here cannot be told apart from an absent value.
         */
        private int news_num;
        /**
         * version_code is a String, so comparing it numerically needs parsing first. For example,
         * Integer.parseInt("12") gives 12, while comparing "12" and "9" as text puts "12" first.
         */
        private String version_code;
        /**
         * is_force is text as well; a test written as "1".equals(getIs_force()) gives false rather
         * than a NullPointerException when it is null.
         */
        private String is_force;
        private String content;
        private String version_url;
        private String shop;
        private String lesson;
        private String invite_url;
        private String unread_message;
        private String push_msg;
        private String register_url;
        private String rank;
        private String request_time;
        private String uid;
        private String token;
        private String result;
        /**
         * user_num and the four sub_ values below are Strings, so summing them means parsing each
         * one. For example, new BigDecimal("1.50").add(new BigDecimal("2")) gives 3.50, and a null
         * value must be handled first because new BigDecimal(null) throws.
         */
        private String user_num;
        private String sub_user_amount;
        private String sub_user_num;
        private String sub_sub_user_amount;
        private String sub_sub_user_num;
        private String user_sex;
        private String user_logo;
        private String education_level;
        private String cart_count;
        private String detail;
        private String article_url;
        private String title;
        private String logo;
        /**
         * alipay and wechat are plain Strings with no format check; whatever is set is returned
         * unchanged.
         */
        private String alipay;
        private String wechat;

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getNews_num() {
            return news_num;
        }

        public void setNews_num(int news_num) {
            this.news_num = news_num;
        }

        public String getVersion_code() {
            return version_code;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public String getIs_force() {
            return is_force;
        }

        public void setIs_force(String is_force) {
            this.is_force = is_force;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVersion_url() {
            return version_url;
        }

        public void setVersion_url(String version_url) {
            this.version_url = version_url;
        }

        public String getShop() {
            return shop;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public String getLesson() {
            return lesson;
        }

        public void setLesson(String lesson) {
            this.lesson = lesson;
        }

        public String getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(String invite_url) {
            this.invite_url = invite_url;
        }

        public String getUnread_message() {
            return unread_message;
        }

        public void setUnread_message(String unread_message) {
            this.unread_message = unread_message;
        }

        public String getPush_msg() {
            return push_msg;
        }

        public void setPush_msg(String push_msg) {
            this.push_msg = push_msg;
        }

        public String getRegister_url() {
            return register_url;
        }

        public void setRegister_url(String register_url) {
            this.register_url = register_url;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRequest_time() {
            return request_time;
        }

        public void setRequest_time(String request_time) {
            this.request_time = request_time;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getSub_user_amount() {
            return sub_user_amount;
        }

        public void setSub_user_amount(String sub_user_amount) {
            this.sub_user_amount = sub_user_amount;
        }

        public String getSub_user_num() {
            return sub_user_num;
        }

        public void setSub_user_num(String sub_user_num) {
            this.sub_user_num = sub_user_num;
        }

        public String getSub_sub_user_amount() {
            return sub_sub_user_amount;
        }

        public void setSub_sub_user_amount(String sub_sub_user_amount) {
            this.sub_sub_user_amount = sub_sub_user_amount;
        }

        public String getSub_sub_user_num() {
            return sub_sub_user_num;
        }

        public void setSub_sub_user_num(String sub_sub_user_num) {
            this.sub_sub_user_num = sub_sub_user_num;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getEducation_level() {
            return education_level;
        }

        public void setEducation_level(String education_level) {
            this.education_level = education_level;
        }

        public String getCart_count() {
            return cart_count;
        }

        public void setCart_count(String cart_count) {
            this.cart_count = cart_count;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
