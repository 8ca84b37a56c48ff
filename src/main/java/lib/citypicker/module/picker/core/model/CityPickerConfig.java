package lib.citypicker.module.picker.core.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import lib.citypicker.module.picker.core.R;

/** How the city picker looks and where it reads its cities; handed to the picker as an extra. */
public class CityPickerConfig implements Parcelable {
    public transient Context context;
    public boolean locationEnabled;
    public String[] hotCityNames;
    public int hotCityCount = 12;
    public int titleBackground = R.drawable.city_picker_bar;
    public int searchBackground = R.drawable.city_picker_bar;
    public int backIcon = R.drawable.city_picker_bar;
    public float searchTextSize = 14;
    public int searchTextColor = Color.BLACK;
    public int indexTextColor = Color.DKGRAY;
    public float indexTextSize = 12;
    public boolean translucentStatus;
    /** The name of the city database in the app's database folder. */
    public String database = "cities.db";

    public CityPickerConfig(Context context) {
        this.context = context;
    }

    protected CityPickerConfig(Parcel in) {
        locationEnabled = in.readByte() != 0;
        hotCityNames = in.createStringArray();
        hotCityCount = in.readInt();
        titleBackground = in.readInt();
        searchBackground = in.readInt();
        backIcon = in.readInt();
        searchTextSize = in.readFloat();
        searchTextColor = in.readInt();
        indexTextColor = in.readInt();
        indexTextSize = in.readFloat();
        translucentStatus = in.readByte() != 0;
        database = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (locationEnabled ? 1 : 0));
        dest.writeStringArray(hotCityNames);
        dest.writeInt(hotCityCount);
        dest.writeInt(titleBackground);
        dest.writeInt(searchBackground);
        dest.writeInt(backIcon);
        dest.writeFloat(searchTextSize);
        dest.writeInt(searchTextColor);
        dest.writeInt(indexTextColor);
        dest.writeFloat(indexTextSize);
        dest.writeByte((byte) (translucentStatus ? 1 : 0));
        dest.writeString(database);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityPickerConfig> CREATOR = new Creator<CityPickerConfig>() {
        @Override
        public CityPickerConfig createFromParcel(Parcel in) {
            return new CityPickerConfig(in);
        }

        @Override
        public CityPickerConfig[] newArray(int size) {
            return new CityPickerConfig[size];
        }
    };
}
