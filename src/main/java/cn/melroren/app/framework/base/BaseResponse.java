/*
 * Generic wrapper for server replies, holding a message, a status code, the payload and a request
 * id.
 */
package cn.melroren.app.framework.base;

/**
 * 基类Response
 */
public class BaseResponse<T>{
    private String msg;
    private int status;
    private T data;
    private String requestId;

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    /**
     * Only status 10000 counts as success, and every other value, including the default 0, counts
     * as failure.
     */
    public boolean isSuccess(){
        return status == 10000;
    }
}
