package com.obmeno.citizen.network;

import com.obmeno.citizen.utils.LogTag;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Socket factory for the Apache HTTP client that builds TLS sockets from one lazily created
 * SSLContext whose only trust manager is PubKeyManager.
 */
public class ECSSLSocketFactory implements LayeredSocketFactory, SocketFactory {
	private SSLContext sslcontext = null;

	/**
	 * Gets an instance of {@link SSLContext} with {@link X509TrustManager} that
	 * checks the authenticity of the server.
	 * 
	 * @return {@link SSLContext} instance, or null if unable to create one.
	 */
	static SSLContext createECSSLContext() {
		try {
			// If getInstance or init throws, the exception is logged and null is returned, so
			// callers of getSSLContext must expect null.
			final SSLContext ctx = SSLContext.getInstance("TLS");
			// Null key managers and a null SecureRandom make init use the platform defaults; only
			// server trust comes from PubKeyManager.
			ctx.init(null, new TrustManager[] {new PubKeyManager() }, null);
			return ctx;
		} catch (Exception e) {
			LogTag.v("Failed " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @see org.apache.http.conn
	 *      .scheme.LayeredSocketFactory#createSocket(java.net.Socket,
	 *      java.lang.String, int, boolean)
	 */
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
		// A TLS socket is layered over the passed-in socket; autoClose decides whether closing it
		// also closes the underlying socket.
		return getSSLContext().getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		// The returned socket is unconnected; connectSocket binds and connects it later.
		return getSSLContext().getSocketFactory().createSocket();
	}

	/**
	 * @see org.apache.http.conn
	 *      .scheme.SocketFactory#connectSocket(java.net.Socket,
	 *      java.lang.String, int, java.net.InetAddress, int,
	 *      org.apache.http.params.HttpParams)
	 */
	@Override
	public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException {
		// Both timeouts come from the client params in milliseconds; zero means wait without
		// limit.
		int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);

		// Building the address resolves host here, so an unknown name fails before any bind or
		// connect.
		InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
		// The cast assumes the socket came from createSocket in this factory; any other socket
		// type throws ClassCastException.
		SSLSocket sslsock = (SSLSocket) socket;

		// A local bind happens only when a local address is given or localPort is positive;
		// otherwise the system picks both.
		if ((localAddress != null) || (localPort > 0)) {
			// we need to bind explicitly
			if (localPort < 0) {
				localPort = 0; // indicates "any"
			}
			InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
			sslsock.bind(isa);
		}

		// The read timeout is set after connect, so it affects reads only, not the connect wait.
		sslsock.connect(remoteAddress, connTimeout);
		sslsock.setSoTimeout(soTimeout);
		return sslsock;

	}

	/**
	 * The context is created on first use and kept; if creation failed, the field stays null and
	 * creation is tried again on the next call. The check is not synchronized.
	 */
	SSLContext getSSLContext() {
		if (sslcontext == null) {
			sslcontext = createECSSLContext();
		}
		return sslcontext;
	}

	/**
	 * @see org.apache.http.conn.scheme.SocketFactory#isSecure(java.net.Socket)
	 */
	@Override
	public boolean isSecure(Socket socket) throws IllegalArgumentException {
		// Every socket is reported as secure, whatever is passed in.
		return true;
	}
}
