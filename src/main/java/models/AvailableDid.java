package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A virtual number (DID) of the user as the server sends it: the default number (did-default-number,
 * did-default), each entry of profile's "did_numbers", and the detail of did-number/{uniquecode}.
 * callerIdType is the number's country dial code (e.g. 33); type "A" is approved, "D" deactivated.
 */
public class AvailableDid {
    @Expose @SerializedName("uniquecode") private String uniqueCode;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("number") private String number;
    @Expose @SerializedName("type") private String type;
    @Expose @SerializedName("status") private String status;
    @Expose @SerializedName("caller_id_type") private Integer callerIdType;
    @Expose @SerializedName("did_number") private String didNumber;
    @Expose @SerializedName("did_name") private String didName;
    @Expose @SerializedName("did_status") private String didStatus;
    @Expose @SerializedName("profile_picture") private String profilePicture;
    @Expose @SerializedName("expired_at") private String expiredAt;
    @Expose @SerializedName("availability") private Integer availability;
    @Expose @SerializedName("voicemail") private Voicemail voicemail;

    public String getUniqueCode() { return uniqueCode; }
    public String getName() { return name; }
    public String getNumber() { return number; }
    public String getType() { return type; }
    public String getStatus() { return status; }
    public Integer getCallerIdType() { return callerIdType; }
    public String getDidNumber() { return didNumber; }
    public String getDidName() { return didName; }
    public String getDidStatus() { return didStatus; }
    public String getProfilePicture() { return profilePicture; }
    public void setProfilePicture(String profilePicture) { this.profilePicture = profilePicture; }
    public String getExpiredAt() { return expiredAt; }
    public Integer getAvailability() { return availability; }
    public Voicemail getVoicemail() { return voicemail; }
}
