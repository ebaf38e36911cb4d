package cn.com.dorrario;

public enum TokenStage {
    /** init stage . */
    INIT,
    /** init token stage . */
    INIT_TOKEN,
    /** generate token stage . */
    TOKEN;

    /**
     * Exact constant name only; any other name throws IllegalArgumentException.
     */
    public static TokenStage fromName(String name) {
        return Enum.valueOf(TokenStage.class, name);
    }
}
