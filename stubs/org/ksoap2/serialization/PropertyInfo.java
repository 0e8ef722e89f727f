// Stand-in for ksoap2's org.ksoap2.serialization.PropertyInfo (the library is not served by a
// registry): one named request parameter, with only the members the app calls.
package org.ksoap2.serialization;

public class PropertyInfo {
    String name;
    Object value;
    Object type;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
