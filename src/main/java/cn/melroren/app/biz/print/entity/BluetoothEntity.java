/*
 * Plain holder of a printer's name and hardware address, filled from the chosen bonded device
 * before it is stored.
 */
package cn.melroren.app.biz.print.entity;

/**
 * The chosen printer, kept under Constants.BLUE_INFO.
 */
public class BluetoothEntity {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
