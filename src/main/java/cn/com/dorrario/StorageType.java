/*
 * Pairs three storage kinds with an integer code and a label. fromName matches only the exact
 * constant name, such as SP, and throws IllegalArgumentException when nothing matches.
 */
package cn.com.dorrario;

public enum StorageType {
    /** Storage in the SharedPreference . */
    SP(1, "SharedPreference storage"),
    /** Storage in the external . */
    EXTERNAL(2, "external storage"),
    /** Storage in the internal . */
    INTERNAL(3, "internal storage");

    public final int code;
    public final String label;

    StorageType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public static StorageType fromName(String name) {
        return Enum.valueOf(StorageType.class, name);
    }
}
