/*
 * Parcelable data holder for one story item, carrying media paths, text, styling, a type code, two
 * date forms and a selection flag. Android rebuilds it through CREATOR, which calls the Parcel
 * constructor. That constructor must read fields in exactly the order and types that writeToParcel
 * writes them, or every later field shifts and reads the wrong bytes.
 */
package com.lc.card.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoryContentBean implements Parcelable {
    private String image;//单张图片路径
    private String fisrtPicture;//第一张图片路径
    private String datetime;
    /**
     * Declared next to datetime but parceled last, after isSelected; keep that position in both
     * the constructor and writeToParcel.
     */
    private long datetimeLong;//发布时间戳
    private String video;//视频路径
    private String text;//文本内容
    private int type;//类型
    private String title;//标题
    private String imageB;
    private String showDate;

    private String image800;
    private String image1200;
    private String fontStyle;
    private String textStyle;
    private boolean isSelected;//是否选中


    /**
     * Used when an item is built field by field through the setters; every field starts as null,
     * zero or false.
     */
    public StoryContentBean() {
    }

    /**
     * Reads back what writeToParcel wrote, in the same sequence: thirteen strings with type as an
     * int between text and title, then the selection byte, then the timestamp.
     */
    protected StoryContentBean(Parcel in) {
        image = in.readString();
        fisrtPicture = in.readString();
        datetime = in.readString();
        video = in.readString();
        text = in.readString();
        type = in.readInt();
        title = in.readString();
        imageB = in.readString();
        showDate = in.readString();
        image800 = in.readString();
        image1200 = in.readString();
        fontStyle = in.readString();
        textStyle = in.readString();
        // Any nonzero byte counts as selected; writeToParcel only writes 1 or 0, so true
        // round-trips as 1 and false as 0.
        isSelected = in.readByte() != 0;
        datetimeLong = in.readLong();
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<StoryContentBean> CREATOR = new Creator<StoryContentBean>() {
        @Override
        public StoryContentBean createFromParcel(Parcel in) {
            return new StoryContentBean(in);
        }

        @Override
        public StoryContentBean[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new StoryContentBean[size];
        }
    };

    public String getImage800() {
        return image800;
    }

    public void setImage800(String image800) {
        this.image800 = image800;
    }

    public String getImage1200() {
        return image1200;
    }

    public void setImage1200(String image1200) {
        this.image1200 = image1200;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public String getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFisrtPicture() {
        return fisrtPicture;
    }

    public void setFisrtPicture(String fisrtPicture) {
        this.fisrtPicture = fisrtPicture;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageB() {
        return imageB;
    }

    public void setImageB(String imageB) {
        this.imageB = imageB;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getDatetimeLong() {
        return datetimeLong;
    }

    public void setDatetimeLong(long datetimeLong) {
        this.datetimeLong = datetimeLong;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(fisrtPicture);
        dest.writeString(datetime);
        dest.writeString(video);
        dest.writeString(text);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(imageB);
        dest.writeString(showDate);
        dest.writeString(image800);
        dest.writeString(image1200);
        dest.writeString(fontStyle);
        dest.writeString(textStyle);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeLong(datetimeLong);
    }
}
