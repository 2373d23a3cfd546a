/*
 * Loads a member's card categories and makes the result passable between Android components. After
 * fastjson binds the response to CardTypeInfo, the wrapper and each DataBean can be written to a
 * Parcel and rebuilt through their CREATOR fields, because both implement Parcelable. Reading and
 * writing must stay symmetric. The wrapper writes its list with writeTypedList and reads it back
 * with createTypedArrayList using DataBean.CREATOR, and each DataBean writes and reads id, then
 * type.
 */
package com.lc.card.conn;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//会员的名片分类
@HttpInlet(Conn.GET_CARD_TYPE)
public class CardTypeAsyGet extends BaseAsyGet<CardTypeAsyGet.CardTypeInfo> {
    public String memberId;//用户id

    public CardTypeAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CardTypeAsyGet(AsyCallBack<CardTypeInfo> back) {
        super(back);
    }

    @Override
    protected CardTypeInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), CardTypeInfo.class);
    }

    public static class CardTypeInfo implements Parcelable {
        private List<DataBean> data;

        /**
         * The no-argument constructor is kept beside the Parcel constructor so the bean can still
         * be created empty, for fastjson binding or by hand.
         */
        public CardTypeInfo() {
        }

        protected CardTypeInfo(Parcel in) {
            // A null list written by writeTypedList comes back as null here, so callers of getData
            // must still handle null after unparcelling.
            data = in.createTypedArrayList(DataBean.CREATOR);
        }

        /**
         * Android looks up this static field by name when unparcelling, so it must stay public,
         * static and named exactly CREATOR.
         */
        public static final Creator<CardTypeInfo> CREATOR = new Creator<CardTypeInfo>() {
            @Override
            public CardTypeInfo createFromParcel(Parcel in) {
                return new CardTypeInfo(in);
            }

            @Override
            public CardTypeInfo[] newArray(int size) {
                return new CardTypeInfo[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the list is written. Any field added to this class must also be written here
            // and read in the Parcel constructor, in the same order.
            dest.writeTypedList(data);
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Parcelable {
            private String id;
            private String type;

            public DataBean() {
            }

            protected DataBean(Parcel in) {
                // Fields are read in the order writeToParcel writes them: id, then type. Swapping
                // the order on either side would silently exchange the two values.
                id = in.readString();
                type = in.readString();
            }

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(type);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
