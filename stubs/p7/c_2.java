// Stand-in for the app's obfuscated field naming policy (com.google.gson's, mapped by j_2).
package p7;

public enum c_2 {
    IDENTITY
}
