package com.zenvotia.sdpersonal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One second-level entry: what is collected (describe), why (purpose), in which scene, how it is
 * collected (situation) and the collected content. routeUrl, when present, makes the content a
 * link.
 */
public class ItemSecondLevelEntity implements Parcelable {

    private String describe;
    private String purpose;
    private String scene;
    private String situation;
    private String content;
    private String routeUrl;

    public String getDescribe() {
        return describe;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getScene() {
        return scene;
    }

    public String getSituation() {
        return situation;
    }

    public String getContent() {
        return content;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ItemSecondLevelEntity(Parcel in) {
        describe = in.readString();
        purpose = in.readString();
        scene = in.readString();
        situation = in.readString();
        content = in.readString();
        routeUrl = in.readString();
    }

    /**
     * Keep in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(describe);
        dest.writeString(purpose);
        dest.writeString(scene);
        dest.writeString(situation);
        dest.writeString(content);
        dest.writeString(routeUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemSecondLevelEntity> CREATOR = new Creator<ItemSecondLevelEntity>() {
        @Override
        public ItemSecondLevelEntity createFromParcel(Parcel in) {
            return new ItemSecondLevelEntity(in);
        }

        @Override
        public ItemSecondLevelEntity[] newArray(int size) {
            return new ItemSecondLevelEntity[size];
        }
    };
}
