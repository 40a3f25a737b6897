// Stand-in for the app's obfuscated default call adapter factory: retrofit2's own gets the executor.
package g9;

import java.util.concurrent.Executor;

public final class g_2 extends c_2.a_2 {
    public g_2(Executor callbackExecutor) {
    }
}
