/*
 * Fetches cards grouped by initial letter and turns the JSON reply into a typed tree of beans.
 * Callers build the object with a callback, fill memberId and name through chained setters, and
 * pass it to the inherited request machinery. When a reply arrives, parser copies its message into
 * TOAST and binds the whole reply onto ShortCardNumberInfo with fastjson, but only when success is
 * true. The result holds one list per letter A to Z, plus an other list and a star list, all under
 * data.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取按首字母分组的名片
 */
@HttpInlet("card/getSortedCardInfo.action")
public class ShortCardNumberAsyGet extends BaseAsyGet<ShortCardNumberAsyGet.ShortCardNumberInfo> {
    /**
     * Request value that stays null until setMemberId runs; it is public, so it can also be
     * assigned directly without the setter.
     */
    public String memberId;

    /**
     * Returns this so setters can be chained, e.g. new
     * ShortCardNumberAsyGet(cb).setMemberId(id).setName(n).
     */
    public ShortCardNumberAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * Second request value, also null unless set, and independent of memberId.
     */
    public String name;

    public ShortCardNumberAsyGet setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Hands the callback to the base class unchanged; its type parameter fixes ShortCardNumberInfo
     * as what parser must produce and what the callback receives.
     */
    public ShortCardNumberAsyGet(AsyCallBack<ShortCardNumberAsyGet.ShortCardNumberInfo> back) {
        super(back);
    }

    /**
     * Turns one reply object into the result bean, or into null when the reply does not report
     * success.
     */
    @Override
    protected ShortCardNumberInfo parser(JSONObject o) {
        ShortCardNumberInfo infoBean = null;
        // The message is stored before success is checked, so a failure message is still kept in
        // TOAST; org.json's optString gives an empty string when the key is absent.
        TOAST = o.optString("message");
        // optBoolean yields false when success is missing or not a boolean, so such a reply also
        // ends in a null result.
        if (o.optBoolean("success")) {
            // The whole reply is re-serialised and bound, not just data, so success and message
            // also land on the bean; e.g.
            // {"success":true,"message":"ok","data":{"A":[{"name":"x"}]}} gives data.A with one
            // entry while data.B to data.Z stay null.
            infoBean = com.alibaba.fastjson.JSON.parseObject(o.toString(), ShortCardNumberInfo.class);
        }
        // Null on failure, so callback code that reads getData must check for null first.
        return infoBean;
    }

    /**
     * Top-level bean whose three fields mirror the reply keys data, message and success; fastjson
     * fills them through the setters below.
     */
    public static class ShortCardNumberInfo {

        /**
         * Stays null if the reply has no data object, even when success is true.
         */
        private DataBean data;
        private String message;
        private boolean success;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Holds 28 lists: other, one for each letter A to Z, and star; each is filled only when
         * the reply has a matching key, so any letter missing from the reply reads as null rather
         * than as an empty list.
         */
        public static class DataBean {
            /**
             * Same element type as the letter lists, so entries here can be shown with the same
             * row code as A to Z.
             */
            private List<NumberBean> other;
            private List<NumberBean> A;
            private List<NumberBean> B;
            private List<NumberBean> C;
            private List<NumberBean> D;
            private List<NumberBean> E;
            private List<NumberBean> F;
            private List<NumberBean> G;
            private List<NumberBean> H;
            private List<NumberBean> I;
            private List<NumberBean> J;
            private List<NumberBean> K;
            private List<NumberBean> L;
            private List<NumberBean> M;
            private List<NumberBean> N;
            private List<NumberBean> O;
            private List<NumberBean> P;
            private List<NumberBean> Q;
            private List<NumberBean> R;
            private List<NumberBean> S;
            private List<NumberBean> T;
            private List<NumberBean> U;
            private List<NumberBean> V;
            private List<NumberBean> W;
            private List<NumberBean> X;
            private List<NumberBean> Y;
            private List<NumberBean> Z;
            /**
             * Only list typed with StarBean instead of NumberBean, although both beans carry the
             * same eight string fields.
             */
            private List<StarBean> star;

            /**
             * Every getter here can return null; loop over a group only after a null check.
             */
            public List<NumberBean> getOther() {
                return other;
            }

            public void setOther(List<NumberBean> other) {
                this.other = other;
            }

            public List<NumberBean> getA() {
                return A;
            }

            /**
             * Setters take a lower-case parameter and assign the upper-case field; fastjson binds
             * through these setters, so renaming one can stop the matching reply key from filling
             * its list.
             */
            public void setA(List<NumberBean> a) {
                A = a;
            }

            public List<NumberBean> getB() {
                return B;
            }

            public void setB(List<NumberBean> b) {
                B = b;
            }

            public List<NumberBean> getC() {
                return C;
            }

            public void setC(List<NumberBean> c) {
                C = c;
            }

            public List<NumberBean> getD() {
                return D;
            }

            public void setD(List<NumberBean> d) {
                D = d;
            }

            public List<NumberBean> getE() {
                return E;
            }

            public void setE(List<NumberBean> e) {
                E = e;
            }

            public List<NumberBean> getF() {
                return F;
            }

            public void setF(List<NumberBean> f) {
                F = f;
            }

            public List<NumberBean> getG() {
                return G;
            }

            public void setG(List<NumberBean> g) {
                G = g;
            }

            public List<NumberBean> getH() {
                return H;
            }

            public void setH(List<NumberBean> h) {
                H = h;
            }

            public List<NumberBean> getI() {
                return I;
            }

            public void setI(List<NumberBean> i) {
                I = i;
            }

            public List<NumberBean> getJ() {
                return J;
            }

            public void setJ(List<NumberBean> j) {
                J = j;
            }

            public List<NumberBean> getK() {
                return K;
            }

            public void setK(List<NumberBean> k) {
                K = k;
            }

            public List<NumberBean> getL() {
                return L;
            }

            public void setL(List<NumberBean> l) {
                L = l;
            }

            public List<NumberBean> getM() {
                return M;
            }

            public void setM(List<NumberBean> m) {
                M = m;
            }

            public List<NumberBean> getN() {
                return N;
            }

            public void setN(List<NumberBean> n) {
                N = n;
            }

            public List<NumberBean> getO() {
                return O;
            }

            public void setO(List<NumberBean> o) {
                O = o;
            }

            public List<NumberBean> getP() {
                return P;
            }

            public void setP(List<NumberBean> p) {
                P = p;
            }

            public List<NumberBean> getQ() {
                return Q;
            }

            public void setQ(List<NumberBean> q) {
                Q = q;
            }

            public List<NumberBean> getR() {
                return R;
            }

            public void setR(List<NumberBean> r) {
                R = r;
            }

            public List<NumberBean> getS() {
                return S;
            }

            public void setS(List<NumberBean> s) {
                S = s;
            }

            public List<NumberBean> getT() {
                return T;
            }

            public void setT(List<NumberBean> t) {
                T = t;
            }

            public List<NumberBean> getU() {
                return U;
            }

            public void setU(List<NumberBean> u) {
                U = u;
            }

            public List<NumberBean> getV() {
                return V;
            }

            public void setV(List<NumberBean> v) {
                V = v;
            }

            public List<NumberBean> getW() {
                return W;
            }

            public void setW(List<NumberBean> w) {
                W = w;
            }

            public List<NumberBean> getX() {
                return X;
            }

            public void setX(List<NumberBean> x) {
                X = x;
            }

            public List<NumberBean> getY() {
                return Y;
            }

            public void setY(List<NumberBean> y) {
                Y = y;
            }

            public List<NumberBean> getZ() {
                return Z;
            }

            public void setZ(List<NumberBean> z) {
                Z = z;
            }

            public List<StarBean> getStar() {
                return star;
            }

            public void setStar(List<StarBean> star) {
                this.star = star;
            }

            /**
             * Entry in the star list; its fields match NumberBean one for one but it is a separate
             * type, so values cannot be passed between the two lists without copying.
             */
            public static class StarBean {
                /**
                 * All eight fields are strings, so any numeric id or type in the reply arrives as
                 * text.
                 */
                private String type;

                private String id;
                private String company;
                private String name;
                private String post;
                /**
                 * Its accessors are named getBName and setBName; fastjson binds through them, so
                 * renaming them can change which reply key fills this field.
                 */
                private String bName;
                private String path;
                private String myCompany;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getMyCompany() {
                    return myCompany;
                }

                public void setMyCompany(String myCompany) {
                    this.myCompany = myCompany;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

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

                public String getBName() {
                    return bName;
                }

                public void setBName(String bName) {
                    this.bName = bName;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }

            /**
             * Entry in other and in each letter list; the same eight string fields as StarBean.
             */
            public static class NumberBean {
                private String type;

                private String id;
                private String company;
                private String name;
                private String post;
                /**
                 * Same binding note as StarBean: the getBName and setBName accessors decide which
                 * reply key fills this field.
                 */
                private String bName;
                private String path;
                private String myCompany;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getMyCompany() {
                    return myCompany;
                }

                public void setMyCompany(String myCompany) {
                    this.myCompany = myCompany;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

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

                public String getBName() {
                    return bName;
                }

                public void setBName(String bName) {
                    this.bName = bName;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }
    }
}
