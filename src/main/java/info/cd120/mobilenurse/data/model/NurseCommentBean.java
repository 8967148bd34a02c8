/*
 * Carries a nurse's rating: four int scores (home environment, patient fit, traffic, family fit)
 * and a text comment, passable between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle fields in one shared order (patientFit, familyFit,
 * homeEnvironment, traffic, comment), which differs from declaration order; CREATOR rebuilds
 * instances through that constructor.
 */
package info.cd120.mobilenurse.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NurseCommentBean implements Parcelable {

    private int homeEnvironment;
    private int patientFit;
    private int traffic;
    private int familyFit;
    private String comment;
    /**
     * Required by the Parcelable contract; newArray only allocates, leaving every slot null.
     */
    public static final Creator<NurseCommentBean> CREATOR = new Creator<NurseCommentBean>() {
        @Override public NurseCommentBean createFromParcel(Parcel in) {
            return new NurseCommentBean(in);
        }

        @Override public NurseCommentBean[] newArray(int size) {
            return new NurseCommentBean[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone shifts values, so
     * familyFit would receive patientFit's score.
     */
    protected NurseCommentBean(Parcel in) {
        patientFit = in.readInt();
        familyFit = in.readInt();
        homeEnvironment = in.readInt();
        traffic = in.readInt();
        comment = in.readString();
    }

    /**
     * Leaves every score 0 and the comment null until setters run.
     */
    public NurseCommentBean() {
    }

    public String getComment() {
        return comment;
    }

    public int getFamilyFit() {
        return familyFit;
    }

    public int getHomeEnvironment() {
        return homeEnvironment;
    }

    public int getPatientFit() {
        return patientFit;
    }

    public int getTraffic() {
        return traffic;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFamilyFit(int familyFit) {
        this.familyFit = familyFit;
    }

    public void setHomeEnvironment(int homeEnvironment) {
        this.homeEnvironment = homeEnvironment;
    }

    public void setPatientFit(int patientFit) {
        this.patientFit = patientFit;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(patientFit);
        dest.writeInt(familyFit);
        dest.writeInt(homeEnvironment);
        dest.writeInt(traffic);
        // writeString accepts null, and readString returns null for it, so an unset comment
        // survives the round trip.
        dest.writeString(comment);
    }
}
