/*
 * Holds a pair of strings, a url and a load mode, and can flatten them into an Android Parcel and
 * rebuild them from one, so the pair can be passed in Intents or Bundles.
 */
package talredex.com.islamicwallpapers_qurandua.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Model_FavUrls implements Parcelable {
    String url;
    String loadMode;

    public Model_FavUrls(String url, String loadMode) {
        this.url = url;
        this.loadMode = loadMode;
    }


    /**
     * Reads in the same order that writeToParcel writes, url then loadMode; changing one order
     * without the other would swap the two values on restore.
     */
    protected Model_FavUrls (Parcel input) {
        url = input.readString();
        loadMode = input.readString();
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.loadMode);
    }

    @Override
    public int describeContents () {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name when it unmarshals the object, and newArray supports
     * restoring typed arrays.
     */
    public static final Creator<Model_FavUrls> CREATOR = new Creator<Model_FavUrls>() {

        @Override
        public Model_FavUrls createFromParcel (Parcel in) {
            return new Model_FavUrls(in);
        }

        @Override
        public Model_FavUrls[] newArray (int size) {
            return new Model_FavUrls[size];
        }
    };
}
