/*
 * Models one goods item as a plain bean that can also travel between Android components inside a
 * Parcel. writeToParcel emits the sixteen fields in a fixed order, and the Parcel constructor
 * reads them back in that same order, so the two lists must stay aligned. equals and hashCode rest
 * on goodsId alone, so list and set lookups treat items with the same id as one item.
 */
package info.cd120.mobilenurse.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Goods implements Parcelable {
    private double amount;
    private String categoryCode;
    private String description;
    private String discountId;
    private String goodsId;
    private String goodsName;
    private int goodsStatus;
    private int goodsType;
    private String headImg;
    private int number;
    private String nurseId;
    private double price;
    private String unit;
    private int weight;
    private String specification;
    /**
     * Starts at 1 for objects built with the no-argument constructor; the Parcel constructor
     * overwrites it with whatever value was written.
     */
    private int num = 1;

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Goods objects from
     * a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }

    };
    /**
     * Reads each field with the matching typed call in exactly the order writeToParcel writes
     * them; swapping two reads, or reading a String where a double was written, misaligns every
     * later read.
     */
    protected Goods(Parcel in) {
        amount = in.readDouble();
        categoryCode = in.readString();
        description = in.readString();
        discountId = in.readString();
        goodsId = in.readString();
        goodsName = in.readString();
        goodsStatus = in.readInt();
        goodsType = in.readInt();
        headImg = in.readString();
        number  = in.readInt();
        nurseId = in.readString();
        price = in.readDouble();
        unit = in.readString();
        weight = in.readInt();
        specification = in.readString();
        num = in.readInt();
    }

    /**
     * Leaves every field at its Java default except num, which its initializer sets to 1.
     */
    public Goods() {
    }
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getNurseId() {
        return nurseId;
    }

    public void setNurseId(String nurseId) {
        this.nurseId = nurseId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }


    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String sequence) {
        this.specification = sequence;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the reads in the Parcel constructor; a new field must be
        // written and read at the same position on both sides.
        dest.writeDouble(amount);
        dest.writeString(categoryCode);
        dest.writeString(description);
        dest.writeString(discountId);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeInt(goodsStatus);
        dest.writeInt(goodsType);
        dest.writeString(headImg);
        dest.writeInt(number);
        dest.writeString(nurseId);
        dest.writeDouble(price);
        dest.writeString(unit);
        dest.writeInt(weight);
        dest.writeString(specification);
        dest.writeInt(num);
    }

    @Override
    public boolean equals(Object o) {
        // Two Goods are equal when their goodsId values match, whatever their quantity or price;
        // for example, id A with num 1 equals id A with num 3. Two items whose goodsId are both
        // null are also equal, since Objects.equals treats two nulls as equal. The getClass check
        // keeps a subclass instance from ever equalling a plain Goods.
        if (this == o) return true;
        if (o == null || Goods.class != o.getClass()) return false;
        Goods goods = (Goods) o;
        return Objects.equals(goodsId, goods.goodsId);
    }

    @Override
    public int hashCode() {
        // Hashes only goodsId, which keeps hashCode consistent with equals; for a null goodsId,
        // Objects.hash returns 31.
        return Objects.hash(goodsId);
    }
}
