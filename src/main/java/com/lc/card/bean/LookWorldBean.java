/*
 * Holds one feed item as plain fields with getters and setters and no checks, plus three nested
 * types for an attached card, comments and praises. Which fields are filled depends on type, and
 * the class doesn't enforce that. Every String and list reads null, every int reads 0 and the
 * boolean reads false until its setter runs. Images and counts come in four numbered slots: file1
 * to file4, each with a B twin, and sum1 to sum4, matched by their digit.
 */
package com.lc.card.bean;

import java.util.List;

//看世界动态: type 0 文字, 1 图片, 2 视频, 3 红包, 4 名片, 5 投票
public class LookWorldBean {
    private String id;
    /**
     * type is an int, and the values in the class comment are not checked, so any other number is
     * stored as it is.
     */
    private int type;
    /**
     * personId, personName and personFile are separate from the id, name and file inside card;
     * setting one group leaves the other unchanged.
     */
    private String personId;
    private String personName;
    private String personFile;
    private String content;
    /**
     * datetime is a String here, unlike PersonBean in GetRedPackageBean, which keeps its time as a
     * long, so it must be parsed before any arithmetic.
     */
    private String datetime;
    private String city;
    /**
     * shouShang and shangChu stay as text, and this class parses neither.
     */
    private String shouShang;
    private String shangChu;
    /**
     * own, attention, praise_flag and vote_flag are ints with no range enforced here, and each
     * reads 0 until set.
     */
    private int own;
    private int attention;
    private int praise_flag;
    /**
     * file and firstPicture are separate strings, and nothing here derives one from the other.
     */
    private String file;
    private String firstPicture;
    private String msg;
    /**
     * redbag is text, not a number, and nothing here parses it.
     */
    private String redbag;
    private int vote_flag;
    /**
     * This boolean is read through getVote_limit, not isVote_limit, and it reads false until set.
     */
    private boolean vote_limit;
    /**
     * The slot fields pair by digit: file1 goes with file1B and sum1, and so on up to 4. Nothing
     * keeps the four slots in step.
     */
    private String file1;
    private String file1B;
    private String file2;
    private String file2B;
    private String file3;
    private String file3B;
    private String file4;
    private String file4B;
    private int sum1;
    private int sum2;
    private int sum3;
    private int sum4;
    /**
     * May be null when unset; its type is the nested CardBean below.
     */
    private CardBean card;
    /**
     * Inside this class, CommentBean names the nested LookWorldBean.CommentBean, which hides the
     * top-level com.lc.card.bean.CommentBean of the same package. The two have different fields
     * and can't be swapped.
     */
    private List<CommentBean> comment;
    /**
     * Likewise this is the nested PraiseBean, and both lists read null until set.
     */
    private List<PraiseBean> praise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonFile() {
        return personFile;
    }

    public void setPersonFile(String personFile) {
        this.personFile = personFile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getShouShang() {
        return shouShang;
    }

    public void setShouShang(String shouShang) {
        this.shouShang = shouShang;
    }

    public String getShangChu() {
        return shangChu;
    }

    public void setShangChu(String shangChu) {
        this.shangChu = shangChu;
    }

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getPraise_flag() {
        return praise_flag;
    }

    public void setPraise_flag(int praise_flag) {
        this.praise_flag = praise_flag;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFirstPicture() {
        return firstPicture;
    }

    public void setFirstPicture(String firstPicture) {
        this.firstPicture = firstPicture;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRedbag() {
        return redbag;
    }

    public void setRedbag(String redbag) {
        this.redbag = redbag;
    }

    public int getVote_flag() {
        return vote_flag;
    }

    public void setVote_flag(int vote_flag) {
        this.vote_flag = vote_flag;
    }

    public boolean getVote_limit() {
        return vote_limit;
    }

    public void setVote_limit(boolean vote_limit) {
        this.vote_limit = vote_limit;
    }

    public String getFile1() {
        return file1;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    public String getFile1B() {
        return file1B;
    }

    public void setFile1B(String file1B) {
        this.file1B = file1B;
    }

    public String getFile2() {
        return file2;
    }

    public void setFile2(String file2) {
        this.file2 = file2;
    }

    public String getFile2B() {
        return file2B;
    }

    public void setFile2B(String file2B) {
        this.file2B = file2B;
    }

    public String getFile3() {
        return file3;
    }

    public void setFile3(String file3) {
        this.file3 = file3;
    }

    public String getFile3B() {
        return file3B;
    }

    public void setFile3B(String file3B) {
        this.file3B = file3B;
    }

    public String getFile4() {
        return file4;
    }

    public void setFile4(String file4) {
        this.file4 = file4;
    }

    public String getFile4B() {
        return file4B;
    }

    public void setFile4B(String file4B) {
        this.file4B = file4B;
    }

    public int getSum1() {
        return sum1;
    }

    public void setSum1(int sum1) {
        this.sum1 = sum1;
    }

    public int getSum2() {
        return sum2;
    }

    public void setSum2(int sum2) {
        this.sum2 = sum2;
    }

    public int getSum3() {
        return sum3;
    }

    public void setSum3(int sum3) {
        this.sum3 = sum3;
    }

    public int getSum4() {
        return sum4;
    }

    public void setSum4(int sum4) {
        this.sum4 = sum4;
    }

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this item.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public List<PraiseBean> getPraise() {
        return praise;
    }

    public void setPraise(List<PraiseBean> praise) {
        this.praise = praise;
    }

    /**
     * A card attached to the item: five strings with plain accessors, none of them checked.
     */
    public static class CardBean {
        private String id;
        private String name;
        private String file;
        private String company;
        private String post;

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

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }
    }

    /**
     * Each entry keeps an id, a name and info text, plus an int remove that reads 0 until set.
     */
    public static class CommentBean {
        private String id;
        private String name;
        private String info;
        private int remove;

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

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setRemove(int remove) {
            this.remove = remove;
        }
    }

    /**
     * Each praise entry holds only an id and a name, both strings that read null until set.
     */
    public static class PraiseBean {
        private String id;
        private String name;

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
    }
}
