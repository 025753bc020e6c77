/*
 * Adapts Apache HttpClient's SSLSocketFactory to make sockets from a TLS SSLContext set up with
 * the platform's default key managers, trust managers and randomness.
 */
package com.zendarel.utils.download.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
	/**
	 * The field initializer runs before the constructor body, so the context is initialised before
	 * any createSocket call.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}


	public TlsSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		// 使用系统默认的证书校验
		sslContext.init(null, null, null);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
				.createSocket(socket, host, port, autoClose);
		// The inherited hostname verifier checks the host against the session certificate and
		// throws on a mismatch.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

}
