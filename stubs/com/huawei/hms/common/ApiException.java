// Stand-in for Huawei HMS's ApiException (not served): the checked exception getToken declares.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
