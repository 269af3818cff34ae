/*
 * Holds one shipping address, mapped by Gson from snake_case JSON keys. It is Serializable, so it
 * can be put in an Intent or a Bundle.
 */
package cn.zenmedor.edr_s.modules.personal.address.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressEditDataModel implements Serializable {

    @SerializedName("shipping_address_id")
    public Integer shippingAddressId;
    @SerializedName("receiving_name")
    public String receivingName;
    @SerializedName("receiving_phone")
    public String receivingPhone;
    @SerializedName("region")
    public String region;
    @SerializedName("detailed_address")
    public String detailedAddress;
    /**
     * Compared against 1 to mark the default address. It is boxed, so it stays null when the key
     * is absent.
     */
    @SerializedName("is_default")
    public Integer isDefault;

}
