/*
 * Holds mutable static endpoint addresses and two global flags that any class can read or
 * overwrite at runtime; nothing in this class reads them.
 */
package unnamed;

public class ApiUrls {
    //JNE base url
    public static String jneBaseUrl = "https://myjne.jne.co.id";

    public static boolean apiEnabled = true;
    public static boolean verbose = false;

    //RAJA ONGKIR api urls
    public static String rajaOngkirWaybillUrl = "http://pro.rajaongkir.com/api/waybill";
    public static String rajaOngkirCostUrl = "http://pro.rajaongkir.com/api/cost";
}
