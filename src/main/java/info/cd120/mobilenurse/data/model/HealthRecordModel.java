/*
 * Groups a health record's id, name, age and applet user id, all filled by the constructor and
 * stored as Strings.
 */
package info.cd120.mobilenurse.data.model;

public class HealthRecordModel {

    String id;
    String name;
    String age;
    String appletUserId;

    public HealthRecordModel(String id, String name, String age, String appletUserId){
        this.id = id;
        this.name = name;
        this.age = age;
        this.appletUserId = appletUserId;
    }
}
