// Stand-in for the app's obfuscated service proxy handler: hands each call to retrofit2's proxy.
package g9;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class x_2 implements InvocationHandler {
    private final InvocationHandler delegate;

    public x_2(y_2 client, Class<?> service) {
        delegate = Proxy.getInvocationHandler(client.retrofit.create(service));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return delegate.invoke(proxy, method, args);
    }
}
