/*
 * Holds the FRMS singleton, created eagerly when this class is first loaded.
 */
package cn.com.dorrario.dfp;

public class FRMSHolder {

    public static final FRMS instance = new FRMS();

    public static FRMS getInstance() {
        return instance;
    }
}
