/*
 * Carries a url and its load mode as two strings and makes them Parcelable, so a thumbnail entry
 * can move between activities or fragments through Intents or Bundles.
 */
package talredex.com.islamicwallpapers_qurandua.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Model_ImageThumbnails implements Parcelable {
    String url;
    String load_mode;

    public Model_ImageThumbnails(String url, String load_mode) {
        this.url = url;
        this.load_mode = load_mode;
    }


    /**
     * Field order must match writeToParcel exactly, url first and then load_mode, because a Parcel
     * is read back in the order it was written.
     */
    protected Model_ImageThumbnails (Parcel in) {
        url = in.readString();
        load_mode = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLoad_mode() {
        return load_mode;
    }

    public void setLoad_mode(String load_mode) {
        this.load_mode = load_mode;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.load_mode);
    }

    @Override
    public int describeContents () {
        // Zero means there are no file descriptors or other special objects in the parcel.
        return 0;
    }

    /**
     * The framework calls createFromParcel to rebuild single items and newArray when a whole array
     * of them is unparcelled.
     */
    public static final Creator<Model_ImageThumbnails> CREATOR = new Creator<Model_ImageThumbnails>() {

        @Override
        public Model_ImageThumbnails createFromParcel (Parcel in) {
            return new Model_ImageThumbnails(in);
        }

        @Override
        public Model_ImageThumbnails[] newArray (int size) {
            return new Model_ImageThumbnails[size];
        }
    };
}
