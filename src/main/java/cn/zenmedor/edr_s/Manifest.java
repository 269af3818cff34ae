/*
 * Holds the custom permission names under this package's namespace as string constants, so other
 * code can refer to them without repeating the literals.
 */
package cn.zenmedor.edr_s;

public final class Manifest {
  public static final class permission {
    public static final String PUSH_PROVIDER = "cn.zenmedor.edr_s.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "cn.zenmedor.edr_s.permission.PUSH_WRITE_PROVIDER";

    public static final String MIPUSH_RECEIVE = "cn.zenmedor.edr_s.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "cn.zenmedor.edr_s.permission.PROCESS_PUSH_MSG";
  }
}
