/*
 * Holds the default key and salt that EncryptUtil falls back on; the key is a per-instance field
 * that setDefaultKey can change, while the salt is a fixed constant.
 */
package com.evnorix.utils;

public class EncryptConfig {

    /**
     * Every constructor call overwrites this, so getInstance returns the most recently created
     * config, or null before any is built.
     */
    private static EncryptConfig instance;
    private static final String DEFAULT_SALT = "YOUR_DEFAULT_SALT";
    private String defaultKey = "YOUR_DEFAULT_KEY";

    public EncryptConfig() {
        instance = this;
    }

    public static EncryptConfig getInstance() {
        return instance;
    }

    public String getDefaultKey() {
        return defaultKey;
    }

    public void setDefaultKey(String defaultKey) {
        this.defaultKey = defaultKey;
    }

    public String getDefaultSalt() {
        return DEFAULT_SALT;
    }

    @Override
    public String toString() {
        return "EncryptConfig{" +
                "defaultKey='" + defaultKey + '\''
                + ",defaultSalt='" + getDefaultSalt() + '\'' +
                '}';
    }
}
