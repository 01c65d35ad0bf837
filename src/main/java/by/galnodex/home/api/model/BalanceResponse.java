/*
 * Holds the balance string that Gson reads from the balance JSON key, and implements Parcelable so
 * it can travel in intents or bundles.
 */
package by.galnodex.home.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse implements Parcelable {
    @SerializedName("balance")
    public String balance;

    public BalanceResponse() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; if fields are added, both methods must
     * stay matched.
     */
    public BalanceResponse(Parcel in) {
        balance = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(balance);
    }

    /**
     * The platform uses this to rebuild instances and arrays from a parcel.
     */
    public static final Creator<BalanceResponse> CREATOR = new Creator<BalanceResponse>() {
        @Override
        public BalanceResponse createFromParcel(Parcel in) {
            return new BalanceResponse(in);
        }

        @Override
        public BalanceResponse[] newArray(int size) {
            return new BalanceResponse[size];
        }
    };
}
