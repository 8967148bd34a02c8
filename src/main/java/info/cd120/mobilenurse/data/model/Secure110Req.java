/*
 * Request carrying an address, latitude and longitude, an organization id and name, and a user
 * name. All are set once in the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class Secure110Req extends BaseRequest {

    private String address;
    /**
     * Coordinates stay strings, so no numeric parsing or range check happens here.
     */
    private String lat;
    private String lon;
    private String organId;
    private String organName;
    private String userName;

    public Secure110Req(String address, String lat, String lon, String organId, String organName, String userName) {
        this.address = address;
        this.lat = lat;
        this.lon = lon;
        this.organId = organId;
        this.organName = organName;
        this.userName = userName;
    }

}
