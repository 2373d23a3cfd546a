/*
 * Fetches one page of a member's personal page in the 看世界 section, a header plus a list of posts,
 * and maps it into PersonalIndexInfo. memberId, myId and page are set with chaining setters. The
 * posts use the shared LookWorldBean rather than a nested class, so changing that bean also
 * changes how this reply is read.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.LookWorldBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 看世界 个人主页：动态列表和头部信息
 */
@HttpInlet(Conn.GET_PERSONAL_INDEX)
public class LookWorldPersonalIndexAsyGet extends BaseAsyGet<LookWorldPersonalIndexAsyGet.PersonalIndexInfo> {
    public String memberId;
    /**
     * Separate from memberId, so viewing your own page means setting both to the same id.
     */
    public String myId;
    public String page;

    public LookWorldPersonalIndexAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldPersonalIndexAsyGet setMyId(String myId) {
        this.myId = myId;
        return this;
    }

    /**
     * A string like the other parameters, for example "1" for the first page.
     */
    public LookWorldPersonalIndexAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public LookWorldPersonalIndexAsyGet(AsyCallBack<PersonalIndexInfo> back) {
        super(back);
    }

    @Override
    protected PersonalIndexInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), PersonalIndexInfo.class);
    }

    /**
     * memberId is the owner of the page, myId the viewer. more is 0 on the last page.
     */
    public static class PersonalIndexInfo {
        private int more;
        private String file;
        private String name;
        private String city;
        /**
         * Null when the reply has no data key; fastjson builds each element as a LookWorldBean.
         */
        private List<LookWorldBean> data;

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<LookWorldBean> getData() {
            return data;
        }

        public void setData(List<LookWorldBean> data) {
            this.data = data;
        }
    }
}
