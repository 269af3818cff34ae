package cn.zenmedor.edr_s.okgo;

import java.io.Serializable;

/**
 * The server's reply envelope: code 1 = success (see net.ResultCode), msg, data.
 */
public class DataResponse<T> implements Serializable {

    public int code;
    public String msg;
    public T data;
}
