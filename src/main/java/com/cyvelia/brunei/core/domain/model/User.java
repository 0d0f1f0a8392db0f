/*
 * Models an account holder: the JSON names map profile, contact, social login, status and document
 * picture fields, and the helper methods derive display text and status checks from them. The
 * state string is compared against the four constants grouped under the UserStatus annotation.
 * writeToParcel and the Parcel constructor carry every field, including the inherited id, so an
 * instance can pass between Android components. The two methods must keep the same field order.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.gregb.library.androidhelper.helper.Validator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class User extends BaseModel implements Parcelable {

    public static final String TAG = "User";
    public static final String DEFAULT_IMAGE_USER_URL = "https://www.bankofenglandearlycareers.co.uk/media/2747/blank-profile.jpg";

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    @SerializedName("first_name")
    public String firstname;

    @SerializedName("last_name")
    public String lastname;

    @SerializedName("state")
    public String state;

    @SerializedName("mobile_phone")
    public String mobilePhone;

    @SerializedName("profile_picture_url")
    public String profilePictureUrl;

    @SerializedName("google_id")
    public String googleId;

    @SerializedName("facebook_id")
    public String facebookId;

    @SerializedName("referral_code")
    public String referralCode;

    @SerializedName("birthdate")
    public String birthDate;

    @SerializedName("average_rating")
    public float averageRating;

    @SerializedName("is_online")
    public Boolean isOnline;

    @SerializedName("prefix_phone")
    public String prefixPhone;

    @SerializedName("is_test")
    public Boolean isTest;

    @SerializedName("driver_license_picture_url")
    public String driverLicenseUrl;

    @SerializedName("car_license_plate_picture_url")
    public String carLicenseUrl;

    @SerializedName("car_insurance_policy_picture_url")
    public String carInsuranceUrl;

    /**
     * Has no JSON name annotation, so Gson uses the field name itself; it is set through
     * setPaymentRejected.
     */
    public boolean isPaymentRejected;


    public static final String UNVERIFIED = "unverified";
    public static final String VERIFIED = "verified";
    public static final String COMPLETED = "completed";
    public static final String UNPROCESSED = "unprocessed";

    /**
     * Source-only retention, so lint can check that a String marked with this annotation is one of
     * these four constants, and nothing is kept at runtime.
     */
    @StringDef({UNVERIFIED, VERIFIED, COMPLETED, UNPROCESSED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserStatus {
    }

    public User() {
    }

    public User(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getFullName() {
        // Joins both names with a space when Validator.isValid accepts each one, otherwise returns
        // whichever name it accepts, otherwise a dash; an accepted first name with a rejected last
        // name gives just the first name.
        return Validator.isValid(this.firstname) && Validator.isValid(this.lastname) ? this.firstname + " " + this.lastname :
                !Validator.isValid(this.firstname) && Validator.isValid(this.lastname) ? this.lastname :
                        Validator.isValid(this.firstname) && !Validator.isValid(this.lastname) ? this.firstname : "-";
    }

    public boolean isSignIn() {
        // A user counts as signed in once the id inherited from BaseModel passes
        // Validator.isValid.
        return Validator.isValid(this.id);
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public boolean isUserHasBeenRegistered() {
        // True only when state is unverified or verified, ignoring case; completed, unprocessed,
        // empty or null states give false.
        return !TextUtils.isEmpty(this.state) &&
                (this.state.equalsIgnoreCase(UNVERIFIED) ||
                        this.state.equalsIgnoreCase(VERIFIED));
    }

    public boolean isSignInBySocialMedia() {
        return Validator.isValid(this.googleId) || Validator.isValid(this.facebookId);
    }

    public boolean isUserStateCompleted() {
        return !TextUtils.isEmpty(this.state) && this.state.equalsIgnoreCase(COMPLETED);
    }

    public String getFullPhoneNumber() {
        // Plain string concatenation with no separator, so prefix +1 and number 5550100 give
        // +15550100, and a null part appears as the text null.
        return prefixPhone + mobilePhone;
    }

    public void setPaymentRejected(boolean paymentRejected) {
        isPaymentRejected = paymentRejected;
    }

    public String getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.state);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.profilePictureUrl);
        dest.writeString(this.googleId);
        dest.writeString(this.facebookId);
        dest.writeString(this.referralCode);
        dest.writeString(this.birthDate);
        // averageRating is written as a float primitive, while the Boolean fields go through
        // writeValue so that a null value survives the trip.
        dest.writeFloat(this.averageRating);
        dest.writeValue(this.isOnline);
        dest.writeString(this.prefixPhone);
        dest.writeValue(this.isTest);
        dest.writeString(this.driverLicenseUrl);
        dest.writeString(this.carLicenseUrl);
        dest.writeString(this.carInsuranceUrl);
        // The primitive flag is packed as one byte, 1 or 0, and the constructor reads any nonzero
        // byte as true.
        dest.writeByte(this.isPaymentRejected ? (byte) 1 : (byte) 0);
        // id is written last as a boxed value, so it may be null, and the constructor reads it
        // back as a Long from the same final position.
        dest.writeValue(this.id);
    }

    protected User(Parcel in) {
        this.email = in.readString();
        this.password = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.state = in.readString();
        this.mobilePhone = in.readString();
        this.profilePictureUrl = in.readString();
        this.googleId = in.readString();
        this.facebookId = in.readString();
        this.referralCode = in.readString();
        this.birthDate = in.readString();
        this.averageRating = in.readFloat();
        this.isOnline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.prefixPhone = in.readString();
        this.isTest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.driverLicenseUrl = in.readString();
        this.carLicenseUrl = in.readString();
        this.carInsuranceUrl = in.readString();
        this.isPaymentRejected = in.readByte() != 0;
        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
