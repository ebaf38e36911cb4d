/*
 * Lists three collection modes. fromName matches an exact constant name and throws on unknown
 * names.
 */
package cn.com.dorrario;

/**
 * Collection mode
 */
public enum CollectMode {
    NORMAL, ORIGINAL, PRO;

    public static CollectMode fromName(String name) {
        return Enum.valueOf(CollectMode.class, name);
    }
}
