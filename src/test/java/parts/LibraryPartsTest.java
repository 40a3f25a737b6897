/*
 * Robolectric tests of small library-style classes: two binder proxies and a sign-in stub that
 * exchange parcels with local Binder objects, the Bucket value type's equality, a one-slot factory
 * pool, the built-in Retrofit converters and the Lollipop floating-action-button helper. Each test
 * builds its objects directly and checks them through public fields and return values, with no
 * state shared between tests.
 */
package parts;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.fab.FabImplLollipop;
import app.fab.FabPreDrawListener;
import app.pool.FactoryPools;
import app.pool.PoolState;
import callbacks.NullCallback;
import hooks.CallbackInput;
import kotlin.Unit;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pool.Pool;
import restclient.BuiltInConverterFactory;
import restclient.SkipCallbackExecutorImpl;
import retrofit2.Converter;
import retrofit2.http.Streaming;
import rpc.TelemetryScopes;
import signin.SignInHandlerStub;
import signin.SignInReply;
import stats.Bucket;
import stats.ObjectFactory;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    // Doubles the int after the token "t"; code 2 answers with an exception.
    static class Doubler extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Reads the token the proxy must write first; a different token makes enforceInterface
            // throw SecurityException.
            data.enforceInterface("t");
            if (code == 2) {
                // Sent as an exception reply, so the proxy side rethrows it as
                // IllegalStateException when it reads the reply.
                reply.writeException(new IllegalStateException());
            } else {
                reply.writeNoException();
                reply.writeInt(2 * data.readInt());
            }
            // Returning true marks the code as handled, even for the exception reply.
            return true;
        }
    }

    @Test
    public void binderProxiesSendTokenAndArguments() throws Exception {
        app.binder.RemoteProxy proxy = new app.binder.RemoteProxy(new Doubler(), "t");
        Parcel request = proxy.obtainRequestParcel();
        // The 21 follows the token, and Doubler answers 42.
        request.writeInt(21);
        Parcel reply = proxy.transactAndRead(1, request);
        assertEquals(42, reply.readInt());
        // transactAndRead leaves the request empty, so a request parcel serves one call only. The
        // reply belongs to the caller, who recycles it.
        assertEquals(0, request.dataSize());
        reply.recycle();
        assertThrows(IllegalStateException.class,
                () -> proxy.transactAndRead(2, proxy.obtainRequestParcel()));
        rpc.RemoteProxy other = new rpc.RemoteProxy(new Doubler(), "t");
        other.transact(1, other.newParcel());
        assertThrows(IllegalStateException.class, () -> other.transact(2, other.newParcel()));
    }

    @Test
    public void stubDispatchesByCode() throws Exception {
        // A one-slot array lets the anonymous stub record the reply it received.
        SignInReply[] seen = new SignInReply[1];
        SignInHandlerStub stub = new SignInHandlerStub("s") {
            @Override
            public void onSignInReply(SignInReply reply) {
                seen[0] = reply;
            }
        };
        rpc.RemoteProxy proxy = new rpc.RemoteProxy(stub, "s");
        Parcel request = proxy.newParcel();
        // The leading 1 marks the reply as present, the way AIDL writes a nullable parcelable.
        // Code 8 then hands SignInReply 7 to onSignInReply.
        request.writeInt(1);
        new SignInReply(7).writeToParcel(request, 0);
        proxy.transact(8, request);
        assertEquals(7, seen[0].value);
        // Codes 3, 4, 6, 7 and 9 are accepted with empty parcels and throw nothing. Code 8 reads a
        // 0 flag from its empty parcel, so onSignInReply gets null and seen[0] is cleared.
        for (int code : new int[] {3, 4, 6, 7, 8, 9}) {
            proxy.transact(code, proxy.newParcel());
        }
        assertNull(seen[0]);
        // The stub does not handle code 5, so transact returns false.
        assertFalse(stub.transact(5, proxy.newParcel(), Parcel.obtain(), 0));
        rpc.RemoteProxy wrong = new rpc.RemoteProxy(stub, "x");
        // A proxy that writes token "x" makes the stub throw SecurityException.
        assertThrows(SecurityException.class, () -> wrong.transact(8, wrong.newParcel()));
    }

    @Test
    public void valueTypes() {
        assertEquals("CLIENT_TELEMETRY", TelemetryScopes.scopes[0].name);
        assertEquals(1L, TelemetryScopes.telemetryScope.version);
        Bucket bucket = new Bucket("a", 1, 2, 0.5, 3);
        assertEquals(bucket, new Bucket("a", 1, 2, 0.5, 3));
        assertEquals(bucket.hashCode(), new Bucket("a", 1, 2, 0.5, 3).hashCode());
        assertNotEquals(bucket, new Bucket("a", 1, 2, 0.5, 4));
        // For minBound, NaN makes two buckets unequal while 0.0 equals -0.0, as == on doubles
        // gives. For percent it is the reverse, as Double.compare gives.
        assertNotEquals(new Bucket("a", Double.NaN, 2, 0, 3), new Bucket("a", Double.NaN, 2, 0, 3));
        assertEquals(new Bucket("a", 0.0, 2, Double.NaN, 3), new Bucket("a", -0.0, 2, Double.NaN, 3));
        assertNotEquals(new Bucket("a", 1, 2, 0.0, 3), new Bucket("a", 1, 2, -0.0, 3));
        assertEquals("Bucket{name=a, minBound=1.0, maxBound=2.0, percent=0.5, count=3}",
                bucket.toString());
        ObjectFactory factory = new ObjectFactory(0);
        // Each get() builds a new object.
        assertNotSame(factory.get(), factory.get());
        assertThrows(NullPointerException.class,
                () -> NullCallback.INSTANCE.invoke(new CallbackInput()));
    }

    static class Item implements FactoryPools.Poolable {
        final PoolState.DefaultState state = new PoolState.DefaultState();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void factoryPoolReusesUpToItsSize() {
        // A pool of size 1 with Item::new as its factory: acquire takes the pooled item if there
        // is one and builds a new one otherwise.
        Pool<Item> pool = FactoryPools.create(1, Item::new);
        Item first = pool.acquire();
        assertFalse(first.state.released);
        // Release returns true while the pool has room. The second item finds the pool full and
        // gets false, yet is still marked released.
        assertTrue(pool.release(first));
        assertTrue(first.state.released);
        Item extra = new Item();
        assertFalse(pool.release(extra));
        assertTrue(extra.state.released);
        // Acquire hands back the pooled item and clears its released flag. The pool is then empty,
        // so the next acquire builds a new Item.
        assertSame(first, pool.acquire());
        assertFalse(first.state.released);
        assertNotSame(first, pool.acquire());
    }

    @Streaming
    public void streaming() {
    }

    static BufferedSource source() {
        return Okio.buffer(Okio.source(new ByteArrayInputStream("hi".getBytes())));
    }

    static Object convert(Type type, Annotation[] annotations, BufferedSource source) throws Exception {
        Converter<ResponseBody, ?> converter =
                new BuiltInConverterFactory().responseBodyConverter(type, annotations, null);
        // The content length of 2 matches the two bytes of "hi".
        return converter.convert(ResponseBody.create(null, 2, source));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void builtInConverters() throws Exception {
        BuiltInConverterFactory factory = new BuiltInConverterFactory();
        Annotation[] none = {};
        RequestBody body = RequestBody.create(null, "x");
        // A RequestBody passes through unchanged. For String, both converter methods return null,
        // meaning this factory does not handle that type.
        assertSame(body, ((Converter<RequestBody, RequestBody>) factory
                .requestBodyConverter(RequestBody.class, none, none, null)).convert(body));
        assertNull(factory.requestBodyConverter(String.class, none, none, null));
        assertNull(factory.responseBodyConverter(String.class, none, null));
        BufferedSource source = source();
        // Without @Streaming, the body is read into memory and the source is closed, so reading
        // the source again throws IllegalStateException.
        assertEquals("hi", ((ResponseBody) convert(ResponseBody.class, none, source)).string());
        assertThrows(IllegalStateException.class, source::readByte);
        Annotation[] streaming = getClass().getMethod("streaming").getAnnotations();
        source = source();
        // With @Streaming, the source is left open and unread, so its first byte is still 'h'.
        convert(ResponseBody.class, streaming, source);
        assertEquals('h', source.readByte());
        // For Void and Unit bodies the source is closed as well.
        for (Class<?> type : new Class<?>[] {Void.class, Unit.class}) {
            BufferedSource closed = source();
            convert(type, none, closed);
            assertThrows(IllegalStateException.class, closed::readByte);
        }
        // Any new instance equals INSTANCE.
        assertEquals(SkipCallbackExecutorImpl.INSTANCE, new SkipCallbackExecutorImpl());
    }

    @Test
    public void fabElevationPaddingAndRotation() {
        FloatingActionButton button = new FloatingActionButton(RuntimeEnvironment.getApplication(), 55);
        int[] redraws = {0};
        // updateFromViewRotation is overridden to count its calls, so the effect of the pre-draw
        // listener can be measured.
        FabImplLollipop fab = new FabImplLollipop(button, new FloatingActionButton.ShadowDelegateImpl(button)) {
            @Override
            public void updateFromViewRotation() {
                redraws[0]++;
            }
        };
        button.setElevation(4f);
        assertEquals(4f, fab.getElevation(), 0f);
        Rect padding = new Rect();
        fab.getPadding(padding);
        assertEquals(new Rect(-27, -27, -27, -27), padding);
        assertTrue(fab.shouldAddPadding());
        fab.onElevationsChanged(3f, 5f, 9f);
        assertNotNull(button.getStateListAnimator());
        fab.onCompatShadowChanged();
        fab.expandBoundsForA11y = true;
        fab.getPadding(padding);
        assertEquals(new Rect(), padding);
        fab.onElevationsChanged(1f, 2f, 3f);
        assertNotNull(button.getStateListAnimator());
        FabPreDrawListener listener = new FabPreDrawListener(fab);
        button.setRotation(90f);
        // The first pre-draw after the rotation changes to 90 triggers one update and returns
        // true, so drawing goes on. A second call at the same rotation triggers none, which leaves
        // the count at 1.
        assertTrue(listener.onPreDraw());
        listener.onPreDraw();
        assertEquals(1, redraws[0]);
    }
}
