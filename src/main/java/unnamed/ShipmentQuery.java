/*
 * Holds a waybill number and a page URL as an immutable pair, handed to TextViewTask.start for the
 * link lookups.
 */
package unnamed;

/**
 * A waybill number and the shipment page asked about it.
 */
public class ShipmentQuery {
    private final String number;
    private final String url;

    public ShipmentQuery(String number, String url) {
        this.number = number;
        this.url = url;
    }

    public String getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }
}
