/*
 * Binder interface for a custom-tabs service; Stub unpacks incoming transactions and dispatches
 * them to the abstract methods. Codes 2 to 9 map in turn to warmup, newSession, mayLaunchUrl,
 * extraCommand, updateVisuals, requestPostMessageChannel, postMessage and validateRelationship.
 * Arguments are read from the Parcel in exactly the order the caller wrote them. Results go back
 * as a no-exception marker followed by the value.
 */
package customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface {
    Bundle extraCommand(String str, Bundle bundle);

    boolean mayLaunchUrl(ICustomTabsCallback iCustomTabsCallback, Uri uri, Bundle bundle, List<Bundle> list);

    boolean newSession(ICustomTabsCallback iCustomTabsCallback);

    int postMessage(ICustomTabsCallback iCustomTabsCallback, String str, Bundle bundle);

    boolean requestPostMessageChannel(ICustomTabsCallback iCustomTabsCallback, Uri uri);

    boolean updateVisuals(ICustomTabsCallback iCustomTabsCallback, Bundle bundle);

    boolean validateRelationship(ICustomTabsCallback iCustomTabsCallback, int i, Uri uri, Bundle bundle);

    boolean warmup(long value);

    /**
     * Server-side base class: subclasses implement the service methods, and the constructor
     * registers this object under the interface descriptor so local lookups can find it.
     */
    public static abstract class Stub extends Binder implements ICustomTabsService {
        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Uri uri;
            Bundle bundle;
            // The special code handled in the else branch answers with the descriptor string
            // alone, without checking the interface; every other code is dispatched below.
            if (code != 1598968902) {
                Bundle optionalBundle = null;
                Uri optionalUri = null;
                boolean _result;
                switch (code) {
                    case 2:
                        // enforceInterface checks the descriptor token the caller wrote first and
                        // throws SecurityException if it doesn't match.
                        data.enforceInterface("android.support.customtabs.ICustomTabsService");
                        _result = warmup(data.readLong());
                        reply.writeNoException();
                        // Booleans travel as ints: 1 for true, 0 for false.
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface("android.support.customtabs.ICustomTabsService");
                        _result = newSession(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 4:
                        data.enforceInterface("android.support.customtabs.ICustomTabsService");
                        ICustomTabsCallback _arg0 = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                        // Nullable parcelables are encoded as an int presence flag followed by the
                        // object; a zero flag means null, and nothing more is read for that
                        // argument.
                        if (data.readInt() != 0) {
                            uri = Uri.CREATOR.createFromParcel(data);
                        } else {
                            uri = null;
                        }
                        if (data.readInt() != 0) {
                            optionalBundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        // The Bundle list is read last, after the optional Uri and Bundle,
                        // matching the order they were written.
                        _result = mayLaunchUrl(_arg0, uri, optionalBundle, data.createTypedArrayList(Bundle.CREATOR));
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 5:
                        data.enforceInterface("android.support.customtabs.ICustomTabsService");
                        String commandName = data.readString();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }
                        Bundle resultBundle = extraCommand(commandName, bundle);
                        reply.writeNoException();
                        // The result Bundle uses the same presence-flag encoding; the flag 1
                        // passed to writeToParcel marks it as a return value.
                        if (resultBundle != null) {
                            reply.writeInt(1);
                            resultBundle.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 6:
                        data.enforceInterface("android.support.customtabs.ICustomTabsService");
                        // Java evaluates arguments left to right, so the callback binder is read
                        // before the Bundle flag, keeping the parcel order.
                        boolean visualsUpdated = updateVisuals(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(visualsUpdated ? 1 : 0);
                        return true;
                    case 7:
                        data.enforceInterface("android.support.customtabs.ICustomTabsService");
                        // optionalUri is still null here, so it serves as the value for an absent
                        // Uri.
                        boolean channelRequested = requestPostMessageChannel(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : optionalUri);
                        reply.writeNoException();
                        reply.writeInt(channelRequested ? 1 : 0);
                        return true;
                    case 8:
                        data.enforceInterface("android.support.customtabs.ICustomTabsService");
                        ICustomTabsCallback messageCallback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                        String _arg1 = data.readString();
                        if (data.readInt() != 0) {
                            optionalBundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        int messageResult = postMessage(messageCallback, _arg1, optionalBundle);
                        reply.writeNoException();
                        // postMessage's int result is written as is, not turned into a flag.
                        reply.writeInt(messageResult);
                        return true;
                    case 9:
                        data.enforceInterface("android.support.customtabs.ICustomTabsService");
                        ICustomTabsCallback relationCallback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                        int relation = data.readInt();
                        if (data.readInt() != 0) {
                            optionalUri = Uri.CREATOR.createFromParcel(data);
                        }
                        // Read order for this call: callback binder, relation int, Uri flag and
                        // Uri, then Bundle flag and Bundle.
                        boolean relationshipValid = validateRelationship(relationCallback, relation, optionalUri, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(relationshipValid ? 1 : 0);
                        return true;
                    default:
                        // Unknown codes go to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("android.support.customtabs.ICustomTabsService");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
