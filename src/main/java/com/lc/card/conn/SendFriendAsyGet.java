/*
 * Searches a member's friends by name, one page at a time. memberId, page and name go through
 * setters that return this. successParer binds the reply into SendFriendInfo: its more value tells
 * whether another page follows, and its data list holds one DataBean per friend.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 好友列表（按名字搜索，分页）
 */
@HttpInlet(Conn.GET_FRIEND_NY_NAME)
public class SendFriendAsyGet extends BaseAsyGet<SendFriendAsyGet.SendFriendInfo> {
    public String memberId;
    public String page;
    /**
     * The search text; left unset it stays null.
     */
    public String name;

    public SendFriendAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SendFriendAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public SendFriendAsyGet setName(String name) {
        this.name = name;
        return this;
    }

    public SendFriendAsyGet(AsyCallBack<SendFriendInfo> back) {
        super(back);
    }

    /**
     * fastjson maps more and data from the reply's top level. A reply lacking more gives 0, which
     * reads as the last page.
     */
    @Override
    protected SendFriendInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), SendFriendInfo.class);
    }

    /**
     * more is 0 on the last page.
     */
    public static class SendFriendInfo {
        private int more;
        /**
         * Null rather than empty when the reply has no data key, so check it before iterating.
         */
        private List<DataBean> data;

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * id is the friend's member id.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String address;
            /**
             * Filled only from a reply key named filePath; a reply using another name leaves it
             * null.
             */
            private String filePath;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }
    }
}
