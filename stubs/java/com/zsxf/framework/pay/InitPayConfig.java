/*
 * Stand-in for the maker's client framework: which pay and sign-in channels the app set up.
 */
package com.zsxf.framework.pay;

public class InitPayConfig {
    public static boolean ALI_INIT_FLAG;
    public static boolean WX_INIT_FLAG;
    public static boolean WX_H5_INIT_FLAG;
    public static boolean QQ_INIT_FLAG;
}
