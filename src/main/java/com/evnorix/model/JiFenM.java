/*
 * Holds one response: code and msg strings plus a nested DataBean of numeric settings. The
 * settings are named for scores, withdrawal limits, commission and conversion rates, and matching
 * status values. Only field access exists, with no validation. The nested fields are primitives,
 * so any that are never set read as 0 or 0.0 rather than null, and a caller cannot tell an unset
 * value from a real zero.
 */
package com.evnorix.model;

public class JiFenM {

    /**
     * code is a String here too, so checking it needs equals rather than ==.
     */
    private String code;
    private String msg;
    /**
     * data is an object reference and stays null until setData is called, unlike the primitive
     * fields inside it.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing JiFenM. It has 23 fields, all int
     * except withdraw_low and member_to_high, which are double.
     */
    public static class DataBean {

        /**
         * Six of the score fields have a matching status field below: register, update_user_info,
         * upload_user_logo, medicine_test, sign and lesson_visited. today_score, invite_score,
         * buy_member_score and lesson_visited_score_num have none.
         */
        private int register_score;
        private int update_user_info_score;
        private int upload_user_logo_score;
        private int medicine_test_score;
        private int sign_score;
        private int lesson_visited_score;
        private int today_score;
        private int invite_score;
        private int buy_member_score;
        private int lesson_visited_score_num;
        /**
         * withdraw_low is a double but withdraw_high is an int. Comparing a value against both
         * promotes the int, so a high of 100 is compared as 100.0, while a low of 0.5 keeps its
         * fraction.
         */
        private double withdraw_low;
        private int withdraw_high;
        /**
         * The rates are ints, so integer arithmetic with them truncates: 25 / 10 is 2. A rate of 0
         * is stored like any other value.
         */
        private int commission_rate2;
        private int commission_rate3;
        private int score_to_money_rate;
        /**
         * is_comment_check is an int flag with no range enforced, so any int is accepted, not just
         * 0 or 1.
         */
        private int is_comment_check;
        private double member_to_high;
        /**
         * The status fields are plain ints kept apart from their score values, so setting one
         * never changes the other.
         */
        private int medicine_test_score_status;
        private int register_score_status;
        private int update_user_info_score_status;
        private int upload_user_logo_score_status;
        private int sign_score_status;
        private int lesson_visited_score_status;

        /**
         * Getters and setters copy primitive values, so each get returns an independent number and
         * callers cannot alter the bean through it.
         */
        public int getRegister_score() {
            return register_score;
        }

        public void setRegister_score(int register_score) {
            this.register_score = register_score;
        }

        public int getUpdate_user_info_score() {
            return update_user_info_score;
        }

        public void setUpdate_user_info_score(int update_user_info_score) {
            this.update_user_info_score = update_user_info_score;
        }

        public int getUpload_user_logo_score() {
            return upload_user_logo_score;
        }

        public void setUpload_user_logo_score(int upload_user_logo_score) {
            this.upload_user_logo_score = upload_user_logo_score;
        }

        public int getMedicine_test_score() {
            return medicine_test_score;
        }

        public void setMedicine_test_score(int medicine_test_score) {
            this.medicine_test_score = medicine_test_score;
        }

        public int getSign_score() {
            return sign_score;
        }

        public void setSign_score(int sign_score) {
            this.sign_score = sign_score;
        }

        public int getLesson_visited_score() {
            return lesson_visited_score;
        }

        public void setLesson_visited_score(int lesson_visited_score) {
            this.lesson_visited_score = lesson_visited_score;
        }

        public int getInvite_score() {
            return invite_score;
        }

        public void setInvite_score(int invite_score) {
            this.invite_score = invite_score;
        }

        public int getBuy_member_score() {
            return buy_member_score;
        }

        public void setBuy_member_score(int buy_member_score) {
            this.buy_member_score = buy_member_score;
        }

        public int getLesson_visited_score_num() {
            return lesson_visited_score_num;
        }

        public void setLesson_visited_score_num(int lesson_visited_score_num) {
            this.lesson_visited_score_num = lesson_visited_score_num;
        }

        public double getWithdraw_low() {
            return withdraw_low;
        }

        public void setWithdraw_low(double withdraw_low) {
            this.withdraw_low = withdraw_low;
        }

        public int getWithdraw_high() {
            return withdraw_high;
        }

        public void setWithdraw_high(int withdraw_high) {
            this.withdraw_high = withdraw_high;
        }

        public int getCommission_rate2() {
            return commission_rate2;
        }

        public void setCommission_rate2(int commission_rate2) {
            this.commission_rate2 = commission_rate2;
        }

        public int getCommission_rate3() {
            return commission_rate3;
        }

        public void setCommission_rate3(int commission_rate3) {
            this.commission_rate3 = commission_rate3;
        }

        public int getScore_to_money_rate() {
            return score_to_money_rate;
        }

        public void setScore_to_money_rate(int score_to_money_rate) {
            this.score_to_money_rate = score_to_money_rate;
        }

        public int getIs_comment_check() {
            return is_comment_check;
        }

        public void setIs_comment_check(int is_comment_check) {
            this.is_comment_check = is_comment_check;
        }

        public double getMember_to_high() {
            return member_to_high;
        }

        public void setMember_to_high(double member_to_high) {
            this.member_to_high = member_to_high;
        }

        public int getRegister_score_status() {
            return register_score_status;
        }

        public void setRegister_score_status(int register_score_status) {
            this.register_score_status = register_score_status;
        }

        public int getUpdate_user_info_score_status() {
            return update_user_info_score_status;
        }

        public void setUpdate_user_info_score_status(int update_user_info_score_status) {
            this.update_user_info_score_status = update_user_info_score_status;
        }

        public int getUpload_user_logo_score_status() {
            return upload_user_logo_score_status;
        }

        public void setUpload_user_logo_score_status(int upload_user_logo_score_status) {
            this.upload_user_logo_score_status = upload_user_logo_score_status;
        }

        public int getMedicine_test_score_status() {
            return medicine_test_score_status;
        }

        public void setMedicine_test_score_status(int medicine_test_score_status) {
            this.medicine_test_score_status = medicine_test_score_status;
        }

        public int getSign_score_status() {
            return sign_score_status;
        }

        public void setSign_score_status(int sign_score_status) {
            this.sign_score_status = sign_score_status;
        }

        public int getLesson_visited_score_status() {
            return lesson_visited_score_status;
        }

        public void setLesson_visited_score_status(int lesson_visited_score_status) {
            this.lesson_visited_score_status = lesson_visited_score_status;
        }

        /**
         * The today_score accessors sit last, out of field order; their placement has no effect.
         */
        public int getToday_score() {
            return today_score;
        }

        public void setToday_score(int today_score) {
            this.today_score = today_score;
        }
    }

}
