/*
 * Fetches the bank card a member has bound and maps the reply into BankCardInfo. Unlike most
 * requests in this package, data here is one object, not an array. It holds bank id and name,
 * branch, account, holder details, image fields and two int codes. The caller sets memberId
 * through the chainable setter, and successParer re-reads the reply text with fastjson.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//会员绑定的银行卡
@HttpInlet(Conn.GET_BANK_INFO_NY_ID)
public class BankCardInfoAsyGet extends BaseAsyGet<BankCardInfoAsyGet.BankCardInfo> {
    public String memberId;//用户id

    /**
     * Returns this, so setup chains onto the constructor.
     */
    public BankCardInfoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BankCardInfoAsyGet(AsyCallBack<BankCardInfo> back) {
        super(back);
    }

    @Override
    protected BankCardInfo successParer(JSONObject t) {
        // Fields are matched by key name, e.g. "otherSideFile" fills setOtherSideFile. Unknown
        // keys are skipped.
        return JSON.parseObject(t.toString(), BankCardInfo.class);
    }

    public static class BankCardInfo {
        /**
         * A single bean, null when the reply lacks a data key, so callers check it before reading
         * any card field.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Every String field here stays null when its key is missing from the reply, so
             * display code needs a fallback for each.
             */
            private String bankId;
            private String bankName;
            private String branchBank;
            private String account;
            /**
             * file, sideFile and otherSideFile are stored exactly as the reply gives them; no path
             * or URL handling happens in this class.
             */
            private String file;
            private String name;
            private String name2;
            private String idCard;
            private String phone;
            private String address;
            private String sideFile;
            private String otherSideFile;
            /**
             * sex and flag are ints, so each reads 0 when its key is missing. A 0 sent by the
             * reply cannot be told apart from an absent key.
             */
            private int sex;
            private int flag;

            public String getBankId() {
                return bankId;
            }

            public void setBankId(String bankId) {
                this.bankId = bankId;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBranchBank() {
                return branchBank;
            }

            public void setBranchBank(String branchBank) {
                this.branchBank = branchBank;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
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

            public String getName2() {
                return name2;
            }

            public void setName2(String name2) {
                this.name2 = name2;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSideFile() {
                return sideFile;
            }

            public void setSideFile(String sideFile) {
                this.sideFile = sideFile;
            }

            public String getOtherSideFile() {
                return otherSideFile;
            }

            public void setOtherSideFile(String otherSideFile) {
                this.otherSideFile = otherSideFile;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }
        }
    }
}
