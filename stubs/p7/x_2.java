// Stand-in for the app's obfuscated long policy (com.google.gson's, mapped by j_2).
package p7;

public enum x_2 {
    DEFAULT
}
