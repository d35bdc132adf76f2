/*
 * Wraps another SSLSocketFactory and passes every socket it creates through applyProtocols. Only
 * TLSv1.2 stays enabled on those sockets. Each createSocket overload forwards its arguments
 * unchanged to the delegate, and the cipher-suite queries are answered by the delegate.
 */
package com.video.downloader.all.helper

import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class NoSSLv3SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    companion object {
        /**
         * This is the only protocol left enabled, so a handshake with a server that offers no
         * TLSv1.2 fails.
         */
        private val enabledProtocols = arrayOf("TLSv1.2")
    }

    /**
     * apply returns the same socket, and a socket that is not an SSLSocket passes through
     * untouched.
     */
    private fun applyProtocols(socket: Socket) = socket.apply {
        if (this is SSLSocket) {
            // This replaces the delegate's whole enabled-protocol list, and JSSE throws
            // IllegalArgumentException if the socket does not support TLSv1.2.
            this.enabledProtocols = NoSSLv3SocketFactory.enabledProtocols
        }
    }

    /**
     * This overload layers TLS over the already connected socket s, and autoClose decides whether
     * closing the TLS socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return applyProtocols(delegate.createSocket(s, host, port, autoClose))
    }

    override fun createSocket(host: String, port: Int): Socket {
        return applyProtocols(delegate.createSocket(host, port))
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return applyProtocols(delegate.createSocket(host, port, localHost, localPort))
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        return applyProtocols(delegate.createSocket(host, port))
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return applyProtocols(delegate.createSocket(address, port, localAddress, localPort))
    }

    /**
     * Cipher suites are not filtered and come straight from the delegate.
     */
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites
}
