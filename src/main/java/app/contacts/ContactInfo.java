package app.contacts;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A contact: read from the device's contacts (id = the contact's id) or kept in the favourites
 * table "guest" (id given by the table when saved without one).
 */
@Entity(tableName = "guest")
public class ContactInfo {
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String name;
    private String number;
    private String photo;
    private String email;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    // The same number and picture under the names the screens read and write them by.
    public String getPhone() { return number; }
    public String getMobileNumber() { return number; }
    public void setPhoneNumber(String number) { this.number = number; }
    public String getPhotoUri() { return photo; }
    public void setPhotoUri(String photo) { this.photo = photo; }
    public String getThumbnail() { return photo; }
    public void setThumbnail(String photo) { this.photo = photo; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContactInfo)) return false;
        ContactInfo c = (ContactInfo) o;
        return Objects.equals(id, c.id) && Objects.equals(name, c.name) && Objects.equals(number, c.number)
                && Objects.equals(photo, c.photo) && Objects.equals(email, c.email);
    }

    @Override
    public int hashCode() { return Objects.hash(id, name, number, photo, email); }
}
