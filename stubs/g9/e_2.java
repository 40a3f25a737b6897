// Stand-in for the app's obfuscated future call adapter factory: retrofit2's built-in serves.
package g9;

public final class e_2 extends c_2.a_2 {
    public static final e_2 a = new e_2();
}
