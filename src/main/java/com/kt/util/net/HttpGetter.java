package com.kt.util.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpGetter {

  /**
   * Returns the body with every line ended by "\n", so CRLF becomes LF and a trailing newline is
   * always added. On any exception the trace is printed and the text read so far is returned,
   * possibly "".
   */
  public String get(String urlString) {
    BufferedReader reader;
    String line;
    StringBuffer responseBuilder = new StringBuffer();

    try {
      URL url = new URL(urlString);
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setRequestMethod("GET");
      reader = new BufferedReader(new InputStreamReader(openConnectionCheckRedirects(conn)));
      while ((line = reader.readLine()) != null) {
        responseBuilder.append(line + "\n");
      }
      reader.close();

      conn.disconnect();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    return responseBuilder.toString();
  }

  /**
   * Returns the stream of the first response that is not a followed redirect. Automatic following
   * is turned off on each connection so every hop passes the checks below.
   */
  private InputStream openConnectionCheckRedirects(URLConnection conn) throws IOException {
    boolean redir;
    int redirects = 0;
    InputStream in = null;
    do {
      if (conn instanceof HttpURLConnection) {
        ((HttpURLConnection) conn).setInstanceFollowRedirects(false);
      }
      // we want to follow redirects, but we still want to be able to limit the number of times one
      // can redirect, plus we have to take care of cases of redirecting from https to http or vise
      // versus.
      in = conn.getInputStream();
      redir = false;
      if (conn instanceof HttpURLConnection) {
        HttpURLConnection http = (HttpURLConnection) conn;
        int stat = http.getResponseCode();
        // Codes 300 to 307 except 304 and 306 are followed; 308 and all others are returned as
        // they are.
        if ((stat >= 300) && (stat <= 307) && (stat != 306) && (stat != HttpURLConnection.HTTP_NOT_MODIFIED)) {
          URL base = http.getURL();
          String loc = http.getHeaderField("Location");
          URL target = null;
          if (loc != null) {
            // A relative Location is resolved against the URL just requested.
            target = new URL(base, loc);
          }
          http.disconnect();

          // the access protocal must be either http or https
          // the max number of redirection times is 5
          if ((target == null) || !(target.getProtocol().equals("http")
              || target.getProtocol().equals("https")) || (redirects++ >= 5)) {
            // The post-increment lets five hops through and throws on the sixth. A missing
            // Location also throws here, and get() catches the exception.
            throw new SecurityException("illegal URL redirect");
          }
          redir = true;
          conn = target.openConnection();
        }
      }
    } while (redir);
    return in;
  }
}
