/*
 * Binder interface through which a custom-tabs client is told that a message channel is ready
 * (code 2) and receives posted messages (code 3). Stub decodes each call's arguments and
 * dispatches them to the abstract methods.
 */
package customtabs.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPostMessageService extends IInterface {
    void onMessageChannelReady(ICustomTabsCallback iCustomTabsCallback, Bundle bundle) throws RemoteException;

    void onPostMessage(ICustomTabsCallback iCustomTabsCallback, String str, Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IPostMessageService {
        public Stub() {
            attachInterface(this, "android.support.customtabs.IPostMessageService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle;
            // The special code returns only the descriptor string, with no interface check.
            if (code == 1598968902) {
                reply.writeString("android.support.customtabs.IPostMessageService");
                return true;
            } else if (code == 2) {
                data.enforceInterface("android.support.customtabs.IPostMessageService");
                ICustomTabsCallback _arg0 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                // The Bundle is optional: an int flag comes before it, and zero means null.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                onMessageChannelReady(_arg0, bundle);
                reply.writeNoException();
                return true;
            } else if (code != 3) {
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("android.support.customtabs.IPostMessageService");
                // Arguments are read in the order callback, string, then the flag-prefixed Bundle.
                // Neither method writes anything beyond the no-exception marker.
                onPostMessage(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
