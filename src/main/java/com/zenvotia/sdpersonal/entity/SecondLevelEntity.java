/*
 * Carries the first-level type that a second-level response belongs to, together with its list of
 * second-level items. It implements Parcelable so it can be passed between Android components.
 */
package com.zenvotia.sdpersonal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SecondLevelEntity implements Parcelable {

    private String firstType;
    private List<ItemSecondLevelEntity> list;

    public String getFirstType() {
        return firstType;
    }

    public void setFirstType(String firstType) {
        this.firstType = firstType;
    }

    public List<ItemSecondLevelEntity> getList() {
        return list;
    }

    public void setList(List<ItemSecondLevelEntity> list) {
        this.list = list;
    }

    /**
     * Reads firstType and then list, mirroring writeToParcel. Swapping the order on either side
     * would misread the stream.
     */
    protected SecondLevelEntity(Parcel in) {
        firstType = in.readString();
        list = in.createTypedArrayList(ItemSecondLevelEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstType);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createTypedArrayList in the constructor depends on ItemSecondLevelEntity.CREATOR to rebuild
     * the items, and a null list comes back as null.
     */
    public static final Creator<SecondLevelEntity> CREATOR = new Creator<SecondLevelEntity>() {
        @Override
        public SecondLevelEntity createFromParcel(Parcel in) {
            return new SecondLevelEntity(in);
        }

        @Override
        public SecondLevelEntity[] newArray(int size) {
            return new SecondLevelEntity[size];
        }
    };
}
