package unnamed;

/** Stand-in for the ad SDK's request (see README); both builders make an empty one. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    public static class AdRequestBuilder extends Builder {
    }
}
