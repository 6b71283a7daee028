package com.belnozo.file;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.belnozo.file.entity.dao.DaoMaster;
import com.belnozo.file.entity.dao.DaoSession;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.zsxf.framework.pay.InitPayConfig;

/**
 * The application: keeps its context for the helpers that need one.
 */
public class App extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // utilcode's own start-up provider is not in this manifest: its helpers learn the app and
        // follow the open screens (ActivityUtils.finishAllActivities) from here
        Utils.init(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "course.db").getWritableDb()).newSession();
    }

    /** The local database: collected and watched videos, courses added to study, records. */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /** Sets up the maker's framework for this app: the pay and sign-in channels it offers. */
    public static void initConfig() {
        InitPayConfig.ALI_INIT_FLAG = true;
        InitPayConfig.WX_INIT_FLAG = true;
        InitPayConfig.WX_H5_INIT_FLAG = true;
        InitPayConfig.QQ_INIT_FLAG = true;
    }

    /** Leaves the app: every open screen is closed. */
    public static void exitAPP() {
        ActivityUtils.finishAllActivities();
    }
}
