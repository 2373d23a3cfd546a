/*
 * Fetches the personal information shown at the top of the "see the world" page for one member.
 * The memberId is set through a chained setter. successParer binds the response with fastjson into
 * GetTopInfo, whose DataBean holds a name, post, introduction, a file string and two attention
 * counters.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//看世界顶部个人信息
@HttpInlet(Conn.GET_TOP_INFO)
public class GetTopInfoAsyGet extends BaseAsyGet<GetTopInfoAsyGet.GetTopInfo> {
    public String memberId;//用户id

    public GetTopInfoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public GetTopInfoAsyGet(AsyCallBack<GetTopInfo> back) {
        super(back);
    }

    @Override
    protected GetTopInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), GetTopInfo.class);
    }

    public static class GetTopInfo {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String name;
            private String post;
            private String introduction;
            /**
             * Kept as the string received; nothing here turns it into a URL or a local path.
             */
            private String file;
            /**
             * attention1 and attention2 are two independent int counters that default to 0 when
             * absent. This class gives no meaning to which is which.
             */
            private int attention1;
            private int attention2;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public int getAttention1() {
                return attention1;
            }

            public void setAttention1(int attention1) {
                this.attention1 = attention1;
            }

            public int getAttention2() {
                return attention2;
            }

            public void setAttention2(int attention2) {
                this.attention2 = attention2;
            }
        }
    }
}
