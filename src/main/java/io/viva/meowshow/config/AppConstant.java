/*
 * Key names for the logged-in user's stored values and their model card, held as String constants
 * with no logic.
 */
package io.viva.meowshow.config;

/**
 * SharedPreferences中使用的键
 */
public class AppConstant {
    // 用户key，为空表示未登录
    public static final String SHARED_PREFS_KEY_USERKEY = "user_key";
    /**
     * Session token stored next to the user key.
     */
    public static final String SHARED_PREFS_KEY_TOKEN = "user_token";
    public static final String SHARED_PREFS_KEY_PHONE = "user_phone";
    public static final String SHARED_PREFS_KEY_USERNAME = "user_name";
    // 用户所在城市
    public static final String SHARED_PREFS_KEY_USERADDR = "user_addr";
    // 保密、男、女
    public static final String SHARED_PREFS_KEY_USERSEX = "user_sex";
    // 用户头像地址
    public static final String SHARED_PREFS_KEY_USERTITLEURL = "user_title_url";
    /**
     * Business id of the user's own model card.
     */
    public static final String SHARED_PREFS_KEY_MODEL_BIZID = "model_biz_id";
    // 模特类型 1女 2男 3儿童，-1表示没有
    public static final String SHARED_PREFS_KEY_MODEL_TYPE = "model_type";
    // 上次检查新模特数量的时间（秒）
    public static final String SHARED_PREFS_KEY_LASTTIME = "last_time";
}
