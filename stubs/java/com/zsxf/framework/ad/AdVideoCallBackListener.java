/*
 * Stand-in for the maker's client framework: the events of a rewarded video served through
 * AdCommonUtils.
 */
package com.zsxf.framework.ad;

import android.os.Bundle;

public interface AdVideoCallBackListener extends AdCallBackListener {
    void skipped();

    void playComplete();

    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

    void rewardVerify(boolean isValid, int errCode, String reason);
}
