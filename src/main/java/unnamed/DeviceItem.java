/*
 * Mutable device record with a name and an integer size, read by DeviceListAdapter for each row.
 */
package unnamed;

public class DeviceItem {
    public String name;
    public int size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
