/*
 * Holds one material-list row as three strings (serial number, material and amount), set by the
 * constructor and read through getters.
 */
package com.aldevex.kamlesh.model;

public class ListItem {
    String sno, material, amount;

    public ListItem(String sno, String material, String amount) {
        this.sno = sno;
        this.material = material;
        this.amount = amount;
    }

    public String getSno() {
        return sno;
    }

    public String getMaterial() {
        return material;
    }

    public String getAmount() {
        return amount;
    }
}
