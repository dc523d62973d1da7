/*
 * A stateless singleton: get always returns the one instance, created when the class loads.
 */
package unnamed;

public final class ConfigFieldVerifier {
    private static final ConfigFieldVerifier INSTANCE = new ConfigFieldVerifier();

    private ConfigFieldVerifier() {
    }

    public static ConfigFieldVerifier get() {
        return INSTANCE;
    }
}
