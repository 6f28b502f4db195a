/*
 * Plain JUnit tests, with no Robolectric, each exercising one library class through small fakes.
 * El is a childless NodeBase that serves as a parent and write target, leaf() gives a LeafNode
 * named "c" holding "x", and proxy() implements any interface by logging each call. The tests
 * cover banner size equality, thread naming and failure handling in SharedOwner tasks, ordered
 * forwarding in CompositeListener, RouteSelector proxy and failed-route handling, LeafNode
 * attribute storage, the menu item helpers, StringElement output and TimeoutSource timeouts.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.core.internal.view.SupportMenuItem;
import com.google.android.gms.ads.AdSize;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import javax.net.SocketFactory;
import okhttp3.*;
import org.junit.Test;

public class LibraryPiecesTest {

    static class El extends NodeBase {
        public String nodeName() { return "el"; }
        public DocumentTypeData getDocumentType() { return null; }
        public boolean isDocType() { return false; }
        public int childNodeSize() { return 0; }
        public List<NodeBase> getChildNodes() { return null; }
        public void setBaseUriNoop(String s) {}
    }

    static LeafNode leaf() {
        LeafNode n = new LeafNode() { public String nodeName() { return "c"; } };
        n.value = "x";
        return n;
    }

    /**
     * Each call is logged as method name, then id, then the argument list, and returns the proxy
     * itself so chained setters return the same object; List.of(a) needs a non-null argument
     * array, so the logged methods must take parameters.
     */
    static <T> T proxy(Class<T> c, List<String> log, String id) {
        return c.cast(java.lang.reflect.Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c},
                (p, m, a) -> { log.add(m.getName() + id + List.of(a)); return p; }));
    }

    @Test public void bannerAdSizeFollowsAdSize() {
        // An AdSize of 320 by 50 must equal the banner constant, share its hash and print as
        // "320x50".
        BannerAdSize a = new BannerAdSize(new AdSize(320, 50));
        assertEquals(BannerAdSize.banner, a);
        assertEquals(BannerAdSize.banner.hashCode(), a.hashCode());
        assertEquals("320x50", a.toString());
        assertNotEquals(a, BannerAdSize.fullBanner);
    }

    @Test public void tasksUseTheSharedOwner() {
        var seen = new ArrayList<Object>();
        // The first callback records what it receives plus the current thread name; the second
        // records the request, then throws IOException for a null request and
        // IllegalStateException otherwise.
        SharedOwner o = new SharedOwner(s -> seen.add(s + Thread.currentThread().getName()), r -> {
            seen.add(r);
            if (r == null) throw new IOException();
            throw new IllegalStateException();
        });
        String name = Thread.currentThread().getName();
        // The pattern "cb-%d" with 7 names the thread "cb-7" while the callback runs, and the next
        // assertion shows the old name is restored afterwards.
        new CallbackTask(new SharedOwner.Ref(o), "cb-%d", 7).run();
        assertEquals(name, Thread.currentThread().getName());
        Request req = new Request();
        assertThrows(IllegalStateException.class, new ServiceInvocation(new SharedOwner.Owner(o), "", null, req)::run);
        assertEquals(List.of(o + "cb-7", req), seen);
        assertFalse(o.failed);
        new ServiceInvocation(new SharedOwner.Owner(o), "", null, null).run();
        assertTrue(o.failed);
    }

    @Test public void compositeListenerForwardsInOrder() throws Exception {
        var log = new ArrayList<String>();
        // Supplies one sample argument per parameter type of CompositeCallback's methods; a type
        // missing here would be passed as null.
        var v = Map.of(float.class, .5f, int.class, 9, String.class, "t", TextRun.class, new TextRun(),
                RenderContext.class, new RenderContext(), RenderNode.class, new RenderNode(), PaintParams.class, new PaintParams());
        CompositeListener c = new CompositeListener();
        c.listeners.addAll(List.of(proxy(CompositeCallback.class, log, "a"), proxy(CompositeCallback.class, log, "b")));
        for (var m : CompositeCallback.class.getMethods()) {
            log.clear();
            Object[] a = Arrays.stream(m.getParameterTypes()).map(v::get).toArray();
            // Each callback method called on the composite must reach listener a and then listener
            // b, with the same arguments.
            m.invoke(c, a);
            assertEquals(List.of(m.getName() + "a" + List.of(a), m.getName() + "b" + List.of(a)), log);
        }
    }

    @Test public void routeSelector() {
        var failed = new ArrayList<URI>();
        Object[] answer = {null};
        ProxySelector ps = new ProxySelector() {
            public List<Proxy> select(URI uri) { return (List<Proxy>) answer[0]; }
            public void connectFailed(URI uri, SocketAddress sa, IOException e) { failed.add(uri); }
        };
        InetSocketAddress isa = new InetSocketAddress(1);
        Proxy http = new Proxy(Proxy.Type.HTTP, isa);
        // Builds a selector for host h, port 80, with the given explicit proxy p; the
        // ProxySelector answers with whatever answer[0] holds.
        java.util.function.Function<Proxy, RouteSelector> sel = p -> new RouteSelector(new Address("h", 80, Dns.SYSTEM, SocketFactory.getDefault(),
                null, null, null, okhttp3.Authenticator.NONE, p, List.of(), List.of(), ps), new FailedRouteSet(), null, null);
        RouteSelector s = sel.apply(null);
        assertEquals(List.of(Proxy.NO_PROXY), s.proxies);
        answer[0] = List.of();
        assertEquals(List.of(Proxy.NO_PROXY), sel.apply(null).proxies);
        answer[0] = List.of(http, Proxy.NO_PROXY);
        assertEquals(answer[0], sel.apply(null).proxies);
        // An explicit proxy overrides the ProxySelector completely.
        assertEquals(List.of(http), sel.apply(http).proxies);
        assertTrue(s.hasNext());
        // Moving the index past the only proxy ends iteration, but adding a failed route makes
        // hasNext true again.
        s.nextProxyIndex = 1;
        assertFalse(s.hasNext());
        Route direct = new Route(s.address, Proxy.NO_PROXY, isa), viaHttp = new Route(s.address, http, isa);
        s.failedRoutes.add(direct);
        assertTrue(s.hasNext());
        s.connectFailed(direct, null);
        s.connectFailed(viaHttp, null);
        // The two failures produce exactly one report to the ProxySelector, carrying the address's
        // URI.
        assertEquals(List.of(s.address.url().uri()), failed);
        s.routeDatabase.removeFailedRoute(direct);
        // After direct is removed, only viaHttp remains, so both failures were recorded in the
        // route database.
        assertEquals(Set.of(viaHttp), s.routeDatabase.failedRoutes);
    }

    @Test public void formattedStateException() {
        assertEquals("n=3", new FormattedStateException("n=%d", 3).getMessage());
    }

    @Test public void leafNodeConvertsOnlyWhenNeeded() {
        LeafNode n = leaf();
        // A missing key such as "k" reads as an empty string, so the pair concatenates to "x".
        assertEquals("x", n.getAttributeValue("c") + n.getAttributeValue("k"));
        n.setAttributeValue("c", "y");
        assertFalse(n.isDocType());
        // hasAttr changes the node's storage: isDocType flips from false to true here, and the
        // value "y" survives the change.
        assertTrue(n.hasAttr("c"));
        assertTrue(n.isDocType());
        assertEquals("y", n.getAttributeValue("c"));
        assertEquals("x", leaf().removeAttr("c"));
        n = leaf();
        // Adding a second key keeps the original "x" under the node's own name "c".
        n.setAttributeValue("#doctype", "v");
        assertEquals("xv", n.getAttributeValue("c") + n.getAttributeValue("#doctype"));
        // Outer HTML comes from the parent node, so it is empty until a parent has received "<p>".
        assertEquals("", n.getOuterHtml());
        n.parentNode = new El();
        n.parentNode.append("<p>");
        assertEquals("<p>", n.getOuterHtml());
    }

    @Test public void menuItemHelperDelegates() {
        var log = new ArrayList<String>();
        SupportMenuItem item = proxy(SupportMenuItem.class, log, "");
        // Each compat helper calls the matching setter on the item and returns that same item, as
        // the log order confirms.
        assertSame(item, MenuItemHelper.setContentDescriptionCompat(item, "d"));
        assertSame(item, MenuItemHelper.setTooltipTextCompat(item, "t"));
        assertEquals(List.of("setContentDescription[d]", "setTooltipText[t]"), log);
    }

    @Test public void stringElementWritesText() {
        El n = new El();
        StringElement e = new StringElement(null, "hi");
        e.write(n, 1);
        e.flush(n, 1);
        assertEquals("hi", n.getOuterHtml());
    }

    @Test public void timeoutSource() throws IOException {
        // Index 0 is the delay in milliseconds before each read; a non-zero index 1 makes reads
        // throw "io", and close sets it.
        long[] sleepFail = {0, 0};
        SourceStream src = new SourceStream() {
            public long read(Buffer b, long n) throws IOException {
                try { Thread.sleep(sleepFail[0]); } catch (InterruptedException e) { }
                if (sleepFail[1] > 0) throw new IOException("io");
                return n;
            }
            public void close() { sleepFail[1] = 1; }
            public TimeoutInfo timeout() { return null; }
            public String toString() { return "src"; }
        };
        TimeoutSource s = new TimeoutSource(new AsyncTimeoutBase(100, TimeUnit.MILLISECONDS), src);
        assertEquals(8, s.read(null, 8));
        s.close();
        assertEquals("AsyncTimeout.source(src)", s.toString());
        // A failure within the 100 ms limit passes through unchanged.
        assertEquals("io", assertThrows(IOException.class, () -> s.read(null, 8)).getMessage());
        sleepFail[0] = 200;
        // A read that fails after 200 ms, past the limit, is wrapped in InterruptedIOException
        // with the original failure as its cause.
        assertEquals("io", assertThrows(InterruptedIOException.class, () -> s.read(null, 8)).getCause().getMessage());
        sleepFail[1] = 0;
        // A slow read that does not fail still throws, with the message "timeout".
        assertEquals("timeout", assertThrows(InterruptedIOException.class, () -> s.read(null, 8)).getMessage());
    }
}
