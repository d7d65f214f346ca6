/*
 * Enumerations of printer settings, each giving an integer code through getCodeValue that stands
 * for the constant outside the enum. Type, ServiceType and PageEnum implement ICodeEnum, while
 * Mode and Speed implement IBitEnum. PageEnum also carries a label plus the media size, part and
 * replica numbers from which getName finds that label again.
 */
package cn.melroren.app.biz.print.entity;

import cn.melroren.app.framework.entity.IBitEnum;
import cn.melroren.app.framework.entity.ICodeEnum;

public class Printer {
    public enum Type implements ICodeEnum {
        BT(0),
        PI(1),
        LPR(2),
        RAW(3),
        IPP(4);

        /**
         * Set once by the constructor; BT through IPP map to 0 through 4.
         */
        int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getCodeValue() {
            return this.value;
        }
    }

    public enum ServiceType implements ICodeEnum {

        /**
         * Codes start at 1, so each code is one more than the constant's ordinal.
         */
        ORDER(1),
        ORDER_LIST(2),
        FINANCE(3);
        int value;

        ServiceType(int value) {
            this.value = value;
        }

        @Override
        public int getCodeValue() {
            return this.value;
        }
    }

    public enum Mode implements IBitEnum {

        TEXT(0),
        GRAPHICS(1);

        int value;

        Mode(int value) {
            this.value = value;
        }

        @Override
        public int getCodeValue() {
            return this.value;
        }
    }

    public enum Speed implements IBitEnum {
        /**
         * Codes follow declaration order, not speed: SLOW is 3 and ULTRA_SLOW is 4, above HIGH and
         * ULTRA_HIGH.
         */
        MEDIUM(0),
        HIGH(1),
        ULTRA_HIGH(2),
        SLOW(3),
        ULTRA_SLOW(4);

        int value;

        Speed(int value) {
            this.value = value;
        }

        @Override
        public int getCodeValue() {
            return this.value;
        }
    }

    public enum PageEnum implements ICodeEnum {

        /**
         * The three 210mm constants share media size 281 and replica 3 and differ only in media
         * part.
         */
        P210MM_1("210mm(针式打印机)一等分", 1, 281, 1, 3),
        P210MM_2("210mm(针式打印机)二等分", 2, 281, 2, 3),
        P210MM_3("210mm(针式打印机)三等分", 3, 281, 3, 3),
        P58MM("58mm(热敏打印机)", 4, 58, 1, 0),
        P80MM("80mm(热敏打印机)", 5, 80, 1, 0);


        String name;
        int code;
        int mediaSize;
        int mediaPart;
        int replica;

        PageEnum(String name, int code, int mediaSize, int mediaPart, int replica) {
            this.name = name;
            this.code = code;
            this.mediaSize = mediaSize;
            this.mediaPart = mediaPart;
            this.replica = replica;
        }

        @Override
        public int getCodeValue() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are single shared instances, so this and the other setters change the
         * value for every user of the constant, including later getName lookups.
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Matches on the sum of the three numbers, not on each one, and returns the label of the
         * first constant in declaration order whose sum is equal, or an empty string if none is.
         * For example (281, 2, 3) sums to 286, the sum of P210MM_2, so its label is returned.
         */
        public static String getName(int mediaSize, int mediaPart, int replica) {
            for (PageEnum pageEnum : PageEnum.values()) {
                if ((mediaSize + mediaPart + replica) == (pageEnum.mediaSize + pageEnum.mediaPart + pageEnum.replica)) {
                    return pageEnum.name;
                }
            }

            return "";
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getMediaSize() {
            return mediaSize;
        }

        public void setMediaSize(int mediaSize) {
            this.mediaSize = mediaSize;
        }

        public int getMediaPart() {
            return mediaPart;
        }

        public void setMediaPart(int mediaPart) {
            this.mediaPart = mediaPart;
        }

        public int getReplica() {
            return replica;
        }

        public void setReplica(int replica) {
            this.replica = replica;
        }
    }
}
