package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

/** Strategy for negotiating protocols on an {@link SSLSocket}. */
public interface SocketAdapter {
  boolean matchesSocket(SSLSocket sslSocket);

  boolean isSupported();

  String getSelectedProtocol(SSLSocket sslSocket);

  /**
   * protocols is a raw List, so its element type is not checked at compile time.
   */
  void configureTls(SSLSocket sslSocket, String hostname, List protocols);
}
