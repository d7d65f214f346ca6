/*
 * Namespace for JobStatus; the class itself has no fields or methods.
 */
package cn.melroren.app.biz.print.entity;

public class PrintJob {
    /**
     * The steps of a print job that the float window shows.
     */
    public enum JobStatus {
        PENDING,
        RENDERING_WEB,
        CONNECTING,
        CONNECT_FAILED
    }
}
