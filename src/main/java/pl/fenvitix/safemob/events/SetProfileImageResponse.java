/*
 * Maps a status and an image id from JSON with Gson. The id fills only from the key "imageUuuid",
 * spelled exactly as in the annotation. The no-argument constructor leaves both fields null.
 */
package pl.fenvitix.safemob.events;

import com.google.gson.annotations.SerializedName;

public class SetProfileImageResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("imageUuuid")
    public String imageUuid;

    public String getImageUuid() {
        return imageUuid;
    }

    public SetProfileImageResponse(String status) {
        this.status = status;
    }

    public SetProfileImageResponse() {

    }

    public String getStatus() {
        return status;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public void setStatus(String status) {

        this.status = status;
    }
}
