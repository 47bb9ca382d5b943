/*
 * Holds one first-level entry, a type code and its description, and implements Parcelable so it
 * can travel inside the parceled list of FirstLevelEntity. Its firstType has the same name as the
 * query key that getSecondLevel sends.
 */
package com.zenvotia.sdpersonal.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemFirstLevelEntity implements Parcelable {

    private String firstType;
    private String firstTypeDes;

    public String getFirstType() {
        return firstType;
    }

    public void setFirstType(String  firstType) {
        this.firstType = firstType;
    }

    public String getFirstTypeDes() {
        return firstTypeDes;
    }

    public void setFirstTypeDes(String firstTypeDes) {
        this.firstTypeDes = firstTypeDes;
    }

    /**
     * The field order here must match writeToParcel exactly, because a Parcel stores values by
     * position, not by name.
     */
    protected ItemFirstLevelEntity(Parcel in) {
        firstType = in.readString();
        firstTypeDes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstType);
        dest.writeString(firstTypeDes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * FirstLevelEntity uses this to read its typed list back.
     */
    public static final Creator<ItemFirstLevelEntity> CREATOR = new Creator<ItemFirstLevelEntity>() {
        @Override
        public ItemFirstLevelEntity createFromParcel(Parcel in) {
            return new ItemFirstLevelEntity(in);
        }

        @Override
        public ItemFirstLevelEntity[] newArray(int size) {
            return new ItemFirstLevelEntity[size];
        }
    };
}
