/*
 * Two public int constants, inlined by the compiler into callers.
 */
package cn.zenmedor.edr_s.net;

public class ResultCode {
    public static final int SUCCESS = 1;
    public static final int FAIL_NO_USER = 400001;
}
