/*
 * Maps the integer codes used for orders, services, prescriptions, patients and doctors to enum
 * constants, most of which also carry a Chinese display label. Each enum keeps its code and label
 * in final fields set by its constructor. Only Gender, Relations, ConsultMethod and PayType have
 * lookups. Each lookup returns a fixed default instead of null when nothing matches. The code
 * lookups index values() by code minus one, so they rely on codes running 1, 2, 3 in declaration
 * order.
 */
package com.ralnozo.internet_hospital_patient.common;

public class Mapping {

    public enum PrescriptionOrderStatus {
        /**
         * Nine statuses coded 1 to 9 in order; this enum has no lookup, so turning an int into a
         * constant means comparing it against getCode().
         */
        WAIT_FOR_PAY(1, "待支付"),
        WAIT_FOR_TAKE(2, "待取药"),
        COMPLETED(3, "已完成"),
        REFUNDED(4, "已退款"),
        CANCELED(5, "已取消"),
        IN_REFUND(6, "退款中"),
        REFUSE(7, "已拒绝"),
        DELIVER_GOODS(8, "已发货"),
        WAITING_FOR_ORDERS(9, "待接单");
        private final int code;
        private final String name;

        PrescriptionOrderStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Codes 1 to 5 match PayType's first five codes and labels, but here 6 is AUDIT_RP while in
     * PayType 6 is BUY_PRESCRIPTION, so code 6 means different things in the two enums.
     */
    public enum ServiceType {
        //1图文问诊 2视语问诊 3预约挂号 4用药咨询 5慢病续方 6审核处方
        TEXT_DIAGNOSE(1, "图文问诊"), VIDEO_DIAGNOSE(2, "视语问诊"), RESERVATION(3, "预约挂号"), MEDICINE_CONSULT(4, "用药咨询"), CHRONIC_PRESCRIPTION(5, "慢病续方"),AUDIT_RP(6,"审核处方");
        private final int code;
        private final String name;

        ServiceType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum PrescriptionCategory {
        /**
         * WESTERN_MEDICINE covers western and Chinese patent medicines (西/中成药), while
         * CHINESE_MEDICINE covers decoction pieces (中药饮片).
         */
        WESTERN_MEDICINE(1, "西/中成药处方"), CHINESE_MEDICINE(2, "中药饮片处方");
        private final int code;
        private final String name;

        PrescriptionCategory(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum DeliverType {
        /**
         * Codes 1 and 2 are the same values as Constants.KEY_ONLINE and KEY_OFFLINE.
         */
        ONLINE(1, "线上配送"), OFFLINE(2, "线下取药");

        private final int code;
        private final String name;

        DeliverType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum AppointmentOrderStatus {
        /**
         * Unlike PrescriptionOrderStatus, COMPLETED is 2 here and the awaiting-visit state (待就诊)
         * is 5, so status codes from different order kinds cannot share one table.
         */
        WAIT_FOR_PAY(1, "待支付"),
        COMPLETED(2, "已完成"),
        CANCELED(3, "已取消"),
        REFUNDED(4, "已退款"),
        WAIT_FOR_ACCEPT(5, "待就诊");
        private final int code;
        private final String name;

        AppointmentOrderStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum AppointmentType {
        NORMAL(1, "普通号"), EXPERT(2, "专家号");
        private final int code;
        private final String name;

        AppointmentType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 就诊人性别
     */
    public enum Gender {
        MALE(1, "男"), FEMALE(2, "女"), UNKNOWN(3, "未知道");
        private final int code;
        private final String name;

        Gender(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Scans values() for an exact, case-sensitive label match and falls back to MALE. For
         * example, findByName("女") gives FEMALE, but findByName("female") or a null name gives
         * MALE, because equals is called on the stored label.
         */
        public static Gender findByName(String name) {
            for (Gender gender : Gender.values()) {
                if (gender.name.equals(name)) {
                    return gender;
                }
            }
            return MALE;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * 就诊人关系
     */
    public enum Relations {
        SELF(1, "本人"), SPOUSE(2, "配偶"), PARENT(3, "父母"), CHILDREN(4, "子女"), OTHER(5, "其它");
        private final int code;
        private final String name;

        Relations(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Uses the same scan as Gender.findByName with SELF as the fallback: findByName("配偶")
         * gives SPOUSE, and any unmatched or null name gives SELF.
         */
        public static Relations findByName(String name) {
            for (Relations relations : Relations.values()) {
                if (relations.name.equals(name)) {
                    return relations;
                }
            }
            return SELF;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * 医生在线状态
     */
    public enum DoctorOnlineStatus {
        /**
         * These codes are separate from Constants.KEY_ONLINE and KEY_OFFLINE: offline is 3 here
         * but 2 there.
         */
        ONLINE(1, "在线"), BUSY(2, "忙碌"), OFFLINE(3, "离线");
        private final int code;
        private final String name;

        DoctorOnlineStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 问诊服务方式
     */
    public enum ConsultMethod {
        /**
         * Code 3 here is the chronic renewal (慢病续方), whereas ServiceType and PayType give that
         * service code 5.
         */
        PICTURE(1, "图文问诊"), MEDIA(2, "视语问诊"), CHRONIC_PRESCRIPTION_CONTINUE(3, "慢病续方");
        private final int code;
        private final String name;

        ConsultMethod(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Works only while each code equals its position plus one: findByCode(3) reads
         * values()[2], CHRONIC_PRESCRIPTION_CONTINUE. Zero, negative numbers and anything above 3
         * return PICTURE. Inserting a constant out of code order would make this return the wrong
         * entry.
         */
        public static ConsultMethod findByCode(int code) {
            if (1 <= code && code <= values().length) {
                return values()[code - 1];
            }

            return PICTURE;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 订单类型
     */
    public enum OrderType {
        CONSULT(1, "问诊"), MEDICINE(2, "用药咨询");
        private final int code;
        private final String name;

        OrderType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum AdvisoryPlatOrderStatus {
        WAIT_FOR_PAY(1, "待支付"),
        /**
         * This constant's label is 已支付 (paid), so getName() returns the paid label for code 2.
         */
        WAIT_FOR_ACCEPT(2, "已支付"),
        CANCELED(3, "已取消");

        private final int code;
        private final String name;

        AdvisoryPlatOrderStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

    }

    public enum ConsultOrderStatus {
        WAIT_FOR_PAY(1, "待支付"),
        WAIT_FOR_ACCEPT(2, "待接诊"),
        IN_CONSULT(3, "进行中"),
        REFUSED(4, "已拒绝"),
        /**
         * COMPLETED is 5 here, but 3 in PrescriptionOrderStatus and 2 in AppointmentOrderStatus.
         */
        COMPLETED(5, "已完成"),
        REFUNDED(6, "已退款"),
        CANCELED(7, "已取消"),;
        private final int code;
        private final String name;

        ConsultOrderStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum OrderCommentStatus {
        /**
         * An evaluation flag kept apart from the order status: 1 is awaiting evaluation and 2 is
         * evaluated.
         */
        TO_BO_EVALUATE(1, "待评价"),
        EVALUATED(2, "已评价");
        private final int code;
        private final String name;

        OrderCommentStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum PayType {
        /**
         * Constants are declared in code order 1 to 7 so that findByCode can index values(); codes
         * 1 to 5 line up with ServiceType.
         */
        TEXT_DIAGNOSE(1, "图文问诊"), VIDEO_DIAGNOSE(2, "视语问诊"), RESERVATION(3, "预约挂号"), MEDICINE_CONSULT(4, "用药咨询"), CHRONIC_PRESCRIPTION(5, "慢病续方"), BUY_PRESCRIPTION(6, "处方购买"), ADVISORY_PLATFORM(7, "问题咨询");
        private final int code;
        private final String name;

        PayType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * findByCode(7) returns values()[6], ADVISORY_PLATFORM, while 0 or 8 fall back to
         * TEXT_DIAGNOSE.
         */
        public static PayType findByCode(int code) {
            if (1 <= code && code <= values().length) {
                return values()[code - 1];
            }
            return TEXT_DIAGNOSE;
        }

        public static PayType findByName(String name) {
            for (PayType payType : values()) {
                // equalsIgnoreCase is called on the argument, so a null name throws
                // NullPointerException instead of reaching the TEXT_DIAGNOSE fallback, unlike
                // Gender.findByName.
                if (name.equalsIgnoreCase(payType.name)) {
                    return payType;
                }
            }
            return TEXT_DIAGNOSE;
        }

        public final int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public enum MediaType {
        /**
         * These constants carry only a numeric type, with no label or lookup.
         */
        TYPE_PICTURE(1), TYPE_AUDIO(2), TYPE_VIDEO(3);
        private final int type;

        MediaType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum MediaArticleType {
        TYPE_BIG(1), TYPE_SMALL(2);
        private final int type;

        MediaArticleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum Profession{
        DOCTOR(1, "医生"), PHARMACIST(2, "药师");
        private final int code;
        private final String name;

        Profession(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

    }

    public enum OrderSource{
        /**
         * Code 1 is an ordinary consultation and code 2 is the 24-hour E-clinic (24小时E诊室).
         */
        NORMAL_CLINIC(1, "普通问诊"), ELECTRIC_CLINIC_24_HOUR(2, "24小时E诊室");
        private final int code;
        private final String name;

        OrderSource(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

    }
}
