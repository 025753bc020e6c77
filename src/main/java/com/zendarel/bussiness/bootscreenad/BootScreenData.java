package com.zendarel.bussiness.bootscreenad;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zendarel.MIGUBootScreenAdDataItemRef;
import com.zendarel.MIGUBootScreenAdDataRef;
import com.zendarel.adutil.LogReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Boot-screen ad payload: the item list plus an ext JSON array, carried across a Parcel.
 */
public class BootScreenData extends MIGUBootScreenAdDataRef implements Parcelable{
    public JSONArray extArray;

    public List<MIGUBootScreenAdDataItemRef> items;

    public static final Creator<BootScreenData> CREATOR = new Creator<BootScreenData>() {
        @Override
        public BootScreenData createFromParcel(Parcel parcel) {
            return new BootScreenData(parcel);
        }

        @Override
        public BootScreenData[] newArray(int size) {
            return new BootScreenData[size];
        }
    };

    public BootScreenData() {
    }

    public BootScreenData(Parcel in) {
        try {
            // Reads the item array, then the ext string. The item class loader lets the array
            // elements be rebuilt.
            Parcelable[] parcelArr = in.readParcelableArray(MIGUBootScreenAdDataItemRef.class.getClassLoader());
            String ext = in.readString();
            // An empty or missing array leaves items null, not an empty list.
            if (parcelArr != null && parcelArr.length > 0) {
                items = new ArrayList<>();
                items.clear();
                MIGUBootScreenAdDataItemRef[] resultArr = new MIGUBootScreenAdDataItemRef[parcelArr.length];
                // Arrays.copyOf converts to the typed array. An element of another type throws,
                // which the catch below logs.
                resultArr = Arrays.copyOf(parcelArr, parcelArr.length,
                        MIGUBootScreenAdDataItemRef[].class);
                for (MIGUBootScreenAdDataItemRef result : resultArr) {
                    items.add(result);
                }
            }
            // ext is parsed only when present; a parse failure is logged and leaves extArray null.
            if (!TextUtils.isEmpty(ext)) {
                extArray = new JSONArray(ext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.logCacheError(1, e.getMessage(), null);
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MIGUBootScreenAdDataItemRef[] parcelArr = null;
        if (items != null && items.size() > 0) {
            parcelArr = new MIGUBootScreenAdDataItemRef[items.size()];
            for (int i = 0; i < parcelArr.length; i++) {
                parcelArr[i] = items.get(i);
            }
        }

        // Writes the array before the ext string, the order the Parcel constructor reads them
        // in.
        parcel.writeParcelableArray(parcelArr, flags);
        parcel.writeString(extArray != null ? extArray.toString() : null);
    }
}
