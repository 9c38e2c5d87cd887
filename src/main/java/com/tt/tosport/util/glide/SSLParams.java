/*
 * Pairs an X.509 trust manager with an SSL socket factory as one value.
 */
package com.tt.tosport.util.glide;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLParams {

    public X509TrustManager trustManager;
    public SSLSocketFactory sSLSocketFactory;
}
