/*
 * Wraps an OkHttp Cookie so it can be written to and rebuilt from an object stream. writeExternal
 * writes a flags int whose bits mark absent fields: 0 name, 1 value, 4 expiry, 5 domain, 6 path.
 * It then writes each present field in that order, followed by four booleans: secure, httpOnly,
 * hostOnly, persistent. readExternal reads them back in the same order into a Cookie.Builder, so
 * the two methods must always change together.
 */
package com.belvazo.hyh.base.net;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import okhttp3.Cookie;

public class SeriableCookie implements Externalizable {

    /**
     * transient has no effect under Externalizable; the cookie goes into the stream only through
     * writeExternal and readExternal.
     */
    private transient Cookie cookie;
    /**
     * writeExternal ORs new bits into this value without clearing it, so bits left by an earlier
     * read or write on the same object are carried over.
     */
    private transient int flags = 0;

    /**
     * Needed by Externalizable deserialization; cookie stays null until readExternal runs.
     */
    public SeriableCookie() {

    }

    public SeriableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        return cookie;
    }

    /**
     * This getter and the ones below all dereference cookie, so they throw NullPointerException
     * while cookie is null.
     */
    public String getDomain() {
        return cookie.domain();
    }

    public long getExpiryDate() {
        return cookie.expiresAt();
    }

    public String getName() {
        return cookie.name();
    }


    public String getPath() {
        return cookie.path();
    }

    public String getValue() {
        return cookie.value();
    }

    public boolean isPersistent() {
        return cookie.persistent();
    }

    public boolean isSecure() {
        return cookie.secure();
    }

    public boolean httpOnly() {
        return cookie.httpOnly();
    }

    public boolean hostOnly() {
        return cookie.hostOnly();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        flags = in.readInt();
        // A set bit means nothing was written for that field; for example, flags 0x10 (bit 4)
        // means no expiry long follows, and expiryDate stays 0.
        String name = (flags & 1) == 0 ? in.readUTF() : null;
        String value = (flags & 1 << 1) == 0 ? in.readUTF() : null;
        long expiryDate = (flags & 1 << 4) == 0 ? in.readLong() : 0;
        String domain = (flags & 1 << 5) == 0 ? in.readUTF() : null;
        String path = (flags & 1 << 6) == 0 ? in.readUTF() : null;
        // The four booleans are always present, whatever the flags say.
        boolean secure = in.readBoolean();
        boolean http = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag decides whether the expiry is set on the rebuilt cookie
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder().name(name).value(value);
        if(persistent) {
            builder = builder.expiresAt(expiryDate);
        }
        // hostOnlyDomain rebuilds a cookie that matches only its exact host, while domain also
        // lets it match subdomains.
        if(hostOnly) {
            builder = builder.hostOnlyDomain(domain);
        } else {
            builder = builder.domain(domain);
        }

        builder = builder.path(path);
        if(secure) {
            builder = builder.secure();
        }
        if(http) {
            builder = builder.httpOnly();
        }
        // Cookie.Builder rejects a null name, value or domain, so a stream with those flag bits
        // set cannot be rebuilt here.
        cookie =  builder.build();
    }

    @Override
    public String toString() {
        return  cookie == null ? "null" : cookie.toString();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        flags = flags | (getName() == null ? 1 : 0);
        flags = flags | (getValue() == null ? 1 << 1 : 0);
        // An expiry of exactly 0 counts as absent and is not written.
        flags = flags | (getExpiryDate() == 0 ? 1 << 4 : 0);
        flags = flags | (getDomain() == null ? 1 << 5 : 0);
        flags = flags | (getPath() == null ? 1 << 6 : 0);
        out.writeInt(flags);
        if ((flags & 1) == 0) {
            out.writeUTF(getName());
        }
        if ((flags & 1 << 1) == 0) {
            out.writeUTF(getValue());
        }
        if ((flags & 1 << 4) == 0) {
            out.writeLong(getExpiryDate());
        }
        if ((flags & 1 << 5) == 0) {
            out.writeUTF(getDomain());
        }
        if ((flags & 1 << 6) == 0) {
            out.writeUTF(getPath());
        }
        out.writeBoolean(isSecure());
        out.writeBoolean(httpOnly());
        out.writeBoolean(hostOnly());
        out.writeBoolean(isPersistent());
    }
}
