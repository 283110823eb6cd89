/*
 * One item that Unity loads from payinfo.json: its name, discription and price.
 */
package com.sg.brironor.pay;

public class PayInfo {
    public String name;
    public String discription;
    public int price;
}
