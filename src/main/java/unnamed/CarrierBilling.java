/*
 * Decides from the current network operator name whether carrier billing is offered and supplies a
 * matching reminder text. It is Serializable, which lets RemoveAdsManager pass an instance to
 * UpgradeReminderDialog inside a Bundle.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;

public class CarrierBilling implements Serializable {
    private boolean supported = false;
    private String operatorName;

    public CarrierBilling(Context context){
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        operatorName = telephonyManager.getNetworkOperatorName();
        // The name is upper-cased before matching, so the check is case-insensitive against
        // exactly three names; any other name leaves supported false.
        if(operatorName != null) {
            operatorName = operatorName.toUpperCase();
            if(operatorName.equals("TELKOMSEL") || operatorName.equals("INDOSAT") || operatorName.equals("XL")) {
                supported = true;
            }
        }
    }

    public boolean isSupported(){
        return supported;
    }

    /**
     * Compares against the already upper-cased operatorName, so a non-empty message comes back
     * exactly for the operators that made isSupported true, and an empty string otherwise.
     */
    public String getReminderMessage(){
        if(operatorName.equals("TELKOMSEL")) {
            return "Gunakan pulsa Telkomsel Anda untuk menghilangkan iklan. Caranya lihat di sini http://www.telkomsel.com/googleplay";
        }else if(operatorName.equals("INDOSAT")){
            return "Gunakan pulsa Indosat Anda untuk menghilangkan iklan. Caranya lihat di sini http://indosat.com/id/personal/hiburan-asik/carrier-billing";
        }else if(operatorName.equals("XL")){
            return "Gunakan pulsa XL Anda untuk menghilangkan iklan. Caranya lihat di sini http://www.xl.co.id/id/yang-baru/promosi/google-carrier-billing";
        }else{
            return "";
        }
    }
}
