/*
 * Carries share content between components as a Parcelable. writeToParcel writes title, url,
 * description and thumb in that order, and CREATOR rebuilds the bean through the protected
 * constructor, which reads them back.
 */
package com.tellezo.ssm.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What to share: title, link (or image url), description and thumbnail.
 */
public class ShareBean implements Parcelable {

    private String title;
    private String url;
    private String description;
    private String thumb;

    public ShareBean() {
    }

    /**
     * Reads must follow the order of the writes in writeToParcel. Swapping two lines would
     * silently put one string into another field.
     */
    protected ShareBean(Parcel in) {
        title = in.readString();
        url = in.readString();
        description = in.readString();
        thumb = in.readString();
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString accept null, so fields that were never set come back as null
        // after the round trip.
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(thumb);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
