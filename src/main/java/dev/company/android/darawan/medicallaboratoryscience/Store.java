/*
 * Holds one record's id, code and active strings; the three-argument constructor sets them, and
 * the empty one leaves each null.
 */
package dev.company.android.darawan.medicallaboratoryscience;

public class Store {
String code;
String id;
String active;

    public Store(String id,String code, String active) {
        this.code = code;
this.id=id;
        this.active=active;
    }
public Store(){

}

    public String getCode() {return code;}
    public String getActive() {return active;}
 public String getId() {return id;}
}
