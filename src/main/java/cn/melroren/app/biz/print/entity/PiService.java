/*
 * Groups the message types for a request/response channel: BTChannelMethod codes name each
 * operation, and Request and Response classes carry a RequestHeader or ResponseHeader plus
 * operation data such as WLAN settings, a CUPSPrinter, a job file or a CUPSJob. Method codes come
 * in blocks: 0–1 for WLAN, 20–22 for printers, 30–32 for jobs and 40 for PDF creation.
 * AddJobRequest, its File and CUPSJob are static nested types, while the other message classes are
 * inner classes and need an enclosing PiService instance to be built.
 */
package cn.melroren.app.biz.print.entity;

import cn.melroren.app.framework.entity.ICodeEnum;

public class PiService {
    /**
     * getCodeValue exposes the number that identifies an operation, from 0 for SetWlan to 40 for
     * CreatePdf.
     */
    public enum BTChannelMethod implements ICodeEnum {
        SetWlan(0),
        GetWlan(1),

        AddPrinter(20),
        DelPrinter(21),
        GetPrinterList(22),

        AddJob(30),
        DelJob(31),
        GetJobList(32),

        // 生成pdf文件
        CreatePdf(40)
        ;

        int code;

        BTChannelMethod(int code) {
            this.code = code;
        }

        @Override
        public int getCodeValue() {
            return code;
        }
    }

    public enum BTChannelStatus implements ICodeEnum {
        NULL_STATUS(0),
        COMPRESS(1);

        int code;

        BTChannelStatus(int code) {
            this.code = code;
        }

        @Override
        public int getCodeValue() {
            return code;
        }
    }

    //region request resp
    public class GetWlanRequest {
        RequestHeader header;
    }

    public class GetWlanResponse {
        ResponseHeader header;
        String address;
    }

    public class SetWlanRequest {
        RequestHeader header;
        String ssid;
        String psk;
    }

    public class SetWlanResponse {
        ResponseHeader header;
        String address;
    }

    public class AddPrinterRequest {
        RequestHeader header;
    }

    public class AddPrinterResponse {
        ResponseHeader header;
        CUPSPrinter printer;
    }

    public class DelPrinterRequest {
        RequestHeader header;
    }

    public class DelPrinterResponse {
        ResponseHeader header;
        CUPSPrinter printer;
    }

    public class GetPrinterListRequest {
        RequestHeader header;
    }

    public class GetPrinterListResponse {
        ResponseHeader header;
        CUPSPrinter printer;
    }

    /**
     * Static, so it can be built without a PiService; it bundles the target printer, a title and
     * name, a printer option, the file to print and a page rectangle.
     */
    public static class AddJobRequest {
        RequestHeader header;
        CUPSPrinter printer;
        String title;
        String name;
        CUPSPrinter.Option option;
        File file;
        /**
         * Fully qualified because the nested class Rect declared below would otherwise shadow
         * android.graphics.Rect inside AddJobRequest; this field and its accessors use the Android
         * type.
         */
        android.graphics.Rect rect;

        public RequestHeader getHeader() {
            return header;
        }

        public void setHeader(RequestHeader header) {
            this.header = header;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public CUPSPrinter getPrinter() {
            return printer;
        }

        public void setPrinter(CUPSPrinter printer) {
            this.printer = printer;
        }

        public CUPSPrinter.Option getOption() {
            return option;
        }

        public void setOption(CUPSPrinter.Option option) {
            this.option = option;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public android.graphics.Rect getRect() {
            return rect;
        }

        public void setRect(android.graphics.Rect rect) {
            this.rect = rect;
        }

        /**
         * Describes the payload as a Type tag, the raw bytes and a file name; getData and setData
         * hand over the array itself, not a copy.
         */
        public static class File {
            Type type;
            byte[] data;
            String name;

            public enum Type {
                RAW(0),
                TXT(1),
                PDF(2),
                HTML(3);

                Type(int code) {

                }
            }

            public Type getType() {
                return type;
            }

            public void setType(Type type) {
                this.type = type;
            }

            public byte[] getData() {
                return data;
            }

            public void setData(byte[] data) {
                this.data = data;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Inner, non-static class, so creating one needs an enclosing AddJobRequest; its
         * coordinates, rotation and margins have no accessors, so only code in this package can
         * reach them.
         */
        public class Rect {
            float lly, llx, urx, ury;
            int rotation;
            float marginTop;
            float marginBottom;
            float marginLeft;
            float marginRight;
        }
    }

    public class AddJobResponse {
        ResponseHeader header;
        String name;
        /**
         * AddJobResponse carries the same name and jobId pair that DelJobRequest and
         * GetJobListRequest send.
         */
        Long jobId;
    }

    public class DelJobRequest {
        RequestHeader header;
        String name;
        Long jobId;
    }

    public class DelJobResponse {
        ResponseHeader header;
    }

    public class GetJobListRequest {
        RequestHeader header;
        String name;
        Long jobId;
    }

    public class GetJobListResponse {
        ResponseHeader header;
        CUPSJob job;
    }
    //endregion


    //region tools
    public class RequestHeader {
        /**
         * Carried as header by every request class here, and holds a token, corporation, staff and
         * device id.
         */
        String token;
        Long corporationId;
        int staffId;
        Long deviceId;
    }

    public class ResponseHeader {
        /**
         * The only field of ResponseHeader, which every response class here carries as header.
         */
        int code;
    }
    //endregion


    //region CUPS
    public class CUPSPrinter {
        String name;
        String instance;

        boolean isDefault;

        /**
         * A printer holds at most one Option, a name/value pair; AddJobRequest uses the same
         * Option type for its option field.
         */
        Option option;

        public class Option {
            String name;
            String value;
        }
    }

    public static class CUPSJob {
        String dest;
        String user;
        String title;
        String format;

        int size;
        int priority;

        int completedTime;

        int creationTime;
        int processingTime;

        Long jobId;

        /**
         * Kept as a raw int rather than the State enum below.
         */
        int state;

        enum State {
            //ippJobStateType

            NULL_JOBSTAT(0),

            /**
             * Codes 3 to 9 follow the IPP job-state values named in these comments; NULL_JOBSTAT
             * uses 0, outside that range.
             */
            PENDING(3),	/* Job is waiting to be printed */
            HELD(4),	    /* Job is held for printing */
            PROCESSING(5),   /* Job is currently printing */
            STOPPED(6),	    /* Job has been stopped */
            CANCELED(7),	    /* Job has been canceled */
            ABORTED(8),	    /* Job has aborted due to error */
            COMPLETED(9);	/* Job has completed successfully */

            State(int code) {

            }
        }
    }
    //endregion
}
