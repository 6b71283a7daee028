package com.belnozo.file.util;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Reading the server's replies, and the signed-in user kept in the preferences.
 */
public class ResponseUtils {

    private static final String TOKEN = "login_token";
    private static final String USER_NAME = "user_name";
    private static final String USER_AVATAR = "user_avatar";
    private static final String USER_TYPE = "user_type";
    private static final String EXPIRES_DATE = "expires_date";
    private static final String USER_DATA_UPDATE = "user_data_update";
    /** The form the server gives an expiry date in. */
    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * A reply succeeds when it is a JSON object whose code is 0.
     */
    public static boolean isSuccess(String response) {
        try {
            JsonObject json = JsonParser.parseString(response).getAsJsonObject();
            JsonElement code = json.get("code");
            return code != null && code.getAsInt() == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isLogin() {
        return !getUserToken().isEmpty();
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(TOKEN, "");
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(TOKEN, token);
    }

    /** "1" when the user's data changed on the server and is to be read again. */
    public static void setUserDataUpdate(String update) {
        SPUtils.getInstance().put(USER_DATA_UPDATE, update);
    }

    /** After a payment: the user's data is to be read again. */
    public static void updateLogin() {
        setUserDataUpdate("1");
    }

    public static void setUserName(String name) {
        SPUtils.getInstance().put(USER_NAME, name);
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put(USER_AVATAR, avatar);
    }

    /** "1" for a member. */
    public static void setUserType(String type) {
        SPUtils.getInstance().put(USER_TYPE, type);
    }

    public static void setExpiresDate(String date) {
        SPUtils.getInstance().put(EXPIRES_DATE, date);
    }

    /** The membership's expiry in the pattern given, or "" when none is kept. */
    public static String getExpiresDate(String pattern) {
        Date date = expiresDate();
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A member whose membership has not yet expired. */
    public static boolean isVipUser() {
        Date date = expiresDate();
        return "1".equals(SPUtils.getInstance().getString(USER_TYPE)) && date != null && date.after(new Date());
    }

    public static void loginOut() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove(TOKEN);
        sp.remove(USER_NAME);
        sp.remove(USER_AVATAR);
        sp.remove(USER_TYPE);
        sp.remove(EXPIRES_DATE);
    }

    /**
     * The sign-in request for what a QQ or WeChat sign-in gave; platform is "2" for WeChat and
     * "3" for QQ.
     */
    public static ReqLoginBean getUserInfo(Map<String, String> data, String platform) {
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAppId("manage");
        bean.setPlatform(platform);
        bean.setOpenId(data.get("uid"));
        bean.setNickName(data.get("name"));
        bean.setAvatar(data.get("iconurl"));
        bean.setGender(data.get("gender"));
        return bean;
    }

    private static Date expiresDate() {
        String date = SPUtils.getInstance().getString(EXPIRES_DATE);
        if (date.isEmpty()) {
            return null;
        }
        Date parsed = DateUtils.parseDate(date, SERVER_DATE);
        return parsed != null ? parsed : DateUtils.parseDate(date, "yyyy-MM-dd");
    }
}
