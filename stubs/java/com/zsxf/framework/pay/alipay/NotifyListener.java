/*
 * Stand-in for the maker's client framework: the outcome of an Alipay payment.
 */
package com.zsxf.framework.pay.alipay;

public interface NotifyListener {
    void success(Object object);

    void error(Object errorCode);
}
