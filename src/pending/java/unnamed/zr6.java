/*
 * Extends qr6 and overrides two members. L returns a new SyncBasicHttpParams filled in by w0, and
 * M returns a new qw6 holding eleven objects added in a fixed order. The no-argument constructor
 * passes null for both values that the superclass takes.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpVersion;
import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.params.SyncBasicHttpParams;

@Deprecated
@Contract(threading = ThreadingBehavior.SAFE_CONDITIONAL)
public class zr6 extends qr6 {

    public zr6() {
        super(null, null);
    }

    public zr6(final mo6 conman, final mw6 params) {
        super(conman, params);
    }

    @Override
    public mw6 L() {
        final mw6 params = new SyncBasicHttpParams();
        w0(params);
        return params;
    }

    @Override
    public qw6 M() {
        final qw6 processorList = new qw6();
        processorList.a(new ao6());
        processorList.a(new yw6());
        processorList.a(new ax6());
        processorList.a(new zn6());
        processorList.a(new bx6());
        processorList.a(new zw6());
        processorList.a(new wn6());
        // do6 is added through c, unlike the other ten objects, which go through a. The order of
        // these calls is the order in which they are registered.
        processorList.c(new do6());
        processorList.a(new xn6());
        processorList.a(new co6());
        processorList.a(new bo6());
        return processorList;
    }

    /**
     * Writes five settings into params through nw6 and kw6: HTTP/1.1, the name of sw6.a, a true
     * flag, the value 8 * 1024 = 8192, and the value lx6.c builds from the client name, the
     * package and this class.
     */
    public static void w0(final mw6 params) {
        nw6.e(params, HttpVersion.HTTP_1_1);

        nw6.c(params, sw6.a.name());

        kw6.j(params, true);

        kw6.i(params, 8 * 1024);

        nw6.d(params, lx6.c("Apache-HttpClient", "cz.msebera.android.httpclient.client", zr6.class));
    }

}
