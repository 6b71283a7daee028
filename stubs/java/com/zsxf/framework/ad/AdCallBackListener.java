/*
 * Stand-in for the maker's client framework: the events of an ad served through AdCommonUtils.
 */
package com.zsxf.framework.ad;

public interface AdCallBackListener {
    void success(String msg);

    void fail(String msg);

    void error(String msg);

    void onTimeout(String msg);

    void close(String msg);
}
