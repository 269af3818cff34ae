/*
 * Carries three strings, title, name and subName, between Android components as a Parcelable.
 */
package cn.zenmedor.edr_s.modules.web.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WebEntity implements Parcelable {
    public String name;
    public String title;
    public String subName;

    /**
     * The argument order starts with title, which differs from the field order and the parcel
     * order.
     */
    public WebEntity(String title, String name, String subName) {
        this.name = name;
        this.title = title;
        this.subName = subName;
    }

    /**
     * Reads in the same order that writeToParcel writes: name, title, subName. Changing one order
     * without the other swaps the values.
     */
    protected WebEntity(Parcel in) {
        name = in.readString();
        title = in.readString();
        subName = in.readString();
    }

    public static final Creator<WebEntity> CREATOR = new Creator<WebEntity>() {
        @Override
        public WebEntity createFromParcel(Parcel in) {
            return new WebEntity(in);
        }

        @Override
        public WebEntity[] newArray(int size) {
            return new WebEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(subName);

    }
}
