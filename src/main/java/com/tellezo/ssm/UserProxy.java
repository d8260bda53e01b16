package com.tellezo.ssm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.ui.login.LoginActivity;

/**
 * The signed-in user, kept across starts as JSON in SharedPreferences. A null context means the
 * application's.
 */
public class UserProxy {

    private static final String SP_NAME = "user_proxy";
    private static final String KEY_USER = "user";

    private static final UserProxy INSTANCE = new UserProxy();

    /**
     * One Gson serves every call; Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();

    private UserProxy() {
    }

    public static UserProxy getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        Context c = context != null ? context : MyApplication.getInstance();
        return c.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A fresh copy of the stored user, or an empty User when nobody is signed in; change it and
     * pass it to setUser to keep the change.
     */
    public User getUser(Context context) {
        String json = prefs(context).getString(KEY_USER, null);
        // A stored "null" also parses to null and yields an empty User; malformed JSON makes
        // fromJson throw.
        User user = json == null ? null : gson.fromJson(json, User.class);
        return user != null ? user : new User();
    }

    /**
     * Stores the user; null removes the stored one.
     */
    public void setUser(Context context, User user) {
        if (user == null) {
            // apply changes memory at once, so the next getUser or isLogin already sees it.
            prefs(context).edit().remove(KEY_USER).apply();
        } else {
            prefs(context).edit().putString(KEY_USER, gson.toJson(user)).apply();
        }
    }

    /**
     * Signed in means a stored user with an access token.
     */
    public boolean isLogin() {
        // Reads the application's preferences; a null or empty token counts as signed out.
        return !TextUtils.isEmpty(getUser(null).getAccessToken());
    }

    public boolean checkLogin() {
        return isLogin();
    }

    public void removeUserData() {
        setUser(null, null);
    }

    public void loginOut() {
        removeUserData();
    }

    /**
     * Opens the login screen as a new task, so nothing of the old session stays behind it.
     */
    public void toLogin(Context context) {
        Context c = context != null ? context : MyApplication.getInstance();
        Intent intent = new Intent(c, LoginActivity.class);
        // NEW_TASK allows starting from the application context; CLEAR_TASK then drops every
        // activity left in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        c.startActivity(intent);
    }
}
