package unnamed;

/** Stand-in for the ad SDK's banner request (see README), built as new A.a().a(). */
public class A {

    public static class a {
        public A a() {
            return new A();
        }
    }
}
