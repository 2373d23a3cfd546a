/*
 * Carries two file references and a vote count, and implements Parcelable by writing and reading
 * those three fields in one fixed order.
 */
package com.lc.card.bean;

import android.os.Parcel;
import android.os.Parcelable;

//投票图片: 压缩图/原图和票数; 经 Intent 传递
public class VoteBean implements Parcelable {
    private String file;
    private String fileB;
    private int voteCount;

    /**
     * Needed beside the Parcel constructor so the bean can also be built empty and then filled by
     * setters.
     */
    public VoteBean() {
    }

    /**
     * Reads file, then fileB, then voteCount, the exact order writeToParcel writes them; swapping
     * the two reads would silently exchange file and fileB.
     */
    protected VoteBean(Parcel in) {
        file = in.readString();
        fileB = in.readString();
        voteCount = in.readInt();
    }

    /**
     * Android uses this static field to rebuild VoteBean instances and arrays from a Parcel.
     */
    public static final Creator<VoteBean> CREATOR = new Creator<VoteBean>() {
        @Override
        public VoteBean createFromParcel(Parcel in) {
            return new VoteBean(in);
        }

        @Override
        public VoteBean[] newArray(int size) {
            return new VoteBean[size];
        }
    };

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFileB() {
        return fileB;
    }

    public void setFileB(String fileB) {
        this.fileB = fileB;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file);
        dest.writeString(fileB);
        dest.writeInt(voteCount);
    }
}
