/*
 * Holds one response: code and msg strings plus a nested DataBean with a flat set of user account
 * properties. There is no logic beyond field access, so each getter returns exactly what its
 * setter last stored, or null if it was never set. Callers reach the user properties through
 * getData(). That returns null until setData is called, so it has to be checked first.
 */
package com.evnorix.model;

public class InfoM {


    /**
     * Static nested, so a DataBean can be created without an enclosing InfoM. It relies on the
     * implicit no-argument constructor and starts with every field null.
     */
    public static class DataBean {


        /**
         * All 27 fields are Strings, including those holding counts, times or flags. Any caller
         * doing arithmetic or comparison has to parse the text itself and cope with null or
         * non-numeric values.
         */
        private String id;
        private String user_tel;
        private String user_nickname;
        private String user_status;
        private String member_type;
        private String education_level;
        private String user_real_name;
        private String user_alipay_account;
        /**
         * Times are kept as raw text, and no format is enforced here. Checking whether a moment
         * falls between member_start_time and member_end_time needs parsing first, because String
         * comparison is only lexicographic.
         */
        private String create_time;
        private String update_time;
        private String last_login_time;
        private String member_start_time;
        private String member_end_time;
        /**
         * is_buy is a flag stored as text, like user_status, medicine_status and pay_pass_status.
         * Nothing here limits it to particular values, and comparing it must use equals rather
         * than ==.
         */
        private String is_buy;
        private String token;
        private String invite_code;
        private String user_logo;
        private String user_sex;
        private String account;
        /**
         * Amounts and scores stay in String form, so a value such as "12.50" keeps its trailing
         * zero exactly as received, which a numeric field would not.
         */
        private String total_commission;
        private String score;
        private String total_score;
        private String medicine_score;
        private String medicine_status;
        private String pay_pass_status;
        private String member_type_name;
        private String rongcloud_token;
        /**
         * The rongcloud_token accessors come first, and the rest follow a different order from the
         * field list. Member order has no effect on behaviour.
         */
        public String getRongcloud_token() {
            return rongcloud_token;
        }



        public void setRongcloud_token(String rongcloud_token) {
            this.rongcloud_token = rongcloud_token;
        }
        public String getId() {
            return id;
        }

        /**
         * Setters store the given reference without trimming or validation, so null or empty text
         * is accepted and later returned as is.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getMember_start_time() {
            return member_start_time;
        }

        public void setMember_start_time(String member_start_time) {
            this.member_start_time = member_start_time;
        }
        public String getMember_end_time() {
            return member_end_time;
        }

        public void setMember_end_time(String member_end_time) {
            this.member_end_time = member_end_time;
        }
        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getTotal_commission() {
            return total_commission;
        }

        public void setTotal_commission(String total_commission) {
            this.total_commission = total_commission;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getEducation_level() {
            return education_level;
        }

        public void setEducation_level(String education_level) {
            this.education_level = education_level;
        }

        public String getMedicine_score() {
            return medicine_score;
        }

        public void setMedicine_score(String medicine_score) {
            this.medicine_score = medicine_score;
        }

        public String getMedicine_status() {
            return medicine_status;
        }

        public void setMedicine_status(String medicine_status) {
            this.medicine_status = medicine_status;
        }

        public String getUser_real_name() {
            return user_real_name;
        }

        public void setUser_real_name(String user_real_name) {
            this.user_real_name = user_real_name;
        }

        public String getUser_alipay_account() {
            return user_alipay_account;
        }

        public void setUser_alipay_account(String user_alipay_account) {
            this.user_alipay_account = user_alipay_account;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public String getPay_pass_status() {
            return pay_pass_status;
        }

        public void setPay_pass_status(String pay_pass_status) {
            this.pay_pass_status = pay_pass_status;
        }

        public String getMember_type_name() {
            return member_type_name;
        }

        public void setMember_type_name(String member_type_name) {
            this.member_type_name = member_type_name;
        }
    }


    /**
     * code is a String, so checking it against an expected value needs equals. A missing code
     * reads as null.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the nested bean itself, not a copy, so changes made through it are visible to every
     * holder of this InfoM.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

}
