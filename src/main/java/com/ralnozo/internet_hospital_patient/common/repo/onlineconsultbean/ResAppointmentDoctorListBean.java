/*
 * Models one page of a doctor list with bookable time slots: the inherited payload is a list of
 * DataBean entries, and this class adds pagination. Each DataBean joins a DoctorInfoBean with a
 * price, a remaining count, a plan id, an availability flag and a list of ArrangementTimeListBean
 * slots. Both nested beans implement Parcelable, so one doctor or slot can be written to an
 * Android Parcel and rebuilt, and each writeToParcel must keep the same field order as its Parcel
 * constructor. ResAppointmentDoctorScheduleBean reuses both nested beans.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @describe 预约挂号医生列表
 */
public class ResAppointmentDoctorListBean extends BaseApiEntity<List<ResAppointmentDoctorListBean.DataBean>> {

    /**
     * Starts as an empty PaginationBean, so getPagination returns an object with every count at 0
     * instead of null until setPagination or the response mapping replaces it. Calling
     * setPagination(null) brings null back.
     */
    private PaginationBean pagination = new PaginationBean();

    /**
     * Not null by default; see the field.
     */
    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean {
        /**
         * doctor_info : {"doctor_id":5,"portrait":"xxx","name":"xxx","gender":1,"gender_show":"xxx","title":1,"title_show":"xxx","clinical_department":1,"clinical_department_show":"xxx","hospital_name":"xxx","be_adapt_at":"xxx"}
         * price : 0
         * total_remaining : 10
         * plan_id : 1
         * is_available : true
         * arrangement_time_list : [{"timeslot_id":1,"start_time":"2019-05-28 13:17:22","end_time":"2019-05-28 13:17:22","remain_appointment_person":2,"source_type":1,"source_type_show":"xxx"}]
         */

        private DoctorInfoBean doctor_info;
        /**
         * Held as a double, and binary floating point cannot hold most decimal amounts exactly, so
         * round or format it before showing or comparing it.
         */
        private double price;
        /**
         * Kept as sent; nothing here derives it from the slots' remain_appointment_person values.
         */
        private int total_remaining;
        private int plan_id;
        /**
         * False when unset. The getter is named isIs_available because the bean convention adds
         * "is" in front of the field name.
         */
        private boolean is_available;
        /**
         * Null when unset; a doctor may also come with an empty list, so check for both.
         */
        private List<ArrangementTimeListBean> arrangement_time_list;

        public DoctorInfoBean getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(DoctorInfoBean doctor_info) {
            this.doctor_info = doctor_info;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getTotal_remaining() {
            return total_remaining;
        }

        public void setTotal_remaining(int total_remaining) {
            this.total_remaining = total_remaining;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public boolean isIs_available() {
            return is_available;
        }

        public void setIs_available(boolean is_available) {
            this.is_available = is_available;
        }

        public List<ArrangementTimeListBean> getArrangement_time_list() {
            return arrangement_time_list;
        }

        public void setArrangement_time_list(List<ArrangementTimeListBean> arrangement_time_list) {
            this.arrangement_time_list = arrangement_time_list;
        }

        /**
         * Doctor profile. The int codes gender, title and clinical_department each pair with a
         * _show string for display, and nothing here keeps each pair in step. Parcelable lets one
         * instance be put into an Intent or Bundle.
         */
        public static class DoctorInfoBean implements Parcelable {
            /**
             * doctor_id : 5
             * portrait : xxx
             * name : xxx
             * gender : 1
             * gender_show : xxx
             * title : 1
             * title_show : xxx
             * clinical_department : 1
             * clinical_department_show : xxx
             * hospital_name : xxx
             * be_adapt_at : xxx
             */

            private int doctor_id;
            private String portrait;
            private String name;
            private int gender;
            private String gender_show;
            private int title;
            private String title_show;
            private int clinical_department;
            private String clinical_department_show;
            private String hospital_name;
            private String be_adapt_at;

            public int getDoctor_id() {
                return doctor_id;
            }

            public void setDoctor_id(int doctor_id) {
                this.doctor_id = doctor_id;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getGender_show() {
                return gender_show;
            }

            public void setGender_show(String gender_show) {
                this.gender_show = gender_show;
            }

            public int getTitle() {
                return title;
            }

            public void setTitle(int title) {
                this.title = title;
            }

            public String getTitle_show() {
                return title_show;
            }

            public void setTitle_show(String title_show) {
                this.title_show = title_show;
            }

            public int getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(int clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getClinical_department_show() {
                return clinical_department_show;
            }

            public void setClinical_department_show(String clinical_department_show) {
                this.clinical_department_show = clinical_department_show;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getBe_adapt_at() {
                return be_adapt_at;
            }

            public void setBe_adapt_at(String be_adapt_at) {
                this.be_adapt_at = be_adapt_at;
            }

            /**
             * 0 means the Parcel holds no special objects such as file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in a fixed order that differs from their declaration order. The
             * Parcel constructor reads them back in exactly this order, so adding, removing or
             * moving a write needs the same change there, or values land in the wrong fields or
             * reads run past the end.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.portrait);
                dest.writeString(this.name);
                dest.writeString(this.gender_show);
                dest.writeInt(this.gender);
                dest.writeString(this.clinical_department_show);
                dest.writeString(this.hospital_name);
                dest.writeInt(this.doctor_id);
                dest.writeInt(this.title);
                dest.writeString(this.title_show);
                dest.writeInt(this.clinical_department);
                // be_adapt_at is the last value written; a new field belongs after it here and
                // after the matching read.
                dest.writeString(this.be_adapt_at);
            }

            /**
             * No-argument constructor for code that builds the bean empty and fills it through
             * setters.
             */
            public DoctorInfoBean() {
            }

            /**
             * Rebuilds a bean from a Parcel filled by writeToParcel. It reads each value with the
             * same type and in the same order as written, from portrait first to be_adapt_at last.
             */
            protected DoctorInfoBean(Parcel in) {
                this.portrait = in.readString();
                this.name = in.readString();
                this.gender_show = in.readString();
                this.gender = in.readInt();
                this.clinical_department_show = in.readString();
                this.hospital_name = in.readString();
                this.doctor_id = in.readInt();
                this.title = in.readInt();
                this.title_show = in.readString();
                this.clinical_department = in.readInt();
                this.be_adapt_at = in.readString();
            }

            /**
             * Android looks for a public static field named CREATOR to rebuild instances from a
             * Parcel, so neither the name nor its modifiers can change.
             */
            public static final Creator<DoctorInfoBean> CREATOR = new Creator<DoctorInfoBean>() {
                @Override
                public DoctorInfoBean createFromParcel(Parcel source) {
                    return new DoctorInfoBean(source);
                }

                @Override
                public DoctorInfoBean[] newArray(int size) {
                    // Returns an array of the given size holding only nulls; it is used when a
                    // Parcel holds an array of these beans.
                    return new DoctorInfoBean[size];
                }
            };
        }

        /**
         * One bookable time slot. Its times stay as strings, so comparing or sorting them needs
         * parsing first.
         */
        public static class ArrangementTimeListBean implements Parcelable {
            /**
             * timeslot_id : 1
             * start_time : 2019-05-28 13:17:22
             * end_time : 2019-05-28 13:17:22
             * remain_appointment_person : 2
             * source_type : 1
             * source_type_show : xxx
             */

            private int timeslot_id;
            private String start_time;
            private String end_time;
            /**
             * Places left as sent. Because an unset field also reads 0, a full slot cannot be told
             * apart from a missing value.
             */
            private int remain_appointment_person;
            /**
             * An int code whose display text is source_type_show.
             */
            private int source_type;
            private String source_type_show;

            public int getTimeslot_id() {
                return timeslot_id;
            }

            public void setTimeslot_id(int timeslot_id) {
                this.timeslot_id = timeslot_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getRemain_appointment_person() {
                return remain_appointment_person;
            }

            public void setRemain_appointment_person(int remain_appointment_person) {
                this.remain_appointment_person = remain_appointment_person;
            }

            public int getSource_type() {
                return source_type;
            }

            public void setSource_type(int source_type) {
                this.source_type = source_type;
            }

            public String getSource_type_show() {
                return source_type_show;
            }

            public void setSource_type_show(String source_type_show) {
                this.source_type_show = source_type_show;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in declaration order; the Parcel constructor must read them with
             * the same order and types.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.timeslot_id);
                dest.writeString(this.start_time);
                dest.writeString(this.end_time);
                dest.writeInt(this.remain_appointment_person);
                dest.writeInt(this.source_type);
                dest.writeString(this.source_type_show);
            }

            public ArrangementTimeListBean() {
            }

            /**
             * Reads values in the order writeToParcel wrote them. An int read where a string was
             * written would shift every later field.
             */
            protected ArrangementTimeListBean(Parcel in) {
                this.timeslot_id = in.readInt();
                this.start_time = in.readString();
                this.end_time = in.readString();
                this.remain_appointment_person = in.readInt();
                this.source_type = in.readInt();
                this.source_type_show = in.readString();
            }

            /**
             * The CREATOR field that Parcelable requires for rebuilding slots from a Parcel.
             */
            public static final Creator<ArrangementTimeListBean> CREATOR = new Creator<ArrangementTimeListBean>() {
                @Override
                public ArrangementTimeListBean createFromParcel(Parcel source) {
                    return new ArrangementTimeListBean(source);
                }

                @Override
                public ArrangementTimeListBean[] newArray(int size) {
                    return new ArrangementTimeListBean[size];
                }
            };
        }
    }

    /**
     * Has the same four page fields as the other list beans but is a separate class, so a change
     * to one is not shared with the others.
     */
    public static class PaginationBean {
        /**
         * current_page : 1
         * page_pieces : 10
         * total_page : 1
         * total_pieces : 2
         */

        private int current_page;
        private int page_pieces;
        private int total_page;
        private int total_pieces;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPage_pieces() {
            return page_pieces;
        }

        public void setPage_pieces(int page_pieces) {
            this.page_pieces = page_pieces;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getTotal_pieces() {
            return total_pieces;
        }

        public void setTotal_pieces(int total_pieces) {
            this.total_pieces = total_pieces;
        }
    }
}
