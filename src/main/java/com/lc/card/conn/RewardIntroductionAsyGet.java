/*
 * Fetches the reward rules with no request values; successParer binds the reply's top-level data
 * into RewardIntroductionInfo.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 奖励制度
 */
@HttpInlet(Conn.REWARD_INTRODUCTION)
public class RewardIntroductionAsyGet extends BaseAsyGet<RewardIntroductionAsyGet.RewardIntroductionInfo> {

    public RewardIntroductionAsyGet(AsyCallBack<RewardIntroductionInfo> back) {
        super(back);
    }

    /**
     * The reply is turned back into text and parsed by fastjson, so only the data key is kept and
     * any other key is dropped.
     */
    @Override
    protected RewardIntroductionInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), RewardIntroductionInfo.class);
    }

    /**
     * data is the page address of the reward rules.
     */
    public static class RewardIntroductionInfo {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
