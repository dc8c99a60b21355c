package c.c.b.a.i.a;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads native ad loader's builder (not served, not rebuilt): holds
 * what it is given. Its calls declare the RemoteException of the real one's remote service.
 */
public class z12 {
    public final String adUnitId;
    public m3 adLoadedListener;
    public v02 adListener;
    public w0 options;

    public z12(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(m3 listener) throws RemoteException {
        adLoadedListener = listener;
    }

    public void a(v02 listener) throws RemoteException {
        adListener = listener;
    }

    public void a(w0 options) throws RemoteException {
        this.options = options;
    }

    public z12 y0() throws RemoteException {
        return this;
    }
}
