/*
 * Carries a tip string and the list of first-level items returned by the first-level endpoints. It
 * implements Parcelable so it can be passed between Android components, and the items are written
 * and read through their own CREATOR.
 */
package com.zenvotia.sdpersonal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FirstLevelEntity implements Parcelable {

    private String tips;
    private List<ItemFirstLevelEntity> list;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<ItemFirstLevelEntity> getList() {
        return list;
    }

    public void setList(List<ItemFirstLevelEntity> list) {
        this.list = list;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, tips and then list. A list written
     * as null reads back as null.
     */
    protected FirstLevelEntity(Parcel in) {
        tips = in.readString();
        list = in.createTypedArrayList(ItemFirstLevelEntity.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tips);
        dest.writeTypedList(list);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<FirstLevelEntity> CREATOR = new Creator<FirstLevelEntity>() {
        @Override
        public FirstLevelEntity createFromParcel(Parcel in) {
            return new FirstLevelEntity(in);
        }

        @Override
        public FirstLevelEntity[] newArray(int size) {
            return new FirstLevelEntity[size];
        }
    };
}
