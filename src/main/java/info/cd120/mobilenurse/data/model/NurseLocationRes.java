/*
 * Holds a location with sign-in date and time as three independent strings, never parsed or
 * combined here.
 */
package info.cd120.mobilenurse.data.model;

public class NurseLocationRes {

    private String location;
    /**
     * Date and time are stored separately, so either may be null without the other.
     */
    private String signInDate;
    private String signInTime;

    public String getLocation() {
        return location;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }
}
