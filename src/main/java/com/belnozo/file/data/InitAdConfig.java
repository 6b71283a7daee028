package com.belnozo.file.data;

import com.blankj.utilcode.util.SPUtils;

/**
 * The ad switch the start-up stores from the server's config.
 */
public class InitAdConfig {

    /** Ads show when the stored switch is "0". */
    public static boolean isOpenFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch"));
    }
}
