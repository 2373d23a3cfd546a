/*
 * Only the inner DataBean travels between screens: it and its PersonBean entries implement
 * Parcelable, while the outer wrapper that holds one DataBean does not. Each Parcelable writes its
 * fields in a fixed order and reads them back in that same order. The reading is done by its
 * protected Parcel constructor, which its public CREATOR calls. DataBean writes its person list as
 * a typed list, so each PersonBean goes out through its own writeToParcel and comes back through
 * PersonBean.CREATOR.
 */
package com.lc.card.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//抢红包返回: data 经 Bundle 传给红包详情页(发红包人头像/名字, 抢到的金额, 领取人列表)
public class GetRedPackageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        private String file;
        private String name;
        private String money;
        private List<PersonBean> person;

        public DataBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes: file, name, money, then the person list.
         * A new field must be added at the same spot on both sides, or every later read shifts.
         */
        protected DataBean(Parcel in) {
            file = in.readString();
            name = in.readString();
            money = in.readString();
            // A null list written by writeTypedList reads back as null, not as an empty list.
            person = in.createTypedArrayList(PersonBean.CREATOR);
        }

        /**
         * Parcel finds this field by its name, so it must stay public, static, final and named
         * CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<PersonBean> getPerson() {
            return person;
        }

        public void setPerson(List<PersonBean> person) {
            this.person = person;
        }

        /**
         * Returns 0 because neither class carries file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(file);
            dest.writeString(name);
            dest.writeString(money);
            // Runs each PersonBean's writeToParcel; the matching read is createTypedArrayList in
            // the constructor above.
            dest.writeTypedList(person);
        }

        //领取人: 头像, 名字, 领取时间(毫秒), 金额
        public static class PersonBean implements Parcelable {
            private String file;
            private String name;
            private long datetime;
            private String money;

            public PersonBean() {
            }

            /**
             * Follows the same order as writeToParcel below: file, name, datetime, money.
             */
            protected PersonBean(Parcel in) {
                file = in.readString();
                name = in.readString();
                // datetime goes through readLong to match writeLong; changing one side to an int
                // would shift every later read.
                datetime = in.readLong();
                money = in.readString();
            }

            /**
             * Used by DataBean's createTypedArrayList to rebuild each entry in the person list.
             */
            public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
                @Override
                public PersonBean createFromParcel(Parcel in) {
                    return new PersonBean(in);
                }

                @Override
                public PersonBean[] newArray(int size) {
                    return new PersonBean[size];
                }
            };

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getDatetime() {
                return datetime;
            }

            public void setDatetime(long datetime) {
                this.datetime = datetime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(file);
                dest.writeString(name);
                dest.writeLong(datetime);
                dest.writeString(money);
            }
        }
    }
}
