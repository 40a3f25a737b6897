/*
 * Single-method callback passing a permission flag, an integer code and a message.
 */
package ads;

public interface ALAdListener {
    void adMessage(boolean permission, int code, String message);
}
